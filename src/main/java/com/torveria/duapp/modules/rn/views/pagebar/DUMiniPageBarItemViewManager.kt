/*
 * Exposes DUMiniPageBarItemView to JS as DUMiniPageBarItem, with PageBarItemShadowNode as its
 * shadow node.
 */
package com.torveria.duapp.modules.rn.views.pagebar

import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager

class DUMiniPageBarItemViewManager : ReactViewManager() {
    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return DUMiniPageBarItemView(context)
    }

    override fun getName(): String = "DUMiniPageBarItem"

    override fun createShadowNodeInstance(): LayoutShadowNode {
        return PageBarItemShadowNode()
    }
}
