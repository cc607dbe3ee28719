/*
 * Downloads a mini bundle zip, unzips it on a background task, and tells the listeners waiting on
 * that mini whether the update worked. downloadIfNecessary checks the package URL and queues the
 * download. downloadCallback then either passes the file to unzipBundle or reports a failure.
 * Results go through notifyUpdateSuccess or notifyUpdateFailure, which look up the PendingTask in
 * tasks, remove it, and call its listeners. Listeners are called directly on the main thread; on
 * any other thread a snapshot of them is posted through MiniThreadUtil.
 */
package com.torveria.duapp.modules.rn.utils

import android.os.Looper
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniPmsModel
import com.torveria.duapp.modules.rn.modules.storage.MiniStorage
import com.torveria.duapp.modules.rn.net.DownloadHelper
import com.torveria.duapp.modules.rn.net.download.DownloadListener2
import app.mini.MiniErrorListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@Deprecated("废弃")
object MiniUpdateTask {

    //正在执行更新
    @JvmField
    @Volatile
    var isUpdating: Boolean = false

    /**
     * Pending listener groups keyed by mini model; both notify methods remove the entry before
     * calling its listeners, so a second notify for the same model finds nothing and only logs.
     */
    @JvmField
    val tasks = ConcurrentHashMap<MiniInfoModel, PendingTask>()
    /**
     * Set to true by notifyUpdateSuccess for every model it handles, even when no pending task is
     * found.
     */
    @JvmField
    val updatedModels = ConcurrentHashMap<MiniInfoModel, Boolean>()
    @JvmField
    val pmsModels = ConcurrentHashMap<String, MiniPmsModel>()

    /**
     * listeners is lateinit, so it must be assigned before either notify method reads it, or the
     * read throws.
     */
    class PendingTask {
        lateinit var listeners: CopyOnWriteArrayList<MiniErrorListener>
    }

    /**
     * One shared listener object, added to the downloader again on each downloadIfNecessary call;
     * it stops the timer that downloadIfNecessary started.
     */
    @JvmField
    val downloadCallback: DownloadListener2 = object : DownloadListener2 {
        // pair.first is the downloaded file path and pair.second is passed on as the total time
        // text for the success report; the download is treated as not preset.
        override fun onDownloadSuccess(info: MiniBundleInfo, key: MiniKey, pair: DownloadHelper.StringPair) {
            TimeRecorder.stop("MiniUpdateTask#downloadMiniZip")
            val filePath = pair.first
            MiniLog.verbose(
                "MiniUpdateTask",
                "doDownLoadIfNecessary onSuccess filePath=$filePath"
            )
            unzipBundle(info, key, filePath, false, pair.second)
        }

        // Failure is reported as LoadFail under a model built only from info.miniId.
        override fun onDownloadFailure(sourceInfo: DownloadHelper.SourceInfo, info: MiniBundleInfo, e: Exception) {
            TimeRecorder.stop("MiniUpdateTask#downloadMiniZip")
            MiniLog.errorWithThrowable(
                "MiniUpdateTask",
                "doDownLoadIfNecessary onFailed: ${sourceInfo.name}",
                e
            )
            val model = MiniInfoModel(info.miniId)
            notifyUpdateFailure(model, MiniError.LoadFail, e)
        }
    }

    /**
     * Queues a download of info.packageUrl; this method does not return a result, which comes
     * later through downloadCallback.
     */
    fun downloadIfNecessary(
        info: MiniBundleInfo,
        miniKey: MiniKey,
        cancelPendingDownload: Boolean
    ) {
        val packageUrl = info.packageUrl
        val miniId = info.miniId
        // For example, a null URL or one that ReactUtils.isHttpUrl rejects fails at once with
        // MiniErrorNet, and no download or timer is started.
        if (packageUrl == null || !ReactUtils.isHttpUrl(packageUrl)) {
            MiniLog.error(
                "MiniUpdateTask",
                "doDownLoadIfNecessary url:$packageUrl is not valid"
            )
            notifyUpdateFailure(
                MiniInfoModel(miniKey.miniId),
                MiniError.MiniErrorNet,
                IllegalStateException("url is not valid: $packageUrl")
            )
            return
        }
        MiniLog.verbose("MiniUpdateTask", "doDownLoadIfNecessary start download: $packageUrl")
        TimeRecorder.start("MiniUpdateTask#downloadMiniZip")
        //set on unzip listener
        DownloadHelper.downloader?.addListener(downloadCallback)
        val source = DownloadHelper.SourceInfo(packageUrl, miniId)
        DownloadHelper.downloader?.createDownloadTask(source, info, miniKey, false)
        if (cancelPendingDownload) {
            DownloadHelper.downloader?.cancelDownload(miniKey)
        }
    }

