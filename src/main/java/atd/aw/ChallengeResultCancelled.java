/*
 * Masks a string by XOR-ing its bytes with a random key of the same length and restores it again.
 * Encoding turns the string into bytes with a charset supplied by a helper instance, masks them,
 * converts the key and masked bytes to strings with that helper, and joins them around a separator
 * built by decodeChars. The joined text is converted once more. Decoding runs the same helper
 * conversions in reverse, splits on the same separator and XORs again, which works because XOR
 * with one key undoes itself. The static initializer must run first, because it installs the byte
 * table and the key that decodeChars and decodeStringLiteral read.
 */
package atd.aw;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.SecureRandom;

/**
 * Masks strings with a random XOR key and restores them again.
 */
public final class ChallengeResultCancelled {
    /**
     * Key passed as the second int to the reflective character transform in decodeChars; it is set
     * by the no-argument AuthenticationRequestParameters().
     */
    private static int AuthenticationRequestParameters;
    /**
     * counterA and counterB are rewritten only inside decodeChars, each as the other plus a
     * constant modulo 128.
     */
    private static int counterA;
    private static int counterB;
    /**
     * getSDKAppID and getSDKReferenceNumber update each other modulo 128 in every method here. The
     * parity of getSDKAppID + 87 selects the branch in the key generator.
     */
    private static int getSDKAppID;
    private static int getSDKReferenceNumber;
    /**
     * Table of signed step values that decodeStringLiteral adds up to build method-name bytes.
     */
    private static byte[] encodedBytes;
    private static int encodedOffset;

    // Perform class initialization
    static {
        // The table is installed before anything that reads it.
        initEncodedBytes();
        counterA = 0;
        counterB = 1;
        getSDKAppID = 0;
        getSDKReferenceNumber = 1;

        // The key must be set before decodeChars runs, so it is assigned during class
        // initialization.
        AuthenticationRequestParameters();

        android.os.Process.getElapsedCpuTime();

        Gravity.getAbsoluteGravity(0, 0);

        Color.rgb(0, 0, 0);

        {
            // With getSDKReferenceNumber just set to 1, getSDKAppID becomes 2.
            int TableInfo = getSDKReferenceNumber;
            getSDKAppID = (TableInfo + 1) % 128;
            int parity = (TableInfo + 1) % 2;

        }
    }

