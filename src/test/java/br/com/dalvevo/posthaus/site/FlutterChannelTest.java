/*
 * Exercises the channel handler of MainActivity under Robolectric. One test sends a card and
 * checks that the reply decrypts, with the matching RSA private key, back to the same fields. The
 * other checks the reply for a method name the handler lacks. Both tests go through call, which
 * builds a fresh activity each time and gathers every reply the handler gives into a list that the
 * test reads right after send returns.
 */
package br.com.dalvevo.posthaus.site;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;

/** The method channel of the Flutter host activity, as the Dart side calls it. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {

    private static final String CHANNEL = "br.com.dbr.flutter";

    @Test
    public void encryptedCardHoldsTheCardFieldsUnderThePublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A fresh 2048-bit pair is made on each run, and the private half stays in the test so the
        // reply can be opened at the end.
        KeyPair keys = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keys.getPublic();
        Map<String, Object> args = new HashMap<>();
        args.put("cardHolderName", "Maria Silva");
        args.put("cvc", "737");
        args.put("expiryMonth", "03");
        args.put("expiryYear", "2030");
        args.put("number", "4111111111111111");
        // The public key is the hex exponent and the hex modulus joined by '|'; an exponent of
        // 65537 would give '10001|' followed by the modulus.
        args.put("encryptionKey", publicKey.getPublicExponent().toString(16) + "|" + publicKey.getModulus().toString(16));
        // This is milliseconds since the epoch; the generationtime checked at the end is this
        // instant as a UTC ISO-8601 string with milliseconds.
        args.put("deliveryDate", 1700000000000L);

        // get(0) needs the handler to have replied before send returned; an empty list would throw
        // IndexOutOfBoundsException.
        String reply = (String) call("getEncryptedCard", args).get(0);

        // "adyenan0_1_1$" + RSA-encrypted AES key + "$" + nonce and AES-CCM-encrypted card JSON
        String[] parts = reply.split("\\$");
        assertEquals("adyenan0_1_1", parts[0]);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // RSA with PKCS#1 v1.5 padding under the private key recovers the AES key from the second
        // part.
        byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(parts[1]));
        byte[] sealed = Base64.getDecoder().decode(parts[2]);
        // The BouncyCastle provider is passed in because the JDK's own providers offer no AES/CCM.
        // doFinal below also checks the CCM tag and throws if the data does not verify.
        Cipher aes = Cipher.getInstance("AES/CCM/NoPadding", new BouncyCastleProvider());
        // The first 12 bytes of the third part are the nonce; the rest, from offset 12, is
        // ciphertext plus tag.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOf(sealed, 12)));
        JSONObject card = new JSONObject(new String(aes.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8));
        // The argument cardHolderName comes back under the JSON key holderName, while the other
        // fields keep their names.
        assertEquals("Maria Silva", card.getString("holderName"));
        assertEquals("737", card.getString("cvc"));
        assertEquals("03", card.getString("expiryMonth"));
        assertEquals("2030", card.getString("expiryYear"));
        assertEquals("4111111111111111", card.getString("number"));
        assertEquals("2023-11-14T22:13:20.000Z", card.getString("generationtime"));
    }

    @Test
    public void unknownMethodAnswersNotImplemented() {
        assertEquals(Arrays.asList("notImplemented"), call("getDitoLogout", new HashMap<>()));
    }

    /** Starts the activity, sends one call on its channel and returns the replies. */
    private static List<Object> call(String method, Map<String, Object> args) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> replies = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(CHANNEL, new MethodCall(method, args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add("error " + errorMessage);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
        return replies;
    }
}
