/*
 * Holds the six validated values of an authentication request and hands them out through the
 * interface getters; every getter, and clear(), routes through the static dispatch method, which
 * picks a reader from a pair of integer keys. Dispatch and the readers also rewrite two shared
 * static counters, rotation and toggle, that later calls read back, so the counters' values depend
 * on the order of calls. The remaining static methods turn stored byte tables and character
 * strings into text (unpackStringA, unpackStringD, decodeChars, decryptText) and use that text to
 * find classes and methods by reflection, memoizing each Method in ReflectionCache.cache under an
 * integer key. verifyContext chains such lookups over a Context and reports the outcome in a
 * four-slot array, and failures of reflective calls are unwrapped and thrown on unchecked through
 * rethrow.
 */
package atd.aj;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.PairState;
import atd.cipher.XorState;
import atd.loader.ReflectionCache;
import atd.validation.Validator;

import com.adyen.threeds2.exception.InvalidInputException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Implements the library's AuthenticationRequestParameters interface; after construction, only
 * clear() changes the six instance fields, and every read of them goes through dispatch and one of
 * the private static readers.
 */
public final class AuthenticationRequestParameters implements com.adyen.threeds2.AuthenticationRequestParameters {
    /**
     * Shared counter written as some value % 128 by dispatch's default path and by most readers,
     * and read by readDeviceData; with the non-negative sums used here it stays in 0..127.
     */
    private static int rotation = 0;
    /**
     * Mask combined with a fixed 64-bit constant in decodeChars before it is applied to each value
     * that the per-character reflective method returns.
     */
    private static long xorKey = -8564029433161079968L;
    /**
     * Characters of the square grid that decryptText reads; each one is first passed through a
     * reflective char-to-char method, and when this is null that pass is skipped entirely.
     */
    private static char[] alphabet = new char[]{};
    /**
     * Counter updated mod 128 by decodeChars and decryptText, alternating writes with stateHigh.
     */
    private static int stateLow = 1;
    /**
     * Counter read by dispatch's default path and by the readers, and rewritten as some value %
     * 128 by the default path, clearFields and readDeviceData.
     */
    private static int toggle = 1;
    /**
     * After the same reflective char transform as the grid characters, this becomes charValue in
     * decryptText: the grid's row width and the modulus for column shifts.
     */
    private static char gridKey = '\uf943';
    /**
     * Counter paired with stateLow; decodeChars reads it first, adding 113 before storing into
     * stateLow.
     */
    private static int stateHigh = 0;
    /**
     * Set to a fixed value by initTableD alongside dataTableD.
     */
    private static int tableSizeE;
    /**
     * Set to a fixed value by initTableA alongside dataTableA.
     */
    private static int tableSizeB;
    /**
     * The six request values are written only by the constructor, after every check has run,
     * returned by the private readers and set to null together by clearFields.
     */
    private String deviceData;
    private String sdkEphemeralPublicKey;
    private String sdkTransactionId;
    private String messageVersion;
    private String sdkAppId;
    private String sdkReferenceNumber;
    /**
     * Byte source for unpackStringA; verifyContext also reads index 22 of it to form that method's
     * arguments.
     */
    static byte[] dataTableA;
    /**
     * Byte source for unpackStringD; decodeChars uses its length, cast to a byte, as an argument.
     */
    static byte[] dataTableD;

    static {
        // Runs once at class initialization, so both tables are assigned before any static method
        // or constructor of this class can read them.
        initTableD();
        initTableA();
    }

    /**
     * The keys sum to 0, which matches no case, so dispatch's default branch returns
     * messageVersion; the identity hash is passed as the third argument that enters dispatch's
     * selector expression.
     */
    @Override
    public final String getMessageVersion() {
        return (String) dispatch(new Object[]{this}, 532876828, -532876828, System.identityHashCode(this));
    }

    @Override
    public final String getSDKEphemeralPublicKey() {
        // 1923818567 + (-1923818564) = 3, which selects case 3, readSdkEphemeralPublicKey.
        return (String) dispatch(new Object[]{this}, 1923818567, -1923818564, System.identityHashCode(this));
    }

    @Override
    public final String getSDKReferenceNumber() {
        // -1681299526 + 1681299531 = 5, which selects case 5, readSdkReferenceNumber.
        return (String) dispatch(new Object[]{this}, -1681299526, 1681299531, System.identityHashCode(this));
    }

    @Override
    public final String getSDKAppID() {
        // -2087297925 + 2087297929 = 4, which selects case 4, readSdkAppId.
        return (String) dispatch(new Object[]{this}, -2087297925, 2087297929, System.identityHashCode(this));
    }

    @Override
    public final String getSDKTransactionID() {
        // 164491289 + (-164491288) = 1, which selects case 1, readSdkTransactionId.
        return (String) dispatch(new Object[]{this}, 164491289, -164491288, System.identityHashCode(this));
    }

    @Override
    public final String getDeviceData() {
        // -1224691326 + 1224691332 = 6, which selects case 6, readDeviceData.
        return (String) dispatch(new Object[]{this}, -1224691326, 1224691332, System.identityHashCode(this));
    }

    /**
     * Sets all six fields to null through case 2 of dispatch (-611445056 + 611445058 = 2); after
     * this every getter returns null, and the call returns nothing.
     */
    public final void clear() {
        dispatch(new Object[]{this}, -611445056, 611445058, System.identityHashCode(this));
    }

    /**
     * Checks every argument against its matching Parameter before storing any of them, so if a
     * check throws InvalidInputException the constructor stops there and no instance is produced;
     * the checks run in the order transaction ID, device data, public key, app ID, reference
     * number, message version.
     */
    public AuthenticationRequestParameters(String sdkTransactionId, String deviceData, String sdkEphemeralPublicKey, String sdkAppId, String sdkReferenceNumber, String messageVersion) throws InvalidInputException {
        Validator.check(sdkTransactionId, atd.input.Parameter.SDK_TRANSACTION_ID);
        Validator.check(deviceData, atd.input.Parameter.DEVICE_DATA);
        Validator.check(sdkEphemeralPublicKey, atd.input.Parameter.SDK_EPHEMERAL_PUBLIC_KEY);
        Validator.check(sdkAppId, atd.input.Parameter.SDK_APP_ID);
        Validator.check(sdkReferenceNumber, atd.input.Parameter.SDK_REFERENCE_NUMBER);
        Validator.check(messageVersion, atd.input.Parameter.MESSAGE_VERSION);
        // Assignment starts only after all six checks have returned, so an instance never holds a
        // value that skipped its check.
        this.sdkTransactionId = sdkTransactionId;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
    }

    /**
     * Runs the operation selected by the sum of the two keys; any other sum reads the message version.
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // The complement of the second key feeds several OR terms of the selector expression
        // below.
        int i3 = ~i1;
        Object result;
        // The mixed bitwise and arithmetic selector gives the case number; for the keys the
        // getters pass it matches their sums, for example 164491289 and -164491288 give 1, which
        // selects readSdkTransactionId.
        switch (i * 367 + i1 * 367 + (i | i1) * -366 + (~(i3 | i2) | i) * -366 + (~(i | i3 | i2) | ~(i1 | ~i)) * 366) {
            case 1:
                result = readSdkTransactionId(os);
                break;
            case 2:
                result = clearFields(os);
                break;
            case 3:
                result = readSdkEphemeralPublicKey(os);
                break;
            case 4:
                result = readSdkAppId(os);
                break;
            case 5:
                result = readSdkReferenceNumber(os);
                break;
            case 6:
                result = readDeviceData(os);
                break;
            default:
                {
                    // Every branch expects os[0] to be an instance of this class; any other object
                    // makes this cast throw ClassCastException.
                    AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) os[0];
                    int counter = toggle;
                    int i4 = counter ^ 0x45;
                    // Since 2(a|b) - (a^b) equals a + b, i7 below is toggle + 0x45; for example
                    // toggle 1 gives 70, which becomes rotation.
                    int i5 = (counter & 0x45 | i4) << 1;
                    int i6 = -i4;
                    int i7 = (i5 & i6) + (i5 | i6);
                    int i8 = i7 % 128;
                    rotation = i8;
                    int i9 = i7 % 2;
                    // The default branch is the message-version reader, reached by any key pair
                    // whose selector value is not 1 through 6.
                    result = parameters.messageVersion;
                    int i10 = i8 ^ 0x47;
                    // Same identity: i11 is rotation + 0x47, so rotation 70 gives 141, and toggle
                    // becomes 141 % 128 = 13.
                    int i11 = ((i8 & 0x47 | i10) << 1) - i10;
                    toggle = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
        }
        return result;
    }

    /**
     * Assigns dataTableA and tableSizeB; the static initializer calls it after initTableD.
     */
    static void initTableA() {
        dataTableA = new byte[]{};
        tableSizeB = 125;
    }

