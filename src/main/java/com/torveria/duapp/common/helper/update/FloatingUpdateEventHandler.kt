/*
 * Handles floating-layer update events on the main thread, dispatching on event.type. Type 1 picks
 * an app store from the update's extra info, A/B flags and device brand, then tries to open it.
 * When no jump happens it falls back to a background in-app download, then reports and tracks the
 * outcome. Types 2 and 3 only report with their own codes, and type 3 also tracks a cancel
 * exposure; type 4 only tracks a download exposure. Each store jump sits in its own try/catch, so
 * an exception becomes jumpSuccess false rather than escaping.
 */
package com.torveria.duapp.common.helper.update

import app.analytics.DownloadExposureTracker
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.update.model.FloatingUpdateRequestEvent
import com.torveria.duapp.libs.update.model.Update
import app.update.UpdateManager
import java.util.Locale
import app.log2.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.dialog.util.ActivityStack
import updater.ActivityValidator
import app.dialog.util.UpdateConfig
import updater.UpdateConfigBuilder

/**
 * 首页浮层更新事件处理器
 *
 * 监听 [FloatingUpdateRequestEvent]，按事件类型上报埋点，
 * 或跳转应用商店自更新，未跳转成功时改为后台下载。
 */
class FloatingUpdateEventHandler {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloatingUpdateRequest(event: FloatingUpdateRequestEvent?) {
        // A null event or one without an update is dropped before any branch, so nothing is
        // reported or tracked.
        if (event == null) return
        val update = event.update ?: return
        // Missing copy texts become empty strings, so the trackers below always receive non-null
        // text.
        val floatingLayerCopy = event.floatingLayerCopy ?: ""
        val buttonCopy = event.floatingLayerBtnText ?: ""

