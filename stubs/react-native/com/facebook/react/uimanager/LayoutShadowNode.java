// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableType;

/** A layout node that takes its size and flex from the JavaScript style props. */
public class LayoutShadowNode implements ReactShadowNode {
    /** The last size value read from a Dynamic prop, in pixels, or NaN for auto. */
    protected float mTempYogaValue = Float.NaN;
    private float layoutX;
    private float layoutY;
    private float layoutWidth = Float.NaN;
    private float layoutHeight = Float.NaN;
    private float flex;

    public LayoutShadowNode() {
    }

    private void readDynamic(Dynamic value) {
        if (value == null || value.isNull()) {
            mTempYogaValue = Float.NaN;
        } else if (value.getType() == ReadableType.String) {
            String text = value.asString();
            mTempYogaValue = "auto".equals(text) ? Float.NaN
                    : text.endsWith("%") ? Float.parseFloat(text.substring(0, text.length() - 1)) : Float.parseFloat(text);
        } else {
            mTempYogaValue = PixelUtil.toPixelFromDIP(value.asDouble());
        }
    }

    public void setWidth(Dynamic width) {
        readDynamic(width);
        layoutWidth = mTempYogaValue;
    }

    public void setHeight(Dynamic height) {
        readDynamic(height);
        layoutHeight = mTempYogaValue;
    }

    public void setFlex(float flex) {
        this.flex = flex;
    }

    public float getFlex() {
        return flex;
    }

    /** Hands the node's layout to the view; true when it changed. */
    public boolean dispatchUpdates(float absoluteX, float absoluteY, UIViewOperationQueue uiViewOperationQueue,
                                   NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        boolean changed = layoutX != absoluteX || layoutY != absoluteY;
        layoutX = absoluteX;
        layoutY = absoluteY;
        return changed;
    }

    @Override
    public float getLayoutX() {
        return layoutX;
    }

    @Override
    public float getLayoutY() {
        return layoutY;
    }

    @Override
    public float getLayoutWidth() {
        return layoutWidth;
    }

    @Override
    public float getLayoutHeight() {
        return layoutHeight;
    }

    public int getScreenWidth() {
        return Float.isNaN(layoutWidth) ? 0 : Math.round(layoutWidth);
    }

    public int getScreenHeight() {
        return Float.isNaN(layoutHeight) ? 0 : Math.round(layoutHeight);
    }
}
