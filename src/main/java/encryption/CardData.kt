package encryption

import java.util.Date

/**
 * The card fields that CardEncryptor encrypts; generationDate is when the card data was taken.
 */
class CardData(
    val cardNumber: String,
    val expiryMonth: String,
    val expiryYear: String,
    val securityCode: String,
    val holderName: String,
    val generationDate: Date,
)
