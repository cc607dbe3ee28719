/*
 * One-shot global layout callback that reveals the view of a GuideLayerAboveFixed once its
 * repositioned layout pass completes. It unregisters itself first, so later layouts leave
 * visibility untouched, then makes the layer's current view visible if one is set.
 */
package app.guide.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AboveFixedLayerSettleListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GuideLayerAboveFixed layer;

    public AboveFixedLayerSettleListener(GuideLayerAboveFixed layer) {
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
