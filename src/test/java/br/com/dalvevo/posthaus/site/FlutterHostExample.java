/*
 * Prints one line per channel reply, prefixed with the method name, and asserts nothing, so a run
 * passes whatever the handler answers. The same user map serves both getDitoIdentify calls, the
 * second after phone is removed from it. args builds every argument map, including the nested data
 * map for setDitoEventName.
 */
package br.com.dalvevo.posthaus.site;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Example, not a test (Surefire runs it only when named): does the Flutter host's part for the
 * Flutter host activity. It starts the activity under Robolectric, which configures its engine,
 * then calls the four methods of its channel with sample arguments, and once with a missing
 * argument, printing each reply. Run it with
 * mvn -B -o test -Dtest=FlutterHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {

    private static final String CHANNEL = "br.com.dbr.flutter";

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // Only the public key is kept, because nothing here decrypts the reply. The random key and
        // the current deliveryDate make the printed card differ on each run.
        RSAPublicKey key = (RSAPublicKey) generator.generateKeyPair().getPublic();
        Map<String, Object> card = args("cardHolderName", "Maria Silva", "cvc", "737", "expiryMonth", "03",
                "expiryYear", "2030", "number", "4111111111111111",
                "encryptionKey", key.getPublicExponent().toString(16) + "|" + key.getModulus().toString(16),
                "deliveryDate", System.currentTimeMillis());
        send(messenger, "getEncryptedCard", card);

        // args() with no arguments yields an empty map, not null.
        send(messenger, "getDitoInit", args());

        Map<String, Object> user = args("name", "Maria Silva", "email", "maria@exemplo.example", "location", "Blumenau",
                "birthday", "1990-05-17", "phone", "4733330000", "address", "Rua XV de Novembro, 100",
                "neighborhood", "Centro", "state", "SC", "optinNewsletter", "true");
        send(messenger, "getDitoIdentify", user);

        // price goes in as a Double and the nested map as the data value, so the handler gets
        // mixed value types.
        send(messenger, "setDitoEventName", args("eventName", "viewed-product",
                "data", args("product", "4711", "price", 89.9)));

        // Removing the key, rather than setting it to null, sends the map without phone at all.
        user.remove("phone");
        send(messenger, "getDitoIdentify", user);
    }

    private static void send(BinaryMessenger messenger, String method, Map<String, Object> arguments) {
        // Each outcome is printed from inside the callback, so a line appears only when, and if,
        // the handler replies.
        messenger.send(CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println(method + " -> " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println(method + " -> error " + errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                System.out.println(method + " -> not implemented");
            }
        });
    }

    /**
     * Reads the varargs in pairs, with the key at an even index and its value after it: args("a",
     * 1, "b", 2) gives {a=1, b=2}. An odd count throws ArrayIndexOutOfBoundsException on the last
     * key. A non-String key throws ClassCastException, and a repeated key keeps its last value.
     */
    private static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
