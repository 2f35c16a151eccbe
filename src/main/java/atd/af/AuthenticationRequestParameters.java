/*
 * Reads two string fields from a JSON object and, through a static factory, picks one of three
 * subtypes by comparing a JSON value against three type strings. Neither the JSON keys nor the
 * type strings appear as literals: each is rebuilt at run time by decode from a char, an int seed
 * and string inputs. decode drives its key schedule through helper methods found by reflection and
 * cached in getMessageVersion.timedout. The static initializer must set lookupBytes and the xor
 * keys before any decode or buildString call runs. Instances also expose a checked cast helper, a
 * method that clears both fields, and an accessor for getSDKAppID.
 */
package atd.af;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import sdk.reflection.getMessageVersion;
import sdk.cipher.ChallengeResultTimeout;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationRequestParameters {
    /**
     * Byte source that buildString walks to produce reflected method names; set to an empty array
     * by initLookupBytes during class initialization.
     */
    private static byte[] lookupBytes = null;
    private static int seed;
    private static int stateCounter;
    private static int stateNext;
    private static int guardState;
    private static int guardNext;
    /**
     * The three xor keys are each combined with the same long constant inside decode and folded
     * into every output char.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Filled from the JSON through optString, so a missing key leaves a value here instead of
     * failing construction.
     */
    private String getSDKAppID;
    /**
     * Filled through getString, so constructing from JSON fails with JSONException when its key is
     * absent.
     */
    private String sdkReferenceNumber;

    static {
        // Runs first so lookupBytes is in place before any later static code can reach buildString
        // through decode.
        initLookupBytes();
        stateCounter = 0;
        stateNext = 1;
        guardState = 0;
        guardNext = 1;
        xorKeyLong = -6757399832308763633L;
        xorKeyInt = 1458778038;
        xorKeyChar = '\u2fb6';
    }

    /**
     * The first match wins: the value is tested against the first type string, then the second,
     * then the third. If none match, the CRYPTO_FAILURE exception is thrown, so callers never
     * receive null. getString also throws JSONException when the key is missing.
     */
    public static AuthenticationRequestParameters AuthenticationRequestParameters(JSONObject userToken)
            throws JSONException {
        int guard = guardState + 123;
        guardNext = guard % 128;
        int parity = guard % 2;
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key char is 20230.
        float length = PointF.length(0.0F, 0.0F);
        char referenceKeyChar = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20230);
        int referenceKeySeed = -730160122 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] referenceKeyOut = new Object[1];
        decode(referenceKeyChar, "", "", "", referenceKeySeed, referenceKeyOut);
        // The value read here is the one matched against each decoded type string below.
        String referenceNumber = userToken.getString(((String) referenceKeyOut[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        char appIdTypeChar = (char) (9217 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int appIdTypeSeed = 1458659067 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] appIdTypeOut = new Object[1];
        decode(appIdTypeChar, "", "", "", appIdTypeSeed, appIdTypeOut);
        if (((String) appIdTypeOut[0]).intern().equals(referenceNumber)) {
            // The chosen subtype is built from the same JSON object, so its own constructor
            // rereads the fields.
            AuthenticationRequestParameters userTokenV2 = new getSDKAppID(userToken);
            int next = guardNext + 77;
            guardState = next % 128;
            int nextParity = next % 2;
            return userTokenV2;
        }
        // complexToFraction(0, 0, 0) is 0, so the char stays 52945.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char deviceDataTypeChar = (char) (52945
                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        // indexOf on an empty string finds nothing and returns -1, so the seed is 0.
        int deviceDataTypeSeed = TextUtils.indexOf("", '0') + 1;
        Object[] deviceDataTypeOut = new Object[1];
        decode(deviceDataTypeChar, "", "", "", deviceDataTypeSeed, deviceDataTypeOut);
        if (((String) deviceDataTypeOut[0]).intern().equals(referenceNumber)) {
            return new getDeviceData(userToken);
        }
        char referenceTypeChar = (char) (TextUtils.indexOf("", "", 0) + 44838);
        // normalizeMetaState(0) is 0, leaving the seed at 904217840.
        int referenceTypeSeed = KeyEvent.normalizeMetaState(0) + 904217840;
        Object[] referenceTypeOut = new Object[1];
        decode(referenceTypeChar, "", "", "", referenceTypeSeed, referenceTypeOut);
        if (!((String) referenceTypeOut[0]).intern().equals(referenceNumber)) {
            // Reached only when the value matched none of the three decoded type strings.
            throw atd.af.AuthenticationRequestParameters.CRYPTO_FAILURE.getSDKTransactionID();
        }
        return new getSDKReferenceNumber(userToken);
    }

    /**
     * Acts as a checked cast: it returns normally only when userToken is an instance of cls. A
     * null userToken fails isInstance and therefore throws.
     */
    public static void getDeviceData(AuthenticationRequestParameters userToken,
            Class<? extends AuthenticationRequestParameters> cls) {
        int guard = guardState + 57;
        guardNext = guard % 128;
        int parity = guard % 2;
        if ((!cls.isInstance(userToken) ? 1 : 0) == 1) {
            throw atd.af.AuthenticationRequestParameters.CRYPTO_FAILURE.getSDKTransactionID();
        }
        int next = guardState + 9;
        guardNext = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Both JSON keys are decoded before use, and the reference key uses the same base char and
     * seed numbers as the factory's lookup.
     */
    AuthenticationRequestParameters(JSONObject config) throws JSONException {
        char appIdKeyChar = (char) (View.getDefaultSize(0, 0) + 648);
        int appIdKeySeed = 1785501778 + TextUtils.indexOf("", '0', 0, 0);
        Object[] appIdKeyOut = new Object[1];
        decode(appIdKeyChar, "", "", "", appIdKeySeed, appIdKeyOut);
        this.getSDKAppID = config.optString(((String) appIdKeyOut[0]).intern());
        char referenceKeyChar = (char) (20229 - android.os.Process.getGidForName(""));
        int referenceKeySeed = -730160122 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] referenceKeyOut = new Object[1];
        decode(referenceKeyChar, "", "", "", referenceKeySeed, referenceKeyOut);
        this.sdkReferenceNumber = config.getString(((String) referenceKeyOut[0]).intern());
    }

    /**
     * Stores both values as given, with no null check.
     */
    AuthenticationRequestParameters(String sdkAppID, String sdkReferenceNumber) {
        this.getSDKAppID = sdkAppID;
        this.sdkReferenceNumber = sdkReferenceNumber;
    }

    /**
     * Both branches set the two fields to null.
     */
    public void getSDKTransactionID() {
        int guard = guardNext + 55;
        guardState = guard % 128;
        if ((guard % 2 != 0 ? 54 : 76) != 76) {
            this.getSDKAppID = null;
            this.sdkReferenceNumber = null;
            int i = 76 / 0;
        } else {
            this.getSDKAppID = null;
            this.sdkReferenceNumber = null;
        }
    }

    /**
     * Returns the getSDKAppID field, which is read before the counter update.
     */
    public final String ChallengeResultCancelled() {
        int guard = guardNext + 125;
        int state = guardState = guard % 128;
        int parity = guard % 2;
        String str = this.getSDKAppID;
        int next = state + 9;
        guardNext = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    // Decodes an obfuscated string into out[0], using reflected helper methods for the key schedule.
    private static void decode(char kC, String kL, String kI, String msg, int expand, Object[] out) {
        // Any throwable from the helpers ends up in the outer catch and leaves through rethrow, so
        // checked exceptions escape without being declared.
        try {
            Object messageSource;
            if (msg != null) {
                int counter = stateCounter + 59;
                stateNext = counter % 128;
                int parity = counter % 2;
                messageSource = msg.toCharArray();
            } else {
                messageSource = msg;
            }
            char[] messageChars = (char[]) messageSource;
            char[] kIChars = (char[]) ((kI != null ? 34 : 41) != 34 ? kI : kI.toCharArray());
            Object kLSource;
            if ((kL != null ? 36 : 56) != 36) {
                kLSource = kL;
            } else {
                kLSource = kL.toCharArray();
                int counter = stateCounter + 21;
                stateNext = counter % 128;
                int parity = counter % 2;
            }
            char[] kLChars = (char[]) kLSource;
            // The ChallengeResultTimeout object carries the loop index (getSDKTransactionID) and
            // the char produced by the mix helper (getDeviceData) between reflected calls.
            ChallengeResultTimeout state = new ChallengeResultTimeout();
            int kLLength = kLChars.length;
            char[] kLWork = new char[kLLength];
            int kILength = kIChars.length;
            char[] kIWork = new char[kILength];
            // Working copies are used so the inputs' char arrays are not written to by the key
            // schedule.
            System.arraycopy(kLChars, 0, kLWork, 0, kLLength);
            System.arraycopy(kIChars, 0, kIWork, 0, kILength);
            // The key char and the seed alter only the first kL char and the third kI char, so the
            // kI input needs at least three chars.
            kLWork[0] ^= kC;
            kIWork[2] += (char) expand;
            int messageLength = messageChars.length;
            char[] result = new char[messageLength];
            state.getSDKTransactionID = 0;
            Throwable failure;
            while (true) {
                // The loop ends when the index reaches the message length; the result then holds
                // exactly one output char per input char.
                if ((state.getSDKTransactionID < messageLength ? 60 : 67) != 60) {
                    out[0] = new String(result);
                    return;
                }
                int counter = stateCounter + 85;
                stateNext = counter % 128;
                int parity = counter % 2;
                int kIIndex;
                int kLIndex;
                try {
                    Object[] firstArgs = {state};
                    // Each reflected Method is cached under a fixed int id, so it is found by
                    // class lookup and getMethod only on the first pass. Later passes reuse it
                    // from the map.
                    Object firstMethod = getMessageVersion.timedout.get(262890898);
                    if (firstMethod == null) {
                        int classId = 1862 - TextUtils.getOffsetAfter("", 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long uptime = SystemClock.uptimeMillis();
                        Class helperClass = (Class) getMessageVersion.getSDKTransactionID(classId,
                                (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                22 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte nameSeed = (byte) zero;
                        Object[] nameOut = new Object[1];
                        // Called with all-zero seeds, buildString produces a one-char method name.
                        buildString(zero, nameSeed, (byte) nameSeed, nameOut);
                        firstMethod = helperClass.getMethod((String) nameOut[0], Object.class);
                        getMessageVersion.timedout.put(262890898, firstMethod);
                    }
                    // The first helper returns the index into kIWork that is used for this char.
                    kIIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {state};
                    Object secondMethod = getMessageVersion.timedout.get(-2032575242);
                    if (secondMethod == null) {
                        secondMethod = ((Class) getMessageVersion.getSDKTransactionID(
                                273 - AndroidCharacter.getMirror('0'),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43)).getMethod("", Object.class);
                        getMessageVersion.timedout.put(-2032575242, secondMethod);
                    }
                    // The second helper returns the index into kLWork (and kIWork) that is
                    // rewritten at the end of the iteration.
                    kLIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    // The break leaves the loop with failure set, which skips the normal return.
                    break;
                }
                int mixValue = kLWork[state.getSDKTransactionID % 4] * 32718;
                char kIChar = kIWork[kIIndex];
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = (int) kIChar;
                    mixArgs[1] = mixValue;
                    mixArgs[0] = state;
                    Object mixMethod = getMessageVersion.timedout.get(484986213);
                    if (mixMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2445;
                        char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) getMessageVersion.getSDKTransactionID(classId, classKey,
                                18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte nameSeed = (byte) (zero + 1);
                        Object[] nameOut = new Object[1];
                        buildString(zero, nameSeed, (byte) (nameSeed - 1), nameOut);
                        mixMethod = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        getMessageVersion.timedout.put(484986213, mixMethod);
                    }
                    ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                int shiftValue = kLWork[kLIndex] * 32718;
                char kIValue = kIWork[kIIndex];
                char nextKIChar;
                try {
                    Object[] shiftArgs = new Object[2];
                    shiftArgs[1] = (int) kIValue;
                    shiftArgs[0] = shiftValue;
                    Object shiftMethod = getMessageVersion.timedout.get(-919285918);
                    if (shiftMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        shiftMethod = ((Class) getMessageVersion.getSDKTransactionID((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 2968,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 9914), TextUtils.indexOf("", "", 0, 0) + 37))
                                .getMethod("", int.class, int.class);
                        getMessageVersion.timedout.put(-919285918, shiftMethod);
                    }
                    // The shift helper returns the replacement char for kIWork at kLIndex.
                    nextKIChar = (Character) ((Method) shiftMethod).invoke(null, shiftArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                kIWork[kLIndex] = nextKIChar;
                // The kL slot takes the char left in state by the mix helper, and that same slot
                // is then xored into the message char.
                kLWork[kLIndex] = state.getDeviceData;
                result[state.getSDKTransactionID] = (char) (int) (messageChars[state.getSDKTransactionID] ^ kLWork[kLIndex]
                        ^ (xorKeyLong ^ 0xc5b1da3056f32fb6L) ^ (int) (xorKeyInt ^ 0xc5b1da3056f32fb6L)
                        ^ (char) (int) (xorKeyChar ^ 0xc5b1da3056f32fb6L));
                // The index lives in the shared state object, so the reflected helpers see the
                // value the loop advances.
                state.getSDKTransactionID++;
            }
            // Method.invoke wraps exceptions thrown by a helper in InvocationTargetException;
            // unwrapping makes the helper's own exception propagate.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from lookupBytes into out[0].
    private static void buildString(short lenSeed, int valSeed, byte idxSeed, Object[] out) {
        // With lenSeed 0, arrSize is 1, so the loop writes only its first byte and returns before
        // indexing lookupBytes.
        int arrSize = 1 - lenSeed * 4;
        int value = valSeed * 4 + 102;
        int idx = 4 - idxSeed * 3;
        byte[] bArr = lookupBytes;
        byte[] arr = new byte[arrSize];
        int pos;
        // The null branch shifts the start index and the first value, but only when lookupBytes
        // was never initialized.
        if (bArr == null) {
            idx++;
            pos = 0;
            value = -arrSize + value;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            arr[pos] = (byte) value;
            if (next == arrSize) {
                // The hibyte constructor with 0 maps each byte to a char in the range 0–255.
                out[0] = new String(arr, 0);
                return;
            }
            byte b = bArr[idx];
            idx++;
            pos = next;
            // Each further char is the previous value minus the next lookup byte.
            value = -b + value;
        }
    }

    static void initLookupBytes() {
        lookupBytes = new byte[]{};
        seed = 143;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x) to end a path.
        throw (T) thrown;
    }
}
