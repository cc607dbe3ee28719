/*
 * Guide layer that attaches its view to a parent, keeps it hidden until layout has measured it,
 * then places it above a target point and reveals it. show inflates the view on first use, adds it
 * to the parent and makes it invisible. A one-shot global-layout listener then sets margins from
 * the ViewLayerInfo offsets and requests layout. A second one-shot GuideShowListener makes the
 * view visible after that pass. onShow is called at the end of show, before either listener has
 * run.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.guide.view.GuideLayer;

import com.torveria.duapp.modules.du_mall_common.guide.model.ViewLayerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BidGuideLayer extends GuideLayer {

    /**
     * Optional callback run once per show call; a null value skips it.
     */
    @Nullable
    public Function0<Unit> onShow;

    public BidGuideLayer(View view, int i, int i2) {
        super(view, i, i2);
    }

    @Override
    public void show(@NotNull ViewLayerInfo viewLayerInfo, @Nullable ViewGroup viewGroup) {
        if (this.view == null) {
            this.view = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(0, viewGroup, false);
        }
        if (viewGroup != null) {
            viewGroup.addView(this.view);
        }
        View view = this.view;
        if (view != null) {
            // 4 is View.INVISIBLE. The view still takes part in layout so its height can be
            // measured, but it is not drawn at its unpositioned spot.
            view.setVisibility(4);
        }
        View view2 = this.view;
        if (view2 != null) {
            ViewTreeObserver viewTreeObserver = view2.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Position the layer above the target once it has been measured, then reveal it
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        BidGuideLayer layer = BidGuideLayer.this;
                        View layerView = layer.view;
                        if (layerView != null) {
                            ViewTreeObserver observer = layerView.getViewTreeObserver();
                            if (observer != null) {
                                // Removing itself first keeps this listener to a single run, since
                                // the margins changed below trigger further layout passes.
                                observer.removeOnGlobalLayoutListener(this);
                            }
                        }
                        View paramsView = layer.view;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) (paramsView != null ? paramsView.getLayoutParams()
                                : null);
                        params.gravity = 3;
                        params.leftMargin = viewLayerInfo.getOffsetX();
                        View measuredView = layer.view;
                        int height = measuredView != null ? measuredView.getHeight() : 0;
                        // The bottom edge sits verticalMargin above the target. For example,
                        // offsetY 500, height 120 and verticalMargin 16 give a topMargin of 364.
                        params.topMargin = viewLayerInfo.getOffsetY() - height - layer.verticalMargin;
                        View requestView = layer.view;
                        if (requestView != null) {
                            requestView.requestLayout();
                        }
                        View showView = layer.view;
                        if (showView != null) {
                            ViewTreeObserver observer = showView.getViewTreeObserver();
                            if (observer != null) {
                                // The reveal waits for the next layout pass so the view appears at
                                // its new margins.
                                observer.addOnGlobalLayoutListener(new GuideShowListener(layer));
                            }
                        }
                    }
                });
            }
        }
        Function0<Unit> function0 = this.onShow;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
