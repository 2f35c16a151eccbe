/*
 * Walks the bag and checkout through the app's own screens, from MainActivity's bag to
 * CheckoutActivity's steps and the confirmation. Set-up and checks go through the services the app
 * uses: AccountTestSupport logs in, CartHelper's bag service adds and reads products, and
 * UserService lists the placed order. startCheckout keeps the launcher and the checkout intent in
 * fields so a later checkout result can be handed back to the bag. step is the wait before reading
 * a screen: the expected fragment in the container, with a view, showing its content. The totals
 * are traced from two products of R$ 39,90 and R$ 69,90 plus the freight.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.ShopTest;
import br.com.dalvevo.posthaus.site.activities.CheckoutActivity;
import br.com.dalvevo.posthaus.site.activities.LoginActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.config.BuildConstants;
import br.com.dalvevo.posthaus.site.components.CustomPicker;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroup;
import br.com.dalvevo.posthaus.site.components.SelectAddressRadio;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.address.AddressFormFragment;
import br.com.dalvevo.posthaus.site.fragments.address.SelectAddressFragment;
import br.com.dalvevo.posthaus.site.fragments.companyInformation.CompanyInformationFragment;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.AddProductBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.purchaseBag.ShowBagResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.Helpers.CartHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SharedPreferencesHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bag and the checkout, run from the program's start against the shop server stand-in. Each
 * test signs up a customer of its own, so the server's other data does not matter; the one paid by
 * credit is the server's customer with credit.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private Context mContext;
    /**
     * Set by openBag, which every checkout path runs first; it receives the checkout's result
     * later.
     */
    private MainActivity mMain;
    /**
     * The intent the bag used to start CheckoutActivity for a result, kept so receiveResult can
     * match it.
     */
    private Intent mCheckoutIntent;

    @Before
    public void setUp() {
        ShopTest.server();
        mContext = RuntimeEnvironment.getApplication();
    }

    /** Singletons keep the session and Samsung Pay: the next tests start without them. */
    @After
    public void tearDown() {
        UserHelper.getInstance(mContext).removeLoginData();
        UserHelper.getInstance(mContext).removeUserData();
        // Two nulls leave Samsung Pay not ready, which orderBySamsungPay expects on its first try.
        SamsungPay.setReady(null, null);
    }

    @Test
    public void bagChanges() {
        signUp();
        addToBag(1004, "M");
        addToBag(2001, "G");
        // openBag also sets mMain.
        MainActivity main = openBag();
        RecyclerView list = main.findViewById(R.id.fragment_shopping_list_recycler_view);
        // The list has one row more than the bag's products: two products give three rows, and one
        // gives two after the removal below.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView total = main.findViewById(R.id.footer_call_to_action_button_dt_dd_dt);
        // 39,90 for the first product plus 69,90 for the second, with no freight yet, makes
        // 109,80.
        assertEquals("R$ 109,80", total.getText().toString());

        // two of the first item: its counter listens half a second after the list is shown
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ((Spinner) list.getChildAt(0).findViewById(R.id.component_shopping_list_item_main_info_counter)).setSelection(1);
        // Selection 1 means a quantity of two: 109,80 + 39,90 = 149,70.
        assertTrue(ShopTest.idleUntil(() -> "R$ 149,70".equals(total.getText().toString())));
        // Read back from the server through the bag service, not from the screen.
        assertEquals(2, bag().getProducts().get(0).getQty());

        // the second item out, after the confirmation
        list.getChildAt(1).findViewById(R.id.component_shopping_list_item_price_exclude_button).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the first product is left, twice: 2 × 39,90 = 79,80.
        assertTrue(ShopTest.idleUntil(() -> list.getAdapter().getItemCount() == 2 && "R$ 79,80".equals(total.getText().toString())));
        assertEquals(1, bag().getProducts().size());

        // the freight to a CEP in São Paulo
        list.scrollToPosition(1);
        // The footer row must be in view before its button exists; find waits for it.
        find(main, R.id.component_shopping_list_footer_compute_freight).performClick();
        AlertDialog cepDialog = latestDialog();
        ((CustomLabelEditTextCaption) cepDialog.findViewById(R.id.alert_view_compute_freight_cep)).setText("01310100");
        cepDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The CEP is shown with a hyphen after its fifth digit.
        assertTrue(ShopTest.idleUntil(() -> "CEP: 01310-100".equals(text(main, R.id.component_shopping_list_footer_cep))));
        // The same 14,90 is added to the São Paulo address in addressAddedDuringCheckout.
        assertEquals("R$ 14,90", text(main, R.id.component_shopping_list_footer_price));

        // the sales contract; and checkout asks for a login first when there is none
        main.findViewById(R.id.component_shopping_list_footer_contract).performClick();
        // The contract opens in the launcher's container, which content tries second.
        assertTrue(ShopTest.idleUntil(() -> content(main) instanceof CompanyInformationFragment));
        main.onBackPressed();
        // The login is removed only now, after the bag loaded with it, so the checkout button
        // meets no session.
        UserHelper.getInstance(mContext).removeLoginData();
        find(main, R.id.footer_call_to_action_button_dt_dd_button).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("goToCheckout", false));
    }

    @Test
    public void orderByBillet() {
        signUp();
        addToBag(1004, "M");
        CheckoutActivity checkout = startCheckout();
        step(checkout, CheckoutStepOneFragment.class);
        // The item's 39,90 plus 9,90 normal freight.
        assertEquals("R$ 49,80", text(checkout, R.id.component_checkout_footer_price));
        checkout.findViewById(R.id.component_footer_button).performClick();

        step(checkout, CheckoutStepTwoFragment.class);
        // The billet radio is picked before moving to step three.
        checkout.findViewById(R.id.component_radio_payment_type_bill).performClick();
        checkout.findViewById(R.id.component_footer_button).performClick();

        step(checkout, CheckoutStepThreeFragment.class);
        // Step three names the chosen payment.
        assertEquals("Boleto bancário", text(checkout, R.id.partial_payment_mode_dl_payment_mode_dt));
        checkout.findViewById(R.id.footer_call_to_action_button_dt_dd_button).performClick();

        step(checkout, CheckoutCreditCardPurchaseConfirmationFragment.class);
        // lastOrder reads the customer's orders from the server and requires exactly one.
        UserOrderResponse order = lastOrder();
        assertEquals(1, order.getPaymentOption());
        // The number on screen is the server's order number.
        assertEquals(order.getOrderNumberString(), text(checkout, R.id.fragment_checkout_credit_card_purchase_confirmation_order_number));
        // The billet line comes after the confirmation shows, so its text is awaited until it is
        // longer than 20 characters.
        assertTrue(ShopTest.idleUntil(() -> text(checkout, R.id.component_bank_bill_number).length() > 20));
        // and its copy
        checkout.findViewById(R.id.component_bank_bill_copy_bill_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) checkout.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the same line on the clipboard as its first item.
        assertEquals(text(checkout, R.id.component_bank_bill_number), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After the order the bag has no product list at all, not an empty one.
        assertEquals(null, bag().getProducts());
    }

    @Test
    public void orderByCard() {
        signUp();
        addToBag(1004, "M");
        addToBag(2001, "G");
        // Two products: 39,90 + 69,90 + 9,90 freight = 119,70, the amount split into installments
        // below.
        CheckoutActivity checkout = toCardForm();
        fillCard(checkout, "4111111111111111", "12/35");
        // the flag comes from the server: Visa, with 1 to 3 installments of R$ 119,70
        CustomPicker installments = checkout.findViewById(R.id.fragment_checkout_credit_card_payment_picker);
        // The flag lookup answers after the number field is left, and the picker gets its three
        // choices then.
        assertTrue(ShopTest.idleUntil(() -> installments.getItems().size() == 3));
        assertEquals(Arrays.asList("À vista R$ 119,70", "2x de R$ 59,85", "3x de R$ 39,90"), installments.getItems());
        // Index 2 is the third choice, three installments of 39,90.
        installments.setSelectedItemIndex(2);
        // Saving the card leads to step three.
        checkout.findViewById(R.id.fragment_checkout_credit_card_payment_fragment_save_button).performClick();

        // the card goes to the server encrypted under the summary's key, and is not kept on the device
        step(checkout, CheckoutStepThreeFragment.class);
        assertEquals(null, SharedPreferencesHelper.getInstance(mContext).loadObj("card", String.class));
        assertEquals("3X no cartão de crédito", text(checkout, R.id.partial_payment_mode_dl_payment_mode_dt));
        // Only the last four digits of the card are shown.
        assertEquals("**** 1111", text(checkout, R.id.partial_payment_mode_dl_payment_mode_dd));
        assertEquals("R$ 119,70", text(checkout, R.id.footer_call_to_action_button_dt_dd_dt));
        // The footer gives the total and the chosen installments.
        assertEquals("3 x R$ 39,90", text(checkout, R.id.footer_call_to_action_button_dt_dd_dd));
        checkout.findViewById(R.id.footer_call_to_action_button_dt_dd_button).performClick();

        step(checkout, CheckoutCreditCardPurchaseConfirmationFragment.class);
        UserOrderResponse order = lastOrder();
        // The server's order records three installments, and for a card the billet block stays
        // hidden.
        assertEquals(0, order.getPaymentOption());
        assertEquals(3, order.getInstallmentQuantity());
        assertEquals(View.GONE, checkout.findViewById(R.id.fragment_checkout_credit_card_purchase_confirmation_bank_bill_layout).getVisibility());
        assertEquals(null, SharedPreferencesHelper.getInstance(mContext).loadObj("card", String.class));

        // the review question: yes opens the store page, no a mail to the shop
        shadowOf(checkout).clearNextStartedActivities();
        checkout.findViewById(R.id.fragment_checkout_credit_card_payment_review_positive_button).performClick();
        // Yes opens the app's store page, named by its package.
        assertEquals("market://details?id=br.com.dalvevo.posthaus.site", shadowOf(checkout).getNextStartedActivity().getDataString());
        // Lets the first tap's work finish before the second button is pressed.
        ShadowLooper.idleMainLooper();
        checkout.findViewById(R.id.fragment_checkout_credit_card_payment_review_negative_button).performClick();
        // The mail intent comes wrapped in a chooser, whose EXTRA_INTENT holds it.
        Intent mail = shadowOf(checkout).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The first address in BuildConstants.REVIEW_EMAILS receives the mail.
        assertEquals(BuildConstants.REVIEW_EMAILS[0], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void addressAddedDuringCheckout() {
        signUp();
        addToBag(1004, "M");
        CheckoutActivity checkout = startCheckout();
        step(checkout, CheckoutStepOneFragment.class);
        // The delivery address is changed from step one, through the address list, to a new form.
        checkout.findViewById(R.id.fragment_checkout_step_one_delivery_change_address).performClick();
        step(checkout, SelectAddressFragment.class);
        checkout.findViewById(R.id.fragment_select_address_add_button).performClick();

        step(checkout, AddressFormFragment.class);
        field(checkout, R.id.fragment_address_form_full_name).setText("Bia Teste");
        field(checkout, R.id.fragment_address_form_cellphone).setText("11977776666");
        CustomLabelEditTextCaption cep = field(checkout, R.id.fragment_address_form_cep);
        // Focus goes into the CEP field and then to the number field; leaving the CEP field starts
        // the lookup.
        cep.getEditText().requestFocus();
        cep.setText("01310100");
        field(checkout, R.id.fragment_address_form_number).getEditText().requestFocus();
        // the CEP fills street, neighbourhood, city and state
        assertTrue(ShopTest.idleUntil(() -> "São Paulo".equals(field(checkout, R.id.fragment_address_form_city).getText())));
        assertEquals("Avenida Paulista", field(checkout, R.id.fragment_address_form_address).getText());
        field(checkout, R.id.fragment_address_form_number).setText("2000");
        // Saving the form returns to the address list.
        checkout.findViewById(R.id.partial_form_footer_save_button).performClick();

        // back on the list, the new address is checked: ship there
        step(checkout, SelectAddressFragment.class);
        // Waits until the new rows have their ship buttons and the checked radio holds the new
        // address.
        assertTrue(ShopTest.idleUntil(() -> checkout.findViewById(R.id.component_select_address_radio_ship_to_address_btn) != null
                && ((SelectAddressRadio) ((CustomRadioButtonGroup) checkout.findViewById(R.id.fragment_select_address_radio))
                .getSelectedItem()).getData().getAddressName().equals("Bia Teste")));
        ((SelectAddressRadio) ((CustomRadioButtonGroup) checkout.findViewById(R.id.fragment_select_address_radio)).getSelectedItem())
                .findViewById(R.id.component_select_address_radio_ship_to_address_btn).performClick();

        // the bag starts the checkout again with that address
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        // The bag receives the checkout's result and starts a new checkout for a result; the test
        // takes that intent and builds it.
        shadowOf(mMain).receiveResult(mCheckoutIntent, Activity.RESULT_OK, shadowOf(checkout).getResultIntent());
        CheckoutActivity again = Robolectric.buildActivity(CheckoutActivity.class,
                shadowOf(mMain).getNextStartedActivityForResult().intent).setup().get();
        // step returns the fragment, used below to call its error handler.
        CheckoutStepOneFragment stepOne = step(again, CheckoutStepOneFragment.class);
        assertEquals("Bia Teste", text(again, R.id.fragment_checkout_step_one_delivery_address_name));
        // 39,90 plus 14,90 freight to the São Paulo address makes 54,80, as the bag's freight
        // quote showed.
        assertEquals("R$ 54,80", text(again, R.id.component_checkout_footer_price));

        // an error with no message shows the placeholder that the screen asks for
        stepOne.handlerErrorWithSpecificPlaceholder(RetrofitError.unexpectedError("", new IllegalStateException()),
                CustomPlaceholder.PLACEHOLDER_UNEXPECTED_ERROR, () -> { });
        // The placeholder type follows the one passed in, not the error's kind.
        assertEquals(CustomPlaceholder.PLACEHOLDER_UNEXPECTED_ERROR, stepOne.getPlaceholder().getPlaceHolderType());
    }

    @Test
    public void cardAndExpiryValidation() {
        signUp();
        addToBag(1004, "M");
        CheckoutActivity checkout = toCardForm();
        CustomLabelEditTextCaption number = field(checkout, R.id.fragment_checkout_credit_card_payment_credit_card);
        CustomLabelEditTextCaption expiry = field(checkout, R.id.fragment_checkout_credit_card_payment_credit_card_expiration_date);

        // too short a number and a month 13 keep the form, each field telling its error
        fillCard(checkout, "4111", "1330");
        // The expiry field puts in the slash itself: "1330" reads "13/30".
        assertEquals("13/30", expiry.getText());
        save(checkout);
        // Four digits leave the number field marked invalid.
        assertEquals(CustomLabelEditTextCaption.STATE_INVALID, number.getState());
        // Month 13 gives the format error caption, not the expiry one.
        assertEquals(checkout.getString(R.string.fragment_checkout_credit_card_payment_date_format_error), caption(expiry));

        // a card that expired
        fillCard(checkout, "4111111111111111", "01/20");
        save(checkout);
        // A well-formed date in the past gives the expiry caption instead.
        assertEquals(checkout.getString(R.string.fragment_checkout_credit_card_payment_date_error), caption(expiry));

        // a number of no accepted flag: the server's answer, and no installments to choose
        fillCard(checkout, "9111111111111115", "12/35");
        // The caption is the server's answer to the flag lookup that leaving the number field
        // starts.
        assertTrue(ShopTest.idleUntil(() -> "Bandeira de cartão não aceita.".equals(caption(number))));
        save(checkout);
        assertTrue(((CustomPicker) checkout.findViewById(R.id.fragment_checkout_credit_card_payment_picker)).getItems().isEmpty());
        // With no flag and no installments, saving keeps the card form on screen.
        assertTrue(content(checkout) instanceof CheckoutCreditCardPaymentFragment);
    }

    @Test
    public void totalsAndCoupons() {
        signUp();
        addToBag(1004, "M");
        CheckoutActivity checkout = startCheckout();
        step(checkout, CheckoutStepOneFragment.class);
        // R$ 39,90 and the freight to Blumenau, normal R$ 9,90 or express R$ 19,90
        assertEquals("R$ 49,80", text(checkout, R.id.component_checkout_footer_price));
        ((CustomRadioButtonGroup) checkout.findViewById(R.id.fragment_checkout_step_one_radio)).getRadioButtonGroupItem(1).getRadioButton().performClick();
        assertTrue(ShopTest.idleUntil(() -> "R$ 59,80".equals(text(checkout, R.id.component_checkout_footer_price))));
        checkout.findViewById(R.id.component_footer_button).performClick();
        step(checkout, CheckoutStepTwoFragment.class);
        // Step two keeps the total that step one showed.
        assertEquals("R$ 59,80", text(checkout, R.id.component_checkout_footer_price));

        // a coupon the shop does not know changes nothing
        coupon(checkout, "NAOEXISTE");
        // snackbars gathers the messages on screen so this one can be waited on.
        assertTrue(ShopTest.idleUntil(() -> snackbars(checkout).contains("Cupom inválido.")));
        assertEquals("R$ 59,80", text(checkout, R.id.component_checkout_footer_price));

        // 10 % off the items
        coupon(checkout, "BEMVINDO10");
        // 10 % of the item's 39,90 is 3,99, taken off the items only: 59,80 − 3,99 = 55,81.
        assertTrue(ShopTest.idleUntil(() -> "R$ 55,81".equals(text(checkout, R.id.component_checkout_footer_price))));
        // While a coupon is applied, the button to add one is hidden.
        assertEquals(View.GONE, checkout.findViewById(R.id.component_discount_definition_list_add_discount_btn).getVisibility());

        // and out again
        checkout.findViewById(R.id.component_discount_definition_list_remove).performClick();
        // The removal question opens later, so the test waits until it shows before pressing yes.
        ShopTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ShopTest.idleUntil(() -> snackbars(checkout).contains("Cupom removido")));
        assertTrue(ShopTest.idleUntil(() -> "R$ 59,80".equals(text(checkout, R.id.component_checkout_footer_price))));
        // Removing the coupon brings back both the total and the add button.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.component_discount_definition_list_add_discount_btn).getVisibility());
    }

    /** A customer whose credit pays the whole order: step one tells of it, and no payment is chosen. */
    @Test
    public void orderPaidByTheCustomersCredit() {
        // No cleanSession here, unlike signUp; the login is by address only.
        AccountTestSupport.login(mContext, "ana@exemplo.example");
        addToBag(1004, "M");
        CheckoutActivity checkout = startCheckout();
        step(checkout, CheckoutStepOneFragment.class);
        // The credit notice is a dialog at step one whose message carries the order total.
        assertTrue(ShopTest.idleUntil(() -> latestDialog() != null && latestDialog().isShowing()));
        assertEquals(checkout.getString(R.string.fragment_checkout_bonus_dialog_label, "R$ 49,80"),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissed by hand so the step's button can be reached.
        latestDialog().dismiss();
        checkout.findViewById(R.id.component_footer_button).performClick();
        step(checkout, CheckoutStepTwoFragment.class);
        // Step two goes on without a payment being picked.
        checkout.findViewById(R.id.component_footer_button).performClick();

        step(checkout, CheckoutStepThreeFragment.class);
        assertEquals(checkout.getString(R.string.fragment_checkout_payment_type_prepayment), text(checkout, R.id.partial_payment_mode_dl_payment_mode_dt));
        checkout.findViewById(R.id.footer_call_to_action_button_dt_dd_button).performClick();
        step(checkout, CheckoutCreditCardPurchaseConfirmationFragment.class);
        assertEquals(3, lastOrder().getPaymentOption());
    }

    @Test
    public void orderBySamsungPay() {
        // ShadowBuild makes the app see this device brand; it is set before any screen starts.
        ShadowBuild.setBrand("samsung");
        signUp();
        addToBag(1004, "M");
        CheckoutActivity checkout = startCheckout();
        step(checkout, CheckoutStepOneFragment.class);
        checkout.findViewById(R.id.component_footer_button).performClick();
        step(checkout, CheckoutStepTwoFragment.class);
        checkout.findViewById(R.id.component_radio_payment_type_spay).performClick();
        // Samsung Pay not ready: its sheet fails and the payment step stays
        checkout.findViewById(R.id.component_footer_button).performClick();
        ShopTest.settle();
        assertTrue(content(checkout) instanceof CheckoutStepTwoFragment);

        // Once Samsung Pay is ready with a card and a credential, the same button leads to step
        // three.
        SamsungPay.setReady(new CardInfo(SpaySdk.Brand.VISA), "spay-credential");
        checkout.findViewById(R.id.component_footer_button).performClick();
        step(checkout, CheckoutStepThreeFragment.class);
        // Step three names Samsung Pay where the card test shows masked digits.
        assertEquals("Samsung Pay", text(checkout, R.id.partial_payment_mode_dl_payment_mode_dd));
        checkout.findViewById(R.id.footer_call_to_action_button_dt_dd_button).performClick();
        step(checkout, CheckoutCreditCardPurchaseConfirmationFragment.class);
        assertEquals(0, lastOrder().getPaymentOption());
    }

    // ---------------------------------------------------------------------------------------------

    /** Step one, step two with the card chosen, then the card form. */
    private CheckoutActivity toCardForm() {
        // Each step is awaited before its footer button is pressed, so the click reaches the new
        // screen's button.
        CheckoutActivity checkout = startCheckout();
        step(checkout, CheckoutStepOneFragment.class);
        checkout.findViewById(R.id.component_footer_button).performClick();
        step(checkout, CheckoutStepTwoFragment.class);
        checkout.findViewById(R.id.component_radio_payment_type_credit_card).performClick();
        checkout.findViewById(R.id.component_footer_button).performClick();
        // Returns on the card form, before any field is filled.
        step(checkout, CheckoutCreditCardPaymentFragment.class);
        return checkout;
    }

    /**
     * Presses save on the card form and lets validation and any request finish.
     */
    private static void save(Activity activity) {
        activity.findViewById(R.id.fragment_checkout_credit_card_payment_fragment_save_button).performClick();
        ShopTest.settle();
    }

    /**
     * The caption line under a field, where its error shows.
     */
    private static String caption(CustomLabelEditTextCaption field) {
        return ((TextView) field.findViewById(R.id.component_custom_edit_text_view_caption)).getText().toString();
    }

    /**
     * Opens the discount dialog, types the code and confirms without waiting; callers wait on the
     * result they expect.
     */
    private static void coupon(Activity activity, String code) {
        activity.findViewById(R.id.component_discount_definition_list_add_discount_btn).performClick();
        AlertDialog dialog = latestDialog();
        ((CustomLabelEditTextCaption) dialog.findViewById(R.id.alert_view_discount_input)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The messages of the snackbars on the screen. */
    private static List<String> snackbars(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starts at the window's decor view, so snackbars anywhere on screen are found.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A snackbar's text view is taken as a leaf; all other groups are searched depth-first.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** MainActivity's bag, then its checkout button: the checkout as the bag starts it. */
    private CheckoutActivity startCheckout() {
        // The bag starts the checkout for a result. Robolectric only queues that intent, so it is
        // kept and the activity is built here.
        openBag().findViewById(R.id.footer_call_to_action_button_dt_dd_button).performClick();
        mCheckoutIntent = shadowOf(mMain).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CheckoutActivity.class, mCheckoutIntent).setup().get();
    }

    /** The launcher, then the bag from its toolbar, once the bag shows its items. */
    private MainActivity openBag() {
        // Builds a new launcher on each call and stores it in mMain, replacing any earlier one.
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(mMain).clickMenuItem(R.id.fragment_home_menu_bag);
        // find also waits for the bag's list to exist before its item count is polled.
        RecyclerView list = find(mMain, R.id.fragment_shopping_list_recycler_view);
        assertTrue(ShopTest.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        return mMain;
    }

    /** The checkout's screen once it shows its data. */
    private static <F extends BaseFragment> F step(FragmentActivity activity, Class<F> type) {
        // All three must hold: the expected fragment type, a created view, and getVisibleView
        // returning 1. The class name labels a failed wait.
        assertTrue(type.getSimpleName(), ShopTest.idleUntil(() -> type.isInstance(content(activity))
                && content(activity).getView() != null && ((BaseFragment) content(activity)).getVisibleView() == 1));
        return type.cast(content(activity));
    }

    private static Fragment content(FragmentActivity activity) {
        // Checkout screens use the toolbar layout's container. The launcher's bag and contract use
        // the menu container, tried when the first holds nothing.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_base_toolbar_layout_fragment_container);
        return fragment != null ? fragment : activity.getSupportFragmentManager().findFragmentById(R.id.activity_menu_fragment_container);
    }

    private static CustomLabelEditTextCaption field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        // Fails on a view not yet on screen, so callers read only after step or a wait.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the card as a user does: leaving the number's field looks its flag up. */
    private static void fillCard(Activity activity, String number, String expiry) {
        // The number is in the field before focus moves to the name, so the lookup that leaving
        // starts sees the typed number.
        field(activity, R.id.fragment_checkout_credit_card_payment_credit_card).getEditText().requestFocus();
        field(activity, R.id.fragment_checkout_credit_card_payment_credit_card).setText(number);
        field(activity, R.id.fragment_checkout_credit_card_payment_full_name).getEditText().requestFocus();
        field(activity, R.id.fragment_checkout_credit_card_payment_full_name).setText("ANA TESTE");
        // The expiry and code are set without focus changes; only the number needs the leaving
        // step.
        field(activity, R.id.fragment_checkout_credit_card_payment_credit_card_expiration_date).setText(expiry);
        field(activity, R.id.fragment_checkout_credit_card_payment_credit_card_code).setText("737");
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private UserOrderResponse lastOrder() {
        // A UserService with the user's token, as the app itself makes one.
        UserService orders = ServiceGenerator.createService(UserService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
        // call runs the request with a callback and returns its answer.
        List<UserOrderResponse> list = AccountTestSupport.<ArrayList<UserOrderResponse>>call(orders::listUserOrders);
        // Each test signs up its own customer, so exactly one order is expected.
        assertEquals(1, list.size());
        return list.get(0);
    }

    /** The view, once the screen shows it. */
    private static <V extends View> V find(Activity activity, int id) {
        // Polls until the view exists, then returns it typed for the caller.
        assertTrue(ShopTest.idleUntil(() -> activity.findViewById(id) != null));
        return activity.findViewById(id);
    }

    /** A new customer with one address in Blumenau, logged in as the login screen does it. */
    private void signUp() {
        // The earlier session is cleaned before the new customer logs in.
        AccountTestSupport.cleanSession(mContext);
        AccountTestSupport.login(mContext, AccountTestSupport.newCustomer());
    }

    private void addToBag(int code, String size) {
        // Adds through the app's own bag service and waits for the answer; the bag screen later
        // shows the same bag.
        AccountTestSupport.<AddProductBagResponse>call(cb -> CartHelper.getInstance(mContext).setupBagService().addProduct(code, size, cb));
    }

    private ShowBagResponse bag() {
        // Read with the same service, so tests check the server's bag, not the screen.
        return AccountTestSupport.call(cb -> CartHelper.getInstance(mContext).setupBagService().showBag(null, cb));
    }
}