    /**
     * Reports success only for non-preset downloads, then unzips off the caller's thread. Assets
     * are also unzipped when assetsPath is not blank, and the same flag is given to both handlers.
     */
    fun unzipBundle(
        info: MiniBundleInfo,
        miniKey: MiniKey,
        filePath: String,
        isPresetDownload: Boolean,
        totalTimeDiff: String
    ) {

        if (!isPresetDownload) {
            // A null packageUrl is reported as an empty string.
            val map: Map<String, String> = mapOf(
                "packageUrl" to (info.packageUrl ?: ""),
                "miniVersion" to info.miniVersion,
                "bundleFilePath" to filePath,
                "rn_miniId" to miniKey.miniId,
                "totalTime" to totalTimeDiff,
            )
            MiniReporter.report("rn_bundle_success", map, 20)
        }

        //bundle包下载成功后，解压zip包
        val needUnZipAssets = !info.assetsPath.isNullOrBlank()
        ThreadTask.submit(
            ThreadTask(UnZipTask(info, miniKey, filePath, needUnZipAssets)),
            UnZipSuccessHandler(info, needUnZipAssets),
            UnZipFailureHandler(info, needUnZipAssets, filePath)
        )
    }

    /**
     * 下载， 准备env等失败的回调
     */
    fun notifyUpdateFailure(
        miniModel: MiniInfoModel, error: MiniError,
        throwable: Throwable? = null
    ) {
        // When no pending task exists, the failure is only logged and no listener is called.
        val pendingTask = tasks[miniModel]
        if (pendingTask == null) {
            MiniLog.error(
                "MiniUpdateTask",
                "fail notifyUpdateFailure: can not found task miniId=$miniModel"
            )
            return
        }
        MiniLog.error(
            "MiniUpdateTask",
            "notifyUpdateFailure: miniId: $miniModel, error: $error"
        )

        tasks.remove(miniModel)
        // Compares the current thread id with the main looper thread's id to choose between direct
        // calls and posting.
        val sync = Thread.currentThread().id == Looper.getMainLooper().thread.id
        val listeners = pendingTask.listeners
        if (sync) {
            for (listener in listeners) {
                listener.onError(error, throwable)
            }
        } else {
            // The array is a snapshot of the CopyOnWriteArrayList taken now, so listeners added
            // later are not notified.
            val array = listeners.toTypedArray()
            MiniThreadUtil.post(NotifyUpdateFailureTask(array, error, throwable))
        }
    }

    /**
     * Storage, bundle type and updatedModels are written before the pending task is looked up, so
     * they change even when nobody is waiting.
     */
    fun notifyUpdateSuccess(miniKey: MiniKey, bundleInfo: MiniBundleInfo) {
        val miniId = miniKey.miniId
        val miniModel = MiniInfoModel(miniId)
        var writeMiniKey = miniKey
        var writeBundleType = bundleInfo.bundleType

        //最后校验一遍文件，如果没问题直接用当前的，如果问题，使用assets的version json文件
        val checkBundleFileValid = MiniFileUtils.isBundleValid(miniKey)
        // When the check returns false, the stored key is marked isAssets and the bundle type
        // becomes 2; otherwise the given key and bundleInfo.bundleType are kept.
        if (!checkBundleFileValid) {
            writeMiniKey = miniKey.copy(isAssets = true)
            writeBundleType = 2
        }
        val config = MiniEnvironment.getConfigFor(miniModel)
        val registry: MiniStorage = MiniEnvironment.getMiniStorage()
        // Three storage keys share the config's spNameEnd suffix; the version stored comes from
        // writeMiniKey, while mini and base versions come from bundleInfo.
        registry.putString("mini_version_" + config.model.spNameEnd, writeMiniKey.version)
        config.setBundleType(writeBundleType)
        MiniEnvironment.getMiniStorage()
            .putString("mini_mini_version_" + config.model.spNameEnd, bundleInfo.miniVersion)
        MiniEnvironment.getMiniStorage()
            .putString("mini_base_version_" + config.model.spNameEnd, bundleInfo.baseMiniVersion)

        // 基础包更新成功后延迟执行
        if ("DUMiniBase" == writeMiniKey.miniId && MiniReactInstanceHelper.canPreloadBase) {
            // The delay is maxInstances seconds; for example, 3 instances gives 3000 ms. It is
            // scheduled only for DUMiniBase when canPreloadBase is true.
            MiniThreadUtil.postDelayed(
                MiniReactInstanceHelper.maxInstances * 1000L,
                NotifyUpdateSuccessPreload
            )
        }
        updatedModels[miniModel] = true
        val pendingTask = tasks[miniModel]
        if (pendingTask == null) {
            MiniLog.error(
                "MiniUpdateTask",
                "success notifyUpdateFailure: can not found task miniKey=$writeMiniKey"
            )
            return
        }
        tasks.remove(miniModel)
        // Dispatch follows the same main-thread rule as the failure path; listeners receive
        // writeMiniKey, which carries isAssets = true when the bundle check failed.
        val sync = Thread.currentThread().id == Looper.getMainLooper().thread.id
        val listeners = pendingTask.listeners
        if (sync) {
            for (listener in listeners) {
                listener.onKeyChanged(writeMiniKey)
            }
        } else {
            val array = listeners.toTypedArray()
            MiniThreadUtil.post(NotifyUpdateSuccessKeyChanged(array, writeMiniKey))
        }
    }
}
