/*
 * Checks, downloads, verifies and unpacks mini bundles, then tells waiting listeners the result.
 * Callers first register a listener per mini id in updateTasks. They then query the server
 * (addCheckUpdateTask, checkAllMinis) or read a built-in asset config (tryLoadLocalPackage); each
 * path builds a MiniPackageInfo and hands it to handleMiniPackageInfo. That method rejects
 * unusable configs, reuses a cached bundle whose hash still matches, or starts a download whose
 * listener unpacks the archive on a worker thread. Most paths end in notifyUpdateSuccess or
 * notifyUpdateFailure, which remove the mini id's task and call its listeners on the main thread.
 */
package com.torveria.duapp.modules.rn.utils

import android.annotation.SuppressLint
import android.os.Looper
import android.util.Log
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.mini.RaltaVexTracker
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniPackageInfo
import com.torveria.duapp.modules.rn.models.MiniPmsModel
import com.torveria.duapp.modules.rn.net.DownloadHelper
import com.torveria.duapp.modules.rn.net.NetHelper
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateUtil
import com.torveria.duapp.modules.rn.net.download.DownloadListener2
import builtin.BuiltInBundleRegistry
import app.mini.MiniErrorListener
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Singleton holding the state shared by every update flow; its maps are concurrent because the
 * notify methods run both on and off the main thread, as their thread checks show.
 */
object MiniUpdateTaskAirforce {

    private const val TAG = "MiniUpdateTaskAirforce"

    /**
     * Listeners waiting per mini id; an entry lives from the first addUpdateListener call for that
     * id until a notify method removes it, and the key holds only the mini id, so callers asking
     * for different versions of one mini share a task.
     */
    val updateTasks = ConcurrentHashMap<MiniInfoModel, UpdateListeners>()

    /**
     * Set to true by notifyUpdateSuccess even when no task is waiting; nothing in this object
     * clears it.
     */
    val updateSuccess = ConcurrentHashMap<MiniInfoModel, Boolean>()

    /**
     * Wrapper for one mini id's listeners, created only in addUpdateListener, which sets the list
     * at once; copy-on-write lets notifiers iterate while other threads add or remove.
     */
    class UpdateListeners {
        lateinit var listeners: CopyOnWriteArrayList<MiniErrorListener>
    }

    /**
     * Registers the same listener for every entry of a miniId-to-MiniPackageInfo map and runs each
     * entry through handleMiniPackageInfo in map order.
     */
    fun restoreDownloadTasks(map: Map<*, *>, listener: MiniErrorListener) {
        try {
            // 恢复下载任务
            for (entry in map) {
                MiniLog.verbose(
                    "MaxRequestDownload",
                    "${(entry.value as MiniPackageInfo?)?.miniId} ==downLoadPriority ${(entry.value as MiniPackageInfo?)?.downLoadPriority}  startDownload ${(entry.value as MiniPackageInfo?)?.startDownload}"
                )
                // Keys must be String mini ids; any other key type throws here, which ends the
                // loop, while entries already handled keep running.
                val key = MiniInfoModel(entry.key as String)
                addUpdateListener(key, listener)
                // No previous key is passed, so the buz flag comes from the bundle type alone.
                handleMiniPackageInfo(
                    key,
                    entry.value as MiniPackageInfo?,
                    null,
                    false
                )
            }
        } catch (e: Throwable) {
            //上报统计
            e.printStackTrace()
            // Any failure, including a bad cast or an error thrown by handleMiniPackageInfo, is
            // reported as a download config init error.
            MiniReporter.report(
                "rn_bundle_failure",
                mapOf(
                    "error" to Log.getStackTraceString(e),
                    "error_code" to MiniError.DownloadConfigInitError.code.toString(),
                    "error_msg" to MiniError.DownloadConfigInitError.desc
                ),
                sampleRate = 1
            )
        }
    }

