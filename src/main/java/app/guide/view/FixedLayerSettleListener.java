/*
 * Final step of GuideLayerFixed positioning. On the next global layout it unregisters itself, so
 * it runs once, and then sets the layer's view to VISIBLE. Each access rereads layer.view and
 * ignores null.
 */
package app.guide.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FixedLayerSettleListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GuideLayerFixed layer;

    public FixedLayerSettleListener(GuideLayerFixed layer) {
        this.layer = layer;
    }

    @Override
    public final void onGlobalLayout() {
        GuideLayer guideLayer = this.layer;
        View view = guideLayer.view;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }

        View visibleView = guideLayer.view;
        if (visibleView != null) {
            visibleView.setVisibility(View.VISIBLE);
        }
    }
}
