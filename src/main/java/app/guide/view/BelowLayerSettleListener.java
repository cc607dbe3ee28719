/*
 * Reveal step for GuideLayerBelow. On the first global layout after the margins were set, it
 * removes itself from the view's observer and makes layer.view visible. A null view at callback
 * time skips both actions without error.
 */
package app.guide.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class BelowLayerSettleListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GuideLayerBelow layer;

    public BelowLayerSettleListener(GuideLayerBelow layer) {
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
