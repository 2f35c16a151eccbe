package nornedex.android.sdk.common;

import android.content.Context;

/**
 * Implemented by the host app to show settings prompts for the SDK.
 */
public interface TQUserDialog {
    /**
     * Shows a dialog for the given settings.
     */
    public void showSettingsDialog(Context context, String settingsName, int settingsAction);
}
