/*
 * Redirects by passing the intent's data URI to DeepLinkHelper unchanged. RedirectFactory picks
 * this for a data URI whose scheme is not the custom deep-link scheme.
 */
package br.com.dalvevo.posthaus.site.utils.redirect;

import android.content.Intent;

import br.com.dalvevo.posthaus.site.utils.Helpers.DeepLinkHelper;

public class DeepIntent implements RedirectImpl {

	private DeepLinkHelper deepLinkHelper;

	public DeepIntent(DeepLinkHelper deepLinkHelper) {
		this.deepLinkHelper = deepLinkHelper;
	}


	@Override
	public void redirect(Intent intent) {
		deepLinkHelper.redirect(intent.getData());
	}
}
