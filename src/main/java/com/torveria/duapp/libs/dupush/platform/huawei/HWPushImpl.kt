/*
 * Implements the Huawei push platform by checking device eligibility, configuring HMS auto-init
 * and obtaining a token. DuPushImpl.enabled selects how the token is obtained. When it is set,
 * auto-init is off and register retries getToken once after sleeping. Otherwise auto-init is on
 * and register waits on lock until HWPushService delivers a result through its static callback.
 * register blocks its thread for up to timeout milliseconds.
 */
package com.torveria.duapp.libs.dupush.platform.huawei

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.huawei.hms.utils.Util
import com.torveria.duapp.libs.dupush.DuPushImpl
import app.log2.AppLogger
import app.message.PushPlatform
import app.message.PushRegisterResult
import java.util.Locale

class HWPushImpl : PushPlatform {
    @JvmField
    val lock = Object()

    override fun getAppId(context: Context): String = ""

    override fun isSupported(context: Context): Boolean {
        var manufacturer: String = ""
        try {
            manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        } catch (e: Throwable) {
            AppLogger.error("HWPushHelper: get MANUFACTURER error:${e.message}")
        }
        // A blank manufacturer, including one left blank by the catch above, or one matching
        // neither listed literal, is rejected before the EMUI check.
        if (TextUtils.isEmpty(manufacturer) || "" != manufacturer && "honor" != manufacturer) {
            return false
        }
        val emuiVersion = EmuiVersionUtils.getEmuiVersion()
        if (emuiVersion.isEmpty() || EmuiVersionUtils.compareVersion(
                emuiVersion, "4.1"
            ) < 0
        ) {
            return false
        }
        try {
            // getPackageInfo throws when the package is absent, and the catch turns that into
            // false.
            return context.packageManager.getPackageInfo("", 0) != null
        } catch (e: Throwable) {
            AppLogger.warn("HWPushHelper: checkAppInstalled error:${e.message}")
            return false
        }
    }

    override fun register(context: Context, timeout: Long): PushRegisterResult {
        try {
            val token = HmsInstanceId.getInstance(context).getToken(Util.getAppId(context), "")
            AppLogger.info("AA-HWPushImpl register: $token")
            if (token.isNullOrBlank()) {
                if (DuPushImpl.enabled) {
                    // Retries exactly once after the full timeout, and a second blank token gives
                    // -208.
                    Thread.sleep(timeout)
                    val token = HmsInstanceId.getInstance(context).getToken(Util.getAppId(context), "")
                    AppLogger.info("AA-HWPushImpl register: $token")
                    if (token.isNullOrBlank()) {
                        return PushRegisterResult(-208, null, null)
                    } else {
                        return PushRegisterResult(0, token, "success")
                    }
                } else {
                    var pushRegisterResult: PushRegisterResult? = null
                    // 由 HWPushService 回调 token，唤醒下方的等待
                    HWPushService.callback = {
                        synchronized(lock) {
                            pushRegisterResult = it
                            lock.notifyAll()
                        }
                    }
                    synchronized(lock) {
                        // Returns on notify or after timeout milliseconds; a timeout of 0 makes
                        // Object.wait block until notified.
                        lock.wait(timeout)
                    }
                    return pushRegisterResult ?: PushRegisterResult(-208, null, null)
                }
            } else {
                return PushRegisterResult(0, token, "success")
            }
        } catch (e: ApiException) {
            return PushRegisterResult(e.statusCode, null, e.message)
        } catch (e: Exception) {
            // Any other exception, including an InterruptedException from sleep or wait, maps to
            // -209.
            return PushRegisterResult(-209, null, e.message)
        }
    }

    override fun init(context: Context) {
        // Auto-init stays on only while DuPushImpl.enabled is false, matching the callback path in
        // register.
        HmsMessaging.getInstance(context).isAutoInitEnabled = !DuPushImpl.enabled
    }

    override fun getPlatform(): String = ""
}
