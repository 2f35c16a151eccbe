package br.com.dalvevo.posthaus.site.utils.fingerprint;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.FragmentManager;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.utils.GenericDialogFragment;
import br.com.dalvevo.posthaus.site.utils.Pair;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;

/**
 * After a login with password, offers to log in with the fingerprint from then on. Accepting saves
 * the login and password (UserCredentialsPreferences), which the login screen reads back once the
 * fingerprint is recognised. Only one user's credentials are kept.
 */
public class FingerprintHandler {

    private static final int DIALOG_ID_OFFER = 1;
    private static final int DIALOG_ID_OFFER_UPDATE = 2;

    private final Context mContext;

    public FingerprintHandler(Context context) {
        mContext = context;
    }

    /**
     * Ends at once with finishLogin when the device has no enrolled fingerprint, or when this user's
     * credentials are already saved (the password is kept current). Otherwise the user is asked.
     */
    public void offerFingerprint(FragmentManager manager, String login, String password,
                                 FingerprintLoginDialogListener listener) {
        Pair<String, String> saved = UserCredentialsPreferences.loadPreferences(mContext);
        if (!isFingerprintAvailable()) {
            listener.finishLogin();
            return;
        }
        if (saved != null && login.equals(saved.getFirst()) && password != null
                && !password.isEmpty()) {
            UserCredentialsPreferences.savePreferences(mContext, login, password);
            listener.finishLogin();
            return;
        }
        // Without a known password the user types it before it is saved
        boolean cipherNeedsPassword = password == null || password.isEmpty();
        GenericDialogFragment dialog = GenericDialogFragment.newDialog(DIALOG_ID_OFFER,
                R.string.fingerprint_login_title, R.string.fingerprint_offer_message,
                new int[]{R.string.yes, R.string.no});
        dialog.show(manager, FingerprintOfferDialogClick.create(this, cipherNeedsPassword, saved,
                manager, login, password, listener));
    }

    /**
     * Asks again to save the credentials, once the user has switched fingerprint login on and
     * typed the password.
     */
    public void offerFingerprintUpdate(FragmentManager manager, String login, String password,
                                       FingerprintLoginDialogListener listener) {
        Pair<String, String> saved = UserCredentialsPreferences.loadPreferences(mContext);
        GenericDialogFragment dialog = GenericDialogFragment.newDialog(DIALOG_ID_OFFER_UPDATE,
                R.string.fingerprint_login_title, R.string.fingerprint_offer_update_message,
                new int[]{R.string.yes, R.string.no});
        dialog.show(manager, FingerprintOfferUpdateDialogClick.create(this, manager, saved, login,
                password, listener));
    }

    void handleOfferFingerprintClick(boolean cipherNeedsPassword, final Pair pair, FragmentManager manager,
                                     final String login, String password,
                                     final FingerprintLoginDialogListener listener,
                                     int requestCode, int actionCode) {
        if (actionCode != DialogInterface.BUTTON_POSITIVE) {
            listener.cancelFingerprint();
            return;
        }
        if (!cipherNeedsPassword) {
            saveCredentials(pair, login, password);
            listener.finishLogin();
            return;
        }
        new EditTextDialog().show(manager, new EditTextDialog.EditTextDialogListener() {
            @Override
            public void onOkClick(String typedPassword) {
                saveCredentials(pair, login, typedPassword);
                listener.finishLogin();
            }

            @Override
            public void onCancelClick() {
                listener.cancelFingerprint();
            }
        });
    }

    void handleOfferFingerprintUpdateClick(FragmentManager manager, Pair pair, String login,
                                           String password, FingerprintLoginDialogListener listener,
                                           int requestCode, int actionCode) {
        if (actionCode == DialogInterface.BUTTON_POSITIVE) {
            saveCredentials(pair, login, password);
            listener.finishLogin();
        } else {
            listener.cancelFingerprint();
        }
    }

    // The user whose credentials were saved before loses the fingerprint option
    private void saveCredentials(Pair saved, String login, String password) {
        if (saved != null && !login.equals(saved.getFirst())) {
            UserCredentialsPreferences.deleteFingerprintOption(mContext, (String) saved.getFirst());
        }
        UserCredentialsPreferences.savePreferences(mContext, login, password);
        UserCredentialsPreferences.saveFingerprintOption(mContext, login);
    }

    private boolean isFingerprintAvailable() {
        FingerprintManager fingerprintManager =
                (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public interface FingerprintLoginDialogListener {
        void finishLogin();

        void cancelFingerprint();
    }
}
