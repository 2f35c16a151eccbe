// Stand-in for Google Tag Manager's ContainerHolder (play-services-tagmanager, not served here):
// the loaded container's id and load status; with no Tag Manager service a refresh brings nothing.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerHolder implements Result {

    private final String mContainerId;
    private final Status mStatus;

    ContainerHolder(String containerId, Status status) {
        mContainerId = containerId;
        mStatus = status;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    public void refresh() {
    }

    @Override
    public String toString() {
        return mContainerId + " " + mStatus;
    }
}
