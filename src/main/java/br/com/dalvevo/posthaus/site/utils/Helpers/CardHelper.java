/*
 * Card helpers for checkout: picking the icon for a card brand code, building the encrypted
 * order-finish request from a decrypted one, and checking a card's expiry. getEncryptedRequest
 * copies the order fields, fills an Adyen client-side-encryption Card and serializes it with the
 * given public key. It stores the result as the request's card JSON, or returns null when
 * encryption fails.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import adyen.com.adyencse.encrypter.exception.EncrypterException;
import adyen.com.adyencse.pojo.Card;

import android.content.Context;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;
import br.com.dalvevo.posthaus.site.models.requests.OrderEncryptedFinishRequest;
import br.com.dalvevo.posthaus.site.utils.analytics.CrashLogger;

import java.util.Calendar;
import java.util.Date;

public class CardHelper {
    //CardFlagCodes
    public static final int CARD_FLAG_CODE_MASTERCARD = 1;
    public static final int CARD_FLAG_CODE_VISA = 2;
    public static final int CARD_FLAG_CODE_AMERICAN_EXPRESS = 3;
    public static final int CARD_FLAG_CODE_DINERS = 4;
    public static final int CARD_FLAG_CODE_HIPERCARD = 5;
    public static final int CARD_FLAG_CODE_ELO = 6;

    public static int getFlagResource(int cardFlagCode, boolean activated) {
        int resource = 0;

        // Cases use the literal values of the CARD_FLAG_CODE constants, 1 for Mastercard through 6
        // for Elo. Each case picks a color icon when activated and a plain one otherwise. Any
        // other code returns 0, meaning no resource.
        switch (cardFlagCode) {
            case 1:
                if (activated) resource = R.drawable.ic_credit_card_mastercard_type_color;
                else resource = R.drawable.ic_credit_card_mastercard;
                break;
            case 2:
                if (activated) resource = R.drawable.ic_credit_card_visa_type_color;
                else resource = R.drawable.ic_credit_card_visa;
                break;
            case 3:
                if (activated) resource = R.drawable.ic_credit_card_amex_type_color;
                else resource = R.drawable.ic_credit_card_amex;
                break;
            case 4:
                if (activated) resource = R.drawable.ic_credit_card_dinners_club_international_type_color;
                else resource = R.drawable.ic_credit_card_dinners_club_international;
                break;
            case 5:
                if (activated) resource = R.drawable.ic_credit_card_hipercard_type_color;
                else resource = R.drawable.ic_credit_card_hipercard;
                break;
            case 6:
                if (activated) resource = R.drawable.ic_credit_card_elo_type_color;
                else resource = R.drawable.ic_credit_card_elo;
                break;
        }

        return resource;
    }

    public static OrderEncryptedFinishRequest getEncryptedRequest(OrderDecryptedFinishRequest orderDecryptedFinishRequest,
                                                                  long currentDate,
                                                                  String encryptionPublicKey,
                                                                  Context context) {
        OrderEncryptedFinishRequest request = new OrderEncryptedFinishRequest(orderDecryptedFinishRequest);
        // The same timestamp serves as the delivery date here and as the card's generation time
        // below.
        request.setDeliveryDate(currentDate);
        request.setCardFlagCode(orderDecryptedFinishRequest.getCardFlagCode());
        request.setInstallmentQuantity(orderDecryptedFinishRequest.getInstallmentQuantity());
        Card card = new Card();
        card.setCardHolderName(orderDecryptedFinishRequest.getCardPersonName());
        card.setCvc(orderDecryptedFinishRequest.getCardSafetyCode());
        // Integer.toString adds no zero padding, so month 3 is sent as "3".
        card.setExpiryMonth(Integer.toString(orderDecryptedFinishRequest.getCardExpirationMonth()));
        card.setExpiryYear(Integer.toString(orderDecryptedFinishRequest.getCardExpirationYear()));
        card.setGenerationTime(new Date(currentDate));
        card.setNumber(Long.toString(orderDecryptedFinishRequest.getCardNumber()));

        try {
            // When a ready-made payload is present, it is sent as-is in place of the encrypted
            // card JSON, and no encryption runs.
            if (orderDecryptedFinishRequest.getSamsungPayload() == null) {
                String encryptedData = card.serialize(encryptionPublicKey);
                request.setCardEncryptedJson(encryptedData);
            } else {
                request.setCardEncryptedJson(orderDecryptedFinishRequest.getSamsungPayload());
            }
        } catch (EncrypterException e) {
            new CrashLogger(context).reportEncryptionAdyenError();
            request = null;
        }

        return request;
    }

    /**
     * The expiry date is moved to the last day of its month, keeping its time of day, and the card
     * counts as valid while now is before that moment. Example: an expiry parsed from "MM/yy" is
     * the 1st at midnight, so it becomes midnight at the start of that month's final day.
     */
    public static boolean isExpirationCardValid(Date creditCardExpirationDate) {
        Calendar creditCardExpiration = Calendar.getInstance();
        creditCardExpiration.setTime(creditCardExpirationDate);
        creditCardExpiration.set(Calendar.DAY_OF_MONTH, creditCardExpiration.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date currentDate = new Date();

        return currentDate.before(creditCardExpiration.getTime());
    }
}
