/*
 * On each animation frame, moves every child recorded in layout.childOrigins along X. Each child's
 * position is recomputed from its stored origin, the fixed offset and the animator's current value
 * times scale, so no error builds up from frame to frame. Only pullType 0 and 2 act; any other
 * pullType leaves the children untouched. A child whose LayoutParams type is 4 stays put while the
 * matching fixedContentLeft or fixedContentRight flag is set.
 */
package com.torveria.duapp.modules.du_mall_common.widget.pulllayout;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

/**
 * 针对 EasyPullLayout 的子 View，在动画过程中进行 X 方向的位移
 *
 * 输入一个 {@code EasyPullLayout, int, float, ValueAnimator}, 类中通过 {@code 子 View 原始位置 + offset + 动画的值 * scale} 来设置 View 的 X 坐标
 *
 */
public final class PullXAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EasyPullLayout layout;
    public final int offset;
    public final float scale;
    public final ValueAnimator animator;

    public PullXAnimatorUpdateListener(EasyPullLayout layout, int offset, float scale, ValueAnimator animator) {
        this.layout = layout;
        this.offset = offset;
        this.scale = scale;
        this.animator = animator;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The frame value comes from the animator captured at construction, not from the callback
        // argument. It must yield a Float, and every child's LayoutParams must be
        // EasyPullLayout.LayoutParams, or the casts fail.
        switch (layout.pullType) {
            case 0:
                Iterator iterator = layout.childOrigins.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<View, EasyPullLayout.ChildOrigin> entry = (Map.Entry)iterator.next();
                    View view = (View)entry.getKey();
                    EasyPullLayout.ChildOrigin item = (EasyPullLayout.ChildOrigin)entry.getValue();
                    EasyPullLayout.LayoutParams lp = (EasyPullLayout.LayoutParams)view.getLayoutParams();
                    // type 为 4 的 View 在内容固定时不随动画移动
                    if (lp.type != 4 || !layout.fixedContentLeft) {
                        // Example: origin x 10, offset 20, animated value 0.5 and scale 100 give
                        // 10 + 20 + 50 = 80.
                        view.setX(item.x + (float)offset + (float) animator.getAnimatedValue() * scale);
                    }
                }
                break;
            case 2:
                Iterator secondIterator = layout.childOrigins.entrySet().iterator();

                while(secondIterator.hasNext()) {
                    Map.Entry<View, EasyPullLayout.ChildOrigin> entry = (Map.Entry)secondIterator.next();
                    View view = (View)entry.getKey();
                    EasyPullLayout.ChildOrigin item = (EasyPullLayout.ChildOrigin)entry.getValue();
                    EasyPullLayout.LayoutParams lp = (EasyPullLayout.LayoutParams)view.getLayoutParams();
                    // Same rule as case 0, but gated by fixedContentRight instead of
                    // fixedContentLeft.
                    if (lp.type != 4 || !layout.fixedContentRight) {
                        view.setX(item.x + (float)offset + (float) animator.getAnimatedValue() * scale);
                    }
                }
        }

    }
}
