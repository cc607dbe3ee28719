/*
 * Debug screen that fetches the bundle selected by the test id and installs it. initView2 acts
 * only when a HawkBaseLib bundle is registered. It queries the bundle list and takes the first
 * entry, installing it at once when its build directory already exists under filesDir/hawk.
 * Otherwise it downloads the archive into filesDir/hawk/temp with a BundleDownloadListener that
 * calls back into installBundle. installBundle reads the bundle's app.json for page names, marks
 * the model forceUse, stores it in the registry and the manager wrapper, and reports a ready
 * event. Lifecycle methods pass through the weave object, which calls back into the private super
 * wrappers.
 */
package com.torveria.duapp.libs.du_hawk.debug

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.DeviceInfoHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.hawk.model.HawkBundleListModel
import com.torveria.duapp.hawk.model.HawkBundleModel
import com.torveria.duapp.hawk.runtime.HawkApplication
import com.torveria.duapp.hawk.runtime.HawkBundleRegistry
import com.torveria.duapp.libs.du_hawk.api.HawkFacade
import com.torveria.duapp.libs.du_hawk.bundle.HawkBundleManagerWrapper
import action.EventTrackerHolder
import app.downloader.DownloadFileUtils
import app.downloader.DuDownloader
import app.log2.AppLogger
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

