/*
 * Captures one or more location fixes and writes their fields (provider, accuracy, altitude,
 * coordinates, speed, time, mock flag) to the variables cache. start looks for a cached GPS fix
 * and also registers for GPS updates; without a cached fix it additionally asks the fused client.
 * Only when GPS is off but the network provider is on does it use the network provider instead.
 * Every fix goes through addLocationVariables, which also reports completion, and stop removes the
 * LocationManager listener.
 */
package sale.clear.behavior.android.collectors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.permissions.SDKPermissions;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

import x6.FusedLocationClient;
import x6.LocationResultCallback;
import x6.LocationServices;

public class GeolocationCollector extends VariablesCache implements Collector, CollectorStop, LocationListener {

    private final Context mContext;

    public GeolocationCollector(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Each call overwrites the previous location values and calls collectFinished again. The
     * cached fix, each platform update and a fused result can therefore each trigger it.
     */
    private void addLocationVariables(Location currentLoc) {
        addCache("LocationP", Invoke.secureRun(() -> String.valueOf(currentLoc.getProvider())));
        addCache("LocationHAC", Invoke.secureRun(() -> String.valueOf(currentLoc.getAccuracy())));
        // Vertical accuracy needs API 26, so on older devices location_vac is not written at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            addCache("location_vac", Invoke.secureRun(() -> String.valueOf(currentLoc.getVerticalAccuracyMeters())));
        addCache("LocationAlt", Invoke.secureRun(() -> String.valueOf(currentLoc.getAltitude())));
        addCache("LocationLot", Invoke.secureRun(() -> String.valueOf(currentLoc.getLongitude())));
        addCache("LocationLat", Invoke.secureRun(() -> String.valueOf(currentLoc.getLatitude())));
        addCache("LocationS", Invoke.secureRun(() -> String.valueOf(currentLoc.getSpeed())));
        addCache("LocationTM", Invoke.secureRun(() -> String.valueOf(currentLoc.getTime())));

        // isFromMockProvider is used below API 31 and isMock from API 31 on. The else branch is
        // reached exactly when the first test fails.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            addCache("LocationMK", Invoke.secureRun(() -> String.valueOf(currentLoc.isFromMockProvider())));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            addCache("LocationMK", Invoke.secureRun(() -> String.valueOf(currentLoc.isMock())));
        }

        CollectorExecutionManager.collectFinished(GeolocationCollector.class);
    }


    @SuppressLint("MissingPermission")
    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            Location currentLoc;

            // Runs before the permission and provider checks, so LocationDisabled can be recorded
            // even when no fix is then attempted.
            setVariableLocationDisabled(locationManager);
            boolean permissionGranted = SDKPermissions.locationGranted(mContext);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // The GPS path needs both an enabled provider and the permission. Without the
            // permission, neither branch requests anything.
            if (isGPSEnabled && permissionGranted) {

                currentLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // Updates are registered before the cached fix is checked, so they keep arriving
                // through onLocationChanged, at most every 500 ms or 10 m, until stop even when a
                // cached fix is returned below.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 10, this);

                // if lastLocation there's available
                if (currentLoc != null) {
                    addLocationVariables(currentLoc);
                    return;
                }

                // Reached only when GPS is enabled but has no cached fix. The fused request then
                // runs alongside the GPS listener.
                FusedLocationClient fusedLocationProviderClient = LocationServices.getFusedLocationClient(mContext);
                LocationResultCallback mLocationCallback = new LocationResultCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        List<Location> locationList = locationResult.getLocations();
                        // Only the first non-null location of each result is recorded.
                        for(Location loc : locationList){
                            if(loc != null){
                                addLocationVariables(loc);
                                break;
                            }
                        }
                        }
                };
                // Uses the default request settings, with callbacks delivered on the main looper.
                LocationRequest locationRequest = LocationRequest.create();
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper());

            }
            // Because this needs GPS to be disabled, it never runs in the same call as the GPS
            // branch. Unlike that branch, updates are registered only when there is no cached fix.
            if (!isGPSEnabled && isNetworkEnabled && permissionGranted) {
                currentLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // if lastLocation there's available
                if (currentLoc != null) {
                    addLocationVariables(currentLoc);
                    return;
                }
                // With no cached network fix, updates are requested from the network provider.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 10, this);

            }
        }
    }
    private void setVariableLocationDisabled(final LocationManager locationManager) {
        // isLocationEnabled exists from API 28. Only the disabled case is written, so nothing
        // records "enabled".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !locationManager.isLocationEnabled()) {
            addCache("LocationDisabled", ConverterHelper.ToBitString(true));
        }
    }

    @Override
    public void onLocationChanged(Location currentLoc) {
        addLocationVariables(currentLoc);
    }


    @Override
    public void start() {
        try {
            // Any exception from getLocation is swallowed. No fix is then stored, so completion is
            // not reported from this path.
            getLocation();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void stop() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // Removes only this listener's LocationManager updates, covering both the GPS and the
            // network registrations.
            locationManager.removeUpdates(this);
        }
    }
}
