/*
 * Chooses how a mini page signals loading progress and drives that choice through create, show,
 * fail and hide calls. createLoadingView must run first: it fixes loadingStyle, and for style 1 in
 * an Activity it checks for a saved snapshot thumbnail. Only when no snapshot applies does it add
 * a factory-built view to the container. Later calls branch on the shared loadingStyle,
 * snapshotFileIsExist and loadingView state, either removing the snapshot or switching the view's
 * state. Reports go out as event 21 under rn_loading_status, tagged show_style 1 for the snapshot,
 * 0 for the view, or -1 when nothing is shown.
 */
package rn.loading

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.utils.MiniError
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.SnapShotHelper
import com.torveria.duapp.modules.rn.utils.toReactBundle
import com.torveria.duapp.modules.rn.widgets.DefaultMiniLoadingView
import com.torveria.duapp.modules.rn.widgets.MiniLoadState
import mini.loading.MiniLoadStateView
import java.io.File

/**
 * 负责本地 loading 视图的展示与隐藏。<br/>
 */
class MiniLoadingManager(
    val isActivity: Boolean,
    @JvmField val context: Context,
    private val container: ViewGroup,
    private val miniOption: MiniOption,
    private val onCloseListener: () -> Unit,
    private val onRetryListener: () -> Unit,
    private val miniPageThumbId :String,
    private val isTranslucent : Boolean
) {

    /**
     * Stays 0 until createLoadingView assigns the resolved style; showLoading and hideLoadView
     * read this field, while showLoadFail recomputes the style instead.
     */
    @JvmField var loadingStyle = 0

    /**
     * Null until createLoadingView takes the style-1 Activity branch, so the == true checks treat
     * null the same as a missing snapshot.
     */
    private var snapshotFileIsExist: Boolean ?= null

    /**
     * Set only on the style-1 Activity branch; elsewhere it stays null and the ?. removal calls do
     * nothing.
     */
    @JvmField var snapShotHelper: SnapShotHelper? =null

    /**
     * Set only by createLoadingViewForStyle2, so it stays null for style -1 and for the snapshot
     * path; state changes through it then do nothing while the reports are still sent.
     */
    private var loadingView: MiniLoadStateView? = null

    /**
     * 展示Loading视图
     */
    fun showLoading() {
        // Read before the style check, so a null MiniApi.config throws even on the early-return
        // paths.
        val timeoutDuration = MiniApi.config!!.loadingConfig.timeoutDuration
        MiniLog.verbose(
            "MiniLoadingManager",
            "showLoading() loadingStyle = $loadingStyle, " +
                    "timeoutDuration = $timeoutDuration, snapshotFileIsExist = $snapshotFileIsExist"
        )
        when (loadingStyle) {
            -1 -> {
                // Style -1 created no view and already reported, so there is nothing to show.
                return
            }
            // With a snapshot present, createLoadingView already sent the loading_status 1 report,
            // so returning here avoids sending it twice.
            1 -> {
                if (snapshotFileIsExist == true){
                    return
                }
            }
        }
        loadingView?.showState(MiniLoadState.LOADING, null)
        MiniReporter.report(
            21,
            buildLaunchOptions(),
            "rn_loading_status",
            Pair("loading_style", loadingStyle.toString()),
            Pair("show_style", "0"),
            Pair("loading_status", "1")
        )
        // The delayed task only logs; nothing is cancelled or changed when it fires, whatever
        // state the view is in by then.
        container.postDelayed({
            MiniLog.verbose("MiniLoadingManager", "timeout")
        }, timeoutDuration)
    }

    /**
     * 展示加载失败时视图
     */
    fun showLoadFail(miniError: MiniError) {
        MiniLog.verbose(
            "MiniLoadingManager",
            "showLoadFail() isActivity = $isActivity, loadingStyle =  $loadingStyle, snapshotFileIsExist = $snapshotFileIsExist, showLoadFail()：$miniError"
        )
        // Recomputes the style through getLoadingStyle rather than reading the field, so a changed
        // config or packageMode URL can take a different branch than createLoadingView did.
        if (isActivity && getLoadingStyle() == 1 && snapshotFileIsExist == true) {
            snapShotHelper?.removeSnapshotView()
            MiniReporter.report(
                21,
                buildLaunchOptions(),
                "rn_loading_status",
                Pair("loading_style", "1"),
                Pair("show_style", "1"),
                Pair("loading_status", "3"),
                Pair("error_code", miniError.code.toString()),
                Pair("error_msg", miniError.desc)
            )
        } else {
            // Style -1 also lands here; with no loadingView only the fail report is sent, tagged
            // with the stored loadingStyle.
            showFallForStyle2(miniError)
        }
    }

    /**
     * 展示加载成功视图
     */
    fun hideLoadView() {
        MiniLog.verbose(
            "MiniLoadingManager",
            "hideLoadView() isActivity = $isActivity, loadingStyle =  $loadingStyle, snapshotFileIsExist = $snapshotFileIsExist"
        )
        // Unlike showLoadFail, this branches on the stored loadingStyle field.
        when (loadingStyle) {
            1 -> {
                if (isActivity && snapshotFileIsExist == true){
                    snapShotHelper?.removeSnapshotView()
                    MiniReporter.report(
                        21,
                        buildLaunchOptions(),
                        "rn_loading_status",
                        Pair("loading_style", "1"),
                        Pair("show_style", "1"),
                        Pair("loading_status", "2")
                    )
                }else{
                    hideLoadView2()
                }
            }
            else -> {
                hideLoadView2()
            }
        }
    }

    /**
     * 创建加载中视图
     */
    fun createLoadingView() {
        // Must run before the other public calls, because it fixes the style they branch on and
        // creates any loadingView they update.
        loadingStyle = getLoadingStyle()
        MiniLog.verbose("MiniLoadingManager", "createLoadingView() isActivity = $isActivity, loadingStyle =  $loadingStyle")
        when (loadingStyle) {
            -1 -> {
                // loading_status 4 marks style -1, where no view or snapshot is set up.
                MiniReporter.report(
                    21,
                    buildLaunchOptions(),
                    "rn_loading_status",
                    Pair("loading_style", (-1).toString()),
                    Pair("show_style", "-1"),
                    Pair("loading_status", "4")
                )
            }
            1 -> {
                if (isActivity) {
                    // A translucent host does not auto-save a snapshot.
                    val autoSaveSnapShot = !isTranslucent

                    val timeoutDuration = MiniApi.config!!.loadingConfig.timeoutDuration
                    // The cast relies on isActivity meaning context is an Activity; any other
                    // context would throw ClassCastException here.
                    snapShotHelper = SnapShotHelper(context as Activity,autoSaveSnapShot,miniOption.miniId,miniPageThumbId)
                    // Whether the thumbnail file exists decides the branch: if it exists, no
                    // loading view is created; if it is absent, the factory view is used as for
                    // style 2.
                    snapshotFileIsExist = File(snapShotHelper?.getThumbPath()!!).exists()
                    MiniLog.verbose("MiniLoadingManager", "isTranslucent = $isTranslucent, " +
                            "timeoutDuration = $timeoutDuration, miniId = ${miniOption.miniId}," +
                            " miniPageThumbId = $miniPageThumbId, snapshotFileIsExist = $snapshotFileIsExist")
                    if(snapshotFileIsExist == true){
                        container.postDelayed({
                            MiniLog.verbose("MiniLoadingManager", "timeout")
                        }, timeoutDuration)
                        MiniReporter.report(
                            21,
                            buildLaunchOptions(),
                            "rn_loading_status",
                            Pair("loading_style", "1"),
                            Pair("show_style", "1"),
                            Pair("loading_status", "1")
                        )
                    }else{
                        createLoadingViewForStyle2()
                    }

                }else{
                    createLoadingViewForStyle2()
                }
            }
            else -> {
                createLoadingViewForStyle2()
            }
        }
    }

    /**
     * 获取LoadingStyle
     */
    private fun getLoadingStyle(): Int {
        // 从配置中获取
        val miniIds = MiniApi.config!!.loadingConfig.defaultSnapShotMiniIds
        MiniLog.verbose("MiniLoadingManager", "getParamLoadingStyle() miniIds =  $miniIds")
        var defaultLoadingStyle = 2
        // A mini ID listed in defaultSnapShotMiniIds forces style 1; otherwise, or when the list
        // is null, the configured loadingStyle applies. Example: with the list ["a"], miniId "a"
        // gives 1, and miniId "b" gives the config value.
        if (miniIds != null) {
            defaultLoadingStyle = if (miniIds.contains(miniOption.miniId)){
                1
            }else{
                MiniApi.config!!.loadingConfig.loadingStyle
            }
        }else{
            defaultLoadingStyle = MiniApi.config!!.loadingConfig.loadingStyle
        }

        // 从URL参数中获取
        val url = MiniApi.packageMode
        MiniLog.verbose("MiniLoadingManager", "getParamLoadingStyle() url =  $url")
        // A loadingStyle query parameter in packageMode overrides the config result:
        // "?loadingStyle=-1" yields -1, while a missing or non-integer value such as "abc" becomes
        // null and keeps the earlier style.
        if (!url.isNullOrEmpty()) {
            try {
                val uri = Uri.parse(url)
                val loadingStyle = uri.getQueryParameter("loadingStyle")?.toIntOrNull()
                loadingStyle?.let { defaultLoadingStyle = it }
            } catch (e: Exception) {
                MiniLog.errorWithThrowable("MiniLoadingManager", "getParamLoadingStyle() 解析URL参数失败: $url", e)
            }
        }

        return defaultLoadingStyle
    }

    fun buildLaunchOptions(): MiniLaunchOptions {
        // isDevelop needs both preload and MiniApi.isDevelop(); params falls back to converting
        // paramsStr when params is null, and a null rnSessionID becomes an empty string.
        return MiniLaunchOptions(
            miniKey = MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel(miniOption.miniId)),
            isDevelop = MiniApi.config!!.preload && MiniApi.isDevelop(),
            page = miniOption.page,
            params = miniOption.params ?: miniOption.paramsStr?.let { toReactBundle(it) },
            openWay = miniOption.openWay,
            sourceUuid = miniOption.sourceUuid,
            mainModuleName = miniOption.mainModuleName,
            isolate = miniOption.isolate,
            rnSessionID = miniOption.rnSessionID ?: "",
            packageMode = MiniApi.packageMode,
            isFromDeepLink = miniOption.isFromDeepLink,
            isFromPushLink = miniOption.isFromPushLink
        )
    }

    /**
     * Builds the view through the configured factory, adds it to container and wires the close and
     * retry callbacks to the constructor listeners.
     */
    private fun createLoadingViewForStyle2() {
        val view: DefaultMiniLoadingView = MiniApi.config!!.loadingViewFactory.createLoadingView(context, container, miniOption)
        loadingView = view
        container.addView(view)
        val retryListener = onRetryListener
        loadingView?.setOnCloseListener(onCloseListener)
        loadingView?.setOnRetryListener(retryListener)
    }

    private fun showFallForStyle2(miniError: MiniError) {
        // Reports show_style 0 even when loadingView is null.
        loadingView?.showState(MiniLoadState.FAIL, miniError)
        MiniReporter.report(
            21,
            buildLaunchOptions(),
            "rn_loading_status",
            Pair("loading_style", loadingStyle.toString()),
            Pair("show_style", "0"),
            Pair("loading_status", "3"),
            Pair("error_code", miniError.code.toString()),
            Pair("error_msg", miniError.desc)
        )
    }

    fun hideLoadView2(){
        // Hiding switches the view to SUCCESS rather than removing it from container, then reports
        // loading_status 2.
        loadingView?.showState(MiniLoadState.SUCCESS, null)
        MiniReporter.report(
            21,
            buildLaunchOptions(),
            "rn_loading_status",
            Pair("loading_style", loadingStyle.toString()),
            Pair("show_style", "0"),
            Pair("loading_status", "2")
        )
    }
}
