/*
 * Provides one lazily created LocationListener that takes the LocationManager from the SDK context
 * and requests periodic updates from a single provider, preferring network over GPS. Whether each
 * provider is enabled is cached in two flags. The flags are refreshed at construction and on each
 * isLocationEnabled call, and startRetrievingLocation reads those cached flags, so a provider
 * enabled later is picked up only after isLocationEnabled has run. The listener callbacks have
 * empty bodies, so locations that arrive are not stored.
 */
package nornedex.android.sdk.analytics;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import nornedex.android.sdk.TQ;

public class TQLocationInfo implements LocationListener {
    /**
     * Passed to requestLocationUpdates as the minimum movement between updates.
     */
    public static final int MIN_DISTANCE_CHANGE_FOR_UPDATES = 1000; // meters
    private static final int MIN_TIME_BW_UPDATES = 60000; // 1000 * 60 * 1 one minute.
    private static TQLocationInfo sShared = null;
    private LocationManager mLocationManager = null;
    private Boolean mGpsEnabled = false;
    private Boolean mNetworkEnabled = false;
    /**
     * Field initializers run before the constructor body, so the SDK context is read at first
     * construction and must already be set by then.
     */
    private Context mContext = TQ.shared().getContext();

    private TQLocationInfo() {
        // Get the location manager.
        if (this.mLocationManager == null) {
            this.mLocationManager = (LocationManager) this.mContext.getSystemService(Context.LOCATION_SERVICE);
        }

        // Fills the provider flags once so startRetrievingLocation has values even if
        // isLocationEnabled is never called.
        this.updateProviders();
    }

    private void updateProviders() {
        this.mGpsEnabled = this.mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        this.mNetworkEnabled = this.mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static TQLocationInfo shared() {
        if (sShared == null) {
            sShared = new TQLocationInfo();
        }
        return sShared;
    }

    /**
     * Re-queries both providers before answering, so the result reflects the current system
     * setting rather than the cached one.
     */
    public Boolean isLocationEnabled() {
        this.updateProviders();

        return this.mGpsEnabled || this.mNetworkEnabled;
    }

    /**
     * Registers at most one provider: network if its cached flag is set, otherwise GPS, and
     * nothing if neither is set. Updates are then throttled to at most one per minute and at least
     * 1000 m of movement.
     */
    public void startRetrievingLocation() {
        if (this.mNetworkEnabled) {
            this.mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            return;
        }

        if (this.mGpsEnabled) {
            this.mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
        }
    }

    /**
     * Unregisters this listener from whichever provider was requested.
     */
    public void stopUpdatingLocation() {
        this.mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
