/*
 * Collects image URLs and the geometry of the view a preview opens from, then turns them into one
 * PhotoItemModel per image. Callers run isClickAllowed, clearReferences, initSizes,
 * initCenterPoints and buildItemModels in that order. start does this and launches PhotoActivity,
 * and PhotoDialogActivity repeats the same steps to show a dialog. Geometry fields are filled only
 * while still null, so values set beforehand survive. The companion keeps a shared click timestamp
 * and releases cached page references.
 */
package com.torveria.duapp.photoviewer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.Point
import com.torveria.duapp.photoviewer.model.Size
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import photoviewer.cache.ReferenceCache
import photoviewer.config.EventListenerFactory

class PhotoPageBuilder(list: List<String>) {
    // 缩放指示
    enum class ScaleType {
        FixCenter,
        CenterCrop
    }

    /**
     * Filled by copying the constructor list in init; the passed list itself is not kept.
     */
    val imageUrls: ArrayList<String> = arrayListOf()
    /**
     * Optional full-size URLs matched to imageUrls by index; buildItemModels fills it with a copy
     * of imageUrls when it is null or empty.
     */
    var originalUrls: ArrayList<String>? = null

    /**
     * 当前展示的图标 Index
     */
    var currentIndex: Int = 0

    /**
     * 预览打开动画的来源 View
     */
    @JvmField var sourceView: View? = null

    /**
     * 是否展示指示器
     */
    val showIndicator: Boolean = true

    /**
     * 动画执行坐标：X,Y,Width,Height
     */
    var viewSize: Size? = null
    var contentSize: Size? = null
    var viewportSize: Size? = null
    var centerPoint: Point? = null
    var originPoint: Point? = null

    /**
     * 退出回调
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    @JvmField var sourceType: SourceType = SourceType.SaveImgDialog

    init {
        imageUrls.addAll(list)
    }

    /**
     * Returns false for no URLs. Otherwise the items are valid when originalUrls is null or has
     * the same length: 3 and 3 pass, 2 and 3 fail.
     */
    fun hasValidItems(): Boolean {
        if (imageUrls.isEmpty()) {
            return false
        }
        return originalUrls == null || originalUrls?.size == imageUrls.size
    }

    fun initCenterPoints(sourceView: View?) {
        val location = intArrayOf(0, 0)
        sourceView?.getLocationOnScreen(location)
        if (sourceView == null) {
            // 无来源 View 时取屏幕中心位置
            location[0] = ScreenMetricsHolder.screenHeight / 2
            location[1] = ScreenMetricsHolder.screenWidth / 2
            if (originPoint == null) {
                // 设置一个屏幕之外的位置坐标
                originPoint = Point(ScreenMetricsHolder.screenHeight / 2, (ScreenMetricsHolder.screenWidth * 1.5f).toInt())
            }
        } else {
            // Turns the top-left screen position into a center adjusted by padding: left 100,
            // width 200, left padding 20 and right padding 0 give 100 + 220 / 2 = 210.
            location[0] = location[0] + (sourceView.measuredWidth + sourceView.paddingLeft - sourceView.paddingRight) / 2
            location[1] = location[1] + (sourceView.measuredHeight + sourceView.paddingTop - sourceView.paddingBottom) / 2
        }
        if (centerPoint == null) {
            centerPoint = Point(location[0], location[1])
        }
        if (originPoint == null) {
            originPoint = Point(location[0], location[1])
        }
    }

