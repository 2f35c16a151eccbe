/*
 * Hands out an ISMstManager proxy to StubConnector callers, binding to the MST service only when
 * neither a cached proxy nor a live binder exists. connectStub answers at once from the cached
 * proxy or the helper's current binder; otherwise it queues the connector and starts a bind whose
 * callback drains the queue. disConnectStub drops the proxy before unbinding, so the next
 * connectStub goes back through these checks.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.ServiceHelper;
import com.samsung.android.sdk.samsungpay.v2.ServiceStub;
import com.samsung.android.sdk.samsungpay.v2.StubConnector;

import java.util.ArrayList;
import java.util.List;

public class MstManagerStub extends ServiceHelper implements ServiceStub {
    private static final String TAG = "SPAYSDK:MstManagerStub";
    StubConnector callerStubConnector;
    private final List<StubConnector> pendingConnectors = new ArrayList<>();
    private ISMstManager mstManagerStub = null;
    /**
     * On success, createStub converts and caches the proxy, then every drained connector gets that
     * same proxy; on failure, each gets the BindingResult instead.
     */
    ServiceCallback serviceCallback = new ServiceCallback() {
        public void onReceived(IBinder binder) {
            MstManagerStub.this.createStub(binder);
            for (StubConnector connector : MstManagerStub.this.takePendingConnectors()) {
                connector.onReceivedStub(MstManagerStub.this.mstManagerStub);
            }
        }

        public void onFailed(BindingResult result) {
            for (StubConnector connector : MstManagerStub.this.takePendingConnectors()) {
                connector.onFailed(result);
            }
        }
    };

    MstManagerStub(Context context) {
        super(context);
    }

    public void connectStub(StubConnector stubConnector) {
        if (isValidStub()) {
            stubConnector.onReceivedStub(this.mstManagerStub);
        } else if (isValidServiceBinder()) {
            this.mstManagerStub = createStub(getServiceBinder());
            stubConnector.onReceivedStub(this.mstManagerStub);
        } else {
            // Every connector waiting on a pending bind is kept and notified when the callback
            // arrives.
            this.callerStubConnector = stubConnector;
            synchronized (this.pendingConnectors) {
                this.pendingConnectors.add(stubConnector);
            }
            createService(this.serviceCallback, "com.samsung.android.spay.sdk.v2.service.MstService");
        }
    }

    public void disConnectStub() {
        releaseStub();
        unbindService();
    }

    protected boolean isValidStub() {
        return this.mstManagerStub != null;
    }

    private void releaseStub() {
        this.mstManagerStub = null;
    }

    /**
     * Copies and clears under the lock so a connector is drained only once, and one added after
     * the drain stays queued for a later callback.
     */
    private List<StubConnector> takePendingConnectors() {
        synchronized (this.pendingConnectors) {
            List<StubConnector> connectors = new ArrayList<>(this.pendingConnectors);
            this.pendingConnectors.clear();
            return connectors;
        }
    }

    @Nullable
    private ISMstManager createStub(IBinder binder) {
        // The warning only checks the helper's stored binder; the passed binder is still
        // converted, and asInterface of a null binder yields null.
        if (!isValidServiceBinder()) {
            Log.w(TAG, "service binder is null.");
        }
        this.mstManagerStub = ISMstManager.Stub.asInterface(binder);
        return this.mstManagerStub;
    }

    @Nullable
    protected ISMstManager getStub() {
        if (!isValidStub()) {
            Log.w(TAG, "ISMstManager is null.");
        }
        return this.mstManagerStub;
    }

    protected void setServicePackage(String servicePackage) {
        super.setServicePackage(servicePackage);
    }
}
