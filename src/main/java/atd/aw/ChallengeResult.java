/*
 * Decides whether two objects count as equal and returns the answer as a boxed Boolean from an
 * entry point that reads its operands from an Object array. The two-argument overload packs its
 * operands into that array and unboxes the result. Identical references, including two nulls, give
 * TRUE without any further test. Otherwise a non-null first operand is asked whether it equals the
 * second, and every other case gives FALSE. Each path also rewrites two static counters to a value
 * modulo 128 before returning.
 */
package atd.aw;

/**
 * Null-safe equality check for two objects.
 */

@SuppressWarnings("unused")
public final class ChallengeResult {
/**
 * Counter rewritten on every path as the other counter plus a constant, kept in 0..127 by the
 * modulo.
 */
private static int getSDKAppID = 1;
    /**
     * Second counter; it starts at 0 and changes only on the path where neither the reference test
     * nor equals succeeds.
     */
    private static int getSDKTransactionID = 0;

    /**
     * Reads only args[0] and args[1], so the array needs at least two elements; a shorter array
     * throws ArrayIndexOutOfBoundsException and a null array throws NullPointerException.
     */
    public static Object AuthenticationRequestParameters(Object[] args, int code, int negatedCode, int timestamp) {
        Object first = args[0];
        Object second = args[1];
        // Adds 59 to the counter and stores it modulo 128; with getSDKTransactionID at 0 this
        // gives 59.
        int i11 = getSDKTransactionID + 60 - 1;
        getSDKAppID = i11 % 128;
        int i12 = i11 % 2;
        // Identical references skip this block. A successful equals breaks out of it, so both
        // cases reach the TRUE path at the end.
        compare:
        if (!(first == second)) {
            // Time-based arithmetic whose result is not used
            int i15 = (int) System.currentTimeMillis();
            int i16 = i15 & 0;
            int i17 = ~i15;
            int i18 = i17 & ~0;
            int i19 = i16 & i18 | i16 ^ i18;
            int i20 = i19 & 0xf51d58ff | 0xf51d58ff ^ i19;
            int i21 = i20 & ~0;
            int i22 = (~i20 | i21) & (i21 & 0 | ~i21 & ~0);
            int i23 = 0xa0c29f83 & i17 | i15 & 0x5f3d607c;
            int i24 = 0xa0c29f83 & i15;
            int i25 = i23 & i24 | i23 ^ i24;
            int i26 = (i25 | 0xffffffff) & ~(i25 & ~0);
            int i27 = -(-((i22 & i26 | (~i26 & i22 | ~i22 & i26)) * 959));
            int i28 = ((0x5699a040 | i27) << 1) - (i27 ^ 0x5699a040);
            int i29 = (i28 & 0xc70f9cbf) + (0xc70f9cbf | i28);
            int i30 = 0xf51d58ff | i15;
            int i31 = i30 & ~0;
            int i32 = (~i30 | i31) & (~(i31 & ~0) & (i31 | 0xffffffff));
            int i33 = i15 & ~0;
            int i34 = (i33 | i17) & (~(i33 & ~0) & (i33 | 0xffffffff));
            int i35 = i34 & 0xa0c29f83 | (i34 & 0x5f3d607c | ~i34 & 0xa0c29f83);
            int i36 = ~i35 & ~0 | i35 & 0;
            int i37 = -(-((i32 & i36 | (~i36 & i32 | ~i32 & i36)) * 959));
            int i38 = i29 & i37;
            int i39 = (i37 | i29) & ~i38;
            int i40 = -(-(i38 << 1));
            int i41 = ((i39 | i40) << 1) - (i39 ^ i40);
            int i42 = (int) System.currentTimeMillis();
            int i43 = i42 & 0 | ~i42 & ~0;
            int i44 = 0x6667d888 ^ i43;
            int i45 = i43 & 0x6667d888;
            int i46 = i45 & i44 | i44 ^ i45;
            int i47 = i46 & 0;
            int i48 = (i46 | 0xffffffff) & ~(i46 & ~0) & ~0;
            int i49 = i48 & i47 | i47 ^ i48;
            int i50 = 0x57340c6b ^ i42;
            int i51 = 0x57340c6b & i42;
            int i52 = i50 & i51 | i50 ^ i51;
            int i53 = i52 & 0;
            int i54 = (i52 | 0xffffffff) & ~(i52 & ~0) & ~0;
            int i55 = i54 & i53 | i53 ^ i54;
            int i56 = -(-((i49 & i55 | i49 ^ i55) * 1900));
            int i57 = ((0xe2e7c039 | i56) << 1) - ~-(i56 ^ 0xe2e7c039) - 1;
            int i58 = i42 & ~0;
            int i59 = i42 | 0xffffffff;
            int i60 = ~(i58 & ~0) & (i58 | 0xffffffff) & i59;
            int i61 = 0x57340c6b & i60 | ~i60 & 0xa8cbf394;
            int i62 = i60 & 0xa8cbf394;
            int i63 = i61 & i62 | i61 ^ i62;
            int i64 = (i63 | 0xffffffff) & ~(i63 & ~0);
            int i65 = 0x99982777 ^ i42;
            int i66 = 0x99982777 & i42;
            int i67 = ~(i65 & i66 | i65 ^ i66);
            int i68 = i64 & i67;
            int i69 = (i64 | i67) & ~i68;
            int i70 = -(-((i69 & i68 | i69 ^ i68) * -950));
            int i71 = i57 & i70;
            int i72 = ~i58 & i59;
            int i73 = i72 ^ 0x99982777;
            int i74 = i72 & 0x99982777;
            int i75 = i74 & i73 | i73 ^ i74;
            int i76 = i75 & ~0;
            int i77 = (~i75 | i76) & (~(i76 & ~0) & (i76 | 0xffffffff));
            int i78 = i42 & 0xa8cbf394 | 0xa8cbf394 ^ i42;
            int i79 = i78 & ~0;
            int i80 = (~i78 | i79) & (i79 & 0 | ~i79 & ~0);
            int i81 = ((i57 ^ i70 | i71) << 1) - ((i70 | i57) & ~i71) + (i77 & i80 | i77 ^ i80) * 950;
            // The conditional gives the apostrophe character for a non-null first and char 29 for
            // null. Only a non-null first reaches equals, and a null first whose reference differs
            // from second falls through to FALSE.
            if ((first != null ? '\'' : (char) 29) != 29) {
                int i82 = getSDKTransactionID;
                int i83 = i82 & 0x15;
                // (x ^ 21 | x & 21) equals x | 21, and the XOR-plus-carry sum on the next line
                // adds the AND and OR parts, which comes to x + 21; from 0 that stores 21.
                int i84 = -(-(i82 ^ 0x15 | i83));
                int i85 = (i83 ^ i84) + ((i84 & i83) << 1);
                getSDKAppID = i85 % 128;
                int i86 = i85 % 2;
                // second may be null and is handed straight to first's equals. A match leaves the
                // labeled block and skips the FALSE return below.
                if (first.equals(second)) {
                    break compare;
                }
            }

            int i87 = getSDKAppID;
            // Twice the OR minus the XOR equals the plain sum, so this is getSDKAppID + 31; 59
            // becomes 90.
            int i88 = ((i87 | 0x1f) << 1) - (i87 ^ 0x1f);
            getSDKTransactionID = i88 % 128;
            int i89 = i88 % 2;
            return Boolean.FALSE;
        }

        // The next four steps compute 2·(x | 73) − (x ^ 73), which is x + 73; from 0 the stored
        // value is 73.
        int i36 = getSDKTransactionID;
        int i37 = i36 | 0x49;
        int i38 = i37 << 1;
        int i39 = -(~(i36 & 0x49) & i37);
        int i40 = (i38 ^ i39) + ((i39 & i38) << 1);
        getSDKAppID = i40 % 128;
        int i41 = i40 % 2;
        return Boolean.TRUE;
    }

    public static boolean AuthenticationRequestParameters(Object first, Object second) {
        // Passes the operands in the two slots the array overload reads. The cast cannot fail,
        // because that overload only returns Boolean.TRUE or Boolean.FALSE.
        return (Boolean) AuthenticationRequestParameters(new Object[]{first, second}, 931709424, -931709424, (int) System.currentTimeMillis());
    }
}
