/*
 * Checks an 11-digit number against its two mod-11 check digits, which are computed from the
 * preceding digits.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import java.util.ArrayList;

public class CPFHelper {

    public static boolean validateCpf(String cleanCpf) {
        boolean isValid = false;

        // Only the first 11 characters are read, so longer input is judged on that prefix alone;
        // shorter input is invalid.
        if (cleanCpf.length() >= 11) {
            ArrayList<Integer> numbers = new ArrayList<>();

            for (int i = 0; i < 11; i++)
                numbers.add(Character.getNumericValue(cleanCpf.charAt(i)));

            isValid = checkDigit(true, numbers) && checkDigit(false, numbers);
        }

        return isValid;
    }

    /**
     * Weights run from 10 down to 2 over the first nine digits, or from 11 down to 2 over ten
     * digits for the second check. Example: digits 1,1,1,4,4,4,7,7,7 sum to 162, and 162 % 11 = 8,
     * so the first check digit must be 11 - 8 = 3. A remainder below 2 gives 0.
     */
    private static boolean checkDigit(boolean firstDigit, ArrayList<Integer> numbers) {
        boolean isValidDigit = false;
        int result = 0, index = firstDigit ? 10 : 11,
                maximumIndex = firstDigit ? 9 : 10,
                digitIndex = firstDigit ? 9 : 10;

        for (int i = 0; i < maximumIndex; i++)
            result += numbers.get(i) * (index - i);

        result %= 11;

        result = result < 2 ? 0 : 11 - result;
        isValidDigit = result == numbers.get(digitIndex);
        return isValidDigit;
    }
}
