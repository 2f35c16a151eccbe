// Stand-in for Google Tag Manager's TagManager (play-services-tagmanager, not served here): with no
// Tag Manager service, a container load opens the bundled default container and answers at once,
// successful when that resource could be read; the answer comes through the served PendingResults.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;

public class TagManager {

    private static final String TAG = "TagManager";
    private static TagManager sInstance;

    private final Context mContext;
    private final DataLayer mDataLayer = new DataLayer();
    private boolean mVerbose;

    private TagManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized TagManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TagManager(context);
        }
        return sInstance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        mVerbose = enabled;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        Status status;
        try (InputStream in = mContext.getResources().openRawResource(defaultContainerResourceId)) {
            in.read();
            status = Status.RESULT_SUCCESS;
        } catch (IOException | RuntimeException e) {
            status = new Status(CommonStatusCodes.ERROR, "default container not readable");
        }
        if (mVerbose) {
            Log.v(TAG, "container " + containerId + ": " + status);
        }
        return PendingResults.immediatePendingResult(new ContainerHolder(containerId, status));
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }
}
