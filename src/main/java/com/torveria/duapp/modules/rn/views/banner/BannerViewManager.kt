/*
 * React Native manager that exposes BannerView as DUMiniBannerView. It inflates the view from a
 * layout, turns the images prop into banner models, and passes ratio and indicator position
 * straight through. It also attaches a listener that sends page changes and taps to JavaScript as
 * bubbling events handled by onChangeToIndex and onSelected. When React drops the view, the
 * manager unregisters it from host lifecycle callbacks.
 */
package com.torveria.duapp.modules.rn.views.banner

import android.view.LayoutInflater
import com.melnetec.seller.R
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.torveria.duapp.modules.rn.utils.ReactUtils

class BannerViewManager : ViewGroupManager<BannerView>() {
    companion object {
        private const val CHANGED_EVENT_NAME = "topIndexChanged"
        private const val SELECTED_EVENT_NAME = "topSelected"
    }

    /**
     * Maps native event names to their JS handler props; the keys must match the names
     * BannerEventListener sends.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
        return MapBuilder.builder<String, Any>()
            .put(
                CHANGED_EVENT_NAME,
                MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of("bubbled", "onChangeToIndex")))
            .put(
                SELECTED_EVENT_NAME,
                MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of("bubbled", "onSelected")))
            .build()
    }

    override fun getName(): String {
        return "DUMiniBannerView"
    }


    @ReactProp(name = "images")
    fun setImages(view: BannerView, images: ReadableArray) {
        val length = images.size()
        val banners = ArrayList<BannerModel2>()
        for (i in 0 until  length){
            val map = images.getMap(i)
            // Entries without a url key are skipped, so event indexes refer to the filtered list,
            // not the JS array. Example: if three images are given and the second has no url, two
            // banners are made, and tapping the third image reports index 1.
            if (map.hasKey("url")){
                val url = map.getString("url")

                val banner = BannerModel2()
                banner.url = url
                // The whole map is kept, so the equality check in setBanners also notices changes
                // in keys other than url.
                banner.rawData = map
                banners.add(banner)
            }
        }

        view.setBanners(banners)

    }
    @ReactProp(name = "indicatorPosition")
    fun setIndicatorPosition(view: BannerView, indicatorPosition: String) {
        view.setIndicatorPosition(indicatorPosition)
    }

    @ReactProp(name = "ratio", defaultFloat = 0.0f)
    fun setRatio(view: BannerView, ratio: Float) {
        // Only the field is set and no layout is requested, so the new ratio applies at the next
        // measure.
        view.ratio = ratio
    }

    class BannerEventListener(private val context: ThemedReactContext, private val view: BannerView) : BannerView.BannerListener {

        override fun onIndexChanged(index: Int) {
            val event = Arguments.createMap()
            event.putInt("index", index)
            ReactUtils.receiveEvent(context, view.id, CHANGED_EVENT_NAME, event)
        }

        override fun onItemSelected(index: Int, model: BannerModel2) {
            val event = Arguments.createMap()
            event.putInt("index", index)

            val image = Arguments.createMap()
            // Only the URL goes back to JS, not the other keys of the raw map.
            image.putString("url", model.url)
            event.putMap("image", image)
            ReactUtils.receiveEvent(context, view.id, SELECTED_EVENT_NAME, event)
        }
    }

    /**
     * 添加事件监听
     */
    override fun addEventEmitters(reactContext: ThemedReactContext, view: BannerView) {
        super.addEventEmitters(reactContext, view)
        view.bannerListener = BannerEventListener(reactContext,view)
    }

    override fun needsCustomLayoutForChildren(): Boolean {
        // true tells React Native that this view lays out its own children.
        return true
    }

    /**
     * 构造view
     */
    override fun createViewInstance(reactContext: ThemedReactContext): BannerView {
        // The view is inflated with no parent, so the root of mini_banner_view must be a
        // BannerView or this cast fails.
        return LayoutInflater.from(reactContext).inflate(R.layout.mini_banner_view, null) as BannerView
    }

    override fun onDropViewInstance(view: BannerView) {
        // Undoes the registration made in BannerView's init, so a dropped view gets no more host
        // callbacks.
        super.onDropViewInstance(view)
        if (view.context is ReactContext)
        (view.context as ReactContext).removeLifecycleEventListener(view)
    }
}
