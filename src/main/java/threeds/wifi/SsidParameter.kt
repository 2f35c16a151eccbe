/*
 * Reports the SSID of the current Wi-Fi connection as a StringValue, read from
 * WifiManager.connectionInfo.ssid. The checks run in order: permission, manager, connection info,
 * then SSID. Every null after the permission step collapses into one NULL_OR_BLANK failure. The
 * companion's counter and slot are static and are rewritten by the init block and on each call.
 */
package threeds.wifi

import android.app.Application
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.SystemClock

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class SsidParameter private constructor(
    application: Application,
    data: getDeviceData
) : DeviceParameterBase(application, data) {

    constructor(application: Application) : this(application, getSDKAppID(application))

    override fun getDeviceData(): DeviceParameterResult {
        val n = 119 + counter
        slot = n % 128
        n % 2
        val hasPermission: Boolean = hasWifiPermission()
        if (!hasPermission) {
            // This is the only failure with its own reason; all later misses share NULL_OR_BLANK.
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager: WifiManager? = wifiManager()
        if (wifiManager != null) {
            val n3 = 109 + counter
            slot = n3 % 128
            n3 % 2
            val w: WifiInfo? = wifiManager.connectionInfo
            if (w != null) {
                val n5: Int = 3 + counter
                slot = n5 % 128
                n5 % 2
                // Only null fails, so a quoted SSID or Android's placeholder for an unknown
                // network passes through unchanged as a success.
                val ssid: String? = w.ssid
                if (ssid != null) {
                    return DeviceParameterResult.Success.StringValue(ssid)
                }
            }
        }
        // This is the shared exit for a null manager, null connection info or null SSID.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {
        private var counter = 1

        private var keyLong = 0L

        private var slot = 0

        /**
         * Runs once at class load, setting keyLong through initKeys and deriving slot from
         * counter, e.g. 19 + 1 = 20.
         */
        init {
            initKeys()
            SystemClock.uptimeMillis()
            Marker(0.toByte())
            val n = 19 + counter
            slot = n % 128
            n % 2
        }

        private fun initKeys() {
            keyLong = -5506002483666434099L
        }
    }
}