    /**
     * Validates one mini config, then either reuses a local bundle or downloads one. Checks run in
     * a fixed order (missing config or version, SDK version, base version, release id, local
     * release id) and the first that fails calls notifyUpdateFailure and returns, so later checks
     * can assume a non-null config, version and releaseId.
     */
    fun handleMiniPackageInfo(
        key: MiniInfoModel,
        mini: MiniPackageInfo?,
        preKey: MiniKey?,
        isLoadingShow: Boolean
    ) {
        // module 不存在
        if (mini?.version == null) {
            MiniLog.error(
                TAG,
                "addCheckUpdateTask can not found config miniId:$key"
            )
            notifyUpdateFailure(key, MiniError.MiniNotFound, null)
            return
        }
        // mini要求的sdk版本高于APP已有的sdk版本
        if (mini.minSDKVersion > MiniConstants.sdkVersion) {
            MiniLog.error(
                TAG,
                "addCheckUpdateTask miniId:$key " +
                "mini.minSDKVersion=${mini.minSDKVersion}, ${MiniConstants.sdkVersion}"
            )
            notifyUpdateFailure(key, MiniError.NotSupport, null)
            return
        }
        // mini 依赖的基础包版本与android本地版本不同
        if (mini.duminiBaseVersion != MiniConstants.miniConfig.namespace) {
            MiniLog.error(
                TAG,
                "addCheckUpdateTask miniId:$key " +
                "duminiBaseVersion版本不符合 miniInfo=${mini.duminiBaseVersion}, MiniConstants =${MiniConstants.miniConfig.namespace}"
            )
            notifyUpdateFailure(key, MiniError.DuminiBaseVersionNotSupport, null)
            return
        }
        if (mini.releaseId == null) {
            MiniLog.error(
                TAG,
                "$key mini.minSDKVersion=${mini.minSDKVersion}, ${MiniConstants.sdkVersion}"
            )
            notifyUpdateFailure(key, MiniError.ReleaseIDNotFound, null)
            return
        }
        // Keeps the local bundle when its stored release id is larger than the remote one and it
        // is still usable; e.g. stored 12 vs remote 10 stops with ReleaseIDLargeLocal, but stored
        // 12 with an unusable local bundle falls through and installs release 10.
        if (MiniEnvironment.getConfigFor(key).getReleaseIdSize() > (mini.releaseId ?: 0L) && MiniFileUtils.isBundleReadyForUse(MiniEnvironment.buildMiniKeyFromBundleState(key))) {
            MiniLog.error(
                TAG,
                "$key 本地releaseid大于远端releaseid，不更新bundle。 " +
                    "本地releaseid：${MiniEnvironment.getConfigFor(key).getReleaseIdSize()}" + "${mini.releaseId}"
            )
            notifyUpdateFailure(key, MiniError.ReleaseIDLargeLocal, null)
            return
        }
        // The loading URL is saved before the cache check, so it changes even when the cached
        // bundle is reused.
        MiniEnvironment.getConfigFor(key).setLoadingUrl(mini.loading)
        mini.miniId = key.miniId
        // With a previous non-buz key of the same version the non-buz variant is kept; otherwise,
        // or with no previous key, the bundle type decides via RaltaVexTracker.
        val isBuz: Boolean = if (preKey != null &&
            preKey.version == mini.version &&
            !preKey.isBuz
        ) {
            false
        } else {
            RaltaVexTracker.isRunningState(mini.bundleType)
        }

        // Missing miniVersion and cv become empty strings; version is already known to be non-null
        // here.
        val mKey: MiniKey = MiniKey(
            key.miniId,
            mini.version ?: "",
            mini.miniVersion ?: "",
            mini.cv ?: "",
            isBuz,
            mini.duminiBaseVersion
        )
        // The buz flag picks both the package path and the secret, so the key, path and secret
        // always describe the same variant.
        val realPackagePath = if (isBuz) {
            mini.buzPackagePath
        } else {
            mini.packagePath
        }
        val packageUrl: String? = realPackagePath
        var sha256: String? = realPackagePath
        if (sha256.isNullOrEmpty()) {
            sha256 = packageUrl
        }
        val secret = if (isBuz) {
            mini.buzSecret
        } else {
            mini.secret
        }
        val miniBundleInfo = MiniBundleInfo(
            key.miniId,
            mKey.version,
            mini.miniVersion ?: "",
            mini.bundleType,
            isBuz,
            mini.cv ?: "",
            sha256,
            secret,
            null,
            mini.releaseId
        )
        // Buz bundles are checked with isBundleValid and others with isBundleReady; either way the
        // hash is checked again below before reuse.
        val hasValidBundleCache = if (mKey.isBuz) {
            MiniFileUtils.isBundleValid(mKey)
        } else {
            MiniFileUtils.isBundleReady(mKey)
        }
        if (hasValidBundleCache) {
            // 本地已有 bundle，再次校验文件 hash，失败则重新下载
            ThreadTask {
                if (!MiniFileUtils.verifyBundleHash(mKey, miniBundleInfo)) {
                    throw IllegalStateException("bundle hash mismatch: ${mKey.miniId}")
                }
            }.submit({
                // A reused cached bundle is reported with fromAssets false.
                notifyUpdateSuccess(miniBundleInfo, mKey, false)
            }, {
                // A hash mismatch, or any other error from the check, falls back to a fresh
                // download of the same variant.
                doDownLoadIfNecessary(miniBundleInfo, mKey, isLoadingShow)
            })
        } else {
            MiniLog.verbose(TAG, "miniInfo == $mini")
            MiniLog.verbose(TAG, "miniBundleInfo == $miniBundleInfo")
            doDownLoadIfNecessary(miniBundleInfo, mKey, isLoadingShow)
        }
    }

