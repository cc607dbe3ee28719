/*
 * Registers the refresh layout with React Native as DuAndroidRefreshLayout. The refreshEnabled
 * prop turns pulling on or off. The refreshing prop sets the refresh state only when it differs
 * from the layout's current state. When the user pulls, the listener added in addEventEmitters
 * dispatches a RefreshEvent named topRefresh, and the exported constants map that name to the
 * JavaScript onRefresh callback.
 */
package com.torveria.duapp.libs.seller_rn.views

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.torveria.duapp.modules.rn.utils.MiniLog

class DuMiniRefreshViewManager : ViewGroupManager<DuMinSwipeToLoadLayout>() {

    /**
     * Direct events go straight to the target view's handler without bubbling, and the key here
     * must match RefreshEvent's event name.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        return MapBuilder.builder<String, Any>()
            .put("topRefresh", MapBuilder.of("registrationName", "onRefresh"))
            .build()
    }

    override fun getName(): String {
        return "DuAndroidRefreshLayout"
    }

    @ReactProp(name = "refreshEnabled")
    fun setRefreshEnabled(
        loadLayout: DuMinSwipeToLoadLayout,
        enable: Boolean
    ) {
        MiniLog.verbose("DuMiniRefreshViewManage", "setRefreshEnabled enable=$enable")
        loadLayout.isRefreshEnabled = enable
    }

    @ReactProp(name = "refreshing")
    fun setRefreshing(
        loadLayout: DuMinSwipeToLoadLayout,
        refreshing: Boolean
    ) {
        // isRefreshing is true only when both checks on the layout's fields pass.
        val isRefreshing =
            SwipeToLoadLayout.i_2.a(loadLayout.p) && loadLayout.y
        MiniLog.verbose(
            "DuMiniRefreshViewManage",
            "setRefreshing refreshing=$refreshing, isRefreshing=$isRefreshing"
        )
        // Skips the setter whenever React re-sends a value that already matches the layout's
        // state.
        if (isRefreshing != refreshing) {
            loadLayout.isRefreshing = refreshing
        }
    }

    override fun addEventEmitters(
        reactContext: ThemedReactContext,
        view: DuMinSwipeToLoadLayout
    ) {
        super.addEventEmitters(reactContext, view)
        view.setOnRefreshListener {
            MiniLog.verbose(
                "DuMiniRefreshViewManage", "onRefresh...."
            )
            // If the UIManagerModule or its dispatcher is missing, the null-checked calls skip
            // dispatch, and the pull sends no event to JavaScript.
            reactContext.getNativeModule(UIManagerModule::class.java)?.eventDispatcher?.dispatchEvent(
                RefreshEvent(view.id)
            )

        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): DuMinSwipeToLoadLayout {
        return DuMinSwipeToLoadLayout(reactContext).apply {
            // The layout is built in code rather than inflated from XML, so the inflation callback
            // would not otherwise run and is called here by hand.
            onFinishInflate()
        }
    }

    companion object

    class RefreshEvent(viewId: Int) : Event<RefreshEvent>(viewId) {

        override fun getEventName(): String {
            return "topRefresh"
        }

        override fun dispatch(rctEventEmitter: RCTEventEmitter) {
            // The event carries no payload. Only the view tag and the event name reach JavaScript.
            rctEventEmitter.receiveEvent(viewTag, eventName, null)
        }
    }
}
