/*
 * Provides a load-more footer for a SmartRefreshLayout: an icon above a text line. Every
 * constructor runs initView, which inflates the layout and caches the icon, the text view and an
 * AnimationDrawable. c sets that drawable as the icon's background and starts it, and b stops it
 * and returns 0. a swaps the text between two strings and hides the icon when there is no more
 * data. The remaining overrides do nothing or return fixed values.
 */
package com.torveria.duapp.libs.smartlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetec.seller.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.refresh2.e;
import app.refresh2.i_2;

import app.level.b_2;

public class SmartLoadMoreView extends RelativeLayout implements e {

    public AnimationDrawable loadingAnimation;
    public ImageView iconView;
    public TextView loadMoreText;

    public SmartLoadMoreView(Context context) {
        super(context);
        initView();

    }

    public SmartLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SmartLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The three constructors call this, so the views and the drawable are in place before any
     * interface method runs. The cast throws if the resource is not an AnimationDrawable.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.smart_load_more, this, true);
        setGravity(Gravity.CENTER);
        iconView = findViewById(R.id.iv_image);
        loadMoreText = findViewById(R.id.tvLoadMore);
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(2131231890);
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public final void e(float percent, int offset, int footerHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public b_2 getSpinnerStyle() {
        return b_2.d;
    }

    @Override
    public final void h(@NonNull SmartRefreshLayout.j_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public final void c(@NonNull i_2 refreshLayout, int height, int maxDragHeight) {
        // With no drawable loaded, the icon is left untouched and nothing starts.
        if (loadingAnimation == null) {
            return;
        }
        // Setting the background on every call re-attaches the same drawable instance, so start
        // resumes that one animation rather than a copy.
        iconView.setBackground(loadingAnimation);
        loadingAnimation.start();
    }

    @Override
    public final void i(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public final void d(i_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public final int b(@NonNull i_2 refreshLayout, boolean success) {
        // Both paths return 0; the only difference is whether there is an animation to stop.
        if (loadingAnimation == null) {
            return 0;
        }
        loadingAnimation.stop();
        return 0;
    }

    @Override
    public final void g(i_2 refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final boolean a(boolean noMoreData) {
        // Always returns true. With noMoreData the icon is removed from layout (GONE), so only the
        // text is shown. Otherwise the icon is made visible again and the other string is
        // restored, which makes the change reversible.
        if (noMoreData) {
            iconView.setVisibility(GONE);
            loadMoreText.setText(getContext().getString(2131757619));
        } else {
            iconView.setVisibility(VISIBLE);
            loadMoreText.setText(getContext().getString(2131757504));
        }
        return true;
    }
}
