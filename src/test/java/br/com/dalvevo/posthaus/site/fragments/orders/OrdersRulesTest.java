/*
 * Checks two order rules that need no order list: how the payment-change request builder fills its
 * billet, plain-card and encrypted-card requests, and how the change screen reacts to an order
 * that cannot change. The first test serializes each request with Gson and reads fields back by
 * their JSON names. The second logs in and opens the change activity straight from its intent.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.app.Application;
import android.view.View;

import br.com.dalvevo.posthaus.site.AccountTestSupport;
import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity;
import br.com.dalvevo.posthaus.site.models.mappers.ChangePaymentTypeRequestCreator;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static br.com.dalvevo.posthaus.site.OrdersTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OrdersRulesTest {

    @Test
    public void changeOfPaymentRequestsForBilletPlainCardAndEncryptedCard() {
        Gson gson = new Gson();
        // The asserts below show where each argument lands: the value 59.8, the date 1700000000000
        // and lot 5002, with the two 1s read back as paymentType and sequence.
        ChangePaymentTypeRequestCreator creator = new ChangePaymentTypeRequestCreator(1, 59.8f, 1700000000000L, 1, 5002);

        JsonObject billet = gson.toJsonTree(creator.createBillet()).getAsJsonObject();
        assertEquals(1, billet.get("paymentType").getAsInt());
        assertEquals(5002, billet.get("lot").getAsInt());
        assertEquals(1, billet.get("sequence").getAsInt());
        // The float comes back as written, so the delta is 0.
        assertEquals(59.8f, billet.get("installmentValue").getAsFloat(), 0);
        assertEquals(1700000000000L, billet.get("deliveryDate").getAsLong());
        // A billet carries no card, so its card number stays at 0.
        assertEquals(0, billet.get("cardNumber").getAsLong());

        OrderDecryptedFinishRequest card = new OrderDecryptedFinishRequest();
        card.setCardNumber(4111111111111111L);
        card.setCardFlagCode(2);
        card.setCardSafetyCode("123");
        card.setCardExpirationMonth(12);
        card.setCardExpirationYear(2030);
        card.setCardPersonName("Maria Souza");
        card.setInstallmentQuantity(3);
        // The card fields are copied from the decrypted request, next to the lot taken from the
        // builder.
        JsonObject plain = gson.toJsonTree(creator.createDecryptedRequest(card)).getAsJsonObject();
        assertEquals(4111111111111111L, plain.get("cardNumber").getAsLong());
        assertEquals(3, plain.get("installmentQuantity").getAsInt());
        assertEquals("Maria Souza", plain.get("cardPersonName").getAsString());
        assertEquals(5002, plain.get("lot").getAsInt());

        // the encrypted card goes with the order and the installments only
        JsonObject encrypted = gson.toJsonTree(creator.createEncryptedRequest("adyenan0_1_1$abc", 3)).getAsJsonObject();
        // The encrypted string is passed through unchanged.
        assertEquals("adyenan0_1_1$abc", encrypted.get("cardEncryptedJson").getAsString());
        assertEquals(3, encrypted.get("installmentQuantity").getAsInt());
        assertEquals(5002, encrypted.get("lot").getAsInt());
        // The card number and the delivery date stay 0 in the encrypted request.
        assertEquals(0, encrypted.get("cardNumber").getAsLong());
        assertEquals(0, encrypted.get("deliveryDate").getAsLong());
    }

    @Test
    public void paymentOfAnOrderThatCannotChangeShowsTheErrorPlaceholder() {
        Application app = RuntimeEnvironment.getApplication();
        AccountTestSupport.cleanSession(app);
        AccountTestSupport.login(app, AccountTestSupport.MARIA);
        // 500101 was paid by card and delivered
        OrderChangePaymentTypeActivity change = Robolectric.buildActivity(OrderChangePaymentTypeActivity.class,
                OrderChangePaymentTypeActivity.createIntent(app, "5001", "1")).setup().get();
        View root = change.getWindow().getDecorView();
        // The screen loads the order's options and, since the change is refused, shows the
        // unexpected-error placeholder.
        waitForText(root, app.getString(R.string.placeholder_unexpected_error_title));
        // The payment button is not shown, so no change can be sent.
        assertFalse(change.findViewById(R.id.fragment_order_change_payment_type_button).isShown());
    }
}
