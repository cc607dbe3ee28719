// Stand-in for Facebook's yoga-layout view (com.facebook.yoga.android:yoga-layout, which the
// registry does not serve): a ViewGroup that gives each child a Yoga node under its own root node
// and places the children where the served Yoga engine (com.facebook.yoga:yoga) lays them out.
// Only the members the project calls, written from its callers.
package com.facebook.yoga.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;

import java.util.HashMap;
import java.util.Map;

public class YogaLayout extends ViewGroup {
    private final YogaNode yogaNode;
    private final Map<View, YogaNode> childNodes = new HashMap<>();

    public YogaLayout(Context context) {
        super(context);
        yogaNode = YogaNodeFactory.create();
        yogaNode.setData(this);
    }

    /** This layout's root node; its style is the layout's own. */
    public YogaNode getYogaNode() {
        return yogaNode;
    }

    /** The node laid out for the child view, or null for a view that is not a child. */
    public YogaNode getYogaNodeForView(View view) {
        return childNodes.get(view);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        YogaNode childNode = YogaNodeFactory.create();
        childNode.setData(child);
        // Leaf views report their own measured size to the engine.
        childNode.setMeasureFunction((node, width, widthMode, height, heightMode) -> {
            child.measure(measureSpec(width, widthMode), measureSpec(height, heightMode));
            return YogaMeasureOutput.make(child.getMeasuredWidth(), child.getMeasuredHeight());
        });
        childNodes.put(child, childNode);
        yogaNode.addChildAt(childNode, yogaNode.getChildCount());
    }

    @Override
    public void removeView(View view) {
        YogaNode childNode = childNodes.remove(view);
        if (childNode != null) {
            yogaNode.removeChildAt(yogaNode.indexOf(childNode));
        }
        super.removeView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        yogaNode.calculateLayout(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(Math.round(yogaNode.getLayoutWidth()), Math.round(yogaNode.getLayoutHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (Map.Entry<View, YogaNode> entry : childNodes.entrySet()) {
            YogaNode node = entry.getValue();
            int left = Math.round(node.getLayoutX());
            int top = Math.round(node.getLayoutY());
            entry.getKey().layout(left, top, left + Math.round(node.getLayoutWidth()),
                    top + Math.round(node.getLayoutHeight()));
        }
    }

    private static int measureSpec(float size, YogaMeasureMode mode) {
        int specMode = mode == YogaMeasureMode.EXACTLY ? View.MeasureSpec.EXACTLY
                : mode == YogaMeasureMode.AT_MOST ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED;
        return View.MeasureSpec.makeMeasureSpec(Float.isNaN(size) ? 0 : Math.round(size), specMode);
    }
}
