/*
 * Exposes AnimateDropDownView to React Native as "DUAnimateDropDownView". The maskOpacity,
 * maskToDismiss and visible props call the view's setters. A mask tap is sent to JavaScript as the
 * "topDismiss" event, registered under the bubbled name onDismiss. The view never hides itself on
 * a mask tap, so hiding happens only through the visible prop.
 */
package com.torveria.duapp.modules.rn.views.dropdown

import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils

/**
 * @description RN弹框
 */
class AnimateDropDownViewManager : ViewGroupManager<AnimateDropDownView>() {
    override fun getName(): String {
        return "DUAnimateDropDownView"
    }

    /**
     * 设置遮罩的透明度
     *
     * @param view    AnimateDropDownView
     * @param opacity 遮罩的透明度
     */
    @ReactProp(name = "maskOpacity", defaultFloat = 0.6f)
    fun maskOpacity(view: AnimateDropDownView, opacity: Float) {
        // The default of 0.6 applies when the prop is absent or removed.
        view.setMaskOpacity(opacity)
    }

    /**
     * 设置是否允许点击灰色蒙层收起弹层
     * true 允许
     * false 不允许
     *
     * @param view    AnimateDropDownView
     * @param maskToDismiss 是否允许点击灰色蒙层收起弹层
     */
    @ReactProp(name = "maskToDismiss", defaultBoolean = true)
    fun maskToDismiss(view: AnimateDropDownView, maskToDismiss: Boolean) {
        view.setMaskToDismiss(maskToDismiss)
    }

    /**
     * 设置弹层是否展示
     *
     * @param view    AnimateDropDownView
     * @param visible 弹层是否展示
     */
    @ReactProp(name = "visible", defaultBoolean = false)
    fun visible(view: AnimateDropDownView, visible: Boolean) {
        MiniLog.verbose(NAME, "visible:$visible")
        // A repeat of the current value is ignored inside animateDropDown, and before a content
        // child exists the call does nothing.
        view.setVisible(visible)
    }

    override fun needsCustomLayoutForChildren(): Boolean {
        // False leaves child positioning to React's layout, which matches the view's React branch
        // of onLayout that places only the mask.
        return false
    }

    override fun addEventEmitters(reactContext: ThemedReactContext, view: AnimateDropDownView) {
        super.addEventEmitters(reactContext, view)
        // Each created view gets its own listener, bound to that view so its React id can address
        // the event.
        view.setDismissListener(DismissListenerImpl(reactContext, view))
    }

    override fun createViewInstance(reactContext: ThemedReactContext): AnimateDropDownView {
        return AnimateDropDownView(reactContext)
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
        return MapBuilder.builder<String, Any>()
            .put(
                "topDismiss", MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of("bubbled", "onDismiss")
                )
            )
            .build()
    }

    class DismissListenerImpl(val reactContext: ThemedReactContext, val view: AnimateDropDownView) :
        AnimateDropDownView.DismissListener {
        override fun onDismiss() {
            // The event carries no payload; the view's React id identifies the target.
            ReactUtils.receiveEvent(reactContext, view.id, "topDismiss", null)
        }

    }

    companion object {
        private const val NAME = "DUAnimateDropDownView"
    }
}
