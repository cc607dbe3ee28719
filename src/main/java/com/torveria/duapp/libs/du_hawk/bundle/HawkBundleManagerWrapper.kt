/*
 * Keeps the in-memory registry of Hawk bundles, including the special "HawkBaseLib" entry, up to
 * date. initHawkBundle merges bundles from generated asset info with bundles saved in MMKV, picks
 * a base lib, publishes the merged map to HawkBundleRegistry and starts a network check. A network
 * check fetches the bundle list and downloads each usable bundle into
 * filesDir/hawk/<appId>/<buildNo>/. applyBundleModel then reads that bundle's app.json pages, puts
 * it in the registry, saves it to MMKV, records the replaced version and wakes
 * HawkBundleLazyLoader waiters. Network changes, a return to the foreground and missing-bundle
 * callbacks start further checks; the update and download paths return early until initHawkBundle
 * sets appContext.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import android.content.Context
import android.net.NetworkInfo
import app.debug.EnvFlags
import lifecycle.AppStatusListener
import app.crash.AppStatusManager
import com.torveria.duapp.common.helper.DeviceInfoHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.NetworkChangeHelper
import com.torveria.duapp.hawk.GeneratedHawkAppInfo
import com.torveria.duapp.hawk.model.HawkBundleListModel
import com.torveria.duapp.hawk.model.HawkBundleModel
import com.torveria.duapp.hawk.runtime.HawkApplication
import com.torveria.duapp.hawk.runtime.HawkBundleRegistry
import com.torveria.duapp.hawk.runtime.MemoryBundleMap
import com.torveria.duapp.hawk.runtime.OldBundleMap
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_hawk.api.HawkFacade
import app.downloader.DownloadFileUtils
import app.downloader.DuDownloader
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log2.AppLogger
import network.NetworkChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the AppStatusListener and the EventBus subscriber that initHawkBundle registers, so
 * foreground and network events come back into this single object.
 */
object HawkBundleManagerWrapper : AppStatusListener {

    /**
     * Only lastRequestTime, isInUpdate and netState are read in this object; lastRequestTime
     * starts at creation time, so the six-hour foreground check counts from then.
     */
    data class BundleRequestState(
        var isFailedFromNet: Boolean = false,
        var lastRequestTime: Long = System.currentTimeMillis(),
        var retryCount: Int = 0,
        val isInUpdate: AtomicBoolean = AtomicBoolean(false),
        var netState: Boolean = true,
        val isBackground: Boolean = false
    ) {
        /**
         * 21,600,000 ms is 6 × 3,600 × 1,000, so six hours. onForeground requests only when
         * more than this has passed since lastRequestTime.
         */
        val requestIntervalMillis = 21600000
    }

    /**
     * The single request state that onForeground and initHawkBundle consult.
     */
    internal val requestState = BundleRequestState()
    /**
     * Set once by initHawkBundle; while null, tryUpdate, tryUpdateBaseLib, downloadBundleSuspend
     * and applyBundleModel all return without doing work.
     */
    internal var appContext :Context?= null
    /**
     * tryUpdateBaseLib queries the server only when this string contains the value returned by
     * AppVersionInfo.getVersionName.
     */
    var currentProcessName = ""



    /**
     * compareAndSet on this flag lets initHawkBundle run its body once, even if callers race.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Becomes true only after the merged startup map is in HawkBundleRegistry; it is a JvmField so
     * Java callers read the AtomicBoolean directly.
     */
    @JvmField val currentMapReady = AtomicBoolean(false)
    /**
     * Main-thread scope with a SupervisorJob, so a failed child does not cancel the others; only
     * the network-change debounce uses it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds the pending debounced update so that the next network event can cancel it.
     */
    var updateJob : Job? = null
    /**
     * Keyed by "<appId>_<buildNo>"; while a key is present, downloadBundleSuspend refuses to start
     * the same download again, and only the key's presence is checked.
     */
    private val downloadTasks = ConcurrentHashMap<String, Job>()


