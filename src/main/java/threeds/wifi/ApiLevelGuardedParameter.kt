/*
 * Reports a string device value on Android 10 (Q) and newer, read through the DeviceStringSource
 * held in timeout. getDeviceData checks the API level first, then Wi-Fi permission via
 * hasWifiPermission from DeviceParameterBase, then whether the source returns null, and maps each
 * failure to its own Failure reason. The public constructor supplies getSDKAppID(application) and
 * a DeviceStringSourceImpl, while the private one takes both directly. The companion object holds
 * static state shared by all instances and set up once when the class loads.
 */
package threeds.wifi

import android.app.Application
import android.graphics.Color
import android.os.Build
import android.view.ViewConfiguration

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKAppID

class ApiLevelGuardedParameter private constructor(
    application: Application,
    data: getDeviceData,
    private val timeout: DeviceStringSource
) : DeviceParameterBase(application, data) {

    constructor(application: Application) : this(
        application,
        getSDKAppID(application),
        DeviceStringSourceImpl(application)
    )

    override fun getDeviceData(): DeviceParameterResult {
        // Below Q this reports UNSUPPORTED_OR_DEPRECATED without checking the permission or
        // touching the source.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            val n = 33 + counter
            slot = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
        val hasPermission: Boolean = hasWifiPermission()
        if (!hasPermission) {
            val result = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            val n6 = 41 + counter
            slot = n6 % 128
            if (n6 % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
        // Only null counts as failure here, so an empty or blank string is still returned as a
        // StringValue.
        val deviceData: String? = timeout.deviceData
        if (deviceData != null) {
            return DeviceParameterResult.Success.StringValue(deviceData)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Marker private constructor() {
        /**
         * The byte argument is ignored and construction delegates to the private no-argument
         * constructor.
         */
        constructor(b: Byte) : this()
    }

    companion object {
        private var counter = 1

        private var keyChars = charArrayOf()

        private var keyChar = '\u0000'

        private var slot = 0

        /**
         * Runs once at class load, filling the companion fields through initKeys before the
         * platform calls that follow, whose results are discarded.
         */
        init {
            initKeys()
            ViewConfiguration.getScrollBarFadeDuration()
            Color.rgb(0, 0, 0)
            Marker(0.toByte())
            val n4 = 7 + counter
            slot = n4 % 128
            n4 % 2
        }

        private fun initKeys() {
            keyChars = charArrayOf('\ucce9', '\ucc9f', '\uccea', '\uccef')
            keyChar = '\uf946'
        }
    }
}
