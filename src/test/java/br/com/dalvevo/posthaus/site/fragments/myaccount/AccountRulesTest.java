/*
 * Checks the rules behind the account screens: which sign-up forms the save button accepts, the
 * phone mask's switch from 8-digit to 9-digit numbers, the search that finds a CEP from street,
 * city and state, and how UserHelper handles an expired token and a missing session. signUpForm
 * opens LoginActivity straight on UserDataFragment, and sends clicks save and reports whether the
 * form went on to its request. type and idle are shared with AccountJobsTest, and setUp clears the
 * stored session before each test.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomMenu;
import br.com.dalvevo.posthaus.site.components.CustomPicker;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static br.com.dalvevo.posthaus.site.AccountTestSupport.cleanSession;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.cpf;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.findText;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.login;
import static br.com.dalvevo.posthaus.site.AccountTestSupport.newCustomer;
import static br.com.dalvevo.posthaus.site.fragments.myaccount.AccountJobsTest.idle;
import static br.com.dalvevo.posthaus.site.fragments.myaccount.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account jobs rest on: the form's validation, the CEP search, session renewal. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        cleanSession(mContext);
    }

    private UserDataFragment signUpForm() {
        // The SIGN_UP type extra shows UserDataFragment as the first screen, so no navigation is
        // needed to reach the form.
        Intent intent = new Intent(mContext, LoginActivity.class).putExtra("TYPE", "SIGN_UP");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        return (UserDataFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_base_toolbar_layout_fragment_container);
    }

    /** Whether the save button sends the form: only a valid one starts the request (loader shown). */
    private static boolean sends(UserDataFragment form) {
        // A true result leaves a sign-up request running, which the caller must wait for.
        form.getSaveButton().performClick();
        return form.getVisibleView() == 3;
    }

    @Test
    public void signUpFormValidation() {
        UserDataFragment form = signUpForm();
        // Every field but those under test holds a valid value first, so each refusal below can
        // only come from the one value changed before it.
        form.getFullNameEditText().setText("Paulo Teste");
        String email = "paulo" + System.nanoTime() + "@exemplo.example";
        form.getEmailEditText().setText(email);
        form.getPasswordEditText().setText("senha123");
        form.getCep().setText("89010000");
        form.getAddress().setText("Rua XV de Novembro");
        form.getNumber().setText("10");
        form.getNeighborhood().setText("Centro");
        form.getCity().setText("Blumenau");
        form.getState().setText("SC");

        // CPF check digits, e-mail form, age of at least 15, at least one valid phone
        form.getCpfEditText().setText("529.982.247-24");
        form.getBirthdateDateText().setText("12/05/1990");
        // Typed so the phone mask formats it; at this point it is the form's only phone.
        type(form.getPhoneEditText(), "4733334444");
        // The CPF field's own validate rejects the wrong check digit, and save refuses the form
        // with it.
        assertFalse(form.getCpfEditText().validate());
        assertFalse(sends(form));
        // A CPF from cpf, new on each run, replaces it so the next refusal comes from the e-mail
        // alone.
        form.getCpfEditText().setText(cpf(System.nanoTime() % 1000000000L));
        // The address has no part after a dot following the @, and save refuses it.
        form.getEmailEditText().setText("paulo@exemplo");
        assertFalse(sends(form));
        form.getEmailEditText().setText(email);
        // A birthdate below the minimum age is refused, and the age message appears in the form's
        // view.
        form.getBirthdateDateText().setText("01/01/2020");
        assertFalse(sends(form));
        assertNotNull(findText(form.getView(), mContext.getString(R.string.fragment_signup_birthdate_error_minimum_age)));
        form.getBirthdateDateText().setText("12/05/1990");
        // With the phone cleared and the cellphone still empty, no phone is valid, so save is
        // refused.
        form.getPhoneEditText().setText("");
        assertFalse(sends(form));

        // the phone mask follows the digits typed: 8-digit numbers, then 9-digit ones
        type(form.getCellPhoneEditText(), "4799999000");
        // Ten digits take the 8-digit mask: 4799999000 shows as (47)9999-9000.
        assertEquals("(47)9999-9000", form.getCellPhoneEditText().getText());
        // An eleventh digit reformats the whole number as (47)99999-0000, moving the hyphen one
        // place right.
        type(form.getCellPhoneEditText(), "0");
        assertEquals("(47)99999-0000", form.getCellPhoneEditText().getText());
        assertTrue(sends(form));
        // With every rule met save sends, and the activity finishes once the account is made.
        assertTrue(ShopTest.idleUntil(form.getActivity()::isFinishing));
    }

    /** "I don't know my CEP": street and city give the CEPs; the one picked fills the address. */
    @Test
    public void forgotCepSearchFillsTheAddress() {
        UserDataFragment form = signUpForm();
        // The forgot-CEP link opens a search dialog with street, city and state inputs.
        form.getForgotCep().performClick();
        android.support.v7.app.AlertDialog search = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((CustomLabelEditTextCaption) search.findViewById(R.id.alert_view_forgot_cep_address)).setText("Rua XV");
        ((CustomLabelEditTextCaption) search.findViewById(R.id.alert_view_forgot_cep_city)).setText("Blumenau");
        CustomPicker state = search.findViewById(R.id.alert_view_forgot_cep_picker);
        // The state is chosen by its index in the picker's item list.
        state.setSelectedItemIndex(state.getItems().indexOf("SC"));
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The search replaces the dialog with a list of results; the wait ends when a different
        // dialog is the latest.
        assertTrue(ShopTest.idleUntil(() -> ShadowDialog.getLatestDialog() != search));

        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking list position 0 picks the first CEP found, which fills the form.
        choices.getListView().performItemClick(null, 0, 0);
        assertTrue(ShopTest.idleUntil(() -> form.getCity().getText().equals("Blumenau")));
        // The picked CEP comes back through the mask, with its hyphen.
        assertEquals("89010-000", form.getCep().getText());
        assertEquals("Rua XV de Novembro", form.getAddress().getText());
    }

    /** An expired token is renewed with the retoken; with no login a screen that needs one asks for it. */
    @Test
    public void expiredSessionIsRenewedAndNoSessionGoesToLogin() {
        login(mContext, newCustomer());
        UserHelper session = UserHelper.getInstance(mContext);
        String old = session.getUserToken();
        // The stored session is rewritten with the same token and retoken but expiration 1, so
        // isLogged treats it as expired.
        session.saveLoginData(new Gson().fromJson("{token: '" + old + "', retoken: '" + session.getUserRetoken()
                + "', expiration: 1}", LoginResponse.class));
        assertFalse(session.isLogged());
        // A one-element array, because the anonymous callback cannot assign a local variable but
        // can write into an array it holds.
        boolean[] renewed = new boolean[1];
        // Given the expired session, executeAuthRequest is expected to renew it with the retoken
        // before calling back; onSuccess setting the flag is what the wait looks for.
        session.executeAuthRequest(new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                renewed[0] = true;
            }

            @Override
            public void onFailure(RetrofitError error) {
            }
        });
        assertTrue(ShopTest.idleUntil(() -> renewed[0]));
        assertTrue(session.isLogged());
        // Renewal yields a valid session with a different token.
        assertNotEquals(old, session.getUserToken());

        // With no session at all, choosing the my-orders item must start LoginActivity for a
        // result instead of showing the orders.
        session.removeLoginData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The model carries the my-orders id; its other members return empty strings or null.
        main.onMenuIemSelection(0, new CustomMenu.MenuItemModel() {
            public String getId() { return main.getString(R.string.menu_id_my_orders); }
            public Drawable getLeftDrawable() { return null; }
            public String getTitle() { return ""; }
            public Drawable getRightDrawable() { return null; }
            public String getBadgeContent() { return ""; }
        });
        // Runs the queued navigation before the started activity is read.
        idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
