/*
 * Builds and shows a step-by-step guide overlay that highlights views or screen rectangles, each
 * paired with a bubble layout. Callers register targets with addViewGuide or addRectGuide, which
 * fill views or rects plus the matching layoutStyles list. show() then measures each target into
 * viewInfos, views first and rects after, passes them and the styles to a GuideView, shows the
 * first step and adds the GuideView to container. With a Window, container is a separate
 * full-screen layer added through that window's manager, removed on dismissal or when the
 * lifecycle owner is destroyed. Without one, originalView itself is the container and must be a
 * ViewGroup.
 */
package com.torveria.duapp.modules.du_mall_common.guide.helper

import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.doOnDestroy
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.guide.model.ViewLayerInfo
import com.torveria.duapp.modules.du_mall_common.guide.view.GuideView
import app.display.ScreenUtils
import app.guide.view.GuideLayer
import app.guide.view.GuideLayerAbove
import app.host.HostConfig

open class GuideViewHelper(
    originalView: View,
    window: Window?,
    lifecycleOwner: LifecycleOwner?
) {

    /**
     * Pixel adjustments applied only to view targets in show(): topOffset moves the highlight
     * down, bottomOffset shortens it, sideMargin moves it right and narrows it, and rightOffset
     * narrows it further.
     */
    var topOffset: Int = 0
    var bottomOffset: Int = 0
    var sideMargin: Int = 0
    var rightOffset: Int = 0

    val viewInfos = arrayListOf<ViewLayerInfo>()
    val views = arrayListOf<View>()
    val rects = arrayListOf<Rect>()
    val layoutStyles = arrayListOf<GuideLayer>()
    /**
     * When true, show() sizes ViewGroup targets from the first RecyclerView item instead of their
     * full height.
     */
    var cascade: Boolean = true

    /**
     * The dismiss callback reads window and container only when it runs, after construction, so it
     * can use fields declared below; with no window nothing is removed.
     */
    val guideView: GuideView? = GuideView(originalView.context).apply {
        setGuideDismissCallback {
            this@GuideViewHelper.window?.windowManager?.removeView(container)
        }
    }
    /**
     * The container initializer below assigns this field, which works only because this
     * declaration runs first; moving it below container would reset it to null.
     */
    var window: Window? = null

    // With a window, the guide is hosted in its own full-screen layer added to that window
    val container: ViewGroup? = if (window != null) {
        this.window = window
        val context = originalView.context
        val windowManager = window.windowManager
        val params = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            // Using the decor view's token attaches the layer to that window, so the window must
            // already be attached when the helper is built.
            token = window.decorView.windowToken
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = 0
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            flags = (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
        val container = FrameLayout(context)
        // On API 28 and later the layer may also extend into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            container.setBackgroundColor(Color.TRANSPARENT)
        }
        windowManager.addView(container, params)
        container
    } else {
        // Throws ClassCastException if originalView is not a ViewGroup.
        originalView as ViewGroup
    }

    init {
        if (lifecycleOwner != null) {
            lifecycleOwner.doOnDestroy {
                // The parent check skips removal when the dismiss callback has already removed the
                // layer.
                if (this@GuideViewHelper.window != null && container?.parent != null) {
                    this@GuideViewHelper.window?.windowManager?.removeView(container)
                }
                // Clearing every callback stops the GuideView from calling back into this helper
                // after destruction.
                guideView?.setGuideDismissCallback(null)
                guideView?.run {
                    setOnDismissListener(null)
                    setNextCallBack(null)
                    setDarkClickCallBack(null)
                    setLightClickCallBack(null)
                }
            }
        }

    }

    fun applyAlpha() {
        guideView?.setAlpha(120)
    }

    fun configureClicks() {
        guideView?.setOnClickListener(guideView)
        guideView?.setAutoNext(true)
    }


    /**
     * Returns null when there is no container. The dark style gets GuideLayerAbove arguments (0,
     * 15dp) and the other style gets (sideMargin, 0); only the other style loads the right-hand
     * head image.
     */
    open fun createGuideItem(yOffset: Int, decoText: String, nextText: String, id: String?, darkVisible: Boolean): GuideLayer? {
        val view = container?.let {
            // layout resource of the guide bubble for each style
            val layout = when (darkVisible) {
                false -> 2131494001
                true -> 2131494000
            }
            // attachToRoot is false, so the container supplies layout params but the bubble is not
            // added to it here.
            LayoutInflater.from(it.context).inflate(layout, it, false)?.apply {
                id?.let { id -> tag = id }
                requireViewById<AppCompatTextView>(R.id.tv_deco).text = decoText
                requireViewById<AppCompatTextView>(R.id.tvNext).text = nextText
                requireViewById<View>(R.id.guideArrow).setMargins(yOffset)
                if (!darkVisible) {
                    requireViewById<DuImageLoaderView>(R.id.ivGuideRightHead)
                        .loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/image_online/auto_upload/du_mall_common/common_icon_right_head.png")
                        .start()
                }
            }
        } ?: return null
        val v = when (darkVisible) {
            true -> 0
            false -> sideMargin
        }
        val h = if (darkVisible) ScreenUtils.dpToPx(15) else 0

        return GuideLayerAbove(view, v, h)
    }

    /**
     * Always builds the dark style with an 8dp arrow offset and no tag.
     */
    fun addViewGuide(view: View, decoText: String, nextText: String) {
        createGuideItem(ScreenUtils.dpToPx(8), decoText, nextText, null, true)?.let {
            views.add(view)
            // Inserting at views.size - 1 keeps every view style ahead of all rect styles,
            // matching the order in which show() fills viewInfos; adding a rect and then a view
            // gives [view, rect].
            layoutStyles.add(views.size - 1, it)
        }
    }

    fun addRectGuide(rect: Rect, decoText: String, nextText: String) {
        createGuideItem(ScreenUtils.dpToPx(8), decoText, nextText, null, true)?.let {
            rects.add(rect)
            layoutStyles.add(it)
        }
    }

    /**
     * Returns null instead of throwing when index is out of range.
     */
    fun getLayoutStyle(index: Int) = layoutStyles.getOrNull(index)

    fun show() {
        views.forEach {
            ViewLayerInfo().apply {
                val paInfo = IntArray(2)
                it.getLocationOnScreen(paInfo)
                // A view at (40, 200) with width 300, sideMargin 16, rightOffset 8 and topOffset
                // 10 gives offsetX 56, offsetY 210 and width 276.
                offsetX = paInfo[0] + sideMargin
                offsetY = paInfo[1] + topOffset
                width = it.width - sideMargin - rightOffset

                if (cascade && it is ViewGroup) {
                    height = if (it is RecyclerView) {
                        offsetY += it.paddingTop
                        // Yields 0 minus bottomOffset when the list has no laid-out first item.
                        getFirstItemHeight(it) - bottomOffset
                    } else {
                        val height = it.height
                        var ah = 0
                        // Only the first direct RecyclerView child counts; with none, ah stays 0
                        // and the full group height is used.
                        for (index in 0 until it.childCount) {
                            val chileV = it.getChildAt(index)
                            if (chileV is RecyclerView) {
                                var ch = getFirstItemHeight(chileV) - chileV.height
                                ch -= (chileV.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                                // A group 600 high holding a list 500 high, first item 120, top
                                // margin 10 and bottom margin 20 gives ah = 120 - 500 - 20 + 10 =
                                // -390, so the height becomes 210 before the offsets.
                                ah = ch + ((chileV.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                                break
                            }
                        }
                        height + ah - topOffset - bottomOffset
                    }
                } else {
                    height = it.height - bottomOffset
                }
                viewInfos.add(this)
            }
        }
        // Rectangles are used exactly as given, with none of the offset fields applied.
        rects.forEach {
            ViewLayerInfo().apply {
                offsetX = it.left
                offsetY = it.top
                width = it.right - it.left
                height = it.bottom - it.top
                viewInfos.add(this)
            }
        }
        val view = guideView

        view?.setViewInfo(viewInfos)
        // Throws IndexOutOfBoundsException if no guide was registered; the first step is shown
        // before the view is added to the container.
        layoutStyles[0].show(viewInfos[0], view)
        view?.setLayoutStyles(layoutStyles)

        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        container?.addView(view, params)
    }


    companion object {
        @JvmStatic
        fun getFirstItemHeight(recyclerView: RecyclerView): Int {
            val itemCount = if (recyclerView.adapter != null) {
                recyclerView.adapter?.itemCount ?: 0
            } else {
                0
            }
            return if (itemCount > 0) {
                recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
            } else {
                0
            }
        }
    }


}
