/*
 * Decides when the task runs whether to start the free WebView reservation hook, and reports each
 * stage. onTaskRun checks, in order, the rollback switch, the privacy result, process bitness
 * (skipped when EnvFlags.enabled), a remotely configured sampling rate and a model blacklist, and
 * returns at the first check that fails. After the checks it reports prepare_hook success and
 * calls FreeWebViewReservation.init with remote flags and the shared callback. It then reports
 * hook_end with the init result, the elapsed time and the change in VM size. The callback forwards
 * the library's report maps and log text to the same BM event and log tag.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import android.app.Application
import android.os.Build
import android.os.Process
import app.debug.EnvFlags
import app.config2.ConfigCenter
import app.log2.AppLogger
import app.task2.TaskBootstrap
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duhook.ProcessStats
import com.torveria.duapp.libs.memoryhook.FreeWebViewReservation
import com.torveria.duapp.libs.memoryhook.FreeWebViewReservationCallback
import com.torveria.duapp.libs.rollbackSdk.Rollback
import java.util.Locale

class FreeWebViewReservationTask(
    application: Application,
    private val privacyChecked : Boolean
) : TaskBootstrap(
    application,
    "TASK_FreeWebViewReservation",
    false
) {
    /**
     * One callback per task instance, passed to init so that the library's later reports and logs
     * reach the same event name and tag as this task's own.
     */
    private val callback = FreeWebViewCallback()
    override fun onTaskRun(taskName: String) {
        if (Rollback.shouldRollback("FreeWebViewReservation")){
            AppLogger.tag("FreeWebViewReservation").info("rollback")
            return;
        }
        if (!privacyChecked){
            AppLogger.tag("FreeWebViewReservation").info("firstCheckPrivacyResult = false")
            return;
        }
        // 64-bit processes and 64-bit primary ABIs are rejected only when EnvFlags.enabled is
        // false; when it is true, both checks are skipped.
        if (!EnvFlags.enabled) {
            // 64-bit processes are not supported
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Process.is64Bit()) {
                return
            }
            val cpuAbi = Build.CPU_ABI.orEmpty().lowercase(Locale.getDefault())
            if (cpuAbi == "arm64-v8a" || cpuAbi == "x86_64" || cpuAbi == "mips64") {
                return
            }
        }
        // The SDK-specific key overrides the general one. With free_wv_pre_alloc3 = 0.2 and no key
        // for the current SDK level, 0.2 is the threshold; if the SDK key holds 0.5, 0.5 is used
        // instead.
        var default = RemoteConfigHelper.getDouble(-1.0, "MemInfo", "free_wv_pre_alloc3")
        default = RemoteConfigHelper.getDouble(default, "MemInfo", "free_wv_pre_alloc3_${Build.VERSION.SDK_INT}")
        if (!(ConfigCenter.getConfig().getRandom() <= default)) {
            // sampling rate missed
            AppLogger.tag("FreeWebViewReservation").info("${"rate miss"}")
            return
        }
        var forbiddenModelList = RemoteConfigHelper.getString(
            "MemInfo",
            "free_wv_pre_alloc_black_models",
            ""
        )
        // Models are matched by exact string equality after splitting on commas, so a space next
        // to a comma stops that model from matching.
        if (forbiddenModelList.split(",").contains(Build.MODEL)) {
            AppLogger.tag("FreeWebViewReservation").info("${"Matches the model blacklist"}")
            BM.app().report(
                "FreeWebViewReservation",
                mapOf("String1" to "prepare_hook", "String2" to "match_black_model")
            )
            return;
        } else {
            BM.app().report(
                "FreeWebViewReservation",
                mapOf("String1" to "prepare_hook", "String2" to "success")
            )
        }
        val startTime = System.currentTimeMillis()
        // VM size is sampled only when EnvFlags.enabled; otherwise both samples are 0 and the
        // reported Long3 is 0.
        val vmSize = if (EnvFlags.enabled) ProcessStats.getVmSize() else 0L
        val delegateBm = RemoteConfigHelper.getBoolean(
            "MemInfo",
            "free_wv_pre_alloc_delegate_bm",
            EnvFlags.enabled
        )
        val unmapByMaps = RemoteConfigHelper.getBoolean(
            "MemInfo",
            "free_wv_pre_alloc_unmap_by_maps",
            true
        )
        val result =
            FreeWebViewReservation.getInstance()
                .init(instance, EnvFlags.enabled, delegateBm, unmapByMaps, callback)
        val endTime = System.currentTimeMillis()
        val diff = (if (EnvFlags.enabled) ProcessStats.getVmSize() else 0L) - vmSize
        BM.app().report(
            "FreeWebViewReservation",
            mapOf(
                "String1" to "hook_end",
                "String2" to "success",
                "Long1" to result.toString(),
                "Long2" to (endTime - startTime).toString(),
                "Long3" to diff.toString()
            )
        )
        return
    }

    class FreeWebViewCallback : FreeWebViewReservationCallback {
        override fun reportData(map: HashMap<String, String>) {
            BM.app().report("FreeWebViewReservation", map)
        }

        override fun logMessage(s: String) {
            AppLogger.tag("FreeWebViewReservation").info(s)
        }
    }
}