        // Any type other than 1 to 4 falls through with no effect.
        when (event.type) {
            1 -> {
                val activity = ActivityStack.currentActivity()
                // Without a valid current activity, type 1 returns early, so neither the fallback
                // download nor the reporting below runs.
                if (!ActivityValidator.isValid(activity)) return
                val extraInfo = update.getExtraInfo()
                val updateId = extraInfo?.optString("updateId") ?: ""

                // 0: 不走应用商店，1: vivo，2: 小米，3: OPPO 系，4: 荣耀
                val appStoreType = if ("1" == "1" &&
                    (extraInfo?.optInt("channelUpdate", 0) ?: 0) == 1 &&
                    AbTestManager.getIntValue(0, "appUpdateSelfUpdate") == 1
                ) {
                    // Checks run in order and the first match wins. For example, with
                    // channelUpdate 1 and appUpdateSelfUpdate 1, a device for which isOppo() is
                    // true but appUpdateSelfUpdateOppo is 0 gets 0. That device opens no store and
                    // takes the download fallback.
                    when {
                        Build.BRAND?.lowercase(Locale.ROOT)?.contains("vivo") == true -> 1
                        AppStoreSelfUpdateHelper.isXiaomi() -> 2
                        AppStoreSelfUpdateHelper.isOppo() ->
                            if (AbTestManager.getIntValue(0, "appUpdateSelfUpdateOppo") == 1) 3 else 0
                        Build.MANUFACTURER?.equals("HONOR", ignoreCase = true) == true -> 4
                        else -> 0
                    }
                } else {
                    // Reached when extra info is missing, channelUpdate is not 1, or the
                    // appUpdateSelfUpdate flag is not 1.
                    0
                }

                // A branch yields true only after the launch call returns without throwing; type 0
                // yields false.
                val jumpSuccess: Boolean = when (appStoreType) {
                    // vivo 应用商店
                    1 -> try {
                        // An unsupported store yields false without a failure event; only thrown
                        // exceptions are tracked as failures below.
                        if (!AppStoreSelfUpdateHelper.isVivoSelfUpdateSupported(activity)) {
                            false
                        } else {
                            val packageName = activity.packageName
                            // If the store package is missing or its version can't be read, this
                            // becomes false and the URI without the delay parameter is used; the
                            // jump itself still goes ahead. A compareVivoStoreVersion result of 0
                            // or more counts as support.
                            val supportDelay = try {
                                val versionName = activity.packageManager
                                    .getPackageInfo("com.bbk.appstore", 0).versionName
                                if (versionName != null) {
                                    AppStoreSelfUpdateHelper.compareVivoStoreVersion(versionName) >= 0
                                } else {
                                    false
                                }
                            } catch (e: Exception) {
                                AppLogger.tag("AppStoreSelfUpdateHelper")
                                    .log(5, e, "检查vivo应用商店默认接口方案支持失败")
                                false
                            }
                            val uri = if (supportDelay) {
                                "vivomarket://details?id=$packageName&th_name=self_update&th_update_delay=1"
                            } else {
                                "vivomarket://details?id=$packageName&th_name=self_update"
                            }
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            intent.setPackage("com.bbk.appstore")
                            // Assigning flags replaces any existing ones with these two, unlike
                            // the addFlags calls in branches 2 and 4.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            activity.startActivity(intent)
                            // The mode mirrors the URI that was opened: with the delay parameter
                            // it is scheduled, without it immediate.
                            val updateMode = if (supportDelay) "scheduled" else "immediate"
                            AppStoreSelfUpdateHelper.trackSelfUpdate(
                                "vivo_self_update_success",
                                updateMode,
                                updateId,
                                "1",
                                "",
                            )
                            true
                        }
                    } catch (e: Exception) {
                        AppLogger.tag("AppStoreSelfUpdateHelper").log(5, e, "跳转vivo应用商店失败")
                        AppStoreSelfUpdateHelper.trackSelfUpdate(
                            "vivo_self_update_failed",
                            "jump_failed",
                            updateId,
                            "1",
                            e.message ?: "",
                        )
                        false
                    }

                    // 小米应用商店
                    2 -> try {
                        // No target package is set, so any installed app that handles the market
                        // scheme may receive the intent.
                        val uri = "market://details?id=" + activity.packageName
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                        true
                    } catch (e: Exception) {
                        AppLogger.tag("AppStoreSelfUpdateHelper").log(5, e, "跳转小米应用商店失败")
                        false
                    }

                    // OPPO 系应用商店
                    3 -> try {
                        val packageName = activity.packageName
                        val uri = "market://details?id=$packageName&caller=$packageName&atd=true"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        var marketPackage: String? = "com.heytap.market"
                        val packageManager = activity.packageManager
                        // 优先使用 com.oppo.market，其次 com.heytap.market，都不可用时不指定包名
                        val oppoMarketEnabled = try {
                            packageManager.getPackageInfo("com.oppo.market", 0)
                                ?.applicationInfo?.enabled == true
                        } catch (e: Throwable) {
                            false
                        }
                        if (oppoMarketEnabled) {
                            marketPackage = "com.oppo.market"
                        } else {
                            // Reached only when the first package is unusable; if the fallback
                            // package is also absent or disabled, marketPackage becomes null.
                            try {
                                if (packageManager.getPackageInfo("com.heytap.market", 0)
                                        ?.applicationInfo?.enabled != true
                                ) {
                                    marketPackage = null
                                }
                            } catch (e: Throwable) {
                                marketPackage = null
                            }
                        }
                        // With a null package the intent stays implicit and any market handler may
                        // open it.
                        if (marketPackage != null) {
                            intent.setPackage(marketPackage)
                        }
                        // Unlike the other branches, this one launches for a result with request
                        // code 10086 and sets no intent flags.
                        activity.startActivityForResult(intent, 10086)
                        true
                    } catch (e: Exception) {
                        AppLogger.tag("AppStoreSelfUpdateHelper").log(5, e, "跳转OPPO系应用商店失败")
                        false
                    }

                    // 荣耀应用商店
                    4 -> try {
                        val uri = "market://details?id=" + activity.packageName
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        intent.setPackage("com.hihonor.appmarket")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity.startActivity(intent)
                        true
                    } catch (e: Exception) {
                        AppLogger.tag("AppStoreSelfUpdateHelper").log(5, e, "跳转荣耀应用商店失败")
                        false
                    }

                    else -> false
                }
                // Type 0, an unsupported store and any caught exception all lead to the background
                // download.
                if (!jumpSuccess) {
                    startInAppUpdate(update, extraInfo)
                }
                // Reporting runs whether or not the jump succeeded; trackExposure receives 1 after
                // a store jump and 2 after the download fallback.
                val reportExtraInfo = update.getExtraInfo()
                val reportUpdateType = reportExtraInfo?.optString("updateType") ?: ""
                val reportUpdateId = reportExtraInfo?.optString("updateId") ?: ""
                UpdateDialogNotifier.reportUpdate("21", reportUpdateType, reportUpdateId)
                UpdateExposureTracker.trackExposure(
                    update,
                    floatingLayerCopy,
                    buttonCopy,
                    if (jumpSuccess) "1" else "2"
                )
            }

            // Type 2 only reports code 20 with the update type and id; nothing is opened or
            // downloaded.
            2 -> {
                val extraInfo = update.getExtraInfo()
                val updateType = extraInfo?.optString("updateType") ?: ""
                val updateId = extraInfo?.optString("updateId") ?: ""
                UpdateDialogNotifier.reportUpdate("20", updateType, updateId)
            }

            4 -> {
                val extraInfo = update.getExtraInfo()
                val updateId = extraInfo?.optString("updateId") ?: ""
                // A missing key or missing extra info gives false, so the tracker receives 0.
                val showNoNo = extraInfo?.optBoolean("showNono") == true
                // Besides the copy text, update id and showNono flag, this passes channelUpdate,
                // which defaults to 0 when absent; the remaining arguments are fixed.
                DownloadExposureTracker.trackDownloadExposure(
                    floatingLayerCopy,
                    "1",
                    "home_floating",
                    "1",
                    updateId,
                    "0",
                    null,
                    if (showNoNo) "1" else "0",
                    (extraInfo?.optInt("channelUpdate", 0) ?: 0).toString(),
                    "0",
                )
            }

            // Type 3 tracks an exposure with the cancel button text and a null outcome, then
            // reports code 22.
            3 -> {
                UpdateExposureTracker.trackExposure(update, floatingLayerCopy, "取消", null)
                val extraInfo = update.getExtraInfo()
                val updateType = extraInfo?.optString("updateType") ?: ""
                val updateId = extraInfo?.optString("updateId") ?: ""
                UpdateDialogNotifier.reportUpdate("22", updateType, updateId)
            }
        }
    }

