/*
 * Positions a guide view just above a target in two layout passes. show inflates the view if none
 * was given, adds it to the container and hides it. The first global layout then sets FrameLayout
 * margins from the target offsets and the view's own height and requests another layout.
 * AboveLayerSettleListener reveals the view once that layout has applied.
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

public class GuideLayerAbove extends GuideLayer {
    @Override
    public void show(@NotNull ViewLayerInfo layerInfo, @Nullable ViewGroup container) {
        if (view == null) {
            view = LayoutInflater.from(container != null ? container.getContext() : null).inflate(0, container, false);
        }

        if (container != null) {
            container.addView(view);
        }

        View firstView = view;
        if (firstView != null) {
            // Invisible rather than gone, so the view is still measured and laid out, which the
            // height read later depends on.
            firstView.setVisibility(View.INVISIBLE);
        }

        // 等待视图 Measure & Layout 完成
        View observedView = view;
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
                                // Removed at once, because the requestLayout below would otherwise
                                // re-enter this callback on every following pass.
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        }

                        View anchorView = view;
                        ViewGroup.LayoutParams firstParams = anchorView != null ? anchorView.getLayoutParams() : null;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) firstParams;

                        // 修正方向
                        if (horizontalMargin <= 0) {
                            // Both branches subtract the margin's magnitude: with offsetX 200, a
                            // margin of 16 gives 200 - 16 = 184, and a margin of -16 gives 200 +
                            // (-16) = 184.
                            params.leftMargin = layerInfo.getOffsetX() + horizontalMargin;
                        } else {
                            params.leftMargin = layerInfo.getOffsetX() - horizontalMargin;
                        }

                        View measuredView = view;
                        int measuredHeight = measuredView != null ? measuredView.getHeight() : 0;
                        // The height is valid because layout has run. With offsetY 300, height 40
                        // and verticalMargin 8, the top is 252, so the view's bottom edge sits 8
                        // pixels above offsetY.
                        params.topMargin = layerInfo.getOffsetY() - measuredHeight - verticalMargin;
                        View layoutView = view;
                        if (layoutView != null) {
                            layoutView.requestLayout();
                        }

                        View listenedView = view;
                        if (listenedView != null) {
                            ViewTreeObserver viewTreeObserver = listenedView.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                // Showing waits for this next pass, so the view appears only after
                                // the new margins take effect.
                                viewTreeObserver.addOnGlobalLayoutListener(new AboveLayerSettleListener(GuideLayerAbove.this));
                            }
                        }
                    }
                });
            }
        }
    }

    public GuideLayerAbove(View view, int horizontalMargin, int verticalMargin) {
        super(view, horizontalMargin, verticalMargin);
    }


}
