/*
 * A load-more footer for the SmartRefreshLayout library that draws nothing and ignores the state,
 * drag and animation callbacks, so a refresh layout can have a footer slot without any loading UI.
 * Its only behaviour lies in the values it returns: itself as the view, a fixed-front spinner
 * style, and fixed answers for horizontal drag, finishing, no-more-data and auto-open.
 */
package com.torveria.duapp.modules.du_mall_account.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class EmptySmartLoadMoreView extends View implements RefreshFooter {
    public EmptySmartLoadMoreView(Context context) {
        super(context);
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshContainer, @NonNull RefreshState refreshState, @NonNull RefreshState endState) {

    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int range) {

    }

    @Override
    public final void onReleased(@NonNull RefreshLayout refreshContainer, int height, int maxDragHeight) {

    }

    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshContainer, int height, int maxDragHeight) {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public final int onFinish(@NonNull RefreshLayout refreshContainer, boolean flag) {
        // Returns 0, so no delay is requested before the layout completes the load-more.
        return 0;
    }

    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the footer fixed in front of the content rather than moving it with the
        // drag.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public final boolean setNoMoreData(boolean flag) {
        // Returns true to tell the layout the no-more-data flag was handled, although nothing
        // changes on screen.
        return true;
    }

    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