    /**
     * 调用远端接口检查mini相关信息
     */
    @SuppressLint("CheckResult")
    fun addCheckUpdateTask(
        prevKey: MiniKey,
        listener: MiniErrorListener,
        requestId: String?
    ) {
        val miniId = prevKey.miniId
        val key = MiniInfoModel(miniId)
        // addUpdateListener returns true when a task for this id already exists; only then is the
        // downloader asked whether the key is pending, and if so cancelDownload is called for it
        // and no new query is made, leaving the listener registered on the existing task.
        if (addUpdateListener(key, listener)) {
            val downloader = DownloadHelper.downloader
            if (downloader != null) {
                // 正在下载，先不下载
                if (downloader.isPending(prevKey)) {
                    DownloadHelper.downloader?.cancelDownload(prevKey)
                    return
                }
            }
        }
        TimeRecorder.start("")
        val infos = ArrayList<String>()
        infos.add(prevKey.miniId)
        // Only this one mini id is queried; replies are mapped by miniId (a missing id becomes an
        // empty string) and only the requested id is looked up, so an empty or unmatched reply
        // reaches handleMiniPackageInfo as null and fails with MiniNotFound.
        BundleUpdateUtil.getBundleSpecifyMiniList(
            infos,
            { miniInfoList ->
                val infoMap = miniInfoList.map {
                    val miniId = it.miniId.orEmpty()
                    val tag = buildPackageInfo(it)
                    miniId to tag
                }.toMap()
                MiniLog.verbose(
                    TAG, "addCheckUpdateTask onNext tag=$infoMap"
                )
                // prevKey lets the buz choice keep the non-buz variant when the version is
                // unchanged, and isLoadingShow true makes doDownLoadIfNecessary call
                // cancelDownload after creating the task.
                handleMiniPackageInfo(MiniInfoModel(prevKey.miniId), infoMap[prevKey.miniId], prevKey, true)
                TimeRecorder.stop("")
            }, {
                MiniLog.errorWithThrowable(
                    TAG, "getMiniVersionInfo onerror", it
                )
                // Any request error fails the whole task for this id with a network error.
                notifyUpdateFailure(MiniInfoModel(prevKey.miniId), MiniError.MiniErrorNet, it)
                TimeRecorder.stop("")
            }, requestId
        )
    }

