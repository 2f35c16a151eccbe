/*
 * Single-method contract for redirects; each implementation decides which part of the intent it
 * reads.
 */
package br.com.dalvevo.posthaus.site.utils.redirect;

import android.content.Intent;

public interface RedirectImpl {

	void redirect(Intent intent);
}
