/*
 * Variant of GuideLayerAbove that replaces show entirely. It keeps the same hide, position and
 * reveal sequence, but adds horizontalMargin to offsetX without the parent's sign correction. The
 * first layout callback sets the margins and requests layout. AboveFixedLayerSettleListener then
 * makes the view visible on the following pass.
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

public final class GuideLayerAboveFixed extends GuideLayerAbove {

    public GuideLayerAboveFixed(View view, int horizontalMargin, int verticalMargin) {
        super(view, horizontalMargin, verticalMargin);
    }

    @Override
    public final void show(@NotNull ViewLayerInfo layerInfo, @Nullable ViewGroup container) {
        if (this.view == null) {
            // Inflation happens only when the constructor received no view, so a supplied view is
            // reused as is.
            this.view = LayoutInflater.from(container != null ? container.getContext() : null).inflate(0, container, false);
        }

        if (container != null) {
            container.addView(this.view);
        }

        View firstView = this.view;
        if (firstView != null) {
            // Hidden until positioned, yet still laid out, so its height is known in the callback
            // below.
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
                                // One-shot: without removal, the requestLayout below would trigger
                                // this positioning again on each pass.
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        }

                        View anchorView = view;
                        ViewGroup.LayoutParams firstParams = anchorView != null ? anchorView.getLayoutParams() : null;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) firstParams;

                        // The sign is applied as is: offsetX 200 with margin 16 gives 216, and
                        // with -16 gives 184.
                        params.leftMargin = layerInfo.getOffsetX() + horizontalMargin;
                        View measuredView = view;
                        int measuredHeight = measuredView != null ? measuredView.getHeight() : 0;
                        // Places the bottom edge verticalMargin above offsetY: 300 - 40 - 8 = 252.
                        params.topMargin = layerInfo.getOffsetY() - measuredHeight - verticalMargin;
                        View layoutView = view;
                        if (layoutView != null) {
                            layoutView.requestLayout();
                        }

                        View listenedView = view;
                        if (listenedView != null) {
                            ViewTreeObserver viewTreeObserver = listenedView.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                // The reveal is deferred to the layout that applies these margins.
                                viewTreeObserver.addOnGlobalLayoutListener(new AboveFixedLayerSettleListener(GuideLayerAboveFixed.this));
                            }
                        }
                    }
                });
            }
        }
    }
}
