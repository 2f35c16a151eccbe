/*
 * Obtains the device advertising ID on a background thread and stores it, together with the
 * limit-ad-tracking flag, in the variables cache. When the ID is all zeros or the lookup throws, a
 * random 35-character value beginning with "999" is stored instead. Completion is reported to the
 * execution manager from a finally block, so it happens whether the lookup succeeds or fails.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import java.util.UUID;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.log.SDKLog;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

import x5.AdvertisingIdHelper;

public class AdvertisingIDCollector extends VariablesCache implements Collector {

    private final Context mContext;

    public AdvertisingIDCollector(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * True only for a 36-character string made entirely of '0' and '-', such as
     * "00000000-0000-0000-0000-000000000000". Null or any other length returns false.
     */
    public static boolean isZeroGuid(String inputGuid) {
        if (inputGuid == null || inputGuid.length() != 36) return false;
        for (char guidChar : inputGuid.toCharArray()) {
            if (guidChar != '0' && guidChar != '-')
                return false;
        }
        return true;
    }

    private void setVariableAdvertisingIDGeneric() {
        // A random UUID string is 36 characters. substring(3, 35) keeps 32 of them, and "999" is
        // prepended, giving 35 characters; for example "1234abcd-…-…f" becomes "999" followed by
        // "4abcd-…" without its final character.
        String adid = UUID.randomUUID().toString();
        String prefix = "999";
        adid = prefix + adid.substring(3, adid.length() - 1);
        setVariableAdvertisingID(adid);
    }


    public void collectAdvertisingID(final Context context) {

        // The lookup runs on a new thread, so start returns immediately. Completion is signalled
        // later from that thread.
        new Thread(new Runnable() {
            public void run() {

                try {
                    AdvertisingIdHelper.AdvertisingIdInfo adInfo = AdvertisingIdHelper.getInfo(context);
                    String advId = adInfo.getId();
                    // A zeroed ID is replaced by the generated value, and in that case
                    // limitedTrackID is not written.
                    if (isZeroGuid(advId)) {
                        setVariableAdvertisingIDGeneric();
                    } else {
                        setVariableLimitedTrackID(adInfo.isLimitAdTrackingEnabled());
                        setVariableAdvertisingID(advId);
                    }

                } catch (Exception e) {
                    SDKLog.e("ADID", e);
                    setVariableAdvertisingIDGeneric();
                } finally {
                    // Runs after success, after the zero-ID fallback, and after an exception, so
                    // the manager is told exactly once per thread run.
                    CollectorExecutionManager.collectFinished(AdvertisingIDCollector.class);
                }
            }
        }).start();
    }

    private void setVariableAdvertisingID(String advId) {
        addCacheTrack("AdvertisingID", advId);
    }

    private void setVariableLimitedTrackID(Boolean limitedTrackID) {
        addCache("limitedTrackID", String.valueOf(limitedTrackID));
    }

    @Override
    public void start() {
        // Only exceptions raised while creating or starting the thread land here. Errors inside
        // the thread are handled in its own catch.
        try {
            collectAdvertisingID(mContext);
        } catch (Exception e) {
            //ignored
        }
    }
}