    /**
     * Assigns dataTableD and tableSizeE; the static initializer calls it first.
     */
    static void initTableD() {
        dataTableD = new byte[]{};
        tableSizeE = 206;
    }

    /**
     * Handles case 2 of dispatch, nulling all six fields of the instance in os[0].
     */
    private static Object clearFields(Object[] os) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) os[0];
        // rotation becomes (toggle + 83) % 128; for example toggle 13 gives 96.
        int i = toggle + 85 - 1 - 1;
        int i1 = i % 128;
        rotation = i1;
        // The parity of i picks one of two branches, and both set the same six fields to null
        // before they differ.
        if ((i % 2 != 0 ? 70 : 25) != 70) {
            parameters.sdkTransactionId = null;
            parameters.deviceData = null;
            parameters.sdkEphemeralPublicKey = null;
            parameters.sdkAppId = null;
            parameters.sdkReferenceNumber = null;
            parameters.messageVersion = null;
            int i2 = i1 & 0x6d;
            // By the same sum identity, i3 is rotation + 0x6d, so rotation 96 gives 205 and toggle
            // becomes 205 % 128 = 77.
            int i3 = ((i1 ^ 0x6d | i2) << 1) - (~i2 & (i1 | 0x6d));
            toggle = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                return null;
            }
            int i4 = 62 / 0;
            return null;
        }
        parameters.sdkTransactionId = null;
        parameters.deviceData = null;
        parameters.sdkEphemeralPublicKey = null;
        parameters.sdkAppId = null;
        parameters.sdkReferenceNumber = null;
        parameters.messageVersion = null;
        throw null;
    }

    /**
     * Handles case 5 of dispatch and returns the reference number of the instance in os[0].
     */
    private static Object readSdkReferenceNumber(Object[] os) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) os[0];
        int counter = toggle;
        int i = counter & ~0x35 | ~counter & 0x35;
        int i1 = -(-((counter & 0x35) << 1));
        // i is toggle ^ 0x35 and i1 is twice toggle & 0x35, and their sum is toggle + 0x35; toggle
        // 1 gives rotation 54.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        rotation = i2 % 128;
        // The parity of i2 selects the exit path, and the field value s is read before that
        // choice.
        int i3 = i2 % 2 == 0 ? 1 : 0;
        String s = parameters.sdkReferenceNumber;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    /**
     * Handles case 4 of dispatch and returns the app ID of the instance in os[0].
     */
    private static Object readSdkAppId(Object[] os) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) os[0];
        int counter = toggle;
        int i = (counter ^ 0x21 | counter & 0x21) << 1;
        int i1 = -(counter & ~0x21 | ~counter & 0x21);
        // i is 2(toggle | 0x21) and i1 is -(toggle ^ 0x21), so i2 is toggle + 33; toggle 1 gives
        // rotation 34.
        int i2 = (i & i1) + (i | i1);
        rotation = i2 % 128;
        int i3 = i2 % 2 != 0 ? 52 : 2;
        String s = parameters.sdkAppId;
        if (i3 == 52) {
            int i4 = 17 / 0;
        }
        // The local copy of toggle is used here, so rotation is then overwritten with (toggle +
        // 19) % 128; toggle 1 gives 20.
        counter += 20;
        int i4 = counter - 1;
        rotation = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    /**
     * Handles case 1 of dispatch and returns the transaction ID of the instance in os[0].
     */
    private static Object readSdkTransactionId(Object[] os) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) os[0];
        int counter = toggle;
        int i = counter + 60;
        // ~i + 2i equals i - 1, so rotation first becomes (toggle + 59) % 128.
        int i1 = ~i + ((i & ~0) << 1);
        rotation = i1 % 128;
        int i2 = i1 % 2;
        String s = parameters.sdkTransactionId;
        // rotation is then overwritten with (toggle + 27) % 128, and that value's parity selects
        // the exit path.
        int i3 = counter + 27;
        rotation = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return s;
        }
        int i4 = 84 / 0;
        return s;
    }

    /**
     * Handles case 3 of dispatch and returns the ephemeral public key of the instance in os[0].
     */
    private static Object readSdkEphemeralPublicKey(Object[] os) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) os[0];
        int counter = toggle;
        int i = counter & 0x71;
        int i1 = ~i & (counter | 0x71);
        int i2 = i << 1;
        // i1 is toggle ^ 0x71 and i2 is twice toggle & 0x71, so i3 is toggle + 113; toggle 1 gives
        // rotation 114.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        rotation = i3 % 128;
        int i4 = i3 % 2 != 0 ? 40 : 23;
        String s = parameters.sdkEphemeralPublicKey;
        if (i4 != 23) {
            int i5 = 4 / 0;
        }
        // rotation ends as (toggle + 103) % 128; toggle 1 gives 104.
        counter += 103;
        rotation = counter % 128;
        int i5 = counter % 2;
        return s;
    }

    /**
     * Handles case 6 of dispatch; unlike the other readers it reads rotation and writes toggle.
     */
    private static Object readDeviceData(Object[] os) {
        AuthenticationRequestParameters parameters = (AuthenticationRequestParameters) os[0];
        int i = rotation;
        // i1 is rotation + 0x59, so toggle briefly becomes (rotation + 89) % 128.
        int i1 = (i ^ 0x59) + ((i & 0x59) << 1);
        toggle = i1 % 128;
        int i2 = i1 % 2;
        String s = parameters.deviceData;
        // x - ~y - 1 equals x + y, so i3 is rotation + 11; rotation 54 gives toggle 65, replacing
        // the earlier value, and i3's parity selects the exit path.
        int i3 = (i ^ 0xb) - ~((i & 0xb) << 1) - 1;
        toggle = i3 % 128;
        if ((i3 % 2 == 0 ? 40 : 11) != 11) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    // Decodes each character with a reflectively loaded step, then masks it with the xor key.
    private static void decodeChars(String s, int key, Object[] os) {
        try {
            // stateLow becomes (stateHigh + 113) % 128, and the parity of that sum is checked
            // before any decoding starts.
            int i = stateHigh + 113;
            stateLow = i % 128;
            if ((i % 2 == 0 ? 0 : 1) == 0) {
                throw null;
            }
            char[] cs = (char[]) ((s != null ? 14 : 22) != 22 ? s.toCharArray() : s);
            // A single XorState carries the key and the current index, and it is handed to every
            // reflective step as both state arguments, so those methods can read and change it.
            XorState status = new XorState();
            status.key = key;
            int length = cs.length;
            // One long per input character holds its decoded value until the second pass turns the
            // values into characters.
            long[] ls = new long[length];
            status.index = 0;
            int i1 = stateHigh + 111;
            stateLow = i1 % 128;
            int i2 = i1 % 2;
            Throwable e;
            // The first pass fills ls for index 0 to length - 1; once the index reaches the
            // length, the inner loop below runs the second pass and returns.
            while (true) {
                if ((status.index < cs.length ? 0 : 1) != 0) {
                    char[] cs1 = new char[length];
                    // The index is reset so the second pass walks the same positions from 0, again
                    // moved along only by the step method.
                    status.index = 0;
                    while (true) {
                        if (status.index >= cs.length) {
                            // The result goes out through os[0], the out-parameter convention
                            // every decoder in this class uses.
                            os[0] = new String(cs1);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long; for example 0x10041
                        // becomes the char 0x0041.
                        cs1[status.index] = (char) (int) ls[status.index];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = status;
                            os1[0] = status;
                            // The step method with two Object parameters is looked up once and
                            // cached under -46730980; no code in this method increments
                            // status.index, so both passes rely on this call to move it along.
                            Object o = ReflectionCache.cache.get(-46730980);
                            if (o == null) {
                                o = ((Class) ReflectionCache.loadClass(417 - KeyEvent.getDeadChar(0, 0),
                                        (char) (29017 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-46730980, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            // A failure is held in e and the loops are left; the code after them
                            // throws its cause, if any.
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // The parity of stateLow + 121 chooses between two branches, and both call the
                // same per-character method (cache key 962978490) and the same step method; they
                // differ only in how the result is combined with xorKey.
                int i3 = stateLow + 121;
                stateHigh = i3 % 128;
                if (i3 % 2 != 0) {
                    int index = status.index;
                    char c = cs[status.index];
                    long longValue;
                    try {
                        // Arguments are the character's code as an int and the state twice,
                        // matching the (int, Object, Object) signature looked up below; the method
                        // returns a Long.
                        Object[] os1 = new Object[3];
                        os1[2] = status;
                        os1[1] = status;
                        os1[0] = (int) c;
                        Object o = ReflectionCache.cache.get(962978490);
                        if (o == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(689
                                    - TextUtils.getOffsetBefore("", 0),
                                    (char) (16022 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) dataTableD.length;
                            Object[] os2 = new Object[1];
                            // The method name is built by unpackStringD; with a first argument of
                            // 0 that method writes a single byte and never reads its table.
                            unpackStringD((byte) 0, b, (byte) (b - 4), os2);
                            o = loadedClass.getMethod((String) os2[0], int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(962978490, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    ls[index] = longValue & (xorKey & 0xe11577fa8bbdd5beL);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = status;
                        os1[0] = status;
                        Object o = ReflectionCache.cache.get(-46730980);
                        if (o == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            o = ((Class) ReflectionCache.loadClass(417 - (convertQuartSecToDecDegrees > 0.0
                                    ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) (29017 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-46730980, o);
                        }
                        ((Method) o).invoke(null, os1);
                        // On success the loop moves to the next character, which the step method
                        // has just selected through status.index.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    int index = status.index;
                    char c = cs[status.index];
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = status;
                        os1[1] = status;
                        os1[0] = (int) c;
                        Object o = ReflectionCache.cache.get(962978490);
                        if (o == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loadedClass = (Class) ReflectionCache.loadClass((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 690,
                                    (char) (16022 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    32 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte b = (byte) dataTableD.length;
                            Object[] os2 = new Object[1];
                            unpackStringD((byte) 0, b, (byte) (b - 4), os2);
                            o = loadedClass.getMethod((String) os2[0], int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(962978490, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Exclusive-or with the combined mask; since x ^ m ^ m is x, applying the same
                    // mask twice gives back the original value.
                    ls[index] = longValue ^ (xorKey ^ 0xe11577fa8bbdd5beL);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = status;
                        os1[0] = status;
                        Object o = ReflectionCache.cache.get(-46730980);
                        if (o == null) {
                            o = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 417,
                                    (char) (29065 - AndroidCharacter.getMirror('0')),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-46730980, o);
                        }
                        ((Method) o).invoke(null, os1);
                        // As in the other branch, continue only after the step method has returned
                        // normally.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the wrapped cause is thrown when present, and the throwable itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Sends checked throwables on without a throws clause, so callers see the original
            // exception type.
            throw rethrow(thrown);
        }
    }

    // Decodes character pairs against a square character grid, then unmasks each character.
    private static void decryptText(byte b, int i, String s, Object[] os) {
        try {
            // The input's characters; the pair loop reads cs up to index i - 1, so s must hold at
            // least i characters.
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            // PairState carries the pair index, the two characters of the current pair, and their
            // rows and columns, which the reflective lookups below read and fill.
            PairState state = new PairState();
            char[] cs1 = alphabet;
            Throwable e;
            l1: {
                // Only a non-null alphabet is transformed into a fresh array cs2 that replaces
                // cs1, so the static alphabet itself is left unchanged.
                if (cs1 != null) {
                    int length = cs1.length;
                    char[] cs2 = new char[length];
                    int i1 = 0;
                    while ((i1 < length ? 51 : 35) == 51) {
                        int i2 = stateLow + 35;
                        stateHigh = i2 % 128;
                        if (i2 % 2 != 0) {
                            char c = cs1[i1];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                // The char-to-char method is looked up once under -1709775791 and
                                // reused for every grid character and for gridKey.
                                Object o = ReflectionCache.cache.get(-1709775791);
                                if (o == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class loadedClass = (Class) ReflectionCache.loadClass((elapsedRealtime
                                            < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2312,
                                            (char) TextUtils.getCapsMode("", 0, 0), 24 - Color.blue(0));
                                    byte b1 = (byte) 0;
                                    Object[] os2 = new Object[1];
                                    unpackStringD(b1, (byte) (b1 | 0x37), b1, os2);
                                    o = loadedClass.getMethod((String) os2[0], int.class);
                                    ReflectionCache.cache.put(-1709775791, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs2[i1] = charValue;
                            i1 += 0;
                            continue;
                        }
                        char c = cs1[i1];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o = ReflectionCache.cache.get(-1709775791);
                            if (o == null) {
                                int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2313;
                                float maxVolume = AudioTrack.getMaxVolume();
                                float maxVolume1 = AudioTrack.getMaxVolume();
                                Class loadedClass = (Class) ReflectionCache.loadClass(i3,
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 23);
                                byte b1 = (byte) 0;
                                Object[] os2 = new Object[1];
                                unpackStringD(b1, (byte) (b1 | 0x37), b1, os2);
                                o = loadedClass.getMethod((String) os2[0], int.class);
                                ReflectionCache.cache.put(-1709775791, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs2[i1] = charValue;
                        i1++;
                    }
                    // From here on cs1 is the transformed grid, indexed as row * charValue +
                    // column.
                    cs1 = cs2;
                }
                // gridKey goes through the same cached transform, and the result, charValue, is
                // the grid width for every index and modulus below.
                char key = gridKey;
                char charValue;
                try {
                    Object[] os1 = {(int) key};
                    Object o = ReflectionCache.cache.get(-1709775791);
                    if (o == null) {
                        int i1 = 2313 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loadedClass = (Class) ReflectionCache.loadClass(i1, c,
                                25 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte b1 = (byte) 0;
                        Object[] os2 = new Object[1];
                        unpackStringD(b1, (byte) (b1 | 0x37), b1, os2);
                        o = loadedClass.getMethod((String) os2[0], int.class);
                        ReflectionCache.cache.put(-1709775791, o);
                    }
                    charValue = (Character) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // The output length is the caller's i, not s.length().
                char[] cs2 = new char[i];
                int i1;
                // For an odd length the last character is decoded alone by subtracting b, and the
                // pairs cover the first i - 1; for example i = 37 decodes index 36 alone and pairs
                // 0..35.
                if (i % 2 != 0) {
                    i1 = i - 1;
                    cs2[i1] = (char) (cs[i1] - b);
                } else {
                    i1 = i;
                }
                // When fewer than two characters are left for pairing, the pair loop is skipped
                // and only the final xor pass runs.
                if ((i1 > 1 ? 0 : 1) == 0) {
                    int i2 = stateHigh + 5;
                    stateLow = i2 % 128;
                    int i3 = i2 % 2;
                    state.index = 0;
                    while (state.index < i1) {
                        int i4 = stateLow + 81;
                        stateHigh = i4 % 128;
                        int i5 = i4 % 2;
                        state.firstChar = cs[state.index];
                        state.secondChar = cs[state.index + 1];
                        // A pair of identical characters is not looked up in the grid; each
                        // character simply has b subtracted.
                        if (state.firstChar == state.secondChar) {
                            cs2[state.index] = (char) (state.firstChar - b);
                            cs2[state.index + 1] = (char) (state.secondChar - b);
                        } else {
                            int intValue;
                            try {
                                // This lookup receives the state and the grid width in several
                                // argument positions, and its int result is compared with
                                // secondColumn to pick one of the three rules below.
                                Object[] os1 = new Object[13];
                                os1[12] = state;
                                os1[11] = (int) charValue;
                                os1[10] = state;
                                os1[9] = state;
                                os1[8] = (int) charValue;
                                os1[7] = state;
                                os1[6] = state;
                                os1[5] = (int) charValue;
                                os1[4] = state;
                                os1[3] = state;
                                os1[2] = (int) charValue;
                                os1[1] = state;
                                os1[0] = state;
                                // The 13-parameter method is found once and cached under
                                // 700818725, with its name built by unpackStringD.
                                Object o = ReflectionCache.cache.get(700818725);
                                if (o == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class loadedClass = (Class) ReflectionCache.loadClass(1920
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) KeyEvent.getDeadChar(0, 0),
                                            29 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] os2 = new Object[1];
                                    unpackStringD(b1, b2, (byte) b2, os2);
                                    o = loadedClass.getMethod((String) os2[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.cache.put(700818725, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            // First rule: the second output character comes from the second
                            // position's row and column, and the first from the grid index that
                            // another cached lookup (-248084636) returns.
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[11];
                                    os1[10] = state;
                                    os1[9] = (int) charValue;
                                    os1[8] = state;
                                    os1[7] = (int) charValue;
                                    os1[6] = (int) charValue;
                                    os1[5] = state;
                                    os1[4] = state;
                                    os1[3] = (int) charValue;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    // The 11-parameter method is cached separately under
                                    // -248084636 and looked up only on the first rule's path.
                                    Object o = ReflectionCache.cache.get(-248084636);
                                    if (o == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(1721
                                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                (char) (48634 - Color.alpha(0)),
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 24);
                                        byte b1 = (byte) 0;
                                        Object[] os2 = new Object[1];
                                        unpackStringD(b1, (byte) (b1 | 0x31), b1, os2);
                                        o = loadedClass.getMethod((String) os2[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.cache.put(-248084636, o);
                                    }
                                    intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                int i6 = state.secondRow * charValue
                                        + state.secondColumn;
                                cs2[state.index] = cs1[intValue1];
                                cs2[state.index + 1] = cs1[i6];
                            } else if ((state.firstRow == state.secondRow ? 0 : 1)
                                    != 1) {
                                // Adding width - 1 before % keeps the result non-negative; with
                                // width 5, column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + charValue - 1)
                                        % charValue;
                                state.secondColumn = (state.secondColumn + charValue
                                        - 1) % charValue;
                                int i6 = state.firstRow * charValue + state.firstColumn;
                                int i7 = state.secondRow * charValue
                                        + state.secondColumn;
                                cs2[state.index] = cs1[i6];
                                cs2[state.index + 1] = cs1[i7];
                            } else {
                                // Third rule: the two characters swap columns and keep their rows,
                                // so each output is the opposite corner of the rectangle they
                                // span.
                                int i6 = state.firstRow * charValue + state.secondColumn;
                                int i7 = state.secondRow * charValue
                                        + state.firstColumn;
                                cs2[state.index] = cs1[i6];
                                cs2[state.index + 1] = cs1[i7];
                            }
                        }
                        // Moves to the next pair; the loop condition index < i1 keeps index + 1
                        // inside the paired range.
                        state.index += 2;
                    }
                }
                int i2 = 0;
                while (i2 < i) {
                    // Every output character, including an odd trailing one, is xored with 0x359a;
                    // for example 0x359b becomes 0x0001.
                    cs2[i2] ^= 0x359a;
                    i2++;
                    int i3 = stateHigh + 63;
                    stateLow = i3 % 128;
                    int i4 = i3 % 2;
                }
                // The decoded text is returned through os[0].
                os[0] = new String(cs2);
                return;
            }
            // Reached only when a reflective call failed; as in decodeChars, the wrapped cause is
            // thrown in preference to the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of i * 3 + 21 bytes: the first byte is 103 - 2s, and each later byte is the
     * previous one plus the next table byte plus 3, cut to 8 bits, with the table read from offset
     * b * 3 + 4; for example i = 0 gives 21 characters, and s = 0 starts at 103.
     */
    private static void unpackStringA(short s, int i, byte b, Object[] os) {
        int i1 = i * 3 + 21;
        int i2 = 103 - s * 2;
        byte[] bs = dataTableA;
        int i3 = b * 3 + 4;
        byte[] bs1 = new byte[i1];
        int i4 = i1 - 1;
        int i5;
        if (bs == null) {
            i2 = i3 + i4 + 3;
            i5 = 0;
            i3++;
        } else {
            i5 = 0;
        }
        while (true) {
            // The value is stored before the end check, so exactly i1 bytes are written and the
            // table is read i1 - 1 times.
            bs1[i5] = (byte) i2;
            int i6 = i5 + 1;
            if (i5 == i4) {
                // The String(byte[], int) constructor makes each char from the high byte given (0)
                // and the byte's low 8 bits, so each char lies in 0..255.
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i3];
            i5 = i6;
            i2 = i2 + b1 + 3;
            i3++;
        }
    }

    /**
     * Builds a string of i * 2 + 1 bytes: the first byte is 122 - i1, and each later byte
     * subtracts the next table byte, starting from index 4 - 2s because the index is advanced
     * before each read; for example i = 0 yields one byte and reads no table entry.
     */
    private static void unpackStringD(int i, int i1, short s, Object[] os) {
        byte[] bs = dataTableD;
        int i2 = 122 - i1;
        int i3 = i * 2 + 1;
        int i4 = 3 - s * 2;
        byte[] bs1 = new byte[i3];
        int i5;
        if (bs == null) {
            i2 = i3 + -i4;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            // Each value is cut to a byte as it is stored, so repeated subtraction wraps modulo
            // 256.
            bs1[i5] = (byte) i2;
            i4++;
            if (i6 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            byte b = bs[i4];
            i5 = i6;
            i2 += -b;
        }
    }

    /**
     * Returns a four-slot array: slots 0 and 1 are one-element int arrays derived from i, slot 2
     * is null, and slot 3 holds the int returned by a cached reflective method called with (i1,
     * flag, code); the flag is 16 only when the comparison below finds a match, and 0 otherwise.
     */
    public static Object[] verifyContext(Context context, int i, int i1) {
        try {
            // All three result paths fetch the same (int, int, int) method under this one key, so
            // it is loaded once and then reused.
            Integer cacheKey = 552468314;
            Integer zero = 0;
            Throwable e;
            l1: {
                // A null context skips all lookups and returns a result whose second int argument
                // is zero.
                if (context == null) {
                    Object[] os = new Object[4];
                    int[] is = (int[]) (os[0] = new int[1]);
                    int[] is1 = (int[]) (os[1] = new int[1]);
                    os[3] = new int[1];
                    ((int[]) is)[0] = i;
                    ((int[]) is1)[0] = i;
                    os[2] = null;
                    int i2 = ~i;
                    // A code derived from i by fixed constants; it is the third argument of the
                    // cached call on this path.
                    int i3 = 343064215 + (~(0xdc3c9109 | i2) | 0xe53d70b2 | ~(0x23c36ef6 | i)) * -564
                            + ~(i | 0xe7ff7ef6) * 1128 + (~(0xe53d70b2 | i2) | 0xc43c1000) * 564;
                    int intValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = i3;
                        os1[1] = zero;
                        os1[0] = i1;
                        Object o = ReflectionCache.cache.get(cacheKey);
                        if (o == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 2244, (char) (46664 - View.resolveSizeAndState(0, 0, 0)),
                                    Color.green(0) + 26);
                            // The name of the (int, int, int) method is built by unpackStringA
                            // from arguments taken from dataTableA[22].
                            byte b = (byte) dataTableA[22];
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            unpackStringA(b, b1, (byte) b1, os2);
                            o = loadedClass.getMethod((String) os2[0], int.class, int.class, int.class);
                            ReflectionCache.cache.put(cacheKey, o);
                        }
                        intValue = (Integer) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((int[]) os[3])[0] = intValue;
                    return os;
                }
                // Failures inside this block leave through break l2 or break l3, and both lead to
                // the fallback result after the block instead of an exception.
                l2: {
                    int i2;
                    Object[] os;
                    int i3;
                    String s;
                    Throwable e1;
                    try {
                        int i4 = -ExpandableListView.getPackedPositionGroup(0L);
                        int i5 = i4 * 450;
                        int i6 = ~i4;
                        int i7 = i6 ^ 0x3d | i6 & 0x3d;
                        int i8 = ~i7;
                        int i9 = i7 & 0 | i8 & ~0;
                        int i10 = 0xffffffc2 ^ i4 | ~0x3d & i4 | i;
                        int i11 = i10 & 0 | ~i10 & ~0;
                        int i12 = ((i5 | 0xffff9540) << 1) - (i5 ^ 0xffff9540) - ~-(-((i9 ^ i11 | i9 & i11) * 449)) - 1;
                        int i13 = i8 * -1347;
                        int i14 = (i12 ^ i13) + ((i12 & i13) << 1);
                        int i15 = ~(i4 & ~0) & (i4 | 0xffffffff) | 0x3d;
                        i2 = ~i;
                        int i16 = 0xffffffc2 ^ i2 | ~0x3d & i2;
                        int i17 = i16 ^ i4 | i16 & i4;
                        int i18 = -(-(((i15 | 0xffffffff) & ~(i15 & ~0) | (i17 & 0 | ~i17 & ~0)) * 449));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i19 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 37;
                        Object[] os1 = new Object[1];
                        decryptText((byte) (((i14 | i18) << 1) - (i18 ^ i14)), i19,
                                "",
                                os1);
                        // A two-element array of the class named by the first decrypted text; its
                        // two slots later receive the objects that each candidate is compared
                        // with.
                        os = (Object[]) Array.newInstance(Class.forName((String) os1[0]), 2);
                        int i20 = -android.os.Process.getGidForName("");
                        int i21 = i ^ 0x67 | i & 0x67;
                        int i22 = ~i20;
                        int i23 = i20 * 628 + 64684 - ~-(-((i21 ^ i22 | i21 & i22) * -627)) - 1;
                        int i24 = 0xffffff98 | i;
                        int i25 = (i24 | 0xffffffff) & ~(i24 & ~0);
                        int i26 = (i25 & i20 | i20 ^ i25) * -627;
                        int i27 = ((i23 | i26) << 1) - (i26 ^ i23);
                        i3 = ~(i & ~0) & (i | 0xffffffff);
                        int i28 = ~(i3 | 0x67);
                        int i29 = ~(i20 & i | i20 ^ i);
                        int i30 = -(-((i29 & i28 | i28 ^ i29) * 627));
                        int i31 = 16777247 - ~Color.rgb(0, 0, 0) - 1;
                        Object[] os2 = new Object[1];
                        decryptText((byte) (((i27 | i30) << 1) - (i30 ^ i27)), i31,
                                "",
                                os2);
                        // The second decrypted text becomes the constructor argument for the first
                        // object stored in os.
                        s = (String) os2[0];
                    } catch (Throwable e2) {
                        e1 = e2;
                        break l2;
                    }
                    l3: {
                        int i4;
                        Object o;
                        Throwable e2;
                        try {
                            Object[] os1 = {s};
                            int i5 = -(ViewConfiguration.getLongPressTimeout() >> 16);
                            int i6 = i5 * 784 - 47702;
                            int i7 = i5 & 0 | ~i5 & ~0 | i3;
                            int i8 = i7 & 0x3d | i7 ^ 0x3d;
                            int i9 = ((i6 | 0xbda2) << 1) - (i6 ^ 0xbda2) - ~(((i8 | 0xffffffff) & ~(i8 & ~0)) * -783)
                                    - 1;
                            int i10 = (i5 | 0xffffffff) & ~(i5 & ~0);
                            i4 = i & 0 | i2 & ~0;
                            int i11 = ~(i4 ^ 0x3d | i4 & 0x3d);
                            int i12 = (i10 ^ i11 | i10 & i11) * 783;
                            int i13 = -(ViewConfiguration.getPressedStateDuration() >> 16);
                            Object[] os2 = new Object[1];
                            decryptText((byte) (((i9 | i12) << 1) - (i9 ^ i12)), (i13 ^ 0x26) + ((i13 & 0x26) << 1),
                                    "",
                                    os2);
                            // The first reference object comes from a public one-String
                            // constructor of a class whose name is decoded at run time; a failure
                            // here ends up at the fallback result.
                            o = Class.forName((String) os2[0]).getDeclaredConstructor(String.class).newInstance(os1);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break l3;
                            }
                        }
                        String s1;
                        try {
                            // Stored into the typed array; an object of the wrong type throws
                            // ArrayStoreException, which leads to the fallback.
                            os[0] = o;
                            int i5 = -Drawable.resolveOpacity(0, 0);
                            byte b = (byte) ((i5 & 0x64) + (i5 | 0x64));
                            int i6 = -View.combineMeasuredStates(0, 0);
                            int i7 = i6 * -381 + 5952;
                            int i8 = -(-(~i6 * -191));
                            int i9 = (i7 & i8) + (i7 | i8);
                            int i10 = i ^ 0x1f | i & 0x1f;
                            int i11 = ~i10 & ~0 | i10 & 0;
                            int i12 = (i11 & i6 | i6 ^ i11) * 191;
                            int i13 = (i9 ^ i12) + ((i9 & i12) << 1);
                            int i14 = (i6 | 0xffffffff) & ~(i6 & ~0);
                            int i15 = i14 & 0x1f | i14 ^ 0x1f;
                            int i16 = ~i15 & ~0 | i15 & 0;
                            int i17 = i4 | 0x1f;
                            int i18 = (i17 | 0xffffffff) & ~(i17 & ~0);
                            int i19 = (i16 & i18 | i16 ^ i18) * 191;
                            Object[] os1 = new Object[1];
                            decryptText(b, (i13 & i19) + (i19 | i13),
                                    "",
                                    os1);
                            s1 = (String) os1[0];
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l2;
                        }
                        Object o1;
                        try {
                            Object[] os1 = {s1};
                            int i5 = -TextUtils.lastIndexOf("", '0');
                            int i6 = i5 * -129;
                            int i7 = (i6 & 0x1eb4) + (i6 | 0x1eb4);
                            int i8 = 0xffffffc3 ^ i2 | ~0x3c & i2;
                            int i9 = i8 ^ i5 | i8 & i5;
                            int i10 = (~(i9 & ~0) & (i9 | 0xffffffff)) * 130;
                            int i11 = (i7 ^ i10) + ((i10 & i7) << 1);
                            int i12 = ~0x3c & i5 | 0xffffffc3 ^ i5;
                            int i13 = -(-((~i12 & ~0 | i12 & 0) * -260));
                            int i14 = (i11 & i13) + (i13 | i11);
                            int i15 = i5 & 0 | ~i5 & ~0;
                            int i16 = i15 & 0x3c | i15 ^ 0x3c;
                            int i17 = (i16 | 0xffffffff) & ~(i16 & ~0);
                            int i18 = i5 | 0xffffffc3;
                            int i19 = i18 & i | i18 ^ i;
                            int i20 = ~i19 & ~0 | i19 & 0;
                            int i21 = -(-((i20 & i17 | i17 ^ i20) * 130));
                            int i22 = -TextUtils.getCapsMode("", 0, 0);
                            Object[] os2 = new Object[1];
                            decryptText((byte) (((i14 | i21) << 1) - (i21 ^ i14)), (i22 ^ 0x26) + ((i22 & 0x26) << 1),
                                    "",
                                    os2);
                            o1 = Class.forName((String) os2[0]).getDeclaredConstructor(String.class).newInstance(os1);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break l3;
                            }
                        }
                        try {
                            os[1] = o1;
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l2;
                        }
                        Object o2;
                        try {
                            int i5 = -(-(ViewConfiguration.getLongPressTimeout() >> 16));
                            Object[] os1 = new Object[1];
                            decodeChars("",
                                    ((i5 | 0xc5d7) << 1) - (i5 ^ 0xc5d7), os1);
                            Class<?> c = Class.forName((String) os1[0]);
                            int i6 = -(-TextUtils.indexOf("", "", 0, 0));
                            int i7 = 18 - ~TextUtils.lastIndexOf("", '0', 0, 0) - 1;
                            Object[] os2 = new Object[1];
                            decryptText((byte) ((i6 & 0x54) + (i6 | 0x54)), i7,
                                    "", os2);
                            // Calls a no-argument method, found by decoded class and method names,
                            // on the context; its result o2 is the receiver of the (String, int)
                            // call below.
                            o2 = c.getMethod((String) os2[0], null).invoke(context, null);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break l3;
                            }
                        }
                        Object o3;
                        try {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i5 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            int i6 = i5 * 980;
                            int i7 = ((i6 | 0xfd0c2cd0) << 1) - (0xfd0c2cd0 ^ i6)
                                    + ~(0xffff3a27 ^ i3 | ~0xc5d8 & i3) * 979 + (i5 | i) * -979;
                            int i8 = ~0xc5d8 & i | 0xffff3a27 ^ i;
                            int i9 = i5 | i3;
                            int i10 = -(-(((i8 | 0xffffffff) & ~(i8 & ~0) | (~i9 & ~0 | i9 & 0)) * 979));
                            Object[] os1 = new Object[1];
                            decodeChars("",
                                    (i7 & i10) + (i10 | i7), os1);
                            Class<?> c = Class.forName((String) os1[0]);
                            int i11 = 12037 - Drawable.resolveOpacity(0, 0);
                            Object[] os2 = new Object[1];
                            decodeChars("",
                                    i11, os2);
                            // A second no-argument method on the context gives o3, which is passed
                            // as the String argument of the next call.
                            o3 = c.getMethod((String) os2[0], null).invoke(context, null);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break l3;
                            }
                        }
                        Object o4;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = 64;
                            os1[0] = o3;
                            byte b = (byte) (View.resolveSize(0, 0) + 109);
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            Object[] os2 = new Object[1];
                            decryptText(b, (packedPositionType & 0x21) + (packedPositionType | 0x21),
                                    "",
                                    os2);
                            Class<?> c = Class.forName((String) os2[0]);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i5 = -(-(convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            Object[] os3 = new Object[1];
                            decodeChars("",
                                    (i5 & 0xdb1d) + (0xdb1d | i5), os3);
                            // Calls a (String, int) method on o2 with o3 and 64; its result o4
                            // carries the array field read next.
                            o4 = c.getMethod((String) os3[0], String.class, int.class).invoke(o2, os1);
                        } catch (Throwable e3) {
                            try {
                                Throwable cause = e3.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e3;
                            } catch (Throwable e4) {
                                e2 = e4;
                                break l3;
                            }
                        }
                        Object[] os1;
                        int length;
                        int i5;
                        try {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int i6 = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                            int i7 = ~(i6 & ~0) & (i6 | 0xffffffff) | 0xfffffffd;
                            int i8 = (i7 | 0xffffffff) & ~(i7 & ~0);
                            int i9 = 0xfffffffd ^ i | ~2 & i;
                            int i10 = ~i9 & ~0 | i9 & 0;
                            int i11 = i6 ^ 2 | i6 & 2;
                            int i12 = i6 ^ i | i6 & i;
                            int i13 = i6 & i3 | i3 ^ i6;
                            int i14 = (i13 | 0xffffffff) & ~(i13 & ~0);
                            int i15 = 30 - ~View.resolveSize(0, 0) - 1;
                            Object[] os2 = new Object[1];
                            decryptText((byte) (i6 * -167 - 333 - 1 + (i8 & i10 | i8 ^ i10) * 336
                                    + ((i11 | 0xffffffff) & ~(i11 & ~0) | (~i12 & ~0 | i12 & 0)) * -168
                                    - ~((i14 & ~2 | 0xfffffffd ^ i14) * 168) - 1), i15,
                                    "",
                                    os2);
                            Class<?> c = Class.forName((String) os2[0]);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i16 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            int i17 = i16 * 477;
                            int i18 = i16 & 0 | ~i16 & ~0;
                            int i19 = i18 & 0x59 | i18 ^ 0x59;
                            int i20 = ~i19 & ~0 | i19 & 0;
                            int i21 = ~0x59 & i16 | 0xffffffa6 ^ i16;
                            int i22 = i21 & i | i21 ^ i;
                            int i23 = ~(i22 & ~0) & (i22 | 0xffffffff);
                            int i24 = ((i17 | 0xffff5add) << 1) - (0xffff5add ^ i17) + (i20 ^ i23 | i20 & i23) * -476
                                    + ~i22 * 952;
                            int i25 = 0xffffffa6 | i4 | i16;
                            int i26 = -(-(((i25 | 0xffffffff) & ~(i25 & ~0)) * 476));
                            byte b = (byte) (((i24 | i26) << 1) - (i26 ^ i24));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int i27 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            int i28 = ~i27 & ~0 | i27 & 0;
                            int i29 = i28 & 0xb | i28 ^ 0xb;
                            int i30 = i3 ^ 0xb | i3 & 0xb;
                            int i31 = i27 * 595 - 13057
                                    - ~-(-(((i29 | 0xffffffff) & ~(i29 & ~0) | (i30 & 0 | ~i30 & ~0)) * -1188)) - 1;
                            int i32 = ~(i27 & ~0) & (i27 | 0xffffffff) | 0xb;
                            int i33 = 0xfffffff4 | i;
                            int i34 = ~i32 & ~0 | i32 & 0 | (~i33 & ~0 | i33 & 0);
                            int i35 = i3 ^ i27 | i3 & i27;
                            int i36 = (i35 | 0xffffffff) & ~(i35 & ~0);
                            int i37 = -(-((i34 & i36 | i34 ^ i36) * 594));
                            int i38 = 0xfffffff4 ^ i3 | ~0xb & i3;
                            int i39 = ~i38 & ~0 | i38 & 0;
                            int i40 = ~0xb & i27 | 0xfffffff4 ^ i27;
                            int i41 = (i40 | 0xffffffff) & ~(i40 & ~0);
                            int i42 = i27 | i4;
                            Object[] os3 = new Object[1];
                            decryptText(b, ((i31 | i37) << 1) - (i37 ^ i31)
                                    + (i41 & i39 | i39 ^ i41 | (~i42 & ~0 | i42 & 0)) * 594,
                                    "", os3);
                            // Reads a public field of o4 as an Object array; its elements are the
                            // candidates the loop below checks one by one.
                            os1 = (Object[]) c.getField((String) os3[0]).get(o4);
                            length = os1.length;
                            i5 = 0;
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l2;
                        }
                        // Walks the candidates in order; the first one whose derived value equals
                        // either reference object returns at once, and running past the last
                        // candidate leads to the fallback.
                        l4: while (i5 < length) {
                            Object o5;
                            int i6;
                            try {
                                o5 = os1[i5];
                                float minVolume = AudioTrack.getMinVolume();
                                int i7 = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int i8 = i7 * -1529 - 5082891 - 1;
                                int i9 = ~i7;
                                int i10 = i9 ^ 0xffffe602 | i9 & ~0x19fd;
                                int i11 = i10 & i4 | i10 ^ i4;
                                int i12 = (i11 | 0xffffffff) & ~(i11 & ~0);
                                int i13 = i9 ^ 0x19fd | i9 & 0x19fd | i;
                                int i14 = ~i13 & ~0 | i13 & 0;
                                int i15 = i12 & i14 | i12 ^ i14;
                                int i16 = 0xffffe602 ^ i7 | ~0x19fd & i7;
                                int i17 = i16 & i | i16 ^ i;
                                int i18 = ~i17 & ~0 | i17 & 0;
                                int i19 = (i15 & i18 | i15 ^ i18) * 765;
                                int i20 = (i8 ^ i19) + ((i19 & i8) << 1);
                                int i21 = i7 & 0 | i9 & ~0;
                                int i22 = i21 ^ 0xffffe602 | i21 & ~0x19fd;
                                int i23 = i21 | i3;
                                int i24 = -(-((~i23 & ~0 | i23 & 0 | (i22 | 0xffffffff) & ~(i22 & ~0)) * 1530));
                                int i25 = 0xffffe602 | i4;
                                int i26 = i25 & i7 | i25 ^ i7;
                                // A key computed from i for decodeChars; it yields the name passed
                                // to the static lookup below.
                                i6 = (i20 ^ i24) + ((i24 & i20) << 1) - ~((~(~(i7 & ~0) & (i7 | 0xffffffff) | i)
                                        | (i26 | 0xffffffff) & ~(i26 & ~0)) * 765) - 1;
                            } catch (Throwable e3) {
                                e1 = e3;
                                break;
                            }
                            String s2;
                            try {
                                Object[] os2 = new Object[1];
                                decodeChars("", i6, os2);
                                s2 = (String) os2[0];
                            } catch (Throwable e3) {
                                // A failure while decoding this name also ends the walk and leads
                                // to the fallback result.
                                break;
                            }
                            Object o6;
                            try {
                                Object[] os2 = {s2};
                                int i7 = -(ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] os3 = new Object[1];
                                decodeChars("",
                                        ((i7 | 0x883) << 1) - (i7 ^ 0x883), os3);
                                Class<?> c = Class.forName((String) os3[0]);
                                int i8 = -TextUtils.indexOf("", "", 0);
                                int i9 = i8 * 765;
                                int i10 = i3 ^ i8 | i3 & i8;
                                int i11 = ((i9 | 0xff6a63bd) << 1) - (i9 ^ 0xff6a63bd)
                                        + (~i10 & ~0 | i10 & 0 | 0x1915) * 764;
                                int i12 = ~i8;
                                int i13 = i8 & 0 | i12 & ~0;
                                int i14 = i13 ^ 0x1915 | i13 & 0x1915;
                                int i15 = (i14 | 0xffffffff) & ~(i14 & ~0);
                                int i16 = ~(i3 & 0x1915 | i3 ^ 0x1915);
                                int i17 = (i15 & i16 | i15 ^ i16) * -1528;
                                int i18 = i12 ^ 0x1915 | i12 & 0x1915;
                                int i19 = (i18 | 0xffffffff) & ~(i18 & ~0);
                                int i20 = ~0x1915 & i8 | 0xffffe6ea ^ i8;
                                int i21 = ~i20 & ~0 | i20 & 0;
                                Object[] os4 = new Object[1];
                                decodeChars("",
                                        ((i11 | i17) << 1) - (i17 ^ i11) + (i19 & i21 | i19 ^ i21 | ~(i8 | i2)) * 764,
                                        os4);
                                // A static method that takes one String is invoked with a null
                                // receiver, and its result o6 is the receiver of the stream call
                                // below.
                                o6 = c.getMethod((String) os4[0], String.class).invoke(null, os2);
                            } catch (Throwable e3) {
                                try {
                                    Throwable cause = e3.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e3;
                                } catch (Throwable e4) {
                                    e2 = e4;
                                    break;
                                }
                            }
                            byte[] bs;
                            try {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int i7 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                int i8 = i7 * -813;
                                int i9 = (i8 ^ 0x7fd610) + ((0x7fd610 & i8) << 1);
                                int i10 = 0xffffafc9 ^ i7 | ~0x5036 & i7;
                                int i11 = i7 ^ i | i7 & i;
                                int i12 = ~i11;
                                int i13 = (~i10 & ~0 | i10 & 0 | (i11 & 0 | i12 & ~0)) * -814;
                                int i14 = (i9 & i13) + (i13 | i9);
                                int i15 = 0xffffafc9 ^ i3 | ~0x5036 & i3;
                                int i16 = ~i15 & ~0 | i15 & 0;
                                int i17 = (i7 | 0xffffffff) & ~(i7 & ~0);
                                int i18 = ~(i17 ^ 0x5036 | i17 & 0x5036);
                                int i19 = (i16 & i18 | i16 ^ i18 | i12) * 407;
                                int i20 = ~(i17 ^ i | i17 & i);
                                int i21 = i ^ 0x5036 | i & 0x5036;
                                Object[] os2 = new Object[1];
                                decodeChars("",
                                        ((i14 | i19) << 1) - (i19 ^ i14)
                                        - ~-(-((i20 & i18 | i18 ^ i20 | (~i21 & ~0 | i21 & 0)) * 407)) - 1, os2);
                                Class<?> c = Class.forName((String) os2[0]);
                                int i22 = 37253 - Color.green(0);
                                Object[] os3 = new Object[1];
                                decodeChars("", i22, os3);
                                // A no-argument method on the current candidate returns its bytes,
                                // which are then read through a stream.
                                bs = (byte[]) c.getMethod((String) os3[0], null).invoke(o5, null);
                            } catch (Throwable e3) {
                                try {
                                    Throwable cause = e3.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e3;
                                } catch (Throwable e4) {
                                    e2 = e4;
                                    break;
                                }
                            }
                            ByteArrayInputStream stream;
                            Throwable e3;
                            try {
                                stream = new ByteArrayInputStream(bs);
                            } catch (Throwable e4) {
                                e3 = e4;
                                break;
                            }
                            Object o7;
                            try {
                                Object[] os2 = {stream};
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                int i7 = offsetAfter * 866;
                                int i8 = ((i7 | 0xffe345e0) << 1) - (i7 ^ 0xffe345e0);
                                int i9 = ~offsetAfter | i3;
                                int i10 = ~i9 & ~0 | i9 & 0;
                                int i11 = -(-((i10 & ~0x883 | 0xfffff77c ^ i10) * -865));
                                int i12 = offsetAfter ^ i | offsetAfter & i;
                                int i13 = ~0x883 & i2 | 0xfffff77c ^ i2;
                                int i14 = (i13 | 0xffffffff) & ~(i13 & ~0);
                                int i15 = ~(offsetAfter & i4 | i4 ^ offsetAfter);
                                Object[] os3 = new Object[1];
                                decodeChars("",
                                        ((i8 | i11) << 1) - (i11 ^ i8) - ~-(-((~i12 & ~0 | i12 & 0) * 865)) - 1
                                        - ~((i14 & i15 | i14 ^ i15) * 865) - 1, os3);
                                Class<?> c = Class.forName((String) os3[0]);
                                int blue = Color.blue(0);
                                int i16 = blue * 615;
                                int i17 = (i16 & ~0x2c706a) + (i16 | 0xffd38f95);
                                int i18 = ~blue;
                                int i19 = i18 ^ 0x128f | i18 & 0x128f;
                                int i20 = ~0x128f & blue | 0xffffed70 ^ blue;
                                int i21 = ((i19 | 0xffffffff) & ~(i19 & ~0) | i | (i20 | 0xffffffff) & ~(i20 & ~0))
                                        * 614;
                                int i22 = i18 & ~0 | blue & 0;
                                int i23 = ~(blue & ~0) & (blue | 0xffffffff);
                                int i24 = i23 & 0x128f | i23 ^ 0x128f;
                                int i25 = ~(i22 ^ i4 | i22 & i4) | (i24 | 0xffffffff) & ~(i24 & ~0);
                                int i26 = i2 ^ 0x128f | i2 & 0x128f;
                                int i27 = ~i26 & ~0 | i26 & 0;
                                int i28 = i22 | 0xffffed70;
                                int i29 = ~(i28 & i4 | i28 ^ i4);
                                int i30 = blue & i4 | i4 ^ blue | 0x128f;
                                int i31 = (i30 | 0xffffffff) & ~(i30 & ~0);
                                Object[] os4 = new Object[1];
                                decodeChars("",
                                        ((i17 | i21) << 1) - (i21 ^ i17) + (i25 & i27 | i25 ^ i27) * -1228
                                        - ~((i29 & i31 | i29 ^ i31) * 614) - 1, os4);
                                // A method of o6 that takes an InputStream turns the candidate's
                                // bytes into o7.
                                o7 = c.getMethod((String) os4[0], InputStream.class).invoke(o6, os2);
                            } catch (Throwable e4) {
                                try {
                                    Throwable cause = e4.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e4;
                                } catch (Throwable e5) {
                                    e2 = e5;
                                    break;
                                }
                            }
                            int i7;
                            try {
                                // The inner loop compares against exactly two slots, matching the
                                // two-element os array built above.
                                int length1 = os.length;
                                i7 = 0;
                            } catch (Throwable e4) {
                                e3 = e4;
                                break;
                            }
                            while (true) {
                                Object o8;
                                try {
                                    // Once both slots have been compared, i5 advances by one; the
                                    // identity 2(a|1) - (a^1) = a + 1 turns 3 into 4.
                                    if (i7 >= 2) {
                                        int i8 = (i5 & 0) + (i5 | 0);
                                        i5 = ((i8 | 1) << 1) - (i8 ^ 1);
                                        continue l4;
                                    }
                                    o8 = os[i7];
                                } catch (Throwable e4) {
                                    e3 = e4;
                                    break;
                                }
                                Object o9;
                                try {
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                    int i8 = packedPositionType * -159 - 3179 - 1 - ~-(-((~(packedPositionType & ~0)
                                            & (packedPositionType | 0xffffffff) | 0x14) * 160)) - 1;
                                    int i9 = i4 ^ packedPositionType | i4 & packedPositionType;
                                    int i10 = -(-((~i9 & ~0 | i9 & 0
                                            | ~(packedPositionType ^ 0x14 | packedPositionType & 0x14)) * -160));
                                    int i11 = ~(0xffffffeb | i3);
                                    int i12 = 34 - ExpandableListView.getPackedPositionType(0L);
                                    Object[] os2 = new Object[1];
                                    decryptText((byte) (((i8 | i10) << 1) - (i8 ^ i10)
                                            + (i11 & packedPositionType | packedPositionType ^ i11) * 160), i12,
                                            "",
                                            os2);
                                    Class<?> c = Class.forName((String) os2[0]);
                                    int i13 = -Drawable.resolveOpacity(0, 0);
                                    byte b = (byte) ((i13 & 0x27) + (i13 | 0x27));
                                    int threadPriority = android.os.Process.getThreadPriority(0);
                                    int i14 = ((threadPriority | 0x14) << 1) - (threadPriority ^ 0x14) >> 6;
                                    int i15 = i14 * -1939 + 22333;
                                    int i16 = ~0x17 & i14 | 0xffffffe8 ^ i14;
                                    int i17 = ~i16 & ~0 | i16 & 0;
                                    int i18 = i4 ^ 0x17 | i4 & 0x17;
                                    int i19 = ~i18 & ~0 | i18 & 0;
                                    int i20 = (i17 & i19 | i17 ^ i19) * -970;
                                    int i21 = (i15 ^ i20) + ((i15 & i20) << 1);
                                    int i22 = ~i14;
                                    int i23 = -(-(~(i22 & 0x17 | i22 ^ 0x17) * 1940));
                                    int i24 = (i21 & i23) + (i23 | i21);
                                    int i25 = (i14 | 0xffffffff) & ~(i14 & ~0);
                                    int i26 = ~(i25 & ~0x17 | i25 ^ 0xffffffe8);
                                    int i27 = ~(i3 ^ 0x17 | i3 & 0x17);
                                    int i28 = (i26 & i27 | i26 ^ i27) * 970;
                                    Object[] os3 = new Object[1];
                                    decryptText(b, (i24 ^ i28) + ((i28 & i24) << 1),
                                            "",
                                            os3);
                                    // A no-argument method on o7 gives the value that equals()
                                    // compares with the current reference object.
                                    o9 = c.getMethod((String) os3[0], null).invoke(o7, null);
                                } catch (Throwable e4) {
                                    try {
                                        Throwable cause = e4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e4;
                                    } catch (Throwable e5) {
                                        e2 = e5;
                                        break;
                                    }
                                }
                                Object[] os2;
                                int i8;
                                try {
                                    // On no match, i7 rises by 2 and falls by 1, a net step of one
                                    // to the next slot.
                                    if (!o8.equals(o9)) {
                                        i7 += 2;
                                        i7--;
                                        continue;
                                    }
                                    os2 = new Object[4];
                                    int[] is = (int[]) (os2[0] = new int[1]);
                                    int[] is1 = (int[]) (os2[1] = new int[1]);
                                    os2[3] = new int[1];
                                    ((int[]) is)[0] = i;
                                    ((int[]) is1)[0] = i & ~1 | i2 & 1;
                                    os2[2] = null;
                                    // A match-path code derived from i; it is the third argument
                                    // of the cached call.
                                    i8 = -1800041289 + (~(0xf181aac2 | i2) | ~(i | 0x3007a906)) * 959 + 1262572354
                                            + (~(0xf181aac2 | i) | ~(i2 | 0x3007a906)) * 959;
                                } catch (Throwable e4) {
                                    e3 = e4;
                                    break;
                                }
                                int intValue;
                                try {
                                    Object[] os3 = new Object[3];
                                    os3[2] = i8;
                                    // The middle argument is 16 on the match path, where the other
                                    // paths pass zero.
                                    os3[1] = 16;
                                    os3[0] = i1;
                                    Object o10 = ReflectionCache.cache.get(cacheKey);
                                    if (o10 == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                                "") + 2244, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 46664),
                                                (android.os.Process.myPid() >> 22) + 26);
                                        byte b = (byte) dataTableA[22];
                                        byte b1 = (byte) b;
                                        Object[] os4 = new Object[1];
                                        unpackStringA(b, b1, (byte) b1, os4);
                                        o10 = loadedClass.getMethod((String) os4[0], int.class, int.class,
                                                int.class);
                                        ReflectionCache.cache.put(cacheKey, o10);
                                    }
                                    intValue = (Integer) ((Method) o10).invoke(null, os3);
                                } catch (Throwable e4) {
                                    try {
                                        Throwable cause = e4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e4;
                                    } catch (Throwable e5) {
                                        e2 = e5;
                                        break;
                                    }
                                }
                                try {
                                    ((int[]) os2[3])[0] = intValue;
                                    // Returns on the first matching candidate, so later candidates
                                    // are never examined.
                                    return os2;
                                } catch (Throwable e4) {
                                    e2 = e4;
                                    break;
                                }
                            }
                            // Leaves the candidate walk after any failure in the inner loop, so
                            // the fallback result follows.
                            break;
                        }
                    }
                }
                // Fallback result, reached when a lookup failed or no candidate matched; both int
                // slots hold i unchanged, as on the null-context path.
                Object[] os = new Object[4];
                int[] is = (int[]) (os[0] = new int[1]);
                int[] is1 = (int[]) (os[1] = new int[1]);
                os[3] = new int[1];
                ((int[]) is)[0] = i;
                ((int[]) is1)[0] = i;
                os[2] = null;
                int i2 = ~i;
                int i3 = ~(i2 | 0xdebf724);
                // The third argument on this path comes from a separate constant expression in i,
                // so it differs from the null-context code.
                int i4 = -1031967681 + (~(0xcf65f8e0 | i2) | 0x8a0704 | ~(0xf21408db | i2) | ~(0x3dfbf73f | i)) * -84
                        + (~(i | 0xf21408db) | 0x309a071f | i3) * -84 + (0xc20408c0 | i3) * 84;
                int intValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = i4;
                    os1[1] = zero;
                    os1[0] = i1;
                    Object o = ReflectionCache.cache.get(cacheKey);
                    if (o == null) {
                        int i5 = 2244 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loadedClass = (Class) ReflectionCache.loadClass(i5,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46663),
                                (ViewConfiguration.getTouchSlop() >> 8) + 26);
                        byte b = (byte) dataTableA[22];
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        unpackStringA(b, b1, (byte) b1, os2);
                        o = loadedClass.getMethod((String) os2[0], int.class, int.class, int.class);
                        ReflectionCache.cache.put(cacheKey, o);
                    }
                    intValue = (Integer) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    // Unlike the failures above, a failure of the cached call itself breaks l1,
                    // and the code after l1 throws it.
                    e = e1;
                    break l1;
                }
                ((int[]) os[3])[0] = intValue;
                return os;
            }
            // Shared by every path that breaks l1: the cause of an InvocationTargetException is
            // thrown when present, and the throwable itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Sends any throwable, checked or not, out of verifyContext without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the same
        // throwable object propagates; the RuntimeException return type lets callers write throw
        // rethrow(t) as a statement that ends the method.
        throw (T) thrown;
    }
}
