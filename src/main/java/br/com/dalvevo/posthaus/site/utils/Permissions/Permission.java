/*
 * Checks and requests one Android runtime permission for an Activity and reports the user's path
 * to an optional listener. When Android says a rationale should be shown, it opens a dialog with
 * the subclass's message that can send the user to the app's system settings. Otherwise it asks
 * the system directly. Listener callbacks fire when the request is launched, when settings is
 * opened or when the dialog is cancelled, and never carry the grant result.
 */
package br.com.dalvevo.posthaus.site.utils.Permissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;

public abstract class Permission {

    private String mPermission;
    private Context mContext;
    private PermissionListener mListener;

    /**
     * Request code passed to requestPermissions; the system hands it back in the activity's
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    private final String PACKAGE_URI_KEY = "package:";

    public Permission(Context mContext, String manifestPermission, PermissionListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
        mPermission = manifestPermission;

    }

    protected boolean isPermitted() {
        int permission = ContextCompat.checkSelfPermission(getContext(), mPermission);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestPermission(@StringRes final int message) {
        // This is true when the user denied the permission before without choosing not to be asked
        // again. It is false on a first request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getContext(), mPermission)) {
            showDecisionDialog(message);
        } else {
            ActivityCompat.requestPermissions(getContext(), new String[]{mPermission}, PERMISSION_REQUEST_CODE);
            // Runs right after the asynchronous request starts, before the user has answered.
            nativePermission();
        }
    }

    private void showDecisionDialog(@StringRes final int messageId) {
        AlertDialogBuilderFactory.getBuilder(mContext)
                .setMessage(messageId)
                .setPositiveButton(R.string.alert_permission_dialog_go, getListener())
                .setNegativeButton(R.string.alert_permission_dialog_cancel, getListener())
                .create()
                .show();
    }

    private DialogInterface.OnClickListener getListener() {
        // The positive button opens the app's settings screen and then notifies the listener. The
        // negative button reports a cancel, and any other button does nothing.
        return (dialogInterface, tappedButton) -> {
            if (tappedButton == DialogInterface.BUTTON_POSITIVE) {
                mContext.startActivity(getIntentForSettings());
                goToSettings();
            } else if (tappedButton == DialogInterface.BUTTON_NEGATIVE) {
                cancelDialog();
            }
        };
    }

    private Intent getIntentForSettings() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.parse(PACKAGE_URI_KEY + mContext.getPackageName()));
        return i;
    }

    private void nativePermission() {
        if (mListener != null) {
            mListener.onNativePermission();
        }
    }

    private void goToSettings() {
        if (mListener != null) {
            mListener.onGoingToSettings();
        }
    }

    private void cancelDialog() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    /**
     * The context given to the constructor must be an Activity, or this cast throws
     * ClassCastException.
     */
    protected Activity getContext() {
        return (Activity)mContext;
    }

}