    /**
     * Both branches in initHawkBundle call the same non-suspending loaders on the calling thread;
     * true only wraps them in runBlocking.
     */
    var useAsyncInit = false
    /**
     * Maps appId to the "<appId>_<buildNo>" keys of versions that were replaced;
     * updateOldBundleMap saves it under "oldBundleMapNew".
     */
    internal var oldBundleMap = OldBundleMap(ConcurrentHashMap())

    /**
     * Serializes the whole registry map under "lastCanUseBundleMapNew" in the "hawk" space;
     * loadMmkvBundleMap reads the same key at startup, and errors are only logged.
     */
    internal fun putBundleMap(bundleMap: MemoryBundleMap) {
        try {
            MmkvUtils.put(GsonHelper.toJson(bundleMap),
                "lastCanUseBundleMapNew", "hawk")
        } catch (e: Exception) {
            AppLogger.tag(TAG).info("putBundleMap error: ${e.message}", e)
        }
    }

    /**
     * applyBundleModel stores each model under "<appId>_<buildNo>", which is the key
     * getBundleModel later looks up when rebuilding the MMKV map.
     */
    internal fun putBundleModel(key: String, bundle: HawkBundleModel) {
        try {
            MmkvUtils.put(GsonHelper.toJson(bundle),
                key, "hawk")
        } catch (e: Exception) {
            AppLogger.tag(TAG).info("putBundleModel error: ${e.message}", e)
        }
    }


    /**
     * Sends "hawk_bundle_ready" with the current base lib's version and buildNo attached;
     * appVersion is the installed build and instanceAppVersion the build a running engine holds.
     */
    private fun reportBundleReady(
        appVersion: Int,
        cacheVersion: Int,
        bundleKey: String
    ) {
        val eventMap = LinkedHashMap<String, String>()
        // With no base lib in the registry the event is dropped without logging; initHawkBundle
        // fills the registry before reporting, so startup reports have one.
        val baseLib = HawkBundleRegistry.bundleMap.map["HawkBaseLib"] ?: return
        eventMap["appKey"] = bundleKey
        eventMap["appVersion"] = appVersion.toString()
        eventMap["instanceAppVersion"] = cacheVersion.toString()
        eventMap["baseLibVersion"] = baseLib.version
        eventMap["baseLibBuildNo"] = "${baseLib.buildNo}"
        BM.hawk().report("hawk_bundle_ready", eventMap)
    }



    /***
     * 上报下载事件和错误事件
     */
    fun reportBundleEvent(checkSource: Int = 0, eventName: String, devKey: String, buildNo: String, errorMsg: String = "", downLoadUrl: String = "") {
        // Optional fields default to empty strings, so every event carries the same five keys even
        // when there is no error or URL.
        val eventMap = LinkedHashMap<String, String>()
        eventMap["appKey"] = devKey
        eventMap["appVersion"] = buildNo
        eventMap["errorMsg"] = errorMsg
        eventMap["checkSource"] = checkSource.toString()
        eventMap["download_url"] = downLoadUrl
        BM.hawk().report(eventName, eventMap)
    }
    /**
     * Same payload as reportBundleEvent minus download_url, and checkSource is required here.
     */
    fun reportBundleError(checkSource: Int, eventName: String, devKey: String, version: String, errorMsg: String) {
        val eventMap = LinkedHashMap<String, String>()
        eventMap["appKey"] = devKey
        eventMap["appVersion"] = version
        eventMap["errorMsg"] = errorMsg
        eventMap["checkSource"] = checkSource.toString()
        BM.hawk().report(eventName, eventMap)
    }


    //region ======启动后异步请求接口更新，分hawkbaselib和普通bundle

    internal suspend fun tryUpdateBaseLib(baseLib: HawkBundleModel, checkSource: Int): HawkBundleModel {
        // Before initHawkBundle there is no context, so the caller gets its own base lib back
        // unchanged.
        val context = appContext ?: return baseLib
        val processName = AppVersionInfo.getVersionName(context)
        val androidId = DeviceInfoHelper.getInstance(context).androidId
        val appIdList = listOf(baseLib.hawkAppId)
        // When the process-name check fails, the current base lib is returned without a request.
        if (currentProcessName.contains(processName).not()) return baseLib
        // Suspends until BaseLibUpdateCallback resumes with the server's model, or null when
        // nothing is offered.
        val requestBaseLib = suspendCancellableCoroutine<HawkBundleModel?> { continuation ->
            AppLogger.tag(TAG).info("tryUpdateBaseLib")
            HawkFacade.queryPointedBundleList(
                processName,
                baseLib.version,
                androidId,
                appIdList, BaseLibUpdateCallback(continuation, baseLib))
        }
        // The result is newer only if a download was accepted; otherwise the current base lib
        // comes back.
        return handleBaseLibUpdate(baseLib, requestBaseLib, checkSource)
    }

