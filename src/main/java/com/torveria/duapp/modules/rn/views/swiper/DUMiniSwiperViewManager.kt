/*
 * Registers the ViewPager2-based DUMiniSwiperView with React Native as "DUMiniSwiper". Children
 * that React adds or removes go into the view's adapter list rather than the view hierarchy. Each
 * change triggers notifyDataSetChanged so the pager rebuilds its pages. Page selections reach JS
 * as the bubbling onItemChange event carrying the new index. The enableScroll and vertical props
 * are forwarded to the view.
 */
package com.torveria.duapp.modules.rn.views.swiper

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.torveria.duapp.modules.rn.utils.ReactUtils

class DUMiniSwiperViewManager : ViewGroupManager<DUMiniSwiperView>() {

    companion object {}

    /**
     * Maps the native event name used in addEventEmitters to the JS prop onItemChange.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put(
                "topOnItemChange",
                ReactUtils.bubbledEventMap("onItemChange")
            )
            .build()
    }

    override fun getName(): String {
        return "DUMiniSwiper"
    }

    @ReactProp(name = "enableScroll")
    fun setEnableScroll(view: DUMiniSwiperView, enableScroll: Boolean) {
        view.setScrollEnabled(enableScroll)
    }

    @ReactProp(name = "autoplay")
    fun setAutoPlay(view: DUMiniSwiperView, autoPlay: Boolean) {

    }

    @ReactProp(name = "interval")
    fun setInterval(view: DUMiniSwiperView, interval: Int) {

    }

    @ReactProp(name = "vertical")
    fun setVertical(view: DUMiniSwiperView, isVertical: Boolean) {
        view.setVertical(isVertical)
    }

    @ReactProp(name = "circular")
    fun setCircular(view: DUMiniSwiperView, isCircular: Boolean) {

    }

    override fun addEventEmitters(reactContext: ThemedReactContext, view: DUMiniSwiperView) {
        super.addEventEmitters(reactContext, view)
        // Example: swiping to the third page sends {index: 2} for this view's React tag.
        view.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                ReactUtils.receiveEvent(
                    reactContext,
                    view.id,
                    "topOnItemChange",
                    ReactUtils.buildWritableMap(
                        "index" to position
                    )
                )
            }
        })
    }

    override fun createViewInstance(reactContext: ThemedReactContext): DUMiniSwiperView {
        return DUMiniSwiperView(reactContext)
    }

    /**
     * The child never joins the FrameLayout directly; ViewPager2 attaches it when its page is
     * created.
     */
    override fun addView(parent: DUMiniSwiperView, child: View, index: Int) {
        val adapter = parent.adapter
        adapter.views.add(index, child)
        adapter.notifyDataSetChanged()
    }


    /**
     * Reads the adapter list, so indices match what addView and removeViewAt changed; an index out
     * of range throws.
     */
    override fun getChildAt(parent: DUMiniSwiperView, index: Int): View? {
        return parent.adapter.views[index]
    }

    override fun getChildCount(parent: DUMiniSwiperView): Int {
        return parent.getViewCountInAdapter()
    }

    override fun removeViewAt(parent: DUMiniSwiperView, index: Int) {
        val adapter = parent.adapter
        adapter.views.removeAt(index)
        adapter.notifyDataSetChanged()
    }

    /**
     * True keeps React Native from laying out the children itself; the adapter sizes each page to
     * fill the pager.
     */
    override fun needsCustomLayoutForChildren(): Boolean {
        return true
    }
}
