/*
 * Turns connection bit flags into binary strings and caches them. start first ORs the
 * system-support flags from ConnectionSystemSupportsBitwise and WifiSupportsBitwise into
 * ConnectionsSupports, then stores the active-connection flags under ActiveConnections. The
 * managers are handed in by the caller and kept for start, which is the only public entry point.
 */
package sale.clear.behavior.android.collectors.variables.connection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.connections.bitwises.ActiveConnectionsBitwise;
import sale.clear.behavior.android.collectors.connections.bitwises.ConnectionSystemSupportsBitwise;
import sale.clear.behavior.android.collectors.connections.bitwises.WifiSupportsBitwise;

public class ConnectionsBitwiseVariables extends VariablesCache {
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;
    private final PackageManager mPackageManager;

    public ConnectionsBitwiseVariables(
            Context context,
            WifiManager wifiManager,
            ConnectivityManager connectivityManager,
            PackageManager packageManager
    ) {
        super(context);
        mWifiManager = wifiManager;
        mConnectivityManager = connectivityManager;
        mPackageManager = packageManager;
    }

    private String getActiveConnectionsBitwiseValue(ConnectivityManager connectivityManager) {
        ActiveConnectionsBitwise activeConnectionsBitwise = new ActiveConnectionsBitwise(connectivityManager);
        int face = 0;
        // The active-connection helper gives separate readings below API 23 and from 23 on.
        // Exactly one is used, so face ends up equal to that value.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            face |= activeConnectionsBitwise.getMinorApi23Value();
        } else {
            face |= activeConnectionsBitwise.getMajorOrEqualApi23Value();
        }
        // Integer.toBinaryString prints no leading zeros, so 5 becomes "101" and 0 becomes "0",
        // with bit positions counted from the right.
        return Integer.toBinaryString(face);
    }

    private String getConnectionsSupportsBitwiseValue(
            WifiManager wifiManager,
            PackageManager packageManager
    ) {
        int face = 0;
        ConnectionSystemSupportsBitwise connectionSystemSupportsBitwise = new ConnectionSystemSupportsBitwise(packageManager);
        face |= connectionSystemSupportsBitwise.getValue();
        WifiSupportsBitwise wifiSupportsBitwise = new WifiSupportsBitwise(wifiManager);
        // The two masks are OR-ed together, so values 2 and 16 give 18, stored as "10010". A bit
        // set by both helpers cannot be told apart afterwards.
        face |= wifiSupportsBitwise.getValue();
        return Integer.toBinaryString(face);
    }

    public void start() {
        super.addCache("ConnectionsSupports", this.getConnectionsSupportsBitwiseValue(mWifiManager, mPackageManager));
        super.addCache("ActiveConnections", this.getActiveConnectionsBitwiseValue(mConnectivityManager));
    }
}
