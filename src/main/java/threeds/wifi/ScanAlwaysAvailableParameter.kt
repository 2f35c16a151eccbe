/*
 * Reports whether the system allows Wi-Fi scanning even while Wi-Fi is off, as a BooleanValue from
 * WifiManager.isScanAlwaysAvailable. No API level is checked. The permission is checked first,
 * then the WifiManager from DeviceParameterBase. A missing permission gives MISSING_PERMISSION and
 * a null manager gives NULL_OR_BLANK. The companion's slot and counter are static and written by
 * both the init block and getDeviceData.
 */
package threeds.wifi

import android.app.Application
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.view.View
import android.widget.ExpandableListView

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class ScanAlwaysAvailableParameter private constructor(
    application: Application,
    data: getDeviceData
) : DeviceParameterBase(application, data) {

    constructor(application: Application) : this(application, getSDKAppID(application))

    override fun getDeviceData(): DeviceParameterResult {
        val hasPermission: Boolean = hasWifiPermission()
        // Permission comes first, so MISSING_PERMISSION wins even when no manager would be
        // available.
        if (!hasPermission) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val wifiManager: WifiManager? = wifiManager()
        if (wifiManager == null) {
            val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            val n = 123 + counter
            slot = n % 128
            n % 2
            return result
        }
        val n2 = 61 + counter
        slot = n2 % 128
        n2 % 2
        // The flag is a plain boolean with no null case, so past the manager check there is no
        // further failure reason.
        return DeviceParameterResult.Success.BooleanValue(wifiManager.isScanAlwaysAvailable)
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    companion object {
        private var keyChars = charArrayOf()

        private var slot = 1

        private var keyLong = 0L

        private var counter = 0

        /**
         * Runs once at class load: initKeys fills the key fields, then counter is derived from
         * slot, e.g. 83 + 1 = 84.
         */
        init {
            initKeys()
            ExpandableListView.getPackedPositionGroup(0L)
            SystemClock.uptimeMillis()
            View.getDefaultSize(0, 0)
            Marker(0.toByte())
            val n3 = 83 + slot
            counter = n3 % 128
            if (n3 % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKeys() {
            keyChars = charArrayOf('\u840f', '\ub14c', '\uee19', '\u1bef')
            keyLong = -6002822425594809014L
        }
    }
}
