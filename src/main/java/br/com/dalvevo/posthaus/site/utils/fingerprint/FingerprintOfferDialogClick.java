/*
 * Turns a click on the fingerprint offer dialog into a call on FingerprintHandler, carrying along
 * the context gathered when the dialog was built. The factory captures the cipher flag, pair,
 * fragment manager, title, fingerprint value and listener in final fields. When the dialog reports
 * a click, oFragmentDialogClick passes all of them, plus the request and action codes, to
 * handleOfferFingerprintClick.
 */
package br.com.dalvevo.posthaus.site.utils.fingerprint;

import android.support.v4.app.FragmentManager;

import br.com.dalvevo.posthaus.site.utils.GenericDialogFragment;
import br.com.dalvevo.posthaus.site.utils.Pair;

final class FingerprintOfferDialogClick implements GenericDialogFragment.OnDialogClick {

    private final FingerprintHandler handler;
    private final boolean cipherNeedsPassword;
    private final Pair pair;
    private final FragmentManager manager;
    private final String title;
    private final String fingerprintValue;
    private final FingerprintHandler.FingerprintLoginDialogListener service;

    private FingerprintOfferDialogClick(FingerprintHandler handler, boolean cipherNeedsPassword,
                                        Pair pair, FragmentManager manager,
                                        String title, String fingerprintValue,
                                        FingerprintHandler.FingerprintLoginDialogListener service) {
        this.handler = handler;
        this.cipherNeedsPassword = cipherNeedsPassword;
        this.pair = pair;
        this.manager = manager;
        this.title = title;
        this.fingerprintValue = fingerprintValue;
        this.service = service;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance, and callers
     * see only the dialog callback interface.
     */
    public static GenericDialogFragment.OnDialogClick create(FingerprintHandler handler, boolean cipherNeedsPassword,
                                                             Pair pair, FragmentManager manager,
                                                             String title, String fingerprintValue,
                                                             FingerprintHandler.FingerprintLoginDialogListener service) {
        return new FingerprintOfferDialogClick(
                handler, cipherNeedsPassword, pair, manager, title,
                fingerprintValue, service);
    }

    /**
     * Every click is forwarded whatever its actionCode; the handler alone decides what the action
     * means.
     */
    @Override
    public void oFragmentDialogClick(int requestCode, int actionCode) {
        handler.handleOfferFingerprintClick(
                cipherNeedsPassword, pair, manager, title,
                fingerprintValue, service, requestCode, actionCode);
    }
}
