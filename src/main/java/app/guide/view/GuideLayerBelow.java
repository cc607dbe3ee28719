/*
 * Places a guide view under a target area. show inflates a view when none was supplied, attaches
 * it to the container and keeps it invisible. It then registers a one-shot layout callback. That
 * callback writes FrameLayout margins from layerInfo and the layer's margins, asks for a new
 * layout, and installs BelowLayerSettleListener to make the view visible after that pass. Only the
 * target's geometry feeds the vertical position, so the guide's own size plays no part.
 */
package app.guide.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.torveria.duapp.modules.du_mall_common.guide.model.ViewLayerInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Places the guide below the target. topMargin = offsetY + target height + verticalMargin, e.g.
 * 100 + 40 + 8 = 148.
 */
public final class GuideLayerBelow extends GuideLayer {
    @Override
    public final void show(@NotNull ViewLayerInfo layerInfo, @Nullable ViewGroup container) {
        if (this.view == null) {
            this.view = LayoutInflater.from(container != null ? container.getContext() : null).inflate(0, container, false);
        }

        if (container != null) {
            container.addView(this.view);
        }

        View belowView = this.view;
        if (belowView != null) {
            // Invisible keeps the view in layout while preventing it from showing at its default
            // position before the margins are set.
            belowView.setVisibility(View.INVISIBLE);
        }

        // 等待视图 Measure & Layout 完成
        View observedView = this.view;
        if (observedView != null) {
            ViewTreeObserver observer = observedView.getViewTreeObserver();
            if (observer != null) {
                // Positioning waits for the first global layout pass.
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        View firstView = view;
                        if (firstView != null) {
                            ViewTreeObserver viewTreeObserver = firstView.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                // Detaches itself first, so the requestLayout issued below cannot
                                // re-run this positioning.
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        }

                        View anchorView = view;
                        ViewGroup.LayoutParams firstParams = anchorView != null ? anchorView.getLayoutParams() : null;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) firstParams;

                        // 修正方向
                        if (horizontalMargin <= 0) {
                            // Either branch yields offsetX minus the absolute margin: offsetX 120
                            // with margin 10 or -10 both give 110.
                            params.leftMargin = layerInfo.getOffsetX() + horizontalMargin;
                        } else {
                            params.leftMargin = layerInfo.getOffsetX() - horizontalMargin;
                        }

                        params.topMargin = layerInfo.getOffsetY() + layerInfo.getHeight() + verticalMargin;
                        View layoutView = view;
                        if (layoutView != null) {
                            layoutView.requestLayout();
                        }

                        View listenedView = view;
                        if (listenedView != null) {
                            ViewTreeObserver viewTreeObserver = listenedView.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                // The reveal happens one layout later, once the new margins are in
                                // effect.
                                viewTreeObserver.addOnGlobalLayoutListener(new BelowLayerSettleListener(GuideLayerBelow.this));
                            }
                        }
                    }
                });
            }
        }
    }

    public GuideLayerBelow(View view, int horizontalMargin, int verticalMargin) {
        super(view, horizontalMargin, verticalMargin);
    }

}
