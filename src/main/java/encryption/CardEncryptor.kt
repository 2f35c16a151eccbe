package encryption

import adyen.com.adyencse.encrypter.exception.EncrypterException
import adyen.com.adyencse.pojo.Card

/**
 * Encrypts card data for the payment service with Adyen client-side encryption (adyen-cse), under
 * the service's public key ("exponent|modulus" in hex).
 */
object CardEncryptor {

    // the same Card setters as the app's CardHelper
    @Suppress("DEPRECATION")
    fun encrypt(cardData: CardData, key: String): String {
        val card = Card()
        card.number = cardData.cardNumber
        card.expiryMonth = cardData.expiryMonth
        card.expiryYear = cardData.expiryYear
        card.cvc = cardData.securityCode
        card.cardHolderName = cardData.holderName
        card.generationTime = cardData.generationDate
        try {
            return card.serialize(key)
        } catch (e: EncrypterException) {
            throw IllegalArgumentException("card not encrypted: " + e.message, e)
        }
    }
}
