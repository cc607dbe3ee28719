/*
 * Picks one device push platform, registers its token on a background thread and caches the token
 * in MMKV. initPush first sets DuPushImpl.enabled from the EMUI version and a remote config
 * threshold. It then takes the first platform in the list that reports itself supported, or the
 * first entry when the remote flag allows it. A platform change clears the cached token. On Honor
 * devices below Android 14 the Huawei platform also registers, and its token is stored under a
 * separate key.
 */
package com.torveria.duapp.libs.dupush

import android.content.Context
import android.os.Build
import app.config2.ConfigCenter
import app.log2.AppLogger
import app.message.PushPlatform
import app.push.NotificationPushReceiver
import app.push2.HonorPushImpl
import vendorpush.Push3Platform
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.dupush.platform.huawei.EmuiVersionUtils
import com.torveria.duapp.libs.dupush.platform.huawei.HWPushImpl
import com.torveria.duapp.libs.dupush.platform.xiaomi.XMPushImpl
import com.tencent.mmkv.MMKV
import push.flyme.MeizuPushPlatform
import push.oppo.OppoPushImpl
import kotlin.concurrent.thread

object DuPushManager {

    /**
     * List order decides the platform, since initPush takes the earliest supported entry;
     * hwPushImpl is a separate instance from the Huawei entry in the list.
     */
    val impl = DuPushImpl().apply {
        platformPushImpls = listOf(
            XMPushImpl(),
            HonorPushImpl(),
            HWPushImpl(),
            OppoPushImpl(),
            Push3Platform(),
            MeizuPushPlatform(),
        )
        hwPushImpl = HWPushImpl()
    }

    /** 获取当前token值，如果获取不到返回空字符串，调用方需判空处理 */
    @JvmStatic
    fun getPushToken(context: Context): String {
        // The cached token wins; when it is empty the current platform is asked directly, and the
        // result is "" if initPush chose no platform.
        return MMKV.defaultMMKV(2, null).getString("du_push_token_key_v483", "").let {
            if (it.isNullOrEmpty()) {
                impl.platformPushImpl?.getPushId(context) ?: ""
            } else {
                it
            }
        }
    }

    /** 返回实际进行通知上报的平台名 */
    @JvmStatic
    fun getPlatformName(): String {
        // Falls back to the device brand while no platform has been chosen.
        return impl.platformPushImpl?.getPlatform() ?: Build.BRAND
    }

    @JvmStatic
    fun initPush(context: Context) {
        val emuiVersion = EmuiVersionUtils.getEmuiVersion()
        // True only on EMUI 10.0.0 or later; an empty version string (not EMUI) gives false.
        DuPushImpl.enabled = emuiVersion.isNotEmpty() &&
                EmuiVersionUtils.compareVersion(emuiVersion, "10.0.0") >= 0
        val versionCode = RemoteConfigHelper.getDouble(0.0, "appPerfOptimize","disablePushOptimize")
        // A remote threshold above the config version turns it off again, e.g. 5.0 against "4.2";
        // an unparsable config version counts as 0.0, so any positive threshold disables it.
        if (versionCode > (ConfigCenter.getConfig().configVersion?.toDoubleOrNull() ?: 0.0)) {
            DuPushImpl.enabled = false
        }
        with(impl) {
            val oldPlatformPushImpl = platformPushImpl
            val pushImpls = platformPushImpls
            try {
                subscribeMessages(context)
                var pushImpl: PushPlatform? = pushImpls.firstOrNull { it.isSupported(context) }
                if (pushImpl == null) {
                    if (RemoteConfigHelper.getBoolean("pushToken", "miDefault", false)) {
                        pushImpl = pushImpls.first()
                    } else {
                        // Returning here keeps the previous platformPushImpl and registers
                        // nothing.
                        return
                    }
                }
                platformPushImpl = pushImpl
                val oldPlatform = MMKV.defaultMMKV(2, null).getString("du_push_cur_platform", "")
                val platform = platformPushImpl?.getPlatform() ?: ""
                // Clearing the token on a platform switch stops getPushToken from returning the
                // old platform's token before the new registration succeeds.
                if (platform != oldPlatform) {
                    MMKV.defaultMMKV(2, null).putString("du_push_cur_platform", platform)
                    MMKV.defaultMMKV(2, null).putString("du_push_token_key_v483", "")
                }

                platformPushImpl?.init(context)
                // Registration may block, so it runs on its own thread; on failure the cached
                // token stays as it was (empty after a switch), and exceptions are only printed.
                thread(true, name = "register-push-token-thread") {
                    try {
                        val result = DuPushImpl.registerWithRetry(platformPushImpl, context)
                        val curToken = result.token
                        if (result.code == 0) {
                            MMKV.defaultMMKV(2, null).putString("du_push_token_key_v483", curToken)
                            pushCallback?.registerToken(context)
                        } else {
                            val error = "AA-DuPushImpl init , register token result : $result"
                            AppLogger.error(error)
                            PushRegisterReporter.reportRegisterError(result)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Honor 平台下同时注册华为 push
                if (platformPushImpl is HonorPushImpl) {
                    // The Huawei token goes under its own key, which getPushToken never reads.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        hwPushImpl.init(context)
                        thread(true, name = "register-push-token-thread-hw") {
                            try {
                                val result = DuPushImpl.registerWithRetry(hwPushImpl, context)
                                val token = result.token
                                if (result.code == 0) {
                                    MMKV.defaultMMKV(2, null).putString("du_push_token_key_v505_hw", token)
                                } else {
                                    // The suffix marks this failure report as coming from the
                                    // Huawei registration.
                                    result.message = result.message + "-hw"
                                    val error = "AA-DuPushImpl init-hw, register token result : $result"
                                    AppLogger.error(error)
                                    PushRegisterReporter.reportRegisterError(result)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Told of a token only after the main platform registers successfully; while null, nothing is
     * notified.
     */
    var pushCallback: NotificationPushReceiver? = null
}
