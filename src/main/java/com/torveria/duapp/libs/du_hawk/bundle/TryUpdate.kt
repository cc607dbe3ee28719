/*
 * Runs one full update pass as a suspending extension of HawkBundleManagerWrapper, sharing
 * requestState with the network callbacks. The base-lib model returned by tryUpdateBaseLib is
 * passed on to tryUpdateBundle. Next, the persisted old-bundle map is read from MMKV and replaces
 * the wrapper's oldBundleMap. Each entry in that map is then expanded into a stored bundle model,
 * and that model's file is deleted once it has gone unused for more than seven days.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import android.content.Context
import android.os.SystemClock
import app.file.FileUtils
import app.log2.AppLogger
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.hawk.model.HawkBundleModel
import com.torveria.duapp.hawk.runtime.HawkRuntime
import com.torveria.duapp.hawk.runtime.OldBundleMap
import kotlinx.coroutines.delay
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Steps run in order: base lib, runtime refresh, bundles, then old-file cleanup. isInUpdate is set
 * here and cleared when the function exits, after the cleanup loop or on failure or cancellation.
 */
internal suspend fun HawkBundleManagerWrapper.tryUpdate(bundleModel: HawkBundleModel, delayTime: Int, appContext: Context) {
    AppLogger.tag("HawkBundleManagerWrapper").info("startUpdate. 开始更新")
    requestState.isInUpdate.set(true)
    try {
    // Stamped at the start of the pass; a successful network callback stamps it again.
    requestState.lastRequestTime = System.currentTimeMillis()

    // 更新基础库
    val baseLibBundle = tryUpdateBaseLib(bundleModel, delayTime)

    HawkRuntime.updateRuntimeIfNeed(appContext)

    // 更新bundle
    tryUpdateBundle(appContext, baseLibBundle, delayTime)

    // 删除无效文件，校验时间
    var tempMap = try {
        // An empty string, a null Gson result and any exception from the read, the String cast or
        // parsing all leave an empty map, so the cleanup loop simply does nothing.
        val mapJson = MmkvUtils.get("", "oldBundleMapNew", "hawk") as String
        if (mapJson.isEmpty()) OldBundleMap(ConcurrentHashMap()) else {
            GsonHelper.fromJson(mapJson, OldBundleMap::class.java, "GsonHelper_fromJson") ?: OldBundleMap(ConcurrentHashMap())
        }
    } catch (e: Exception) {
        AppLogger.tag("HawkBundleManagerWrapper").info("getOldBundleMap error: ${e.message}", e)
        OldBundleMap(ConcurrentHashMap())
    }
    // The whole map is replaced here, so the loop below iterates the freshly loaded copy.
    HawkBundleManagerWrapper.oldBundleMap = tempMap
    AppLogger.tag("HawkBundleManagerWrapper").info("initOldBundleMap - ${HawkBundleManagerWrapper.oldBundleMap.map}")
    // Pauses for 5000 ms before deleting anything.
    delay(5000)
    AppLogger.tag("HawkBundleManagerWrapper").info("tryDeleteOldFile start")

    for (map in HawkBundleManagerWrapper.oldBundleMap.map) {
        for (value in map.value) {
            val key = map.key
            // Each key is paired with every one of its values to form the lookup key, e.g. key "a"
            // with value 12 gives "a_12"; HawkBundleModel("") is passed as the default.
            val finalKey = "${key}_${value}"
            val current = HawkBundleModel("")
            val bundleModel  = HawkBundleManagerWrapper.getBundleModel(finalKey,current)

            val timestamp = bundleModel.timestamp
            // elapsedRealtime counts milliseconds since boot, so timestamp is compared on that
            // scale.
            val timeMillis = SystemClock.elapsedRealtime()
            // 超过 7 天未使用
            val isMoreThan7Days = (timeMillis - timestamp) > 7 * 24 * 60 * 60 * 1000L
            AppLogger.tag("HawkBundleManagerWrapper").info("tryDeleteOldFile  --- bundleAppKey: ${bundleModel.hawkAppId}  bundleBuildNo: ${bundleModel.buildNo}  lastUseTime: ${bundleModel.timestamp}" +
                    "isMoreThan7Days : ${isMoreThan7Days}"
            )
            if (isMoreThan7Days) {
                // Only the file is deleted; this loop does not remove the entry from oldBundleMap.
                FileUtils.deleteFile(File(bundleModel.filePath))
            }
        }
    }

    AppLogger.tag("HawkBundleManagerWrapper").info("finishUpdate. 结束更新")
    } finally {
        requestState.isInUpdate.set(false)
    }
}
