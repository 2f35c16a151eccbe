/*
 * Handles launches from a push notification. A non-empty "link" extra is parsed into a URI and
 * sent to DeepLinkHelper; otherwise a positive "link_code" extra sends the user home. An intent
 * with neither, or a null intent, does nothing.
 */
package br.com.dalvevo.posthaus.site.utils.redirect;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import br.com.dalvevo.posthaus.site.utils.Helpers.DeepLinkHelper;

public class PushIntent implements RedirectImpl {

	private DeepLinkHelper deepLinkHelper;

	public PushIntent(DeepLinkHelper deepLinkHelper) {
		this.deepLinkHelper = deepLinkHelper;
	}

	@Override
	public void redirect(Intent pushNotificationIntent) {
		if(pushNotificationIntent != null){
			redirectByIntent(pushNotificationIntent);
		}
	}

	private void redirectByIntent(Intent pushNotificationIntent) {
		boolean hasLinkExtra  = hasLinkExtra(pushNotificationIntent);
		boolean hasLinkPushCode  = hasLinkPush(pushNotificationIntent);

		// The link extra takes priority, so an intent with both a link and a link_code follows the
		// link.
		if (hasLinkExtra) {
			Uri uri = getUriNotification(pushNotificationIntent);
			deepLinkHelper.redirect(uri);

		}else if(hasLinkPushCode) {
			deepLinkHelper.redirectHome();
		}
	}

	/**
	 * Missing and non-positive codes both fail; for a missing extra, getIntExtra returns the
	 * default 0, which the > 0 check rejects.
	 */
	private boolean hasLinkPush(Intent intentPush){
		return intentPush.hasExtra("link_code")
				&& intentPush.getIntExtra("link_code", 0)>0;
	}

	private boolean hasLinkExtra(Intent pushNotificationIntent) {
		return pushNotificationIntent.hasExtra("link") &&
				!TextUtils.isEmpty(pushNotificationIntent.getStringExtra("link"));
	}


	/**
	 * hasLinkExtra has already confirmed that this extra exists and is non-empty.
	 */
	private Uri getUriNotification(Intent intent) {
		return Uri.parse(intent.getExtras().getString("link"));
	}
}