    fun initSizes(sourceView: View?) {
        val location = intArrayOf(0, 0)
        if (sourceView == null) {
            // 无来源 View 时使用屏幕尺寸的十分之一
            location[0] = ScreenMetricsHolder.screenHeight / 10
            location[1] = ScreenMetricsHolder.screenWidth / 10
            if (viewSize == null) {
                viewSize = Size(location[0], location[1])
            }
            // Set to 1 by 1 here, so the viewportSize fallback below never applies without a view.
            if (viewportSize == null) {
                viewportSize = Size(1, 1)
            }
        } else {
            // Content size is the measured size minus padding: 200 by 100 with 10 on every side
            // gives 180 by 80, used for contentSize and, when unset, viewportSize.
            location[0] = sourceView.measuredWidth - sourceView.paddingLeft - sourceView.paddingRight
            location[1] = sourceView.measuredHeight - sourceView.paddingTop - sourceView.paddingBottom
            if (viewSize == null) {
                viewSize = Size(sourceView.measuredWidth, sourceView.measuredHeight)
            }
        }
        if (contentSize == null) {
            contentSize = Size(location[0], location[1])
        }
        if (viewportSize == null) {
            viewportSize = Size(location[0], location[1])
        }
    }

    fun buildItemModels(simpleName: String): ArrayList<PhotoItemModel> {
        if (originalUrls == null || originalUrls?.isEmpty() == true) {
            originalUrls = arrayListOf()
            originalUrls?.addAll(imageUrls)
        }
        val dataArrayList: ArrayList<PhotoItemModel> = arrayListOf()
        // Each item's big image is its originalUrls entry at that index, falling back to the URL
        // itself. Only the item at currentIndex gets the entry animation. The preview URL is built
        // from viewSize, using 0 when it is unset.
        imageUrls.forEachIndexed { index, picInfo ->
            dataArrayList.add(
                PhotoItemModel(
                    inImgSize = contentSize ?: Size(),
                    outImgSize = viewportSize ?: Size(),
                    inLocation = centerPoint ?: Point(),
                    outLocation = originPoint ?: Point(),
                    bigImgUrl = originalUrls?.getOrNull(index) ?: picInfo,
                    isShowInAnim = index == currentIndex,
                    isShowOutAnim = true,
                    index,
                    0,
                    previewImgUrl = EventListenerFactory.config.delegate.buildImageUrl(viewSize?.w ?: 0, viewSize?.h ?: 0, picInfo),
                    Point(),
                    "",
                    "",
                    false,
                    simpleName,
                    false
                )
            )
        }
        return dataArrayList
    }

    /**
     * Does nothing for a click within 500 ms of the last accepted one. Invalid data throws only
     * when ScreenMetricsHolder.enabled is set and is otherwise ignored silently.
     */
    fun start(context: Context) {
        if (isClickAllowed()) {
            clearReferences()
            initSizes(sourceView)
            initCenterPoints(sourceView)
            if (hasValidItems()) {
                val bundle = bundleOf(
                    "currentPage" to currentIndex,
                    "showIndicator" to showIndicator,
                    "ItemDataArrayList" to buildItemModels(context.javaClass.simpleName),
                    "sourceType" to sourceType
                )
                val intent = Intent(
                    context,
                    PhotoActivity::class.java
                ).apply {
                    putExtras(bundle)
                }
                context.startActivity(intent)
            } else if (ScreenMetricsHolder.enabled) {
                throw IllegalArgumentException("PhotoPageBuilder : 传入数据错误.")
            }
        }
    }

    companion object {
        /**
         * Shared by all builders and by PhotoDialogActivity, since both go through isClickAllowed.
         */
        @JvmField
        var lastClickTime = 0L

        @JvmStatic
        fun isClickAllowed(): Boolean {
            val clickTime = SystemClock.elapsedRealtime()
            // A rejected click leaves the timestamp unchanged: with the last accepted click at
            // 1000, a click at 1400 fails and one at 1501 passes and becomes the new mark.
            return if (clickTime - lastClickTime > 500) {
                lastClickTime = clickTime
                true
            } else {
                false
            }
        }

        /**
         * 释放并清空已缓存的页面引用
         */
        @JvmStatic
        fun clearReferences() {
            // Every cached value is released before the map is emptied; each must be a
            // LifecycleReference, or the cast throws.
            for (i in ReferenceCache.cacheMap.entries) {
                (i.value as LifecycleReference<*>).release()
            }
            ReferenceCache.cacheMap.clear()
        }
    }
}
