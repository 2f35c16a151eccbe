/*
 * Splits a delimited string into exactly five parts, wraps each in its own value type, and can
 * later format them back into one string or wipe them. The delimiter used by parse and the pattern
 * used by format are both built at run time by decrypt. decrypt rewrites a character array through
 * two methods that it looks up by reflection and caches in ReflectionCache. The static initializer
 * must run initStatics and initKey before any decrypt or decodeBytes call, because both read the
 * fields those two set. parameters() reads its field through dispatch and getParametersInternal
 * rather than directly.
 */
package atd.ai;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.a.ReflectionCache;
import atd.an.Wipeable;
import atd.az.CipherState;

import com.adyen.threeds2.exception.SDKRuntimeException;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Holds the five parts parsed from a delimited string and formats them back.
 */
public final class ChallengeResultCancelled {
    /**
     * Byte table read by decodeBytes; initStatics sets it to an empty array, so it is non-null
     * after class initialization.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Set once by initKey. decrypt uses it twice: XORed with a constant as the unpack key, and as
     * the third argument of every per-character call.
     */
    private static long cipherKey;
    private static int decryptState;
    private static int decryptStep;
    /**
     * callState and callStep are always recomputed as the other one plus a positive constant, mod
     * 128, so both stay within 0..127.
     */
    private static int callState;
    private static int callStep;
    /**
     * All five parts are set only by the constructor and set to null only by clear.
     */
    private EphemPubKey ephemeralKey;
    private SdkAppId appId;
    private ChallengeResult challengeResult;
    private ThreeDSServerTransId parameters;
    private SdkEncData deviceData;

    static {
        // Runs before initKey, and both run before any decrypt call made from this class.
        initStatics();
        decryptState = 0;
        decryptStep = 1;
        callState = 0;
        callStep = 1;
        initKey();
        KeyEvent.keyCodeFromString("");
        int i = callStep + 93;
        callState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        return getParametersInternal(os);
    }

    /**
     * s must be non-null or split throws. The separator is handled as a regular expression, and
     * split drops trailing empty strings, so an input whose last part is empty splits into four
     * elements and is rejected.
     */
    public static ChallengeResultCancelled parse(String s) throws atd.z.InvalidInputException {
        int i = callState + 3;
        callStep = i % 128;
        int i1 = i % 2;
        int i2 = ViewConfiguration.getTouchSlop() >> 8;
        Object[] os = new Object[1];
        decrypt("", i2, os);
        String[] ss = s.split(((String) os[0]).intern());
        // i3 is 1 only when the split gives exactly five parts.
        int i3 = ss.length != 5 ? 0 : 1;
        int i4 = 4;
        if (i3 != 1) {
            int i5 = callState + 19;
            callStep = i5 % 128;
            int i6 = i5 % 2 != 0 ? 77 : i4;
            // Every part count other than five ends by throwing this CRYPTO_FAILURE runtime
            // exception, and no object is built.
            SDKRuntimeException exception = atd.ad.ErrorCode.CRYPTO_FAILURE.toException();
            if (i6 != 77) {
                int i7 = 22 / 0;
                throw exception;
            }
            throw exception;
        }
        // Parts map to fields by position: 0 ephemeral key, 1 app id, 2 challenge result, 3 server
        // transaction id, 4 encrypted data. format passes its values in this same order.
        EphemPubKey key = new EphemPubKey(ss[0]);
        SdkAppId id = new SdkAppId(ss[1]);
        ChallengeResult result = new ChallengeResult(ss[2]);
        ThreeDSServerTransId parameters = new ThreeDSServerTransId(ss[3]);
        SdkEncData data = new SdkEncData(ss[4]);
        ChallengeResultCancelled cancelled = new ChallengeResultCancelled(key, id, result, parameters, data);
        int i5 = callStep + 13;
        callState = i5 % 128;
        int i6 = i5 % 2;
        return cancelled;
    }