    /**
     * Requests the full bundle list for the current base lib version and downloads each non-base
     * bundle that isCanUse accepts, given the registry entry and the base lib.
     */
    internal suspend fun tryUpdateBundle(context: Context, baseLib: HawkBundleModel, checkSource: Int) {
        val processName = AppVersionInfo.getVersionName(context)
        val androidId = DeviceInfoHelper.getInstance(context).androidId
        // Suspends until HawkBundleListContinuation resumes with the list.
        val bundleListModel = suspendCancellableCoroutine<HawkBundleListModel> { continuation ->
            HawkFacade.getHawkBundleList(
                processName, baseLib.version, androidId, HawkBundleListContinuation(continuation)
            )
        }
        // Each download is awaited before the next starts, so bundles install one at a time in
        // list order; base lib entries are skipped here.
        for (newModel in bundleListModel.list) {
            if (newModel.hawkAppId != "HawkBaseLib") {
                if (newModel.isCanUse(HawkBundleRegistry.bundleMap.map[newModel.hawkAppId], baseLib))
                    downloadBundleSuspend(newModel, checkSource)
            }
        }
        AppLogger.tag(TAG).info("内存可用Bundle：" + HawkBundleRegistry.bundleMap.toString())
    }
    //endregion ====================

    private const val TAG = "HawkBundleManagerWrapper"

