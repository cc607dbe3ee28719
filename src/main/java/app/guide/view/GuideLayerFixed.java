/*
 * Positions a guide at an absolute left margin, with its bottom just above a target's top offset.
 * show supplies the view by inflating if needed, adds it hidden to the container, and defers
 * positioning to the first global layout, when the view's height is known. After setting margins
 * and requesting layout, it installs FixedLayerSettleListener, which shows the view after that
 * second pass.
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
 * The left edge is horizontalMargin whatever offsetX is, and topMargin = offsetY - own height -
 * verticalMargin, e.g. 300 - 40 - 0 = 260.
 */
public final class GuideLayerFixed extends GuideLayer {

    public GuideLayerFixed(View view, int horizontalMargin, int verticalMargin) {
        super(view, horizontalMargin, verticalMargin);
    }

    @Override
    public final void show(@NotNull ViewLayerInfo layerInfo, @Nullable ViewGroup container) {
        if (this.view == null) {
            this.view = LayoutInflater.from(container != null ? container.getContext() : null).inflate(0, container, false);
        }

        if (container != null) {
            container.addView(this.view);
        }

        View firstView = this.view;
        if (firstView != null) {
            // Hidden until its final margins are applied; invisible views are still measured, so
            // the height is available later.
            firstView.setVisibility(View.INVISIBLE);
        }

        View observedView = this.view;
        if (observedView != null) {
            ViewTreeObserver viewTreeObserver = observedView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        View firstView = view;
                        if (firstView != null) {
                            ViewTreeObserver viewTreeObserver = firstView.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                // Unregistered before the margins change, so the requestLayout
                                // below does not start another positioning round.
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        }

                        View anchorView = view;
                        ViewGroup.LayoutParams firstParams = anchorView != null ? anchorView.getLayoutParams() : null;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) firstParams;

                        params.leftMargin = horizontalMargin;
                        View measuredView = view;
                        // Falls back to 0 only when no view is set, in which case the top margin
                        // is just offsetY - verticalMargin.
                        int measuredHeight = measuredView != null ? measuredView.getHeight() : 0;
                        params.topMargin = layerInfo.getOffsetY() - measuredHeight - verticalMargin;
                        View layoutView = view;
                        if (layoutView != null) {
                            layoutView.requestLayout();
                        }

                        View listenedView = view;
                        if (listenedView != null) {
                            ViewTreeObserver viewTreeObserver = listenedView.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                // Visibility is restored one layout pass later, through the
                                // listener, so the view never shows at the old margins.
                                viewTreeObserver.addOnGlobalLayoutListener(new FixedLayerSettleListener(GuideLayerFixed.this));
                            }
                        }
                    }
                });
            }
        }
    }
}
