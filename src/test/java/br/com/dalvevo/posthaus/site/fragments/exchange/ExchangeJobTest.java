package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.ExchangeActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.ExchangeListItemMainInfo;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static br.com.dalvevo.posthaus.site.AccountTestSupport.findText;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.click;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.first;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.pass;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.waitFor;
import static br.com.dalvevo.posthaus.site.OrdersTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exchange of a product of the customer's delivered order 500101. Opening the exchange
 * leaves it open on the server for the rest of the run, so the checks that need no open exchange
 * run first (the methods run by name).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExchangeJobTest {

    private ExchangeActivity mActivity;
    private View mRoot;

    @Before
    public void loggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        AccountTestSupport.cleanSession(app);
        AccountTestSupport.login(app, AccountTestSupport.MARIA);
    }

    /** Opens the exchange as my account does, and waits for its first screen. */
    private void openExchange() {
        mActivity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        mRoot = mActivity.getWindow().getDecorView();
        waitFor(() -> first(mRoot, ExchangeListItemMainInfo.class) != null || findText(mRoot, "Troca em andamento") != null);
        pass(600);
    }

    private void footer(int footerId) {
        mActivity.findViewById(footerId).findViewById(R.id.component_footer_button).performClick();
    }

    private String dialogMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    /** Ticks the first product with the first reason (code 0, the spinner's position), then goes to the options. */
    private void chooseProductAndOption(String option) {
        ExchangeListItemMainInfo product = first(mRoot, ExchangeListItemMainInfo.class);
        product.mSelected.performClick();
        product.mReason.setSelection(0);
        pass(600);
        footer(R.id.fragment_exchange_footer_button);
        click(mRoot, option);
        footer(R.id.fragment_exchange_options_footer_button);
        waitFor(() -> mActivity.findViewById(R.id.fragment_exchange_form_bank_cpf) != null);
        pass(600);
    }

    private CustomLabelEditTextCaption field(int id) {
        return mActivity.findViewById(id);
    }

    private void fillAccount(String cpf) {
        field(R.id.fragment_exchange_form_bank_branch).setText("1234");
        field(R.id.fragment_exchange_form_bank_account).setText("56789");
        field(R.id.fragment_exchange_form_bank_account_dig).setText("0");
        field(R.id.fragment_exchange_form_bank_name).setText("Maria Souza");
        field(R.id.fragment_exchange_form_bank_cpf).setText(cpf);
    }

    @Test
    public void checksOfTheSelectionAndOfTheBankForm() {
        openExchange();
        chooseProductAndOption("Reembolso em conta bancária");
        // a bank code the bank list does not hold is cleared when the field is left
        CustomLabelEditTextCaption bank = field(R.id.fragment_exchange_form_bank_number);
        bank.getEditText().requestFocus();
        bank.setText("999");
        pass(300);
        field(R.id.fragment_exchange_form_bank_branch).getEditText().requestFocus();
        pass(300);
        assertEquals("", bank.getText());

        // "forgot the code": a search by name, then the bank chosen fills its code in
        mActivity.findViewById(R.id.fragment_exchange_form_bank_forgot_number).performClick();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CustomLabelEditTextCaption) search.findViewById(R.id.alert_view_forgot_bank)).setText("itaú");
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowAlertDialog choices = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Itaú Unibanco", choices.getItems()[0].toString());
        choices.clickOnItem(0);
        assertEquals("341", bank.getText());

        // a CPF with wrong check digits keeps the form
        fillAccount("111.111.111-12");
        footer(R.id.component_exchange_option_form_footer_button);
        pass(500);
        assertNotNull(mActivity.findViewById(R.id.fragment_exchange_form_bank_cpf));
        assertNotNull(findText(mRoot, mActivity.getString(R.string.fragment_exchange_form_invalid_cpf)));

        // nothing ticked: the server's message blocks the way on
        openExchange();
        footer(R.id.fragment_exchange_footer_button);
        assertEquals("Selecione ao menos um produto para trocar.", dialogMessage());
        // the list is drawn again from the answer
        pass(300);
        assertNotNull(first(mRoot, ExchangeListItemMainInfo.class));
    }

    @Test
    public void wholeExchangeFromTheOrderToTheInstructions() {
        openExchange();
        chooseProductAndOption("Reembolso em conta bancária");
        field(R.id.fragment_exchange_form_bank_number).setText("341");
        fillAccount("529.982.247-25");
        footer(R.id.component_exchange_option_form_footer_button);

        waitForText(mRoot, "informe o código de postagem PH");
        mActivity.findViewById(R.id.component_exchange_button_instruction).performClick();
        Intent home = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        // the exchange is open now: the next visit says so, with its value
        openExchange();
        waitForText(mRoot, "Troca em andamento");
        assertNotNull(findText(mRoot, "R$ 39,90"));
    }
}
