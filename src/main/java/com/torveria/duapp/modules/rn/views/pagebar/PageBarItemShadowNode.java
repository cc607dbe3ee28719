/*
 * React Native layout node for one tab header item. It keeps the base layout behaviour and only
 * adds verbose logs of the computed position and widths, and of each flex value set.
 */
package com.torveria.duapp.modules.rn.views.pagebar;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import org.jetbrains.annotations.Nullable;

/**
 * Tab 头单元
 */
public final class PageBarItemShadowNode extends LayoutShadowNode {
    /**
     * Runs the base dispatch first, so the logged layoutX and layout width are the values just
     * computed. The base result is then returned unchanged.
     */
    @Override
    public final boolean dispatchUpdates(final float absoluteX, final float absoluteY, @Nullable UIViewOperationQueue uiViewOperationQueue, @Nullable NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        final boolean result = super.dispatchUpdates(absoluteX, absoluteY, uiViewOperationQueue, nativeViewHierarchyOptimizer);
        MiniLog.verbose("DUMiniPageBarItemNode", "dispatchUpdates layoutX:" + getLayoutX() + ", absoluteX:" + absoluteX + " screenWidth:" + getScreenWidth() + ", layoutWidth:" + getLayoutWidth());
        return result;
    }

    @Override
    public final void setFlex(final float flex) {
        // Logs before delegating; the base node applies the flex value itself.
        MiniLog.verbose("DUMiniPageBarItemNode", "setFlex flex:" + flex);
        super.setFlex(flex);
    }
}
