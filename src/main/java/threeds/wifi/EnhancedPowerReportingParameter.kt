/*
 * Reports whether the device's Wi-Fi supports enhanced power reporting, as a BooleanValue read
 * from WifiManager.isEnhancedPowerReportingSupported. getDeviceData checks the API level, then the
 * permission, then the WifiManager from DeviceParameterBase. At the first check that fails it
 * returns UNSUPPORTED_OR_DEPRECATED, MISSING_PERMISSION or NULL_OR_BLANK. The companion's counter
 * and slot are static, shared by every instance, and rewritten both in the init block and during
 * getDeviceData, so their values carry from one call to the next.
 */
package threeds.wifi

import android.app.Application
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Build
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class EnhancedPowerReportingParameter private constructor(
    application: Application,
    data: getDeviceData
) : DeviceParameterBase(application, data) {

    /**
     * The public constructor passes getSDKAppID(application) as the second argument to the base
     * class.
     */
    constructor(application: Application) : this(application, getSDKAppID(application))

    override fun getDeviceData(): DeviceParameterResult {
        val n = 99 + counter
        slot = n % 128
        if (n % 2 == 0) {
            hasWifiPermission()
            throw NullPointerException()
        }
        // The property exists from Android 11 (R); older devices report it as unsupported, before
        // the permission is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        val hasPermission: Boolean = hasWifiPermission()
        if (!hasPermission) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        // A null WifiManager is reported as NULL_OR_BLANK, the same reason the other parameters
        // use for absent values.
        val wifiManager: WifiManager? = wifiManager()
        if (wifiManager == null) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        val n3 = 79 + slot
        counter = n3 % 128
        val n4 = n3 % 2
        val isEnhancedPowerReportingSupported = wifiManager
            .isEnhancedPowerReportingSupported
        if (n4 != 0) {
            DeviceParameterResult.Success.BooleanValue(isEnhancedPowerReportingSupported)
            throw NullPointerException()
        }
        return DeviceParameterResult.Success.BooleanValue(isEnhancedPowerReportingSupported)
    }

    class Marker private constructor() {
        constructor(b: Byte) : this()
    }

    /**
     * State here belongs to the class rather than to an instance, and initKeys sets it exactly
     * once when the class is first loaded.
     */
    companion object {
        private var appId = 0

        private var transactionKey = 0

        private var transactionInt2 = 0

        private var counter = 0

        private var transactionBytes = byteArrayOf()

        private var slot = 1

        init {
            initKeys()
            ViewConfiguration.getTouchSlop()
            ViewConfiguration.getScrollFriction()
            Drawable.resolveOpacity(0, 0)
            TypedValue.complexToFloat(0)
            AndroidCharacter.getMirror('0')
            Marker(0.toByte())
            val n = 73 + counter
            slot = n % 128
            n % 2
        }

        private fun initKeys() {
            appId = -2019982232
            transactionInt2 = -1568970036
            transactionKey = -1770747500
            transactionBytes = byteArrayOf(44, -38, -36, -16)
        }
    }
}
