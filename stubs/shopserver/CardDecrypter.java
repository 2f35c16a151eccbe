// Part of the stand-in for the shop's REST API (see ShopServer): the payment service's side of
// Adyen client-side encryption. The server gives out its RSA public key ("exponent|modulus" in
// hex) with the order summary and opens the cards the app encrypts under it with adyen-cse:
// "adyenan0_1_1$" + base64(RSA/PKCS1(AES key)) + "$" + base64(12-byte nonce + AES-CCM(card JSON)).
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class CardDecrypter {
    static final String PREFIX = "adyenan0_1_1$";

    private KeyPair mKeys;

    /** The public key, made on first use, as the app's CardHelper takes it. */
    synchronized String publicKey() {
        RSAPublicKey key = (RSAPublicKey) keys().getPublic();
        return key.getPublicExponent().toString(16) + "|" + key.getModulus().toString(16);
    }

    private synchronized KeyPair keys() {
        if (mKeys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                mKeys = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return mKeys;
    }

    /** The card JSON (number, cvc, holderName, expiryMonth, expiryYear, generationtime), or null. */
    synchronized JsonObject decrypt(String encrypted) {
        if (encrypted == null || !encrypted.startsWith(PREFIX) || mKeys == null) return null;
        String[] parts = encrypted.substring(PREFIX.length()).split("\\$");
        if (parts.length != 2) return null;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, mKeys.getPrivate());
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[0]));
            byte[] sealed = Base64.getDecoder().decode(parts[1]);
            byte[] plain = openCcm(aesKey, Arrays.copyOf(sealed, 12), Arrays.copyOfRange(sealed, 12, sealed.length));
            return plain == null ? null : new JsonParser().parse(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | IllegalArgumentException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * AES-CCM (NIST SP 800-38C) without associated data, 12-byte nonce: CTR decryption and the
     * CBC-MAC check, with an 8- or 16-byte tag. The JDK has AES but not CCM.
     */
    private static byte[] openCcm(byte[] key, byte[] nonce, byte[] sealed) throws GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        for (int tagLength : new int[]{8, 16}) {
            int n = sealed.length - tagLength;
            if (n < 0) continue;
            byte[] plain = new byte[n];
            for (int i = 0; i < n; i += 16) {
                byte[] stream = aes.doFinal(counterBlock(nonce, i / 16 + 1));
                for (int j = i; j < Math.min(n, i + 16); j++) plain[j] = (byte) (sealed[j] ^ stream[j - i]);
            }
            byte[] b0 = counterBlock(nonce, n);
            b0[0] = (byte) (((tagLength - 2) / 2) << 3 | 2);
            byte[] mac = aes.doFinal(b0);
            for (int i = 0; i < n; i += 16) {
                byte[] block = mac.clone();
                for (int j = i; j < Math.min(n, i + 16); j++) block[j - i] ^= plain[j];
                mac = aes.doFinal(block);
            }
            byte[] s0 = aes.doFinal(counterBlock(nonce, 0));
            boolean valid = true;
            for (int i = 0; i < tagLength; i++) valid &= (byte) (mac[i] ^ s0[i]) == sealed[n + i];
            if (valid) return plain;
        }
        return null;
    }

    /** flags (L - 1 = 2) | nonce | a 3-byte big-endian number. */
    private static byte[] counterBlock(byte[] nonce, int number) {
        byte[] block = new byte[16];
        block[0] = 2;
        System.arraycopy(nonce, 0, block, 1, 12);
        block[13] = (byte) (number >>> 16);
        block[14] = (byte) (number >>> 8);
        block[15] = (byte) number;
        return block;
    }
}
