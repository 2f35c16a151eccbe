package hashing

import java.security.MessageDigest

/**
 * SHA-1 of a text's UTF-8 bytes, as 40 lower-case hex digits.
 */
object Sha1Hasher {

    fun hash(text: String): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (b in digest) {
            hex.append(String.format("%02x", b.toInt() and 0xff))
        }
        return hex.toString()
    }
}
