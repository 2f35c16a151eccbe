/*
 * Runs the account screens end to end under Robolectric: sign-up from the login screen and, for a
 * logged-in customer, my data, the menu links, logout, the notification and fingerprint switches,
 * addresses, e-mail change and password change. Most tests log in a newly created customer, open
 * MainActivity and call onSessionSelection to show MyAccountMenuFragment in the menu container.
 * They then click a menu item and read the fragment that replaced it. Outcomes are checked in the
 * UI and at the server, through serverUser or Retrofit calls made with the stored token. type and
 * idle are package-visible because AccountRulesTest reuses them.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.ExchangeActivity;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.MenuItem;
import br.com.dalvevo.posthaus.site.components.SelectAddressRadio;
import br.com.dalvevo.posthaus.site.fragments.orders.MyOrderListFragment;
import br.com.dalvevo.posthaus.site.fragments.wishlist.WishlistFragment;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.AddressService;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.Pair;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;

import com.facebook.AccessToken;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import retrofit.RetrofitError;

import static br.com.dalvevo.posthaus.site.AccountTestSupport.PASSWORD;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.cleanSession;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.cpf;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.findText;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.first;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.login;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.newCustomer;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.serverUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up, my data, my account and its screens against the shop server stand-in. Each test that
 * changes a customer signs up one of its own first.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Each test starts with no stored session, so its login state comes only from its own
        // login call.
        cleanSession(mContext);
    }

    /** Types as a keyboard does, one character at a time, so the masks see each change. */
    static void type(CustomLabelEditTextCaption field, String text) {
        // Appending to the Editable one character at a time fires the field's text watchers once
        // per character, unlike a single setText, so the phone masks reformat as they would while
        // typing.
        for (char c : text.toCharArray()) {
            field.getEditText().getText().append(c);
        }
    }

    /**
     * The fragment now in the given container of the activity, or null if the container is empty.
     */
    private static Fragment content(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** The start screen, then the drawer header's "my account" button. */
    private MainActivity openMyAccount() {
        // Settles after creation and again after onSessionSelection, so the menu is shown and
        // loaded before a test reads it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopTest.settle();
        main.onSessionSelection();
        ShopTest.settle();
        return main;
    }

    /**
     * The menu and the screens it opens share activity_menu_fragment_container, so this cast holds
     * only while the menu is the one showing.
     */
    private static MyAccountMenuFragment menu(MainActivity main) {
        return (MyAccountMenuFragment) content(main, R.id.activity_menu_fragment_container);
    }

    static void idle() {
        // Runs only the tasks already queued on the main looper; used after fragment swaps, where
        // no server answer needs waiting for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShopTest.settle();
    }

    @Test
    public void signUpCreatesTheCustomerFillsTheAddressFromTheCepAndLogsIn() {
        // The TYPE extra SIGN_UP opens the sign-up form directly instead of the login form.
        Intent intent = new Intent(mContext, LoginActivity.class).putExtra("TYPE", "SIGN_UP");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        UserDataFragment form = (UserDataFragment) content(activity, R.id.activity_base_toolbar_layout_fragment_container);
        // nanoTime makes the e-mail and the CPF different on each run, so the server holds no
        // customer with them yet.
        String email = "paulo" + System.nanoTime() + "@exemplo.example";
        form.getFullNameEditText().setText("Paulo Teste");
        // cpf gets a number below one billion: nanoTime 1234567890123 modulo 1000000000 gives
        // 567890123.
        form.getCpfEditText().setText(cpf(System.nanoTime() % 1000000000L));
        form.getBirthdateDateText().setText("12/05/1990");
        // Typed rather than set so the cellphone mask formats the digits.
        type(form.getCellPhoneEditText(), "47999990000");
        form.getEmailEditText().setText(email);
        form.getPasswordEditText().setText(PASSWORD);
        // The CEP is set while its field has focus, and focus then moves to the number field; the
        // address lookup is awaited only after focus has left the CEP field.
        form.getCep().getEditText().requestFocus();
        form.getCep().setText("89012000");
        form.getNumber().getEditText().requestFocus();
        // The wait ends when the lookup has filled the city; street and state come from the same
        // answer.
        assertTrue(ShopTest.idleUntil(() -> form.getCity().getText().equals("Blumenau")));
        assertEquals("Rua Antônio da Veiga", form.getAddress().getText());
        assertEquals("SC", form.getState().getText());
        form.getNumber().setText("42");
        form.getSaveButton().performClick();
        // The activity finishes once the account is created and the customer logged in.
        assertTrue(ShopTest.idleUntil(activity::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserHelper.getInstance(mContext).isLogged());
        // serverUser reads the customer back from the server with the stored token, so the checks
        // below see what was saved, not what the form shows.
        UserResponse created = serverUser();
        assertEquals(email, created.getEmail());
        assertEquals("SC", created.getPrincipalAddress().getState());
        // The typed 47999990000 is stored without its first two digits, as 999990000.
        assertEquals(Integer.valueOf(999990000), created.getPrincipalAddress().getMobilePhoneNumber());
    }

    @Test
    public void myDataLoadsAndUpdates() {
        // newCustomer creates a customer on the server and returns the login that login then uses.
        login(mContext, newCustomer());
        MainActivity main = openMyAccount();
        // Clicking the my-data item swaps UserDataFragment into the menu container, loaded with
        // the logged-in customer.
        menu(main).mUserData.getClickableView().performClick();
        ShopTest.settle();
        UserDataFragment data = (UserDataFragment) content(main, R.id.activity_menu_fragment_container);
        assertEquals("Ana Teste", data.getFullNameEditText().getText());
        // The eleven stored digits come back through the mask in the 9-digit form.
        assertEquals("(47)98888-7777", data.getCellPhoneEditText().getText());
        // The password field is hidden when editing existing data.
        assertEquals(View.GONE, data.getPasswordEditText().getVisibility());

        data.getFullNameEditText().setText("Ana Maria Teste");
        data.getSaveButton().performClick();
        ShopTest.settle();
        // The change is checked at the server, not in the form.
        assertEquals("Ana Maria Teste", serverUser().getName());
    }

    @Test
    public void myAccountLinksOpenTheirScreens() {
        login(mContext, newCustomer());
        MainActivity main = openMyAccount();
        // links and screens are parallel: item i must open screens[i], so both lists must keep the
        // same order and length.
        List<Function<MyAccountMenuFragment, MenuItem>> links = Arrays.asList(m -> m.mUserData, m -> m.mUserAddress,
                m -> m.mChangeEmail, m -> m.mChangePassword, m -> m.mOrders, m -> m.mWishlist);
        Class<?>[] screens = {UserDataFragment.class, AddressListFragment.class, ChangeEmailFragment.class,
                ChangePasswordFragment.class, MyOrderListFragment.class, WishlistFragment.class};
        // Checks the menu is drawn, with its address item, before the loop starts clicking.
        assertNotNull(findText(menu(main).getView(), mContext.getString(R.string.fragment_my_account_menu_user_address)));
        for (int i = 0; i < screens.length; i++) {
            // The menu is shown again before each click, because the previous click replaced it
            // with its screen.
            main.onSessionSelection();
            idle();
            links.get(i).apply(menu(main)).getClickableView().performClick();
            idle();
            assertEquals(screens[i], content(main, R.id.activity_menu_fragment_container).getClass());
        }
        main.onSessionSelection();
        idle();
        // The exchange item starts ExchangeActivity instead of swapping a fragment, so it is
        // checked outside the loop through the next started activity.
        menu(main).mExchange.getClickableView().performClick();
        assertEquals(ExchangeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logout ends the session at the server, in the app, at Facebook, and empties the bag count. */
    @Test
    public void logoutClearsTheSession() {
        login(mContext, newCustomer());
        // The token is kept to show afterwards that the server no longer accepts it.
        String token = UserHelper.getInstance(mContext).getUserToken();
        // A bag count and a Facebook token are set beforehand so the test can see logout clear
        // both.
        CartHelper.getInstance(mContext).saveBagCount(3);
        AccessToken.setCurrentAccessToken(new AccessToken("fb", "000000000000000", "1", null, null, null, null, null, null));
        MainActivity main = openMyAccount();
        // Logout asks for confirmation; clickPositive accepts it and waits for the logout request.
        menu(main).mLogout.performClick();
        clickPositive();

        UserHelper helper = UserHelper.getInstance(mContext);
        assertFalse(helper.isLogged());
        assertNull(helper.getUserData());
        assertEquals(0, CartHelper.getInstance(mContext).getBagCount());
        assertNull(AccessToken.getCurrentAccessToken());
        // After logout MainActivity is started again.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The old token is stored again by hand, with a large expiration so the session is not
        // treated as expired, to make serverUser send it.
        helper.saveLoginData(new Gson().fromJson("{token: '" + token + "', expiration: 9999999999}", LoginResponse.class));
        try {
            serverUser();
            fail("the server still knows the session");
        } catch (RetrofitError expected) {
            // serverUser must fail with 401, which shows the session ended at the server and not
            // only in the app.
            assertEquals(401, expected.getResponse().getStatus());
        }
    }

    /** The notification switch is what the push receiver reads; the fingerprint one saves the login. */
    @Test
    public void notificationAndFingerprintSwitches() {
        // Hardware and one enrolled finger are what make the menu show the fingerprint switch,
        // asserted visible below.
        ShadowFingerprintManager fingerprints = Shadow.extract(mContext.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        login(mContext, newCustomer());
        MainActivity main = openMyAccount();
        MyAccountMenuFragment menu = menu(main);
        // The switch starts on, and each click flips the stored setting at once, with no request
        // to wait for.
        assertTrue(menu.mNotificationSwitch.isChecked());
        menu.mNotificationSwitch.performClick();
        assertFalse(UserHelper.getInstance(mContext).isNotificationsEnabled());
        menu.mNotificationSwitch.performClick();
        assertTrue(UserHelper.getInstance(mContext).isNotificationsEnabled());

        assertEquals(View.VISIBLE, menu.mFingerprintContainer.getVisibility());
        assertFalse(menu.mFingerprintSwitch.isChecked());
        // Turning fingerprint login on asks for the password in a dialog; the first clickPositive
        // confirms the typed password and the second accepts the dialog shown after it.
        menu.mFingerprintSwitch.performClick();
        ShopTest.settle();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        first(password.getWindow().getDecorView(), EditText.class).setText(PASSWORD);
        clickPositive();
        clickPositive();
        Pair<String, String> saved = UserCredentialsPreferences.loadPreferences(mContext);
        // The saved credentials pair the customer's CPF, not the e-mail, with the password.
        assertEquals(UserHelper.getInstance(mContext).getUserData().getCpf(), saved.getFirst());
        assertEquals(PASSWORD, saved.getSecond());
    }

    /** The list, an address added and edited through the address form, and removed. */
    @Test
    public void addressesAreAddedEditedAndRemoved() {
        login(mContext, newCustomer());
        MainActivity main = openMyAccount();
        menu(main).mUserAddress.getClickableView().performClick();
        ShopTest.settle();
        AddressListFragment list = (AddressListFragment) content(main, R.id.activity_menu_fragment_container);
        // A new customer has exactly one address, the one made with the account.
        assertEquals(1, list.mAddressRadio.size());

        // The add button swaps the address form into the same container; its view is then searched
        // by field ids.
        list.mAddButton.performClick();
        idle();
        View form = content(main, R.id.activity_menu_fragment_container).getView();
        field(form, R.id.fragment_address_form_full_name).setText("Ana Teste");
        // Typed so the cellphone mask applies.
        type(field(form, R.id.fragment_address_form_cellphone), "11955554444");
        // As in sign-up, the CEP is set with focus on its field and focus then moves on; the wait
        // ends when the lookup fills the city.
        field(form, R.id.fragment_address_form_cep).getEditText().requestFocus();
        field(form, R.id.fragment_address_form_cep).setText("01310100");
        field(form, R.id.fragment_address_form_number).getEditText().requestFocus();
        assertTrue(ShopTest.idleUntil(() -> field(form, R.id.fragment_address_form_city).getText().equals("São Paulo")));
        field(form, R.id.fragment_address_form_number).setText("1000");
        form.findViewById(R.id.partial_form_footer_save_button).performClick();
        ShopTest.settle();
        // Saving draws the list anew in the container, so the fragment is fetched again instead of
        // reusing the old reference.
        list = (AddressListFragment) content(main, R.id.activity_menu_fragment_container);
        assertEquals(2, list.mAddressRadio.size());

        // The added address is taken as the selected one; its server code identifies it in the
        // later checks.
        SelectAddressRadio added = list.mAddressRadio.get(list.mRadio.getSelectedIndex());
        int code = added.getData().getCode();
        // Clicking the description opens the form in edit mode for that address.
        added.findViewById(R.id.component_select_address_radio_horizontal_description).performClick();
        idle();
        View edit = content(main, R.id.activity_menu_fragment_container).getView();
        field(edit, R.id.fragment_address_form_number).setText("2000");
        edit.findViewById(R.id.partial_form_footer_save_button).performClick();
        ShopTest.settle();
        // address(code) reads the addresses from the server, so this checks the edit was saved
        // there.
        assertEquals(Integer.valueOf(2000), address(code).getNumber());

        list = (AddressListFragment) content(main, R.id.activity_menu_fragment_container);
        // The delete icon asks for confirmation; clickPositive accepts it and waits for the
        // removal.
        list.mAddressRadio.get(list.mRadio.getSelectedIndex())
                .findViewById(R.id.component_select_address_radio_horizontal_description_delete).performClick();
        clickPositive();
        list = (AddressListFragment) content(main, R.id.activity_menu_fragment_container);
        assertEquals(1, list.mAddressRadio.size());
        // address returns null when no server address has the code, which shows the removal
        // reached the server.
        assertNull(address(code));
    }

    private static CustomLabelEditTextCaption field(View form, int id) {
        return (CustomLabelEditTextCaption) form.findViewById(id);
    }

    /**
     * Fetches the logged-in customer's addresses with the stored user token and returns the one
     * whose code matches, or null if none does; AccountTestSupport.call runs getAddress and hands
     * back the list its callback receives.
     */
    private static Address address(int code) {
        AddressService service = ServiceGenerator.createService(AddressService.class, "https://ws.store.example",
                ServiceGenerator.AuthorizationMethod.USER_TOKEN);
        for (Address address : AccountTestSupport.<ArrayList<Address>>call(service::getAddress)) {
            if (address.getCode() == code) return address;
        }
        return null;
    }

    @Test
    public void changeEmailUpdatesTheServerAndTheStoredUser() {
        // The e-mail newCustomer returns is both the login and the expected old address.
        String email = newCustomer();
        login(mContext, email);
        MainActivity main = openMyAccount();
        menu(main).mChangeEmail.getClickableView().performClick();
        idle();
        ChangeEmailFragment change = (ChangeEmailFragment) content(main, R.id.activity_menu_fragment_container);
        assertEquals(email, change.mChangeEmailOld.getText());
        // The new address is the old one with a prefix, so it stays unique per run.
        change.mChangeEmailNew.setText("novo." + email);
        change.mSaveButton.performClick();
        ShopTest.settle();

        assertEquals("novo." + email, serverUser().getEmail());
        assertEquals("novo." + email, UserHelper.getInstance(mContext).getUserData().getEmail());
        // After saving the menu is shown again in the container.
        assertTrue(content(main, R.id.activity_menu_fragment_container) instanceof MyAccountMenuFragment);
    }

    /** The new password logs in, and the fingerprint login keeps working with it. */
    @Test
    public void changePasswordUpdatesTheServerAndTheFingerprintCredentials() {
        String email = newCustomer();
        login(mContext, email);
        // Credentials saved with the old password, as fingerprint login keeps them; the change
        // must rewrite them.
        UserCredentialsPreferences.savePreferences(mContext, email, PASSWORD);
        MainActivity main = openMyAccount();
        menu(main).mChangePassword.getClickableView().performClick();
        idle();
        ChangePasswordFragment change = (ChangePasswordFragment) content(main, R.id.activity_menu_fragment_container);
        change.mCurrentPassword.setText(PASSWORD);
        change.mNewPassword.setText("outraSenha9");
        change.mNewPasswordConfirmation.setText("outraSenha9");
        change.mSaveButton.performClick();
        ShopTest.settle();

        assertEquals("outraSenha9", UserCredentialsPreferences.loadPreferences(mContext).getSecond());
        // A new anonymous login with the new password shows the server took it; a non-null token
        // counts as success.
        LoginRequest request = new LoginRequest();
        request.setCpfmail(email);
        request.setPass("outraSenha9");
        UserService service = ServiceGenerator.createService(UserService.class, "https://ws.store.example",
                ServiceGenerator.AuthorizationMethod.ANONYMOUS);
        assertNotNull(AccountTestSupport.<LoginResponse>call(cb -> service.login(request, cb)).getToken());
    }
}
