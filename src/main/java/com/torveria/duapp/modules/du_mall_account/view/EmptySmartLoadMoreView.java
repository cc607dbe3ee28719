package com.torveria.duapp.modules.du_mall_account.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.refresh2.e;
import app.refresh2.i_2;
import app.level.b_2;

/**
 * Placeholder footer that draws nothing. Every callback is empty and no colors are applied, so the
 * refresh layout only ever holds a blank view.
 */
public class EmptySmartLoadMoreView extends View implements e {
    public EmptySmartLoadMoreView(Context context) {
        super(context);
    }

    @Override
    public final void g(i_2 refreshContainer, RefreshState refreshState, RefreshState endState) {

    }

    @Override
    public final void e(float percent, int offset, int range) {

    }

    @Override
    public final void d(i_2 refreshContainer, int height, int maxDragHeight) {

    }

    @Override
    public final void c(@NonNull i_2 refreshContainer, int height, int maxDragHeight) {

    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final int b(@NonNull i_2 refreshContainer, boolean flag) {
        return 0;
    }

    @Override
    public final void h(@NonNull SmartRefreshLayout.j_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public final void i(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        // Hands back this view itself, because it has no inner content view.
        return this;
    }

    @NonNull
    @Override
    public b_2 getSpinnerStyle() {
        return b_2.d;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public final boolean a(boolean flag) {
        return true;
    }
}
