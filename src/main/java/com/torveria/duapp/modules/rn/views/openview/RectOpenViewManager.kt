/*
 * Registers RectOpenView with React Native as OpenView. It copies the activeOpacity, openType and
 * openURL props onto the view and exports its three native events as bubbling onPress, onError and
 * onSuccess handlers.
 */
package com.torveria.duapp.modules.rn.views.openview

import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.torveria.duapp.modules.rn.utils.ReactUtils

class RectOpenViewManager : ReactViewManager() {
    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return RectOpenView(context)
    }

    /**
     * If JS omits or clears activeOpacity, the view gets 1.0, so pressing shows no fade.
     */
    @ReactProp(name = "activeOpacity", defaultFloat = 1.0f)
    fun setActiveOpacityL(openView: RectOpenView, activeOpacity: Float) {
        openView.activeOpacity = activeOpacity
    }

    /**
     * When JS clears openType it resets to the view's default, launchApp.
     */
    @ReactProp(name = "openType")
    fun setOpenType(openView: RectOpenView, openType: String?) {
        openView.openType = openType ?: "launchApp"
    }

    @ReactProp(name = "openURL")
    fun setOpenURL(openView: RectOpenView, openURL: String?) {
        // null passes through unchanged, and a later tap then reports INVALID_OPENURL.
        openView.openURL = openURL
    }

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        // These keys are the event names RectOpenView passes to receiveEvent.
        return MapBuilder.builder<String, Any>()
                .put("topPress", ReactUtils.bubbledEventMap("onPress"))
                .put("topError", ReactUtils.bubbledEventMap("onError"))
                .put("topSuccess", ReactUtils.bubbledEventMap("onSuccess"))
                .build()
    }

    companion object {
        const val NAME = "OpenView"
    }

    override fun getName(): String = NAME
}
