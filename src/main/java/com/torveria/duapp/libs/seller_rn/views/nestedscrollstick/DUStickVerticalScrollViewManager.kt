/*
 * Registers DUStickVerticalScrollView with React Native under that name and passes the FPS
 * listener to each new instance. It also maps the enableStickHeard prop onto setStickHeard.
 */
package com.torveria.duapp.libs.seller_rn.views.nestedscrollstick

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.ReactScrollViewManager

class DUStickVerticalScrollViewManager(
    val fpsListener: FpsListener? = null
) : ReactScrollViewManager(fpsListener) {

    override fun getName(): String {
        return "DUStickVerticalScrollView"
    }

    override fun createViewInstance(reactContext: ThemedReactContext): DUStickVerticalScrollView {
        return DUStickVerticalScrollView(reactContext, fpsListener)
    }

    /**
     * When the prop is absent, React Native applies the default true.
     */
    @ReactProp(name = "enableStickHeard", defaultBoolean = true)
    fun enableStickHeard(view: DUStickVerticalScrollView, enableStickHeard: Boolean) {
        view.setStickHeard(enableStickHeard)
    }
}
