/*
 * Second-stage layout listener for GuideLayerAbove. When the layout requested after moving the
 * view completes, it detaches itself so it fires only once, then switches the layer's view from
 * invisible to visible. Both steps read layer.view at callback time and skip a null view.
 */
package app.guide.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AboveLayerSettleListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GuideLayerAbove layer;

    public AboveLayerSettleListener(GuideLayerAbove layer) {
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
