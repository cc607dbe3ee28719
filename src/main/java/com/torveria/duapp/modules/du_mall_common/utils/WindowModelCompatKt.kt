/*
 * Sorts an activity's window into SMALL or LARGE from its pixel width and height. Width and height
 * are each put into a separate bucket, and multi-window mode always counts as SMALL.
 * getWindowState measures the decor view now, falling back to display sizes before the first
 * layout. getWindowModelFlow turns decor-view layout changes or configuration changes into a
 * stream of WindowModelData. setWindowModelCallback collects the layout-driven stream for a
 * fragment.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.common.extension.findConfiguration
import com.torveria.duapp.common.utils.FoldDisplayUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.log2.AppLogger

/**
 * In this file it is called only to build the debug log line in getWindowModel.
 */
fun getWindowTypeName(type: InnerWindowModelType): String {
    return when (type) {
        InnerWindowModelType.COMPACT -> "小屏"
        InnerWindowModelType.MEDIUM -> "中屏"
        InnerWindowModelType.EXPANDED -> "大屏"
    }
}


/**
 * 是否处于多窗口模式
 */
fun AppCompatActivity.isMultiWindowMode(): Boolean {
    // If the platform reports false, Huawei ROMs still get a second check. That check searches the
    // configuration's string form for two marker substrings.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) {
        true
    } else if (RomUtils.isHuawei()) {
        val configuration = findConfiguration()
        val configurationStr = configuration.toString()
        return configurationStr.contains("hwMultiwindow-magic") || configurationStr.contains("hw-magic-windows")
    } else {
        false
    }
}

/**
 * 根据窗口大小适配屏幕模式
 *
 * 宽度：小于 600dp 为 compact，小于 840dp 为 medium，否则为 expanded。
 * 高度：小于 480dp 为 compact，小于 900dp 为 medium，否则为 expanded。
 */
fun AppCompatActivity.getWindowModel(width: Int, height: Int,): WindowModelType {
    // The dp limits are converted to pixels at call time, so both arguments must be pixels. For
    // example, at density 3 the width limit of 600dp is 1800px, so a width of 1080 is COMPACT.
    val widthWindowType = when {
        width < SizeUtils.dp2px(600f) -> InnerWindowModelType.COMPACT
        width < SizeUtils.dp2px(840f) -> InnerWindowModelType.MEDIUM
        else -> InnerWindowModelType.EXPANDED
    }
    val heightWindowType = when {
        height < SizeUtils.dp2px(480f) -> InnerWindowModelType.COMPACT
        height < SizeUtils.dp2px(900f) -> InnerWindowModelType.MEDIUM
        else -> InnerWindowModelType.EXPANDED
    }

    doOnDebugDuLog {
        val widthName = getWindowTypeName(widthWindowType)
        val heightName = getWindowTypeName(heightWindowType)
        return@doOnDebugDuLog "水平 : $width - $widthName , 垂直: $height - $heightName"
    }


    // 多窗口模式下按小屏处理
    if (this.isMultiWindowMode()) {
        return WindowModelType.SMALL
    }
    // A COMPACT width, or a MEDIUM width with an EXPANDED height, gives SMALL, and every other
    // pair gives LARGE. For example, 1080x2400 at density 3 is 360x800dp, which is COMPACT/MEDIUM
    // and gives SMALL. 2200x2480 is about 733x827dp, which is MEDIUM/MEDIUM and gives LARGE.
    return when (Pair(widthWindowType, heightWindowType)) {
        Pair(InnerWindowModelType.COMPACT, InnerWindowModelType.COMPACT) -> WindowModelType.SMALL
        Pair(InnerWindowModelType.COMPACT, InnerWindowModelType.MEDIUM) -> WindowModelType.SMALL
        Pair(InnerWindowModelType.COMPACT, InnerWindowModelType.EXPANDED) -> WindowModelType.SMALL
        Pair(InnerWindowModelType.MEDIUM, InnerWindowModelType.COMPACT) -> WindowModelType.LARGE
        Pair(InnerWindowModelType.MEDIUM, InnerWindowModelType.MEDIUM) -> WindowModelType.LARGE
        Pair(InnerWindowModelType.MEDIUM, InnerWindowModelType.EXPANDED) -> WindowModelType.SMALL
        Pair(InnerWindowModelType.EXPANDED, InnerWindowModelType.COMPACT) -> WindowModelType.LARGE
        Pair(InnerWindowModelType.EXPANDED, InnerWindowModelType.MEDIUM) -> WindowModelType.LARGE
        else -> WindowModelType.LARGE
    }
}

