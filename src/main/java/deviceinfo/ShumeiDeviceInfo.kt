package deviceinfo

import config.AppConfig2

/**
 * The Shumei device profile under the name the web page's security parameters use: the one
 * AppConfig2.ShumeiDeviceInfo holds (sk, shumei id, app version, device id, model, brand).
 */
object ShumeiDeviceInfo {
    @JvmStatic
    val instance: AppConfig2.DeviceInfo
        get() = AppConfig2.ShumeiDeviceInfo
}
