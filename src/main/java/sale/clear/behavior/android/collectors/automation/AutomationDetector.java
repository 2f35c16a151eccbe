/*
 * Reports whether JVM system properties hint at an automation tool, combining two checks into one
 * string produced by ConverterHelper.ToBit.
 */
package sale.clear.behavior.android.collectors.automation;

import sale.clear.behavior.android.helpers.ConverterHelper;

public class AutomationDetector {

    private static boolean hasAppiumProperty() {
        String appium = getProperty("appium");
        // This key counts only when non-empty, whereas the keys below count as soon as they are
        // set, even to an empty string.
        return appium != null && !appium.isEmpty();
    }

    private static boolean hasAutomationRelatedProperty() {
        String[] appiumKeys = new String[]{"ro.build.characteristics", "ro.test_harness"};
        for (String key : appiumKeys) {
            if (getProperty(key) != null) {
                return true;
            }
        }
        return false;
    }

    public static String isAutomationToolDetected() {
        boolean appiumProperty = hasAppiumProperty();
        boolean appiumRelatedProperty = hasAutomationRelatedProperty();
        // Both checks always run before their results are combined with OR.
        return String.valueOf(ConverterHelper.ToBit(appiumProperty || appiumRelatedProperty));
    }

    private static String getProperty(String property) {
        return System.getProperty(property);
    }

}