    /**
     * Marks the extra info for floating background download, then starts UpdateManager with a new
     * UpdateConfig built on each call. The config's checker, file creator, worker class, install
     * strategy, callback and notifiers are Floating* components, and it runs on DuThreadPool.
     * HomeFloatingPageSource is shared by the download callback and the install notifier.
     */
    private fun startInAppUpdate(update: Update, extraInfo: JSONObject?) {
        if (extraInfo != null) {
            // A failed put is ignored so the download still starts; with null extra info no flags
            // are written at all.
            try {
                extraInfo.put("isFloatingUpdate", true)
                extraInfo.put("setDownloadWithBg", true)
            } catch (e: JSONException) {
                // 写入失败时忽略，继续下载
            }
        }
        val pageSource = HomeFloatingPageSource
        val builder = UpdateConfigBuilder()
        builder.checkWorker = FloatingCheckWorker()
        builder.fileCreator = FloatingFileCreator()
        builder.downloadWorker = FloatingDownloadWorker::class.java
        builder.installStrategy = FloatingInstallStrategy()
        builder.downloadCallback = FloatingDownloadCallback(pageSource)
        builder.downloadNotifier = FloatingDownloadNotifier()
        builder.installNotifier = FloatingInstallNotifier(pageSource)
        builder.executor = DuThreadPool.threadPool
        UpdateManager.getInstance().startDownload(update, UpdateConfig(builder))
        // Shown once startDownload has returned without throwing.
        ToastUtils.showToast("后台下载中，请耐心等待")
    }
}
