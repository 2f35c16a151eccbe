/*
 * Reports the BSSID of the current Wi-Fi connection as a StringValue from
 * WifiManager.connectionInfo.bssid. getDeviceData checks the Wi-Fi permission, then the
 * WifiManager, the connection info and the BSSID in turn. It returns MISSING_PERMISSION for the
 * first check and NULL_OR_BLANK for any null in the rest. The public constructor fills the base
 * class's second argument with getSDKAppID(application). The companion fields are class-wide
 * static state: initKeys sets them once at class load, and counter and slot are also rewritten
 * during calls.
 */
package threeds.wifi

import android.app.Application
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class WifiBssidParameter private constructor(
    application: Application,
    data: getDeviceData
) : DeviceParameterBase(application, data) {

    constructor(application: Application) : this(application, getSDKAppID(application))

    override fun getDeviceData(): DeviceParameterResult {
        val n = 75 + counter
        slot = n % 128
        if (n % 2 == 0) {
            hasWifiPermission()
            throw NullPointerException()
        }
        // The permission is checked before the WifiManager is requested, so a denied permission
        // never reaches the connection lookup.
        val hasPermission: Boolean = hasWifiPermission()
        if (!hasPermission) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager: WifiManager? = wifiManager()
        if (wifiManager != null) {
            val n2 = 67 + counter
            slot = n2 % 128
            if (n2 % 2 == 0) {
                wifiManager.connectionInfo
                throw NullPointerException()
            }
            val wifiInfo: WifiInfo? = wifiManager.connectionInfo
            if (wifiInfo != null) {
                // Only null fails here, so any non-null string, including a placeholder reported
                // by the platform, is returned as a success.
                val bssid: String? = wifiInfo.bssid
                if (bssid != null) {
                    val n3 = 93 + counter
                    slot = n3 % 128
                    n3 % 2
                    return DeviceParameterResult.Success.StringValue(bssid)
                }
            }
        }
        // This shared exit covers a null manager, connection info or BSSID, so callers cannot tell
        // which one was missing.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {
        private var counter = 0

        private var slot = 1

        private var appId = 0

        private var transactionKey = 0

        private var transactionInt2 = 0

        private var transactionBytes = byteArrayOf()

        /**
         * Runs once when the class is first loaded: initKeys fills the key fields before the
         * platform calls, whose results are discarded.
         */
        init {
            initKeys()
            ViewConfiguration.getWindowTouchSlop()
            KeyEvent.getMaxKeyCode()
            AndroidCharacter.getMirror('0')
            SystemClock.currentThreadTimeMillis()
            View.resolveSize(0, 0)
            Marker(0.toByte())
            val n = 107 + counter
            slot = n % 128
            if (n % 2 == 0) {
                val n10 = 5 / 0
            }
        }

        private fun initKeys() {
            transactionKey = -2133120362
            transactionInt2 = -1568970078
            appId = 242022338
            transactionBytes = byteArrayOf(86, -78, -73, 90)
        }
    }
}
