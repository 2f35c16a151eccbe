/*
 * Caches Wi-Fi facts. start always stores the WifiManager state, then looks up the current
 * connection info and stores link speed, SSID and frequency only when that info is found. From API
 * 31 the info comes from the active network's transport info, and on earlier levels from
 * WifiManager.getConnectionInfo.
 */
package sale.clear.behavior.android.collectors.variables.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import sale.clear.behavior.android.cache.VariablesCache;

public class WifiVariables extends VariablesCache {
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;

    public WifiVariables(
            Context context,
            WifiManager wifiManager,
            ConnectivityManager connectivityManager
    ) {
        super(context);
        mWifiManager = wifiManager;
        mConnectivityManager = connectivityManager;
    }

    private void getWifiFrequency(WifiInfo wifiInfo) {
        // Frequency is the channel frequency in MHz as decimal text, such as "2437".
        super.addCache("WifiFrequency", Integer.toString(wifiInfo.getFrequency()));
    }

    private WifiInfo getWifiInfo() {
        WifiInfo info;

        // From API 31 a WifiInfo is obtained only when the active network carries Wi-Fi transport
        // info. Otherwise null is returned and start skips the connection fields.
        if (Build.VERSION.SDK_INT >= 31) {
            Network currentNetwork = mConnectivityManager.getActiveNetwork();
            NetworkCapabilities caps = mConnectivityManager.getNetworkCapabilities(currentNetwork);
            // No active network, or the active one is not Wi-Fi
            if (caps != null && caps.getTransportInfo() instanceof WifiInfo) {
                info = (WifiInfo) caps.getTransportInfo();
            } else {
                info = null;
            }
        } else {
            info = mWifiManager.getConnectionInfo();
        }

        return info;
    }

    private void getWifiLinkSpeed(WifiInfo wifiInfo) {
        // Link speed is stored as text in Mbps.
        super.addCache("WifiLinkSpeed", Integer.toString(wifiInfo.getLinkSpeed()));
    }

    private void getWifiState() {
        // The state is the WifiManager integer constant as text, and it is cached even when no
        // connection info exists.
        super.addCache("WifiState", Integer.toString(mWifiManager.getWifiState()));
    }

    public void start() {
        this.getWifiState();
        WifiInfo wifiInfo = this.getWifiInfo();
        if (wifiInfo != null) {
            this.getWifiLinkSpeed(wifiInfo);
            this.getWifiSSID(wifiInfo);
            this.getWifiFrequency(wifiInfo);
        }
    }

    private void getWifiSSID(WifiInfo wifiInfo) {
        // The SSID is stored exactly as WifiInfo returns it, with no trimming or unquoting.
        super.addCache("WifiSSID", wifiInfo.getSSID());
    }
}