    /**
     * Returns whether a task for key existed before this call; the listener is added either way,
     * and the list allows the same listener twice, in which case it is called twice.
     */
    fun addUpdateListener(key: MiniInfoModel, listener: MiniErrorListener): Boolean {
        var updateTask = updateTasks.get(key)
        val has = updateTask != null
        if (updateTask == null) {
            updateTask = UpdateListeners()
            updateTask.listeners = CopyOnWriteArrayList()
            updateTasks[key] = updateTask
        }
        updateTask.listeners.add(listener)
        return has
    }

    /**
     * Set while a full check is running so overlapping checkAllMinis calls return at once; the
     * throttle exit and each result callback below reset it.
     */
    @Volatile
    var isCheckingAll = false
    /**
     * Start time of the last accepted full check, in milliseconds since the epoch.
     */
    @Volatile
    var lastCheckAllTime : Long = 0

    /**
     * Runs a throttled check of all P0 bundles and restores their update tasks with one shared
     * listener.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun checkAllMinis(
        listener: MiniErrorListener
    ) {
        if (isCheckingAll) return
        isCheckingAll = true
        // 距上次检查不足一分钟，不再重复检查
        if(System.currentTimeMillis() - lastCheckAllTime < 60000) {
            isCheckingAll = false
            return
        }
        // The time is taken before the request, so the window counts from the start of the last
        // accepted check whether it succeeds or fails; e.g. a check at t=0 blocks calls at t=30s
        // and allows one at t=61s.
        lastCheckAllTime = System.currentTimeMillis()

        MiniLog.verbose(TAG, "addCheckUpdateTask start ")
        TimeRecorder.start("")
        // The P0 list request is issued from the success callback of an empty ThreadTask; each
        // returned bundle is mapped by miniId (missing ids become an empty string) and passed to
        // restoreDownloadTasks.
        ThreadTask {
        }.submit({ _: Unit ->
            BundleUpdateUtil.getBundleP0List({ p0List ->
                restoreDownloadTasks(p0List.associate { (it.miniId ?: "") to buildPackageInfo(it) }, listener)
                TimeRecorder.stop("")
                isCheckingAll = false
            }, { error ->
                MiniLog.errorWithThrowable(TAG, "checkAllMinis onError", error)
                // This failure calls the listener directly instead of going through
                // notifyUpdateFailure, so no task is removed and the call is not moved to the main
                // thread here.
                listener.onError(MiniError.MiniErrorNet, error)
                TimeRecorder.stop("")
                isCheckingAll = false
            })
        }, {
            // A failure of the ThreadTask itself is only logged and resets the flag; the listener
            // is not told.
            MiniLog.errorWithThrowable(TAG, "checkAllMinis onError", it)
            TimeRecorder.stop("")
            isCheckingAll = false
        }, {
        })
    }

    /**
     * Checks the base package under the fixed id DUMiniBase, using the key built from its stored
     * bundle state as the previous key; a null listener throws NullPointerException from the !!
     * operator.
     */
    fun addCheckBaseUpdateTask(listener: MiniErrorListener?) {
        addCheckUpdateTask(
            MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel("DUMiniBase")),
            listener!!,
            null
        )
    }

    /**
     * Permission configs by miniId, filled by the fetch in checkLaunchPermission; nothing here
     * removes entries.
     */
    val pmsCache = ConcurrentHashMap<String, MiniPmsModel>()

    /**
     * Tells cb whether pageName is in the mini's launchApp list, fetching the permission config
     * once when the cached list is missing or empty.
     */
    fun checkLaunchPermission(
        miniId: String, pageName: String, tryAgain: Boolean, cb: ((Boolean) -> Unit)
    ) {
        val miniPms = pmsCache[miniId]
        var launchPermission = miniPms?.launchApp
        if (launchPermission == null) {
            launchPermission = emptyList() ;
        }
        if (launchPermission.isEmpty() && tryAgain) {
            // The request holds cb only weakly, so if the callback has been collected by the time
            // the reply arrives, no answer is delivered; the retry passes tryAgain false so it
            // cannot loop.
            val cbRefer = WeakReference(cb)
            // 拉取权限配置后再检查一次
            val innerCb: (Boolean) -> Unit = { _: Boolean ->
                cbRefer.get()?.let {
                    checkLaunchPermission(miniId, pageName, false, it)
                }
            }
            // The path is the app id, a slash, then du_rn/config/<miniId>_pms.json; the trim calls
            // get empty character arrays and so leave both parts unchanged.
            val pmsPath = String.format(
                "${MiniApi.config.appId.trimEnd(*charArrayOf())}/${"du_rn/config/%s_pms.json".trimStart(*charArrayOf())}",
                miniId
            )
            // Both outcomes re-run the check: on success every returned config with a miniId is
            // cached under that id, and on error the cache stays as it was, so the second pass
            // answers false if the list is still empty.
            NetHelper.requestService.value.getMiniPmsInfo(
                pmsPath
            ).enqueue(
                NetCallback(
                    onCompleteCallback = null,
                    onSuccessCallback = { pmsList ->
                        pmsList?.forEach { pms ->
                            pms.miniId?.let { id -> pmsCache[id] = pms }
                        }
                        innerCb(true)
                    },
                    onErrorCallback = {
                        innerCb(false)
                    }
                )
            )
        } else {
            // e.g. a cached list [home, detail] with pageName detail gives true; an empty list
            // gives false once tryAgain is false.
            cb(launchPermission.contains(pageName))
        }
    }

    /**
     * Converts a server or asset bundle entry to a MiniPackageInfo. minSDKVersion is set to the
     * app's own SDK version, so configs built here always pass the SDK check in
     * handleMiniPackageInfo, and the base version falls back from duminiBaseVersion to
     * minBaseVersion to an empty string.
     */
    fun buildPackageInfo(mini: BundleListModel):MiniPackageInfo {
        val mini = MiniPackageInfo(
            miniId = mini.miniId,
            version = mini.version,
            packagePath = mini.packagePath,
            packageMd5 = mini.packageMd5,
            buzPackagePath = mini.buzPackagePath,
            buzPackageMd5 = mini.buzPackageMd5,
            downLoadPriority = if (MiniReactInstanceHelper.basePreloadAllowed && mini.miniId in MiniReactInstanceHelper.pendingMiniIds && !mini.buzPackagePath.isNullOrEmpty()) {
                // Priority 2 only when base preload is allowed, the mini id is pending preload and
                // a buz package path exists; otherwise 1.
                2
            } else {
                1
            },
            minSDKVersion = MiniConstants.sdkVersion,
            duminiBaseVersion = mini.duminiBaseVersion ?: mini.minBaseVersion ?: "" ,
            releaseId = mini.releaseId
        )
        return mini
    }

    /**
     * Checks a built-in asset bundle against the installed one and returns false on any missing
     * config, missing bundle file, parse failure or base-version mismatch.
     */
    fun isLocalBundleUpToDate(miniId: String): Boolean {
        try {
            // Step 1: 检查本地是否有 bundle file and config
            BuiltInBundleRegistry.findLocalInfo(miniId) ?: kotlin.run {
                MiniLog.verbose(TAG, "$miniId=localInfo == null 本地配置未获取到")
                return false
            }
            val configFile = FileUtils.readAsset(
                MiniApi.application,
                BuiltInBundleRegistry.getConfigAssetPath(miniId)
            ) ?: kotlin.run {
                MiniLog.verbose(TAG, "$miniId=configFile == null 本地config文件未获取到")
                return false
            }
            val bundleInfo = NetHelper.parseBody<BundleListModel>(
                configFile,
                NetHelper.ParameterizedTypeImpl(BundleListModel::class.java, arrayOf<Type>())
            ) ?: kotlin.run {
                MiniLog.verbose(TAG, "$miniId=bundleInfo == null 本地config解析失败")
                return false
            }

            // 3. 检查 miniId 对应的 bundle 文件是否存在
            val isPreload = MiniReactInstanceHelper.basePreloadAllowed &&
                bundleInfo.miniId in MiniReactInstanceHelper.pendingMiniIds
            // The preload flag is passed into the asset path lookup, so pending preload minis are
            // checked against the path the registry gives for preloading.
            val hasBundleFile = FileUtils.assetExists(
                MiniApi.application,
                BuiltInBundleRegistry.getBundleAssetPath(
                    miniId = bundleInfo.miniId,
                    releaseId = bundleInfo.releaseId,
                    version = bundleInfo.version,
                    isPreload
                )
            )
            if (!hasBundleFile) {
                MiniLog.verbose(TAG, "$miniId=hasBundleFile == null 本地minid对应本地文件不存在")
                return false
            }
            // Fails when either base-version field is set and differs from the app's namespace;
            // null or empty fields are ignored. && binds tighter than ||, so each field forms its
            // own pair.
            if (!bundleInfo.minBaseVersion.isNullOrEmpty() &&
                bundleInfo.minBaseVersion != MiniConstants.miniConfig.namespace ||
                !bundleInfo.duminiBaseVersion.isNullOrEmpty() &&
                bundleInfo.duminiBaseVersion != MiniConstants.miniConfig.namespace
            ) {
                return false
            }

            // 5. 检查是否有更新版本
            val miniInfo = buildPackageInfo(bundleInfo)
            val localKey = MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel(miniId))
            // When the asset version is not newer, the result is true only if no version is
            // installed ("-1"); e.g. asset 1.2.0 vs installed 1.1.0 gives true, asset 1.1.0 vs
            // installed 1.1.0 gives false.
            if (VersionComparator.compareVersion(miniInfo.version, localKey.version) <= 0) {
                return localKey.version == "-1"
            }
            return true
        } catch (e: Throwable) {
            // Any exception, e.g. from reading or parsing the asset, ends in false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * Ends the task for key with an error; if no task exists only a log line is written and no
     * listener is called.
     */
    fun notifyUpdateFailure(key: MiniInfoModel, error: MiniError, throwable: Throwable?) {
        val updateTask = updateTasks[key]
        if (updateTask == null) {
            MiniLog.error(TAG, "fail notifyUpdateFailure: can not found task miniId=$key")
            return
        }
        MiniLog.error(TAG, "notifyUpdateFailure: miniId: $key, error: $error")
        // The task is removed before listeners run, so a listener that registers again from its
        // callback starts a new task.
        updateTasks.remove(key)
        val listeners = updateTask.listeners
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            for (listener in listeners) {
                listener.onError(error, throwable)
            }
        } else {
            // 切到主线程回调
            val listenerArray = listeners.toTypedArray()
            MiniThreadUtil.post {
                for (listener in listenerArray) {
                    listener.onError(error, throwable)
                }
            }
        }
    }

    /**
     * Saves the installed bundle's version data, then ends the task for the mini id. Storage is
     * written before the task lookup, so the saved state changes even when no one is waiting.
     */
    fun notifyUpdateSuccess(miniInfo: MiniBundleInfo, key: MiniKey, fromAssets: Boolean) {
        val model = MiniInfoModel(key.miniId)
        val bundleType = miniInfo.bundleType
        val config = MiniEnvironment.getConfigFor(model)
        val version = key.version
        val configModel = config.model
        // Each value is stored under a fixed prefix plus the config model's spNameEnd, keeping
        // minis separate.
        MiniEnvironment.getMiniStorage().putString("mini_version_" + configModel.spNameEnd, version)
        config.setBundleType(bundleType)
        MiniEnvironment.getMiniStorage().putString("mini_mini_version_" + configModel.spNameEnd, miniInfo.miniVersion)
        MiniEnvironment.getMiniStorage().putString("mini_base_version_" + configModel.spNameEnd, miniInfo.baseMiniVersion)
        MiniEnvironment.getMiniStorage().putString("mini_key_dumini_baseversion_" + configModel.spNameEnd, key.duminiBaseVersion)
        MiniEnvironment.getMiniStorage().putLong("mini_key_releaseid_size_" + configModel.spNameEnd, miniInfo.releaseId ?: 0L)
        // 基础包更新后延迟预加载
        if ("DUMiniBase" == key.miniId && MiniReactInstanceHelper.basePreloadAllowed) {
            // The delay is configured in seconds and converted to milliseconds here.
            MiniThreadUtil.postDelayed(MiniReactInstanceHelper.basePreloadDelaySeconds * 1000L) {
                MiniReactInstanceHelper.preloadBaseReactInstance()
            }
        }
        if (MiniReadinessChecker.closeEvtEnabled) {
            // The key is the mini id and version joined with no separator, e.g. id A with version
            // 1.0 gives A1.0.
            MiniReadinessChecker.loadedVersions[key.miniId + key.version] = true
        }
        updateSuccess[model] = true
        // Without a waiting task the state above is still saved, but neither listeners nor
        // MiniUpdateStateUtil are told.
        val updateTask = updateTasks[model]
        if (updateTask == null) {
            MiniLog.error(TAG, "success notifyUpdateFailure: can not found task miniKey=$key")
            return
        }
        updateTasks.remove(model)
        val listeners = updateTask.listeners
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            for (listener in listeners) {
                listener.onKeyChanged(key)
            }
            // MiniUpdateStateUtil is notified after all listeners, on the main thread in both
            // branches.
            MiniUpdateStateUtil.notifySuccess(key, fromAssets)
        } else {
            // 切到主线程回调
            val listenerArray = listeners.toTypedArray()
            MiniThreadUtil.post {
                for (listener in listenerArray) {
                    listener.onKeyChanged(key)
                }
                MiniUpdateStateUtil.notifySuccess(key, fromAssets)
            }
        }
    }

    /**
     * Removing the last listener leaves an empty task in the map, so a later addUpdateListener
     * still returns true and the eventual notify removes the task.
     */
    fun removeUpdateListener(key: MiniInfoModel, listener: MiniErrorListener?) {
        if (listener == null) {
            return
        }
        val updateTask = updateTasks[key]
        if (updateTask != null) {
            updateTask.listeners.remove(listener)
        }
    }

    /**
     * Reports a finished download, then unpacks it on a worker thread and ends the task with
     * success or LoadFail.
     */
    fun unzipAndLoadBundle(
        miniInfo: MiniBundleInfo,
        key: MiniKey,
        unzipOptDir: String,
        bySzCdn: Boolean,
        tag: String?,
    ) {
        // 非预置数据才上报
        if (!bySzCdn) {
            MiniReporter.report(
                "rn_bundle_success",
                mapOf(
                    "packageUrl" to (miniInfo.packageUrl ?: ""),
                    "miniVersion" to miniInfo.miniVersion,
                    "bundleFilePath" to unzipOptDir,
                    "" to key.miniId,
                    "totalTime" to tag
                ), sampleRate = 20
            )
        }

        // The fromAssets flag passed on follows assetsPath, not the bySzCdn argument.
        val bySzCdi = !miniInfo.assetsPath.isNullOrBlank()
        ThreadTask {
            // 解压
            DoUnZipTask(miniInfo, key, unzipOptDir, bySzCdi).invoke()
            // The worker returns the key so the success callback can pass it on to
            // notifyUpdateSuccess.
            key
        }.submit({ result ->
            notifyUpdateSuccess(miniInfo, result, bySzCdi)
        }, { e ->
            MiniLog.errorWithThrowable(TAG, "doUnZipTask failed: $unzipOptDir", e)
            notifyUpdateFailure(MiniInfoModel(miniInfo.miniId), MiniError.LoadFail, e)
        })
    }

    /**
     * Starts a download for the bundle's package URL; a missing or non-HTTP URL fails the task
     * with a network error instead.
     */
    fun doDownLoadIfNecessary(
        miniInfo: MiniBundleInfo,
        key: MiniKey,
        isLoadingShow: Boolean
    ) {
        val sUrl = miniInfo.packageUrl
        if (sUrl == null || !ReactUtils.isHttpUrl(sUrl)) {
            MiniLog.error(TAG, "doDownLoadIfNecessary url:$sUrl is not valid")
            notifyUpdateFailure(
                MiniInfoModel(key.miniId),
                MiniError.MiniErrorNet,
                IllegalStateException("url is not valid: $sUrl")
            )
            return
        }
        MiniLog.verbose(TAG, "doDownLoadIfNecessary start download: $sUrl")
        TimeRecorder.start("")
        // Results come back through the shared downloadListener, which unpacks on success and
        // fails the task on error.
        DownloadHelper.downloader?.addListener(downloadListener)
        val sourceInfo = DownloadHelper.SourceInfo(sUrl, miniInfo.miniId)
        DownloadHelper.downloader?.createDownloadTask(sourceInfo, miniInfo, key, false)
        // 已经发起下载，取消pending的项目
        if (isLoadingShow) DownloadHelper.downloader?.cancelDownload(key)
    }

    /**
     * Loads the built-in asset copy of a mini when no task for it is running yet; the error and
     * throwable given are used only when no built-in entry exists.
     */
    fun tryLoadLocalPackage(
        key: MiniKey,
        listener: MiniErrorListener,
        error: MiniError,
        throwable: Throwable?
    ) {
        val miniId = key.miniId
        val mKey = MiniInfoModel(miniId)
        // A task already exists, so this listener joins it and waits for that result.
        if (addUpdateListener(mKey, listener)) {
            // listener exists,
            return
        } else {
            if (BuiltInBundleRegistry.findLocalInfo(miniId) == null) {
                MiniLog.verbose(TAG, "tryLoadLocalPackage not found localPackageConfigAssetPath")
                notifyUpdateFailure(mKey, error, throwable)
                return
            }
            val context = MiniApi.application
            // Asset reading and parsing run on a worker thread; a missing file or failed parse
            // reaches handleMiniPackageInfo as null and ends in MiniNotFound.
            ThreadTask {
                val configFile = FileUtils.readAsset(context, BuiltInBundleRegistry.getConfigAssetPath(miniId))
                val bundleInfo = configFile?.let {
                    NetHelper.parseBody<BundleListModel>(
                        it,
                        NetHelper.ParameterizedTypeImpl(BundleListModel::class.java, arrayOf<Type>())
                    )
                }
                handleMiniPackageInfo(mKey, bundleInfo?.let { buildPackageInfo(it) }, null, false)
            }.submit({
            }, {
                // Thrown errors are only logged here.
                MiniLog.errorWithThrowable(TAG, "tryLoadLocalPackage onError $miniId", it)
            })
        }
    }

    /**
     * Shared by every download started in doDownLoadIfNecessary; it routes results by the bundle
     * info and key it receives, not by which call started the download.
     */
    val downloadListener = object: DownloadListener2 {
        override fun onDownloadSuccess(info: MiniBundleInfo, key: MiniKey, result: DownloadHelper.StringPair) {
            TimeRecorder.stop("")
            val filePath = result.first;
            MiniLog.verbose(
                TAG,
                "doDownLoadIfNecessary onSuccess filePath=$filePath == info == $info"
            )
            // result.first is the downloaded file path and result.second is passed on as the
            // totalTime tag; bySzCdn false means the success report is sent.
            unzipAndLoadBundle(info, key, filePath, false, result.second)
        }

        override fun onDownloadFailure(
            sourceInfo: DownloadHelper.SourceInfo,
            miniBundleInfo: MiniBundleInfo,
            error: Exception
        ) {
            TimeRecorder.stop("")
            MiniLog.errorWithThrowable(
                TAG,
                "doDownLoadIfNecessary onFailed: ${sourceInfo.name}",
                error
            )
            // Every download failure ends the mini's task with LoadFail, whatever the exception.
            notifyUpdateFailure(
                MiniInfoModel(miniBundleInfo.miniId),
                MiniError.LoadFail,
                error
            )
        }
    }
}
