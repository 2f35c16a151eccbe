/*
 * Ties the phone-call permission to Permission's check-and-request flow. It supplies the calling
 * rationale text that is shown when the user has already declined once.
 */
package br.com.dalvevo.posthaus.site.utils.Permissions;

import android.Manifest;
import android.content.Context;

import br.com.dalvevo.posthaus.site.R;

public class PhoneCallPermission extends Permission {

    public PhoneCallPermission(Context mContext, PermissionListener listener) {
        super(mContext, Manifest.permission.CALL_PHONE, listener);
    }

    @Override
    public boolean isPermitted() {
        return super.isPermitted();
    }

    public void requestPermission() {
        super.requestPermission(R.string.call_ask_permission);
    }

}
