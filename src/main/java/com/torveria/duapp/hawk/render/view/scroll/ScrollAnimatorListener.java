/*
 * Mirrors a scroll animation's lifecycle into the scroll state of the container it was built with.
 * Starting clears both refresh flags, and cancelling sets previousRefreshing. Ending sets
 * refreshing, then passes the container to ScrollViewHost.onScrollAnimationEnd.
 */
package com.torveria.duapp.hawk.render.view.scroll;

import android.animation.Animator;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class ScrollAnimatorListener implements Animator.AnimatorListener {

    // 实现 ScrollViewHost.ScrollStateProvider 的滚动容器
    // 在动画开始、结束或取消时更新其滚动状态
    public final ViewGroup target;

    public ScrollAnimatorListener(ViewGroup target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        // Only previousRefreshing is set on cancel, and the end hook below is not called from this
        // path.
        ViewGroup viewGroup = this.target;
        ((ScrollViewHost.ScrollStateProvider) viewGroup).getHawkScrollViewScrollState().previousRefreshing = true;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // The flag is set before onScrollAnimationEnd runs, so that hook already sees refreshing
        // as true.
        ViewGroup viewGroup = this.target;
        ((ScrollViewHost.ScrollStateProvider) viewGroup).getHawkScrollViewScrollState().refreshing = true;
        ScrollViewHost.onScrollAnimationEnd(viewGroup);
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ViewGroup viewGroup = this.target;
        ScrollViewHost.ScrollState2 mHawkScrollViewScrollState = ((ScrollViewHost.ScrollStateProvider) viewGroup).getHawkScrollViewScrollState();
        // Both flags are reset so values left by an earlier run's end or cancel do not carry into
        // this one.
        mHawkScrollViewScrollState.previousRefreshing = false;
        mHawkScrollViewScrollState.refreshing = false;
    }
}