    /**
     * Masks the string with a random key; the encoded key and the encoded masked bytes
     * are joined by a separator and encoded again.
     * @param cydsData {@code String} : plain string
     * @return String
     */
    public static String getSDKAppID(final String cydsData) {
        // The helper supplies the charset and the string conversions. Decoding obtains it with the
        // same call, so both directions use matching conversions.
        getDeviceData instance =
                (getDeviceData) getDeviceData.getSDKTransactionID(new Object[0], 76032564, -76032563, (int) System.currentTimeMillis());
        byte[] bytes = cydsData.getBytes(instance.getSDKReferenceNumber());
        // The key is as long as the data, so the XOR never has to repeat it.
        byte[] iv = getSDKTransactionID(bytes.length);
        byte[] key = getDeviceData(bytes, iv);

        String IV = instance.getSDKTransactionID(iv);
        String cipherText = instance.getSDKTransactionID(key);

        StringBuilder requestMsg = new StringBuilder();
        requestMsg.append(IV);
        // Separator arguments come from platform calls. Decoding derives its own arguments
        // separately, and the two separators must match for the split to work.
        int offset = 253 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0L ?  1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L  ?  0 : -1));
        int length = 1 - TextUtils.getOffsetBefore("", 0);
        int rotation = -android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decodeChars( offset, false, length, "", rotation, out);
        // Layout is converted key, separator, converted masked bytes; decoding relies on this
        // order when it takes element 0 as the key.
        requestMsg = requestMsg.append(((String)out[0]).intern()).append(cipherText);
        String base64 = instance.getSDKTransactionID(requestMsg.toString());

        {
            // getSDKAppID + 37 modulo 128; from 2 this stores 39.
            int TableInfo = getSDKAppID + 37;
            getSDKReferenceNumber = TableInfo % 128;
            int parity = TableInfo % 2;

        }
        return base64;
    }

    /**
     * Splits the decoded string into key and masked text and unmasks the text.
     * @param cydsData {@code String} : masked string
     * @return String
     */
    public static String getSDKReferenceNumber(final String cydsData) {
        getDeviceData instance =
                (getDeviceData) getDeviceData.getSDKTransactionID(new Object[0], 76032564, -76032563, (int) System.currentTimeMillis());
        Charset encoding = instance.getSDKReferenceNumber();

        // Undoes the final conversion the encoder applied to the joined text.
        String decodedString = instance.getSDKReferenceNumber(cydsData);

        int offset = 253 + ImageFormat.getBitsPerPixel(0);
        int length = (ViewConfiguration.getGlobalActionKeyTimeout() > 0L ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : -1));
        int rotation = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        decodeChars( offset, false, length, "", rotation, out);
        // String.split treats the separator as a regular expression. Text without it yields one
        // element, and reading requestMsg[1] then throws ArrayIndexOutOfBoundsException.
        String[] requestMsg = decodedString.split(((String) out[0]).intern());
        String iv = instance.getSDKReferenceNumber(requestMsg[0]);
        String cipherText = instance.getSDKReferenceNumber(requestMsg[1]);
        // Unmasks the text with the key
        byte[] decrypted = getDeviceData(iv.getBytes(encoding), cipherText.getBytes(encoding));
        // The same charset used to produce the bytes turns them back into text.
        String result = new String(decrypted, encoding);

        {
            int TableInfo = getSDKReferenceNumber + 29;
            getSDKAppID = TableInfo % 128;
            int parity = TableInfo % 2;

        }
        return result;
}
    /**
     * XORs the data with the repeating key.
     * @param cipherText {@code byte[]}
     * @param iv {@code byte[]}
     * @return byte[]
     */
    private static byte[] getDeviceData(final byte[] cipherText, final byte[] iv) {
        // Output has the data's length. The key repeats through i % iv.length, so an empty key
        // with non-empty data throws ArithmeticException.
        byte[] decryptedData = new byte[cipherText.length];

        for (int i = 0; i < cipherText.length; i++) {
            // XOR is its own inverse: 0x41 ^ 0x07 is 0x46, and 0x46 ^ 0x07 is 0x41 again, so the
            // same method both masks and unmasks.
            decryptedData[i] = (byte) (cipherText[i] ^ iv[i % iv.length]);
            int TableInfo = getSDKAppID + 67;
            getSDKReferenceNumber = TableInfo % 128;
            int parity = TableInfo % 2;

        }

        {
            int TableInfo = getSDKReferenceNumber + 71;
            getSDKAppID = TableInfo % 128;
            int parity = TableInfo % 2;

        }
        return decryptedData;
    }

    /**
     * Generate random key bytes
     * @param size {@code int}
     * @return byte[]
     */
    private static byte[] getSDKTransactionID(final int size) {
        // SecureRandom fills every byte before the loop reshapes them.
        byte[] iv = new byte[size];
        new SecureRandom().nextBytes(iv);
        int i = 0;
        // getSDKAppID does not change inside the loop, so the parity test picks the same branch
        // for every step.
        while (i < size) {
            int TableInfo = getSDKAppID + 87;
            getSDKReferenceNumber = TableInfo % 128;
            boolean z = TableInfo % 2 != 0;
            if (z){
                // Math.abs widens the byte to int, so -128 becomes 128 and then 1; results fall in
                // 0..126.
                iv[i] = (byte) (Math.abs(iv[i]) % 127);
                i++;
            } else {
                // This branch changes one byte and then jumps 36 positions, leaving the bytes in
                // between as SecureRandom produced them.
                iv[i] = (byte) (Math.abs(iv[i]) - 110);
                i += 36;
            }
        }
        return iv;
    }

    /**
     * Builds a string of length characters from source, then optionally rotates it left and
     * reverses it, and writes it to out[0].
     */
    private static void decodeChars(
            int offset,
            boolean reverse,
            int length,
            String source,
            int rotation,
            Object[] out)
    {
        try
        {
            char[] chars = source != null ? source.toCharArray() : null;
            // The state object carries the loop index, the current source character and the
            // rotation count between this method and the reflective calls.
            atd.state.getMessageVersion state = new atd.state.getMessageVersion();
            char[] cArr = new char[length];
            state.getDeviceData = 0;
            while (state.getDeviceData < length)
            {
                state.getSDKTransactionID = chars[state.getDeviceData];
                // The raw character is offset plus the source character; the reflective transform
                // below replaces it.
                cArr[state.getDeviceData] = (char) (offset + state.getSDKTransactionID);
                int index = state.getDeviceData;
                char c = cArr[index];
                int key = AuthenticationRequestParameters;
                char charValue;
                try
                {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The looked-up Method is cached in the timedout map under a fixed key, so the
                    // class and name are resolved only on the first call.
                    Object method = atd.runtime.getMessageVersion.timedout.get(139968170);
                    if (method == null)
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> type = (Class<?>) atd.runtime.getMessageVersion.getSDKTransactionID(1187
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) View.combineMeasuredStates(0, 0), 46 - TextUtils.indexOf("", "", 0, 0));
                        byte start = (byte) 0;
                        byte next = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeStringLiteral(start, next, (byte) (next - 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        atd.runtime.getMessageVersion.timedout.put(139968170, method);
                    }
                    // The invoked method must return a Character, otherwise the cast throws
                    // ClassCastException.
                    charValue = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable th)
                {
                    // Reflection wraps the callee's exception. Rethrowing the cause lets the
                    // original exception propagate instead of the wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    } else
                    {
                        throw th;
                    }
                }
                cArr[index] = charValue;
                try
                {
                    Object[] args = new Object[2];
                    // The loop body never changes state.getDeviceData itself, so the loop ends
                    // only through this call, which receives state.
                    args[1] = state;
                    args[0] = state;
                    Object method = atd.runtime.getMessageVersion.timedout.get(-1388326022);
                    if (method == null)
                    {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) atd.runtime.getMessageVersion.getSDKTransactionID(1722
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 48634),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 24);
                        byte start = (byte) 0;
                        byte next = (byte) start;
                        Object[] name = new Object[1];
                        decodeStringLiteral(start, next, (byte) next, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        atd.runtime.getMessageVersion.timedout.put(-1388326022, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable th)
                {
                    Throwable cause = th.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    } else
                    {
                        throw th;
                    }
                }
            }
            // Left rotation by rotation places: "abcde" with 2 becomes "cdeab". A rotation larger
            // than length makes System.arraycopy throw.
            if (rotation > 0)
            {
                state.getSDKReferenceNumber = rotation;
                char[] copy1 = new char[length];
                System.arraycopy(cArr, 0, copy1, 0, length);
                System.arraycopy(copy1, 0, cArr, length - state.getSDKReferenceNumber, state.getSDKReferenceNumber);
                System.arraycopy(copy1, state.getSDKReferenceNumber, cArr, 0, length - state.getSDKReferenceNumber);
            }
            if (reverse)
            {
                {
                    int TableInfo = counterA + 3;
                    counterB = TableInfo % 128;
                    int parity = TableInfo % 2;

                }
                char[] cArr2 = new char[length];
                state.getDeviceData = 0;
                while (state.getDeviceData < length)
                {
                    // Fills the copy from the end: "abc" becomes "cba".
                    cArr2[state.getDeviceData] = cArr[length - state.getDeviceData - 1];
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = atd.runtime.getMessageVersion.timedout.get(-1388326022);
                        if (method == null)
                        {
                            int classId = 1721 - Color.red(0);
                            char classKey = (char) (Color.rgb(0, 0, 0) + 16825850);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> type = (Class<?>) atd.runtime.getMessageVersion.getSDKTransactionID(classId, classKey,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 24);
                            byte start = (byte) 0;
                            byte next = (byte) start;
                            Object[] name = new Object[1];
                            decodeStringLiteral(start, next, (byte) next, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            atd.runtime.getMessageVersion.timedout.put(-1388326022, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable th)
                    {
                        Throwable cause = th.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        } else
                        {
                            throw th;
                        }
                    }
                }
                cArr = cArr2;
            }

            String decoded;
            {
                int TableInfo = counterB + 11;
                counterA = TableInfo % 128;
                int parity = TableInfo % 2;

            }
            decoded = new String(cArr);
            out[0] = decoded;
        }
        catch (Throwable e)
        {
            // Every failure, checked or not, leaves through rethrow without a throws clause.
            throw rethrow(e);
        }
    }
    /**
     * Must run before any decodeChars call, which the static initializer ensures.
     */
    static void AuthenticationRequestParameters()
    {
        AuthenticationRequestParameters = 1029305045;
    }

    private static void decodeStringLiteral(short literalLength, int literalStart, short nameOffset, java.lang.Object[] out) {
        byte[] data = encodedBytes;

        // The result length is 1 − 2·literalLength. The first byte is the start value, and each
        // later byte adds the next table entry to the running sum.
        int key = 1 - literalLength * 2;
        int srcIndex = 4 - nameOffset * 2;
        int cipherPosPrevious = literalStart * 2 + 66;

        byte[] result = new byte[key];
        int last = key - 1;

        int i = 0;
        // Without a table, the start value comes from the index and the last position instead.
        if (data == null) {
            cipherPosPrevious = srcIndex + last;
            srcIndex++;
        }
        while (true) {
            result[i] = (byte) (cipherPosPrevious);

            if (i == last) {
                break;
            }

            i = i + 1;
            cipherPosPrevious += data[srcIndex];
            srcIndex += 1;
        }


        // This String constructor takes a high byte; with 0 each byte becomes the char of the same
        // value in 0..255.
        String ret = new String(result, 0);

        out[0] = ret;

    }
    static void initEncodedBytes () {
        // An empty but non-null table, so the null branch in decodeStringLiteral is not taken.
        encodedBytes = new byte[] { };
        encodedOffset = 250;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