@Route(path = "/hawk/bundleDownload")
class HawkDebugDownloadActivity : BaseLeftBackActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        // Entry points the woven lifecycle hooks use to run the original super calls
        @JvmStatic
        fun superOnCreate(activity: HawkDebugDownloadActivity, savedInstanceState: Bundle?) {
            activity.callSuperOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun superOnStart(activity: HawkDebugDownloadActivity) {
            activity.callSuperOnStart()
        }

        @JvmStatic
        fun superOnResume(activity: HawkDebugDownloadActivity) {
            activity.callSuperOnResume()
        }
    }

    /**
     * Supplies testId, restored from the screen's arguments.
     */
    private val viewModel by viewModels<HawkDebugViewModel>()

    /**
     * The screen has no layout of its own; its visible result is the completion dialog.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return TextView(this);
    }

    override fun initView2() {

        val bundles = HawkBundleRegistry.bundleMap.map
        val baseBundle = bundles["HawkBaseLib"]
        // Without a registered base library no request is made and the screen stays empty.
        if (baseBundle == null) {
            return
        }


        // Arguments in order: app version name, base library version, device Android ID (empty
        // when unavailable), an empty list, and the test id.
        HawkFacade.queryPointedBundleListWithTestId(
            AppVersionInfo.getVersionName(this),
            baseBundle?.version.orEmpty(),
            DeviceInfoHelper.getInstance(this).androidId ?: "",
            emptyList(),
            viewModel.testId,
            object : ToastErrorCallback<HawkBundleListModel>() {
                override fun onSuccess(data: HawkBundleListModel?) {
                    super.onSuccess(data)
                    // Null data, a null list or an empty list all end here without any message;
                    // only the first bundle in the list is used.
                    data?.let { bundleListModel ->
                        bundleListModel.list?.let { list ->

                            list.firstOrNull()?.let { bundleModel ->
                                val targetFile = File(
                                    filesDir,
                                    "hawk/${bundleModel.hawkAppId}/${bundleModel.buildNo}/"
                                )
                                // An existing filesDir/hawk/<hawkAppId>/<buildNo>/ directory is
                                // taken as an already unpacked bundle, so it is installed without
                                // downloading or an MD5 check.
                                if (targetFile.exists()) {
                                    AppLogger.tag("HawkBundleManagerWrapper")
                                        .info(targetFile.path + " 目录已存在目标hawk文件")
                                    val installFile = targetFile.parentFile
                                    // filePath is set to the parent app directory, matching what
                                    // BundleDownloadListener sets after unzipping.
                                    bundleModel.filePath = installFile?.path ?: ""
                                    installBundle(bundleModel)
                                    CommonDialog.Builder(this@HawkDebugDownloadActivity).apply {
                                        params.title = "提示"
                                        params.content = "Bundle下载完成，将重新启动App"
                                        params.cancelable = false
                                        params.gravity = Gravity.CENTER
                                        setPositiveButton("确定", HawkDebugCallbackHandler(this@HawkDebugDownloadActivity))
                                    }.show()
                                } else {
                                    // Archives of every app share this temp directory; the file
                                    // name is taken from the package URL.
                                    val tempDir = File(
                                        filesDir,
                                        "hawk/temp"
                                    )
                                    AppLogger.tag("HawkBundleManagerWrapper")
                                        .info("prepare downLoad bundle $bundleModel")
                                    DuDownloader.download(
                                        bundleModel.packagePath, tempDir, DownloadFileUtils.getFileNameFromUrl(
                                            bundleModel.packagePath
                                        ), false, BundleDownloadListener(bundleModel, this@HawkDebugDownloadActivity)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Registers a bundle whose files already sit in filesDir/hawk/<hawkAppId>/<buildNo>/. The
     * caller has set the model's filePath beforehand.
     */
    fun installBundle(hawkBundleData: HawkBundleModel) {


        val file = File(
            filesDir,
            "hawk/${hawkBundleData.hawkAppId}/${hawkBundleData.buildNo}/app.json"
        )
        // The lines of app.json are concatenated without separators. A missing or unreadable file
        // leaves text null.
        var text: StringBuilder? = null
        try {
            val fis = FileReader(file.path)
            val bufferedReader = BufferedReader(fis)
            var line: String?
            text = StringBuilder()
            while (bufferedReader.readLine().also { line = it } != null) {
                text.append(line)
            }
            bufferedReader.close()
        } catch (e: IOException) {
            e.printStackTrace()
            text = null
        }

        // Empty content makes JSONObject throw, which the catch below swallows, so pages stays
        // unchanged while installation continues.
        val content = text?.toString() ?: ""
        try {
            val jsonObject: JSONObject = JSONObject(content)
            val jsonObject2: JSONObject? = jsonObject.optJSONObject("app_config")
            if (jsonObject2 != null) {
                val list = ArrayList<String>()
                val jsonArray = jsonObject2.optJSONArray("pages")
                if (jsonArray != null) {
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        // Each pages entry must be an object. A null entry throws inside the loop,
                        // and since addAll comes after the loop, no pages from this file are
                        // added.
                        list.add(jsonArray.optJSONObject(i).optString("page"))
                    }
                }
                hawkBundleData.pages.addAll(list)
            }
        } catch (ignored: Exception) {
        }

        // The engine cache gives the build currently running for this app, if any; it is used only
        // for the report below.
        val hawkEngine = HawkApplication.engineCache[hawkBundleData.hawkAppId]
        val localBundleModel = hawkEngine?.bundleModel
        // forceUse is set before registering, so the stored entry carries it.
        hawkBundleData.forceUse = true
        // The map is keyed by hawkAppId, so this replaces any earlier entry for the same app;
        // initView2 looks up "HawkBaseLib" in the same map.
        HawkBundleRegistry.bundleMap.map
            .put(hawkBundleData.hawkAppId, hawkBundleData)
        val bundleMap = HawkBundleRegistry.bundleMap
        HawkBundleManagerWrapper.putBundleMap(bundleMap)
        // The per-build key joins id and build number, for example "abc_12".
        HawkBundleManagerWrapper.putBundleModel(hawkBundleData.hawkAppId + "_" + hawkBundleData.buildNo, hawkBundleData)
        // Report the ready bundle together with the base library it runs on
        val appVersion = hawkBundleData.buildNo
        // Installing build 12 over a running build 10 gives appVersion "12" and instanceAppVersion
        // "10". With no cached engine, both are "12".
        val instanceAppVersion = localBundleModel?.buildNo ?: hawkBundleData.buildNo
        val readyParams: MutableMap<String, String> = LinkedHashMap()
        val baseLibModel = bundleMap.map["HawkBaseLib"]
        // The ready event is sent only when the base library is registered; without it,
        // registration still completes without a report.
        if (baseLibModel != null) {
            readyParams["appKey"] = hawkBundleData.hawkAppId
            readyParams["appVersion"] = appVersion.toString()
            readyParams["instanceAppVersion"] = instanceAppVersion.toString()
            readyParams["baseLibVersion"] = baseLibModel.version
            readyParams["baseLibBuildNo"] = baseLibModel.buildNo.toString()
            EventTrackerHolder.tracker?.reportEvent("hawk_bundle_ready", readyParams)
        }
    }

    // Lifecycle calls are routed through the timing hooks
    public override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only inside the weave call, via superOnCreate and callSuperOnCreate,
        // so this delegation stands in for a direct super call and must stay.
        HawkDebugDownloadActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        HawkDebugDownloadActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        HawkDebugDownloadActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private super wrappers, reachable from the weave object only through the companion
     * functions.
     */
    private fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun callSuperOnStart() {
        super.onStart()
    }

    private fun callSuperOnResume() {
        super.onResume()
    }

}
