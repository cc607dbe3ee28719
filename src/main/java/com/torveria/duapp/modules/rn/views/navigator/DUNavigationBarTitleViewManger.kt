/*
 * Registers DUNavigationBarTitleView for JS and maps the string props alignItems and
 * justifyContent onto the view's vertical and horizontal alignment, which the view then applies in
 * its own onLayout instead of using Yoga child positions.
 */
package com.torveria.duapp.modules.rn.views.navigator

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.torveria.duapp.modules.rn.utils.MiniLog
import app.rn.layout.CustomLayoutShadowNode

class DUNavigationBarTitleViewManger : ReactViewManager() {
    override fun getName(): String {
        return "DUNavigationBarTitleView"
    }

    @ReactProp(name = "alignItems")
    fun setAlignItems(view: DUNavigationBarTitleView, alignItems: String?) {
        MiniLog.verbose("DUNavigationBarTitleView", "setAlignItems $alignItems")
        // Only "center" and "flex-end" are recognized, and null or any other string, such as
        // "space-between", resets to FLEX_START.
        when (alignItems) {
            "center" -> view.columnAlign = YogaAlign.CENTER
            "flex-end" -> view.columnAlign = YogaAlign.FLEX_END
            else -> view.columnAlign = YogaAlign.FLEX_START
        }
    }

    @ReactProp(name = "justifyContent")
    fun setJustifyContent(view: DUNavigationBarTitleView, justifyContent: String?) {
        MiniLog.verbose("DUNavigationBarTitleView", "setAlignItems $justifyContent")
        // Uses the same mapping as alignItems but stores it as the horizontal alignment, which
        // feeds the view's childLeft.
        when (justifyContent) {
            "center" -> view.rowAlign = YogaJustify.CENTER
            "flex-end" -> view.rowAlign = YogaJustify.FLEX_END
            else -> view.rowAlign = YogaJustify.FLEX_START
        }
    }

    override fun createShadowNodeInstance(): LayoutShadowNode {
        return CustomLayoutShadowNode()
    }

    /**
     * Returning true tells React Native not to position this view's children itself, leaving
     * placement to DUNavigationBarTitleView.onLayout.
     */
    override fun needsCustomLayoutForChildren(): Boolean {
        return true
    }

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return DUNavigationBarTitleView(context)
    }
}
