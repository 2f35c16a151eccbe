/*
 * Turns a click on the fingerprint update offer dialog into a call to
 * handleOfferFingerprintUpdateClick, with the manager, pair, title, fingerprint value and listener
 * captured at creation. It differs from the plain offer click by carrying no cipher password flag.
 */
package br.com.dalvevo.posthaus.site.utils.fingerprint;

import android.support.v4.app.FragmentManager;

import br.com.dalvevo.posthaus.site.utils.GenericDialogFragment;
import br.com.dalvevo.posthaus.site.utils.Pair;

final class FingerprintOfferUpdateDialogClick implements GenericDialogFragment.OnDialogClick {

    private final FingerprintHandler handler;
    private final FragmentManager manager;
    private final Pair pair;
    private final String title;
    private final String fingerprintValue;
    private final FingerprintHandler.FingerprintLoginDialogListener service;

    private FingerprintOfferUpdateDialogClick(FingerprintHandler handler,
			FragmentManager manager,
            Pair pair,
    		String title, String fingerprintValue,
    		FingerprintHandler.FingerprintLoginDialogListener service) {
        this.handler = handler;
        this.manager = manager;
        this.pair = pair;
        this.title = title;
        this.fingerprintValue = fingerprintValue;
        this.service = service;
    }

    /**
     * Only entry point; the constructor is private and the result is typed as the callback
     * interface.
     */
    public static GenericDialogFragment.OnDialogClick create(FingerprintHandler handler,
    														 FragmentManager manager,
														     Pair pair,
														     String title, String fingerprintValue,
														     FingerprintHandler.FingerprintLoginDialogListener service) {
    	return new FingerprintOfferUpdateDialogClick(handler, manager, pair, title, fingerprintValue, service);
    }

    /**
     * Positive, negative or other actions all go to the handler unchanged, along with the
     * requestCode that identifies the dialog.
     */
    @Override
    public void oFragmentDialogClick(int requestCode, int actionCode) {
			handler.handleOfferFingerprintUpdateClick(manager, pair,
    			title, fingerprintValue, service, requestCode, actionCode);

    }
}