    /**
     * Must be called before the update paths do anything, because it sets appContext and fills the
     * registry that tryUpdate reads.
     */
    fun initHawkBundle(context: Context) {
        if (initialized.compareAndSet(false,true).not()) return
        AppLogger.tag(TAG).info("initHawkBundle")
        // netState is seeded from the last known network info, or a fresh query, and is false when
        // neither gives a network.
        if (EventBus.getDefault().isRegistered(this).not()) {
            val networkState = NetworkChangeHelper.lastNetworkInfo ?: getNetworkState()
            requestState.netState = networkState != null
            EventBus.getDefault().register(this)
        }
        AppStatusManager.getInstance().listeners.add(this)
        appContext = context
        // When the registry reports a missing bundle, the callback checks the base lib; the
        // hawkAppId it is given is not used further.
        HawkBundleRegistry.callback = {
            hawkAppId -> tryUpdatePointBundle(hawkAppId)
        }

        val (assetMap, mmkvMap) = if (useAsyncInit) {
            runBlocking {
                getAssetBundleMap() to loadMmkvBundleMap(context)
            }
        } else {
            getAssetBundleMap() to loadMmkvBundleMap(context)
        }

        val assetBaseLib = assetMap["HawkBaseLib"]
        val mmkvBaseLib = mmkvMap["HawkBaseLib"]

        // The MMKV base lib wins only when both isSameMajor and isNewThanOther hold; for example,
        // a newer MMKV lib of a different major loses to the asset lib.
        val baseLib = when {
            assetBaseLib== null -> {
                // With no asset base lib, builds with EnvFlags enabled fail fast; other builds
                // continue with a bare HawkBaseLib model.
                if (EnvFlags.enabled) {
                    throw IllegalStateException("no baseLib can use")
                } else {
                    HawkBundleModel("HawkBaseLib")
                }
            }

            mmkvBaseLib != null && assetBaseLib.isSameMajor(mmkvBaseLib) && mmkvBaseLib.isNewThanOther(assetBaseLib) -> mmkvBaseLib
            else -> assetBaseLib
        }

        AppLogger.tag(TAG).info("initCurrentBundleMap - 当前可用的lib号：${baseLib.buildNo}")

        // Asset bundles go in first and MMKV bundles replace them only when buildNo differs and
        // releaseId is strictly larger: asset releaseId 3 against MMKV releaseId 5 picks MMKV, and
        // an equal releaseId keeps the asset bundle.
        val currentBundleMap = buildMap {
            assetMap.forEach { (appId, assetBundleModel) ->
                if (appId != "HawkBaseLib" && assetBundleModel.isCanUseInSpecialBaseLib(baseLib)) {
                    put(appId, assetBundleModel)
                }
            }

            mmkvMap.forEach { (appId, mmkvBundleModel) ->
                if (appId != "HawkBaseLib" && mmkvBundleModel.isCanUseInSpecialBaseLib(baseLib)) {
                    val assetModelInBundleMap = get(appId)
                    if (assetModelInBundleMap == null) {
                        put(appId, mmkvBundleModel)
                    } else if (
                        mmkvBundleModel.buildNo != assetModelInBundleMap.buildNo
                        && mmkvBundleModel.releaseId > assetModelInBundleMap.releaseId
                    ) {
                        put(appId, mmkvBundleModel)
                    }
                }
            }

            // The chosen base lib is written last, so it is always the HawkBaseLib entry.
            put(baseLib.hawkAppId, baseLib)
        }

        // putAll adds to the registry without clearing it, so entries already there that are
        // missing from the merged map remain.
        HawkBundleRegistry.bundleMap.map.putAll(currentBundleMap)
        currentMapReady.set(true)

        currentBundleMap.values.forEach {
            // At startup no engine is running yet, so both version fields carry the same buildNo.
            reportBundleReady(it.buildNo, it.buildNo, it.hawkAppId)
        }

        AppLogger.tag(TAG).info("initCurrentBundleMap - ${HawkBundleRegistry.bundleMap.map}")

        // Source 1 marks the startup check.
        tryUpdate(1)
    }
    /**
     * Runs on GlobalScope, so the check is not tied to any lifecycle; its returned model is
     * discarded, and any registry change comes from applyBundleModel on the download path.
     */
    @JvmStatic
    fun tryUpdatePointBundle(hawkAppId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val bundleModel = HawkBundleRegistry.bundleMap.map["HawkBaseLib"]
            if (bundleModel == null) return@launch
            tryUpdateBaseLib(bundleModel, RequestSource.BUILD_NOT_EXIST)
        }
    }
    /**
     * Returns defaultBundle when the key is absent, the string is empty, parsing yields null, or
     * anything throws.
     */
    internal fun getBundleModel(key: String, defaultBundle: HawkBundleModel): HawkBundleModel {
        try {
            val itemString =
                MmkvUtils.get("", key,"hawk") as String
            if (itemString.isNotEmpty()) {
                val item =
                    GsonHelper.fromJson(itemString, HawkBundleModel::class.java, "GsonHelper_fromJson") as HawkBundleModel?
                if (item != null) {
                    return item
                }
            }
        } catch (e: Exception) {
            AppLogger.tag(TAG).info("getBundleModel error for key=$key: ${e.message}", e)
        }
        return defaultBundle
    }

    @JvmStatic
    fun getLoadedBundleMap(): ConcurrentHashMap<String, HawkBundleModel> {
        return ConcurrentHashMap<String, HawkBundleModel>().apply {
            HawkBundleRegistry.bundleMap.map.forEach { (appId, bundleModel) ->
                val engine = HawkApplication.engineCache[appId]
                val pageBundle = engine?.bundleModel
                if (pageBundle == null) {
                    put(appId, bundleModel)
                } else {
                    put(appId, pageBundle)
                }
            }
        }
    }

    /**
     * Exceptions count as no network; lastNetworkInfo is updated only with a non-null result, so a
     * disconnect leaves the old value in place.
     */
    private fun getNetworkState(): NetworkInfo? {
        val helper = NetworkChangeHelper.instance ?: return null
        val networkInfo = try {
            helper.connectivityManager?.activeNetworkInfo
        } catch (e: Exception) {
            null
        }
        if (networkInfo != null) {
            NetworkChangeHelper.lastNetworkInfo = networkInfo
        }
        return networkInfo
    }

    /**
     * A server lib that is not newer, or whose download returns false, leaves the current lib in
     * place.
     */
    private suspend fun handleBaseLibUpdate(
        currentBaseLib: HawkBundleModel,
        requestBaseLib: HawkBundleModel?,
        checkSource: Int
    ): HawkBundleModel {
        return if (requestBaseLib != null && requestBaseLib.isNewThanOther(currentBaseLib)) {
            AppLogger.tag(TAG).info("存在新的可用Lib")
            if (downloadBundleSuspend(requestBaseLib, checkSource)) requestBaseLib else currentBaseLib
        } else {
            currentBaseLib
        }
    }

    /**
     * Returns true when the bundle was downloaded or its directory already existed, and false for
     * a duplicate task, a missing context or a failed download.
     */
    internal suspend fun downloadBundleSuspend(model: HawkBundleModel, checkSource: Int): Boolean {
        // This early check skips a duplicate before touching the file system; the putIfAbsent
        // below is the atomic reservation that closes the race between callers.
        if (downloadTasks[model.hawkAppId + "_" + model.buildNo] != null) {
            AppLogger.tag(TAG)
                .info("已经存在该下载任务，不重复执行")
            return false
        }
        val ctx = appContext ?: return false
        // For appId "A" and buildNo 7 this is filesDir/hawk/A/7, and filePath becomes its parent,
        // filesDir/hawk/A.
        val target = File(ctx.filesDir, "hawk/${model.hawkAppId}/${model.buildNo}/")
        if (target.exists()) {
            AppLogger.tag(TAG).info("${target.path} 目录已存在目标hawk文件")
            model.filePath = target.parentFile?.path ?: ""

            // An existing directory is applied without downloading, and true is returned whether
            // or not applyBundleModel accepts the model.
            applyBundleModel(model, true)
            return true
        }
        // Every download goes to the shared temp directory, with the file name taken from the
        // package URL.
        val tmp = File(ctx.filesDir, "hawk/temp")
        AppLogger.tag(TAG).info("prepare downLoad bundle $model")
        if (downloadTasks.putIfAbsent(model.hawkAppId + "_" + model.buildNo, Job()) != null) {
            AppLogger.tag(TAG)
                .info("已经存在该下载任务，不重复执行")
            return false
        }
        // Suspends until HawkBundleDownloadListener resumes; if the caller is cancelled, the
        // reservation is released at once.
        return suspendCancellableCoroutine<Boolean> { cont ->
            DuDownloader.download(model.packagePath, tmp, DownloadFileUtils.getFileNameFromUrl(model.packagePath), false,
                HawkBundleDownloadListener(model, checkSource, cont))
            cont.invokeOnCancellation {
                downloadTasks.remove(model.hawkAppId + "_" + model.buildNo)
            }
        }.also {
            // The reservation is released after either outcome; on failure, lazy-loader waiters
            // for this appId are released instead of being left waiting.
            downloadTasks.remove(model.hawkAppId + "_" + model.buildNo)
            AppLogger.tag(TAG).info("下载任务结束")
            if (it.not())
                HawkBundleLazyLoader.releaseWaiters(model.hawkAppId)
        }
    }

    /**
     * Records the replaced version so its key is kept in oldBundleMap, then saves the whole map
     * again.
     */
    private fun updateOldBundleMap(oldBundleModel: HawkBundleModel) {
        AppLogger.tag(TAG).info("updateOldBundleMap -- $oldBundleModel")
        var oldBundleList = oldBundleMap.map[oldBundleModel.hawkAppId]
        // A list that is empty, not only a missing one, is replaced by a fresh list that is put
        // into the map.
        if (oldBundleList.isNullOrEmpty()) {
            oldBundleList = ArrayList()
            oldBundleMap.map[oldBundleModel.hawkAppId] = oldBundleList
        }
        // Duplicate keys are skipped, so each replaced version appears once per appId.
        if (oldBundleList.contains(oldBundleModel.hawkAppId + "_" + oldBundleModel.buildNo).not()) {
            oldBundleList.add(oldBundleModel.hawkAppId + "_" + oldBundleModel.buildNo)
        }
        try {
            MmkvUtils.put(GsonHelper.toJson(oldBundleMap),
                "oldBundleMapNew", "hawk")
        } catch (e: Exception) {
            AppLogger.tag(TAG).info("putOldBundleMap error: ${e.message}", e)
        }
    }


    /**
     * Returns without work before init or when no base lib is registered; the base lib is captured
     * now, so later changes do not affect this run.
     */
    fun tryUpdate(checkSource: Int) {
        val context = appContext ?: return
        val baseLib = HawkBundleRegistry.bundleMap.map["HawkBaseLib"] ?: return
        GlobalScope.launch(Dispatchers.IO) {
            tryUpdateBundle(context, baseLib, checkSource)
        }
    }

    /**
     * Each network event cancels the pending job and restarts a 4000 ms wait: events at 0 s and 3
     * s give one update at about 7 s.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        updateJob?.cancel()
        updateJob = scope.launch {
            delay(4000)
            tryUpdate(RequestSource.ON_ACTIVATE)
        }
    }

    /**
     * Requests only when no update is flagged in progress, more than six hours have passed since
     * lastRequestTime, and the network was up when checked.
     */
    override fun onForeground() {
        AppLogger.tag(TAG)
            .info("onAppForeground  距离上次请求 已过去 ${(System.currentTimeMillis() - requestState.lastRequestTime) / 1000.0f}")
        if (requestState.isInUpdate.get().not()
            && System.currentTimeMillis() - requestState.lastRequestTime > requestState.requestIntervalMillis
            && requestState.netState){
            AppLogger.tag(TAG)
                .info("onAppForeground  前后台切换，可触发请求")
            tryUpdate(2)
        }
    }

    /**
     * Going to the background does nothing.
     */
    override fun onBackground() {}

    /**
     * 安装成功后应用
     * 来自于文件或assets
     */
    internal fun applyBundleModel(newBundleModel: HawkBundleModel, fromFile: Boolean) {
        // Applies an installed bundle to the registry; fromFile chooses between the files
        // directory and the APK assets.
        val context = appContext ?: return
        val oldBaseLib = HawkBundleRegistry.getBaseLibModel()
        // A base lib is accepted only when it is newer than the current one; any other bundle must
        // be usable with the current base lib, or it is dropped with a warning.
        when {
            newBundleModel.hawkAppId == "HawkBaseLib" -> {
                if (!newBundleModel.isNewThanOther(oldBaseLib)) return
            }

            !newBundleModel.isCanUseInSpecialBaseLib(oldBaseLib) -> {
                AppLogger.tag(TAG).warn("新下载的bundle baseLib不支持，bundle:$newBundleModel  baseLib:$oldBaseLib", null)
                return
            }
        }

        // A bundle from files is refused unless its version directory exists, so the registry
        // never points at missing files.
        if (fromFile) {
            val targetFile = File(context.filesDir, "hawk/${newBundleModel.hawkAppId}/${newBundleModel.buildNo}/")
            if (!targetFile.exists()) {
                AppLogger.tag(TAG).warn("${targetFile.path} 不存在目标hawk文件，不允许更新内存", null)
                return
            }
        }

        var json = ""
        // If app.json cannot be read, json stays empty, JSONObject throws below, the exception is
        // caught, and no pages are added.
        if (fromFile) {
            File(
                context.filesDir, "hawk/${newBundleModel.hawkAppId}/${newBundleModel.buildNo}/"
                        + "app.json"
            ).let { configJson ->
                val stringBuilder = StringBuilder()
                try {
                    BufferedReader(FileReader(configJson.path)).use {
                        var line: String?
                        while (it.readLine().also { line = it } != null) {
                            stringBuilder.append(line)
                        }
                        it.close()
                    }
                    json = stringBuilder.toString()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            val configJson = "hawk/${newBundleModel.hawkAppId}/${newBundleModel.buildNo}/" + "app.json"
            try {
                val inputStream = context.assets.open(configJson)
                // available() is taken as the whole size of the asset, and the asset is read with
                // one read call.
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                inputStream.close()
                json = String(bytes)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Collects app_config.pages[i].page; a non-object element throws inside the loop, and the
        // catch then drops the whole page list.
        try {
            JSONObject(json).optJSONObject("app_config")?.let {
                val pagesList = ArrayList<String>()
                it.optJSONArray("pages")?.let { pages ->
                    for (i in 0..<pages.length()) {
                        pagesList.add(pages.optJSONObject(i).optString("page"))
                    }
                }
                // Pages are appended to whatever the model already holds.
                newBundleModel.pages.addAll(pagesList)
            }
        } catch (_: Exception) {
        }

        // The previous model is captured before being overwritten so it can go into oldBundleMap;
        // cacheVersion is the running engine's build, or the new build when no engine is cached.
        val oldBundleModel = HawkBundleRegistry.findBundleModel(newBundleModel.hawkAppId)
        val cacheVersion = HawkApplication.engineCache[newBundleModel.hawkAppId]?.bundleModel?.buildNo ?: newBundleModel.buildNo

        // The registry is updated and saved before the report and before the waiters wake, so
        // woken waiters find the new entry.
        HawkBundleRegistry.bundleMap.map[newBundleModel.hawkAppId] = newBundleModel
        putBundleMap(HawkBundleRegistry.bundleMap)
        putBundleModel(newBundleModel.hawkAppId + "_" + newBundleModel.buildNo, newBundleModel)
        reportBundleReady(newBundleModel.buildNo, cacheVersion, newBundleModel.hawkAppId)
        updateOldBundleMap(oldBundleModel)
        //bundle首次，唤醒等待线程
        HawkBundleLazyLoader.pendingWaiters.remove(newBundleModel.hawkAppId)?.forEach { waiter ->
            waiter.complete(true)
        }
    }


    /**
     * Rebuilds the saved bundle map, keeping only entries whose per-version model is stored and
     * whose version directory still exists.
     */
    internal fun loadMmkvBundleMap(context: Context): LinkedHashMap<String, HawkBundleModel> {
        AppLogger.tag(TAG).info("initMMKVBundle")

        var bundleMap = MemoryBundleMap(ConcurrentHashMap())
        try {
            val itemString = MmkvUtils.get("", "lastCanUseBundleMapNew", "hawk") as String
            if (itemString.isNotEmpty()) {
                val item = GsonHelper.fromJson(itemString, MemoryBundleMap::class.java, "GsonHelper_fromJson") as MemoryBundleMap?
                if (item != null) {
                    bundleMap = item
                }
            }
        } catch (e: Exception) {
            AppLogger.tag(TAG).info("getBundleMap error: ${e.message}", e)
        }

        val oldImmutableBundleMap = bundleMap.map
        val filteredBundleList = oldImmutableBundleMap.entries.map {
            val oldModelKey = it.key + "_" + it.value.buildNo
            // A model with an empty hawkAppId marks "not found", and the check below filters it
            // out.
            var oldPageModel: HawkBundleModel? = HawkBundleModel("")
            oldPageModel = getBundleModel(oldModelKey, oldPageModel!!)
            val filePath = File(context.filesDir, "hawk/${it.key}/${it.value.buildNo}/")
            AppLogger.tag(TAG).info("initMMKVBundle - $oldPageModel")
            return@map if (oldPageModel.hawkAppId.isNotEmpty() && filePath.exists()) {
                oldPageModel
            } else {
                null
            }
        }.filterNotNull()
        // Keyed by the stored model's own appId, and a later duplicate replaces an earlier one;
        // the cast relies on associateBy returning a LinkedHashMap.
        return  filteredBundleList.associateBy { it.hawkAppId  } as LinkedHashMap<String, HawkBundleModel>
    }

    internal fun getAssetBundleMap(): LinkedHashMap<String, HawkBundleModel> {
        val assetMap = LinkedHashMap<String, HawkBundleModel>()
        for (pageInfo in GeneratedHawkAppInfo.APP_INFOS) {
            val downloadURL = "asset:///hawk/${pageInfo.appKey}"
            HawkBundleModel(
                pageInfo.appKey, pageInfo.buildNumber, "", pageInfo.checksum,
                pageInfo.appVersion, pageInfo.packageSize, pageInfo.reserved,
                pageInfo.minHostVersion, downloadURL, pageInfo.pages,
            ).let{
                assetMap[pageInfo.appKey] = it
                AppLogger.tag(TAG).info("initAssetsBundle - $it")
            }
        }
        return assetMap
    }

}
