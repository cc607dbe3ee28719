/*
 * Exposes a horizontal scrolling page bar to React Native and links it to a swiper view identified
 * by its React tag. Line props are converted from dp to whole pixels and stored on the bar. The
 * swiper link is made inside a UI block: the bar's callback is attached to the swiper's pager, and
 * any earlier callback is detached first. Page changes reach JavaScript as the bubbled
 * onItemChange event.
 */
package com.torveria.duapp.modules.rn.views.pagebar

import android.graphics.Color
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.ReactHorizontalScrollView
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.rn.views.swiper.DUMiniSwiperView

class DUMiniPageBarViewManager @JvmOverloads constructor(
    fpsListener: FpsListener? = null
) : ReactHorizontalScrollViewManager(fpsListener) {
    companion object {
        const val RCT_CLASS = "DUMiniPageBar"
        const val PROP_SWIPER_TAG = "relativeSwiperReactTag"
        const val PROP_SHOWN_LINE = "showLine"
        const val PROP_LINE_WIDTH = "lineWidth"
        const val PROP_CUSTOM_LINE_HEIGHT = "lineHeight"
        const val PROP_LINE_BACKGROUND_COLOR = "lineBackgroundColor"

        const val EVENT_ITEM_CHANGE = "topOnItemChange"

        const val VALUE_LINE_BACKGROUND_COLOR_DEFAULT = Color.BLACK
        const val VALUE_LINE_HEIGHT_DP_DEFAULT = 2f
        const val VALUE_LINE_WIDTH_DP_DEFAULT = 40f
    }

    override fun getName(): String {
        return RCT_CLASS
    }

    /**
     * Returned as the base scroll view type so the inherited horizontal scroll props still apply,
     * while the setters below take the concrete bar type.
     */
    override fun createViewInstance(context: ThemedReactContext): ReactHorizontalScrollView {
        return DUMiniPageBarView(context)
    }

    /**
     * Registers the native event name so it is delivered to the JavaScript handler named
     * onItemChange.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put(EVENT_ITEM_CHANGE, ReactUtils.bubbledEventMap("onItemChange"))
            .build()
    }

    @ReactProp(name = PROP_SWIPER_TAG)
    fun setRelativeSwiperReactTag(view: DUMiniPageBarView, swiperTag: Int) {
        MiniLog.verbose(name, "setRelativeSwiperReactTag: swiperTag:$swiperTag")
        // If no UI manager module is returned, the null check below skips linking and nothing is
        // logged.
        val uiManager = view.reactContext.getNativeModule(
            UIManagerModule::class.java
        )
        // The block runs on the UI thread after pending view operations are applied, so a swiper
        // created in the same batch can already be resolved by its tag.
        uiManager?.addUIBlock { nativeViewHierarchyManager ->
            try {
                val swiperView = nativeViewHierarchyManager.resolveView(swiperTag)
                if (swiperView is DUMiniSwiperView) {
                    MiniLog.verbose(name, "setRelativeSwiperReactTag...swiperView:$swiperView")

                    // Swiper pre
                    view.onPageListener?.let {
                        // Reads the old swiperView before it is replaced, so the previous pager
                        // stops driving this bar; reversing these steps would leave two pagers
                        // updating it.
                        view.swiperView?.viewPager?.unregisterOnPageChangeCallback(it)
                    }

                    view.swiperView = swiperView
                    // Swiper now
                    val pageListener = view.SwiperOnPageListener()
                    swiperView.viewPager.registerOnPageChangeCallback(pageListener)
                    view.onPageListener = pageListener

                    // Syncs the bar to the page already selected, since registering the callback
                    // does not report the current page.
                    view.updateScroll(0f, swiperView.viewPager.currentItem)
                } else {
                    // Caught just below, so a tag naming another view type is only logged, as is a
                    // tag that cannot be resolved.
                    throw IllegalStateException("swiperView is not DUMiniSwiperView: $swiperView")
                }
            } catch (t: Exception) {
                MiniLog.error(name, "setRelativeSwiperReactTag tag: $swiperTag")
            }
        }
    }

    @ReactProp(name = PROP_SHOWN_LINE)
    fun setShowLine(view: DUMiniPageBarView, isShowLine: Boolean) {
        MiniLog.verbose(name, "setShowLine: isShowLine:$isShowLine")
        view.showLine = isShowLine
    }

    @ReactProp(name = PROP_LINE_WIDTH, defaultFloat = VALUE_LINE_WIDTH_DP_DEFAULT)
    fun setLineWidth(view: DUMiniPageBarView, lineWidth: Float) {
        MiniLog.verbose(name, "setLineWidth: lineWidth:$lineWidth")
        // Stored in whole pixels: the default 40 dp at density 2.75 becomes 110 px.
        view.lineWidth = PixelUtil.toPixelFromDIP(lineWidth).toInt()
    }

    @ReactProp(name = PROP_CUSTOM_LINE_HEIGHT, defaultFloat = VALUE_LINE_HEIGHT_DP_DEFAULT)
    fun setLineHeight(view: DUMiniPageBarView, lineHeight: Float) {
        MiniLog.verbose(name, "setLineHeight: lineHeight:$lineHeight")
        // Same conversion, truncating toward zero: the default 2 dp at density 2.75 is 5.5 px and
        // is stored as 5.
        view.lineHeight = PixelUtil.toPixelFromDIP(lineHeight).toInt()
    }

    /**
     * Falls back to opaque black when the prop is absent or reset.
     */
    @ReactProp(name = PROP_LINE_BACKGROUND_COLOR, defaultInt = VALUE_LINE_BACKGROUND_COLOR_DEFAULT)
    fun setLineBackgroundColor(view: DUMiniPageBarView, lineBackgroundColor: Int) {
        MiniLog.verbose(name, "setLineHeight: lineHeight:$lineBackgroundColor")
        view.lineBackgroundColor = lineBackgroundColor
    }
}