/**
 * 获取窗口WindowModelData 模式
 */
fun AppCompatActivity.getWindowState(): WindowModelData {
    val rootView = window?.decorView
    // The size is 0 before the first layout or without a window, and that triggers the fallbacks
    // below.
    val width: Int = (rootView?.width).intOrZero
    val height: Int = (rootView?.height).intOrZero
    val hasWidth = width.isPositive()
    val displayMetrics = resources?.displayMetrics ?: Resources.getSystem().displayMetrics
    val displayWidthPixels = displayMetrics.widthPixels
    AppLogger.tag("FoldDisplayUtils").log("getDisplayWidth width:$displayWidthPixels")

    val displayWidth = if (!hasWidth) displayWidthPixels else width

    val hasHeight = height.isPositive()
    // The height fallback comes from FoldDisplayUtils, while the width fallback uses display
    // metrics.
    val displayHeightPixels = FoldDisplayUtils.getDisplayHeight(this)
    val displayHeight = if (!hasHeight) displayHeightPixels else height

    val windowModelType = this.getWindowModel(displayWidth, displayHeight)

    return WindowModelData(windowModelType, isMultiWindowMode(), displayWidth, displayHeight)
}

/**
 * 获取窗口模式的 Flow
 */
fun AppCompatActivity.getWindowModelFlow(fromConfiguration: Boolean): Flow<WindowModelData> {
    // Both branches produce pixel pairs into the callbackFlow channel. The listener or callback is
    // registered once for each collector.
    val togetherFlow = if (!fromConfiguration) {
        callbackFlow {
            // 使用 View.addOnLayoutChangeListener 监听
            val detectWindowChangeRoot = window.decorView
            // 定义监听变化
            val onLayoutListener = WindowSizeListener(channel)
            detectWindowChangeRoot.addOnLayoutChangeListener(onLayoutListener)
            // dispose
            awaitClose {
                detectWindowChangeRoot.removeOnLayoutChangeListener(onLayoutListener)
            }
        }
    } else {
        callbackFlow {
            val componentCallback = ConfigurationSizeCallback(channel)
            registerComponentCallbacks(componentCallback)
            awaitClose {
                unregisterComponentCallbacks(componentCallback)
            }
        }
    }
    return togetherFlow.map { pair ->
        val width = pair.first
        val height = pair.second
        val windowModelType = this.getWindowModel(width, height)
        // Multi-window state is re-read for every emitted size.
        val isMultiWindowMode = isMultiWindowMode()
        return@map WindowModelData(windowModelType, isMultiWindowMode, width, height)
    }.onStart {
        // Only the layout path emits the current state up front. The configuration path stays
        // silent until the first change.
        if (!fromConfiguration) {
            // 首次订阅立即发送当前状态
            val windowState = getWindowState()
            emit(windowState)
        }
    }.catch {
        // catch ends the flow. The layout path emits one final snapshot before completing, so
        // collectors then stop receiving updates.
        if (!fromConfiguration) {
            // 出错时发送当前状态
            val windowState = getWindowState()
            emit(windowState)
        }
        doOnDebugShowToast("getWindowModelFlow error !")
        it.printStackTrace()
    }
}


/**
 * 设置窗口模式的回调
 */
fun Fragment.setWindowModelCallback(callback: (WindowModelData) -> Unit) {
    // Nothing is collected if the fragment is detached or its host is not an AppCompatActivity.
    activity?.let { context ->
        if (context is AppCompatActivity) {
            val flow = context.getWindowModelFlow(false)
            // This uses the fragment's lifecycle, not its view's lifecycle. Destroying the
            // fragment cancels collection, which runs awaitClose and removes the listener.
            lifecycleScope.launch {
                flow.collect {
                    callback.invoke(it)
                }
            }
        }
    }
}
