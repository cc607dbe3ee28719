/*
 * Provides a load-more footer that pairs an image loader view with a text line, in place of a
 * frame animation. Every constructor runs initView, which inflates the layout and fixes the
 * footer's height at 60 dp. It then loads an animated resource with a placeholder into the image
 * view. c starts the image view's animation, and b stops it and returns 0. a swaps the text
 * between two strings and hides the image when there is no more data; the other overrides are
 * empty or return fixed values.
 */
package com.torveria.duapp.libs.smartlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetec.seller.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;

import app.refresh2.e;
import app.refresh2.i_2;

import app.level.b_2;

public class SmartLoadMoreViewNew extends RelativeLayout implements e {

    public DuImageLoaderView imageView;
    public TextView loadMoreText;

    public SmartLoadMoreViewNew(Context context) {
        super(context);
        initView();
    }

    public SmartLoadMoreViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SmartLoadMoreViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Runs from all three constructors, so imageView and loadMoreText are set before c, b or a can
     * use them.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(2131494444, this, true);
        setGravity(Gravity.CENTER);
        // The height converts 60 dp to pixels with rounding. At density 3.0 it is 60 × 3 + 0.5 =
        // 180.5, which truncates to 180 px; at 2.75 it is 165.5, which truncates to 165 px. The
        // density comes from the system display metrics, not from this view's context.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (60 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        // These params replace whatever the view had, so the width is match-parent with that fixed
        // height.
        setLayoutParams(layoutParams);
        imageView = findViewById(R.id.iv_image);
        loadMoreText = findViewById(R.id.tvLoadMore);
        DuDrawableOptions builder = imageView.loadResource(2131231662);
        // The placeholder is set on the options before bindView is called at the end of the chain.
        builder.setPlaceholder(getContext().getDrawable(2131558626));
        builder.bindView();
        imageView.setAutoPauseAnimation(true);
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
        // Unlike the frame-animation footer, this has no null guard; it relies on initView having
        // found iv_image.
        imageView.startAnimation();
    }

    @Override
    public final void i(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public final void d(i_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public final int b(@NonNull i_2 refreshLayout, boolean success) {
        // Stops the image animation and always returns 0, whatever success is.
        imageView.stopAnimation();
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
        // Always returns true. With noMoreData the image is GONE and the text alone reports that
        // nothing more will load. Otherwise the image is made visible again and the other string
        // is restored.
        if (noMoreData) {
            imageView.setVisibility(GONE);
            loadMoreText.setText(getContext().getString(2131757619));
        } else {
            imageView.setVisibility(VISIBLE);
            loadMoreText.setText(getContext().getString(2131757504));
        }
        return true;
    }

}
