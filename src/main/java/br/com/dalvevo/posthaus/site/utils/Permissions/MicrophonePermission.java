/*
 * Ties the record-audio permission to Permission's check-and-request flow. It supplies the
 * microphone rationale text that is shown when the user has already declined once.
 */
package br.com.dalvevo.posthaus.site.utils.Permissions;

import android.Manifest;
import android.content.Context;

import br.com.dalvevo.posthaus.site.R;

public class MicrophonePermission extends Permission {

    public MicrophonePermission(Context mContext, PermissionListener listener) {
        super(mContext, Manifest.permission.RECORD_AUDIO, listener);
    }

    @Override
    public boolean isPermitted() {
        return super.isPermitted();
    }

    public void requestPermission() {
        super.requestPermission(R.string.mic_ask_permission);
    }
}
