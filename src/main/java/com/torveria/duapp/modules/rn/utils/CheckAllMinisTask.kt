/*
 * Runs the update pass over a map of mini id to package info. It first copies each mini's download
 * priority and start flag from the scheduler's bundle updater entries into its info. It then drops
 * minis that are not marked to start and, while a gray window is open, minis whose bundle is
 * already usable, and sorts the rest. Each remaining mini is checked for version and SDK support.
 * A bundle already on disk gets its hash re-checked on a ThreadTask; any other mini goes to
 * downloadIfNecessary. MiniUpdateTask's isUpdating flag is cleared at the end.
 */
package com.torveria.duapp.modules.rn.utils

import android.util.Log
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.RaltaVexTracker
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import com.torveria.duapp.modules.rn.net.download.MiniUpdateScheduler
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import app.mini.MiniErrorListener
import miniconfig.MiniRemoteConfig

/**
 * When listener is given, it is attached to the pending task of each processed mini.
 */
internal class CheckAllMinisTask(
    private val packageInfos: Map<String, MiniPackageInfo?>,
    private val listener: MiniErrorListener? = null,
) : Function0<Unit> {

    override fun invoke() {
        MiniUpdateTask.apply {
            val packageInfos = packageInfos
            val listener = listener
            try {

                // Each pair keeps the map key beside the info, because from here on the key, not
                // info.miniId, names the mini.
                var packagePriorities =  ArrayList<Pair<String, MiniPackageInfo?>>(packageInfos.size)
                packageInfos.entries.forEach {
                    // A missing or non-map updater entry, or a value of the wrong type, gives
                    // priority 0; startDownload defaults to false the same way. Both writes change
                    // the shared info object in place.
                    it.value?.downLoadPriority = (MiniUpdateScheduler.bundleUpdater?.entries?.get(it.key) as? Map<*, *>)
                        ?.get("downLoadPriority") as? Int ?: 0

                    it.value?.startDownload = (MiniUpdateScheduler.bundleUpdater?.entries?.get(it.key) as? Map<*, *>)
                        ?.get("startDownload") as? Boolean ?: false

                   packagePriorities.add(Pair(it.key, it.value))
                }

                //过滤不需要下载的包
                packagePriorities = packagePriorities.filter {
                    // A null info also fails this test, so null entries are dropped here.
                    it.second?.startDownload == true
                } as ArrayList<Pair<String, MiniPackageInfo?>>


                //过滤不需要下载的包
                packagePriorities = packagePriorities.filter {
                    // An entry is kept by default, and an exception thrown during the gray check
                    // also keeps it.
                    var needUpdate = true
                    try {
                        val miniKey = MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel(it.second?.miniId?:""))

                        // The gray check applies only when the switch is on, publishTime parses to
                        // a positive number and the window in milliseconds is positive; the range
                        // falls back to 15 minutes.
                        if (MiniRemoteConfig.session?.isDownloadGraySwitchOn() == true && !it.second?.publishTime.isNullOrEmpty() && (it.second?.publishTime?.toDoubleOrNull()?:0.0) > 0 && MiniRemoteConfig.session
                                ?.downloadGrayRangeMinuteTime()
                                ?.times(60000) ?:15 * 60000 > 0
                        ) {
                            // Elapsed milliseconds since publishTime divided by the window: a
                            // 30-minute range gives 1,800,000 ms, so a package published 900,000
                            // ms ago has progress 0.5.
                            val progress = (System.currentTimeMillis() - (it.second?.publishTime?.toDoubleOrNull()?:0.0)) / ((MiniRemoteConfig.session?.downloadGrayRangeMinuteTime()
                                ?: 15) * 60000)
                            if (progress >= 1.0) {
                                needUpdate = true
                            } else {
                                // Inside the window a mini is fetched only when no bundle is ready
                                // for use locally; from progress 1.0 on, every mini is fetched.
                                needUpdate = !MiniFileUtils.isBundleReadyForUse(miniKey)
                            }
                        }
                    } catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }
                    needUpdate
                } as ArrayList<Pair<String, MiniPackageInfo?>>

                //排序
                Collections.sort(packagePriorities, PackagePriorityComparator<Any>())

                packagePriorities.forEach {

                    // These three ids are skipped entirely: no listener is attached and no failure
                    // is reported.
                    if (it.first == "Echo" || it.first == "customer_service" || it.first == "mini_95fen_up") {
                        return@forEach
                    }

                    MiniLog.verbose( "MaxRequestDownload",  "${it.second?.miniId} ==downLoadPriority ${it.second?.downLoadPriority}  startDownload ${it.second?.startDownload}")



                    val miniInfo = MiniInfoModel(it.first)
                    // Inside let, it is the listener; it is appended to the mini's pending task,
                    // and a new task is created and registered in tasks when none exists.
                    listener?.let {
                        var pendingTask = tasks[miniInfo]
                        val isNewPendingTask: Boolean
                        if (pendingTask == null) {
                            isNewPendingTask = true
                            pendingTask = MiniUpdateTask.PendingTask().apply {
                                listeners = CopyOnWriteArrayList()
                                tasks[miniInfo] = this
                            }
                        } else {
                            isNewPendingTask = false
                        }
                        pendingTask.listeners.add(it)
                        if (isNewPendingTask && !isUpdating) {

                        }
                    }

                    val mini = it.second?:let {
                        MiniLog.error("MiniUpdateTask", "addCheckUpdateTask can not found config miniId:${miniInfo}")
                        notifyUpdateFailure(miniInfo, MiniError.MiniNotFound)
                        return@forEach
                    }
                    // A missing version, or a minSDKVersion above MiniConstants.sdkVersion,
                    // reports a failure through notifyUpdateFailure and moves on to the next mini.
                    if (mini.version == null) {
                        MiniLog.error("MiniUpdateTask", "addCheckUpdateTask can not found config miniId:${miniInfo}")
                        notifyUpdateFailure(miniInfo, MiniError.MiniNotFound)
                        return@forEach
                    }
                    if (mini.minSDKVersion > MiniConstants.sdkVersion) {
                        MiniLog.error("MiniUpdateTask", "addCheckUpdateTask miniId:${miniInfo} mini.minSDKVersion=" +
                                "${mini.minSDKVersion}, ${MiniConstants.sdkVersion}")
                        notifyUpdateFailure(miniInfo, MiniError.NotSupport)
                        return@forEach
                    }
                    MiniEnvironment.getConfigFor(miniInfo).setLoadingUrl(mini.loading)
                    // The map key overwrites miniId on the info.
                    mini.miniId = miniInfo.miniId
                    val isRunning = RaltaVexTracker.isRunningState(mini.bundleType)
                    val miniKey = MiniKey(
                        miniInfo.miniId, mini.version?:"", mini.miniVersion?:"",
                        mini.cv?:"", isRunning, ""
                    )
                    // One of four path fields is chosen: the running state selects the buz fields
                    // and develop mode selects the Os variants; the secret follows the running
                    // state the same way.
                    val bundlePath = if (isRunning && MiniApi.developMode) {
                        mini.buzOs
                    } else if (isRunning) {
                        mini.buzPackagePath
                    } else if (MiniApi.developMode) {
                        mini.pkgOs
                    } else {
                        mini.packagePath
                    }
                    val bundleInfo = MiniBundleInfo(
                        miniInfo.miniId, miniKey.version, mini.miniVersion?:"", mini.bundleType,
                        isRunning, mini.cv?:"", if (bundlePath.isNullOrEmpty()) bundlePath else bundlePath, if (isRunning) mini.buzSecret else mini.secret
                    )
                    // A bundle already on disk is re-hashed on a ThreadTask.
                    // DoubleCheckFileHashSuccessHandler handles a match and
                    // DoubleCheckFileHashFailureHandler handles a mismatch.
                    if (MiniFileUtils.isBundleReady(miniKey)) {
                        ThreadTask.submit(
                            ThreadTask(
                                DoubleCheckFileHashTask(
                                    miniKey = miniKey, bundleInfo = bundleInfo
                                )
                            ), DoubleCheckFileHashSuccessHandler(miniKey = miniKey,
                                bundleInfo = bundleInfo
                            ), DoubleCheckFileHashFailureHandler(
                                bundleInfo = bundleInfo, key = miniKey, autoRetry = false
                            )
                        )
                    } else {
                        // Otherwise downloadIfNecessary decides what to do, with auto retry off.
                        downloadIfNecessary(bundleInfo, miniKey, false)
                    }
                }
            } catch (e:java.lang.Exception){
                e.printStackTrace()
                // A caught exception ends the loop, so later minis are not handled in this pass;
                // it is reported as DownloadConfigInitError.
                MiniReporter.report("rn_bundle_failure",mapOf("error" to Log.getStackTraceString(e),"error_code" to MiniError.DownloadConfigInitError.code.toString(),"error_msg" to MiniError.DownloadConfigInitError.desc), 1)
            }


            // Cleared whether the loop finished or a caught exception ended it.
            isUpdating = false
        }
    }
}
