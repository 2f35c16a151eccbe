/*
 * Turns a dotted package name into a short code: the first character of each leading segment, a
 * dash, then the last segment with its lowercase vowels and non-word characters removed, followed
 * by the count of removed characters.
 */
package sale.clear.behavior.android.collectors.apps.formatters;

import java.util.Locale;

public final class ApplicationPackageFormatter {
    private static String getApplicationNameLastPart(String[] packageNames) {
        int position = packageNames.length - 1;
        String value = packageNames[position].replaceAll("[aeiou]|\\W", "");
        int length = packageNames[position].length() - value.length();
        return value + length;
    }

    private static String getFirstValuesOfApplicationPackages(String[] packageNames) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = packageNames.length - 1;
        for (int i = 0; i < length; i++) {
            String packageName = packageNames[i].replaceAll("\\W|_", "");
            char firstCharacter = packageName.charAt(0);
            stringBuilder.append(firstCharacter);
        }
        return stringBuilder.toString();
    }

    public static String getValueFormatted(String packageName) {
        // Splits on dots that are not followed by another dot. For com.example.store the leading
        // pieces give c and e, and store becomes str plus 2 removed characters, so the result is
        // ce-str2. A single segment such as installer yields nstllr3 with no dash.
        String[] packageNames = packageName.split("\\.(?!\\.)");
        return getFirstValuesOfApplicationPackages(packageNames) + getSeparator(packageNames) + getApplicationNameLastPart(packageNames);
    }

    private static String getSeparator(String[] packageNames) {
        return packageNames.length > 1 ? "-" : "";
    }

    public static String removeCommonAppNameWords(String appName) {
        // Because application comes before app in the pattern, MyApplication loses the whole word
        // and becomes my.
        return appName.toLowerCase(Locale.ROOT).replaceAll("application|view|appdata|app|wrapper", "");
    }
}
