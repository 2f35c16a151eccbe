/*
 * Reports the network id of the current Wi-Fi connection as an IntValue taken from
 * WifiManager.connectionInfo. No API level is checked. The Wi-Fi permission is checked first, and
 * the method falls through to a single NULL_OR_BLANK failure when either the WifiManager or its
 * connection info is null. The companion's slot and counter are static and are rewritten both in
 * its init block and on each getDeviceData call.
 */
package threeds.wifi

import android.app.Application
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class NetworkIdParameter private constructor(
    application: Application,
    data: getDeviceData
) : DeviceParameterBase(application, data) {

    constructor(application: Application) : this(application, getSDKAppID(application))

    override fun getDeviceData(): DeviceParameterResult {
        val hasPermission: Boolean = hasWifiPermission()
        // Permission is checked before the WifiManager is fetched, so a missing permission reports
        // MISSING_PERMISSION even when no manager exists.
        if (!hasPermission) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager: WifiManager? = wifiManager()
        if (wifiManager != null) {
            val n3 = 69 + counter
            slot = n3 % 128
            n3 % 2
            val connectionInfo: WifiInfo? = wifiManager.connectionInfo
            // A null manager and null connection info both end at the shared NULL_OR_BLANK return
            // below.
            if (connectionInfo != null) {
                val n5 = 21 + slot
                counter = n5 % 128
                // The id is returned as reported, so Android's -1 for no current network still
                // counts as a success here.
                val networkId = connectionInfo.networkId
                if (n5 % 2 != 0) {
                    DeviceParameterResult.Success.IntValue(networkId)
                    throw NullPointerException()
                }
                val value = DeviceParameterResult.Success.IntValue(networkId)
                val n7 = 87 + slot
                counter = n7 % 128
                if (n7 % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {
        private var keyChars = charArrayOf()

        private var slot = 1

        private var counter = 0

        /**
         * Runs once at class load and seeds counter from slot, e.g. 21 + 1 = 22, so counter starts
         * at 22.
         */
        init {
            initKeys()
            Marker(0.toByte())
            val n3 = 21 + slot
            counter = n3 % 128
            n3 % 2
        }

        private fun initKeys() {
            keyChars = charArrayOf('\u784b', '\u78dc', '\u78e5', '\u78e2')
        }
    }
}