    // Decodes an obfuscated string into os[0].
    private static void decrypt(String s, int i, Object[] os) {
        try {
            int i1 = decryptState + 93;
            decryptStep = i1 % 128;
            int i2 = i1 % 2;
            char[] cs = (s != null ? 1 : 0) != 0 ? s.toCharArray() : null;
            CipherState details = new CipherState();
            // The unpacked array starts with four seed characters. Decoding begins at index 4, and
            // those four seeds are dropped from the result.
            char[] chars = CipherState.unpack(cipherKey ^ 0x3c0ae1afdad8d0adL, cs, i);
            details.position = 4;
            // The loop never changes details.position itself, so it ends only when the second
            // reflective call advances it past chars.length.
            while ((details.position < chars.length ? 64 : 66) != 66) {
                details.offset = details.position - 4;
                int index = details.position;
                // Each character is XORed with one of the four seeds, chosen by position mod 4.
                // For example, at position 9 it uses chars[1], and offset is 9 - 4 = 5.
                long l = chars[details.position] ^ chars[details.position % 4];
                long l1 = details.offset;
                long l2 = cipherKey;
                Throwable e;
                l2: {
                    char charValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = l2;
                        os1[1] = l1;
                        os1[0] = l;
                        // The Method is cached under a fixed integer key. Only the first call pays
                        // for loading the class and looking up the method; later calls reuse the
                        // cached object.
                        Object o = ReflectionCache.cache.get(-1024136788);
                        if (o == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            o = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 2748,
                                    (char) (54838 - ExpandableListView.getPackedPositionType(0L)),
                                    29 - View.getDefaultSize(0, 0))).getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(-1024136788, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The decoded character is written back before the second call runs, so that
                    // call sees the updated array state.
                    chars[index] = charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = details;
                        os1[0] = details;
                        Object o = ReflectionCache.cache.get(-719904898);
                        if (o == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(1401
                                    - View.resolveSize(0, 0),
                                    (char) (16690 - ExpandableListView.getPackedPositionType(0L)),
                                    22 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeBytes(b, b1, (byte) b1, os2);
                            o = loadedClass.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-719904898, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // If invoke wrapped a failure, its cause is thrown instead, so callers see the
                // underlying exception rather than the reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only the characters after the four seed slots form the result string.
            String s1 = new String(chars, 4, chars.length - 4);
            int i3 = decryptStep + 17;
            decryptState = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            os[0] = s1;
        } catch (Throwable undeclared) {
            // Passes any Throwable on unchanged, including checked ones, without declaring it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the given references without null checks. clear later calls wipe on these same
     * objects.
     */
    public ChallengeResultCancelled(EphemPubKey ephemeralKey, SdkAppId appId,
            ChallengeResult challengeResult, ThreeDSServerTransId parameters,
            SdkEncData deviceData) {
        this.ephemeralKey = ephemeralKey;
        this.appId = appId;
        this.challengeResult = challengeResult;
        this.parameters = parameters;
        this.deviceData = deviceData;
    }

    public final String format() {
        int i = callStep + 73;
        callState = i % 128;
        int i1 = i % 2;
        // Locale.US keeps the output the same whatever the device locale is.
        Locale locale = Locale.US;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device is up, which gives 1 - 1 = 0. The value is 1
        // only if the clock reads exactly zero.
        int i2 = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] os = new Object[1];
        decrypt("",
                i2, os);
        // Values follow parse's part order. If clear has already run, the first getValue on a null
        // field throws NullPointerException.
        String s = String.format(locale, ((String) os[0]).intern(), ephemeralKey.getValue(),
                appId.getValue(), challengeResult.getValue(),
                parameters.getValue(), deviceData.getValue());
        int i3 = callState + 11;
        callStep = i3 % 128;
        if ((i3 % 2 != 0 ? 43 : 11) != 43) {
            throw null;
        }
        return s;
    }

    /**
     * Wipes each part and then drops the reference. Because each step checks for null first, a
     * second clear does nothing.
     */
    public final void clear() {
        Wipeable ephemeralKey = this.ephemeralKey;
        if ((ephemeralKey != null ? 11 : 98) != 98) {
            ephemeralKey.wipe();
            this.ephemeralKey = null;
        }
        Wipeable config = appId;
        if ((config != null ? 1 : 0) != 0) {
            config.wipe();
            appId = null;
        }
        Wipeable challengeResult = this.challengeResult;
        if ((challengeResult != null ? 91 : 36) != 36) {
            challengeResult.wipe();
            this.challengeResult = null;
        }
        Wipeable parameters = this.parameters;
        if ((parameters != null ? 74 : 39) == 74) {
            int i = callState + 99;
            callStep = i % 128;
            int i1 = i % 2;
            parameters.wipe();
            this.parameters = null;
        }
        Wipeable deviceData = this.deviceData;
        if (deviceData != null) {
            deviceData.wipe();
            this.deviceData = null;
            int i = callState + 29;
            callStep = i % 128;
            int i1 = i % 2;
        }
    }

    /**
     * Returns the live object, not a copy, so a later clear wipes what the caller holds.
     */
    public final EphemPubKey getEphemeralKey() {
        int i = callState + 57;
        callStep = i % 128;
        if ((i % 2 == 0 ? 78 : 4) != 4) {
            throw null;
        }
        return ephemeralKey;
    }

    public final ChallengeResult getChallengeResult() {
        int i = callState + 39;
        int i1 = callStep = i % 128;
        int i2 = i % 2;
        ChallengeResult challengeResult = this.challengeResult;
        int i3 = i1 + 75;
        callState = i3 % 128;
        int i4 = i3 % 2;
        return challengeResult;
    }

    /**
     * os[0] must be a ChallengeResultCancelled, or the cast throws ClassCastException.
     */
    private static Object getParametersInternal(Object[] os) {
        ChallengeResultCancelled cancelled = (ChallengeResultCancelled) os[0];
        int i = callState + 3;
        int i1 = i % 128;
        callStep = i1;
        int i2 = i % 2 == 0 ? 57 : 84;
        ThreeDSServerTransId parameters = cancelled.parameters;
        if (i2 == 57) {
            int i3 = 76 / 0;
        }
        i1 += 15;
        callState = i1 % 128;
        int i3 = i1 % 2;
        return parameters;
    }

    public final SdkEncData getDeviceDataValue() {
        int i = callStep + 63;
        int i1 = i % 128;
        callState = i1;
        if ((i % 2 != 0 ? 19 : 45) == 19) {
            ((Object) null).hashCode();
            throw null;
        }
        SdkEncData deviceData = this.deviceData;
        i1 += 65;
        callStep = i1 % 128;
        int i2 = i1 % 2;
        return deviceData;
    }

    static void initKey() {
        cipherKey = -1626148821404338613L;
    }

    /**
     * dispatch ignores its three int arguments and uses only the array holding this.
     */
    public final ThreeDSServerTransId parameters() {
        return (ThreeDSServerTransId) dispatch(new Object[]{this}, -1877461695,
                1877461695, System.identityHashCode(this));
    }

    // Builds a method name from the encoded byte table into os[0].
    private static void decodeBytes(byte b, int i, int i1, Object[] os) {
        // The output length is i1*3+1. Each later byte is the previous byte minus the next table
        // entry, starting at index i*3+4.
        byte[] bs = nameBytes;
        int i2 = b * 2 + 101;
        int i3 = i * 3 + 4;
        int i4 = i1 * 3 + 1;
        // With all arguments 0, as in decrypt, the length is 1 and the start value is 0*2+101 =
        // 101. The loop stops after that first byte, so nameBytes is never indexed.
        byte[] bs1 = new byte[i4];
        int i5 = -1;
        int i6 = i4 - 1;
        if (bs == null) {
            i2 = -i3 + i6;
            i3++;
            i5 = -1;
        }
        while (true) {
            i5++;
            bs1[i5] = (byte) i2;
            if (i5 == i6) {
                // Uses the String(byte[], int hibyte) constructor with hibyte 0, so each byte
                // becomes one character in 0..255.
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i3];
            i3++;
            i2 = -b1 + i2;
        }
    }

    static void initStatics() {
        nameBytes = new byte[]{};
        nameSeed = 7;
    }

    /**
     * Generic erasure lets a checked Throwable be thrown as if unchecked. The declared
     * RuntimeException return exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
