/*
 * Right-side counterpart of the left helper: drag offsets are clamped between zero and the view
 * width, with the same scroll start logic on the OverScroller.
 */
package scroll;

import android.view.View;
import android.widget.OverScroller;

import org.jetbrains.annotations.NotNull;

public final class RightScrollHelper extends ScrollHelper {
    @Override
    public final void scrollToStart(@NotNull OverScroller scroller, int originX, int duration) {
        int startX = -Math.abs(originX);
        int startY = 0;
        // Starts at minus the absolute origin and moves by its size, ending at x 0; originX -120
        // scrolls from -120 to 0.
        scroller.startScroll(startX, startY, Math.abs(originX), 0, duration);
    }

    @Override
    public final void scrollToEnd(@NotNull OverScroller scroller, int originX, int duration) {
        scroller.startScroll(Math.abs(originX), 0, this.view.getWidth() - Math.abs(originX), 0, duration);
    }

    @Override
    @NotNull
    public final ScrollHelper.ScrollState2 computeTarget(int dx, int originX) {
        ScrollHelper.ScrollState2 result = super.scrollState;
        result.offset = dx;
        result.range = originX;
        result.atEdge = false;
        if (dx == 0) {
            result.atEdge = true;
        }

        if (result.offset < 0) {
            result.offset = 0;
        }

        // With width 300, dx -40 clamps to 0 and dx 350 clamps to 300.
        if (result.offset > this.view.getWidth()) {
            result.offset = this.view.getWidth();
        }

        return result;
    }

    @Override
    public final boolean shouldDismiss(float normalizedRemainingTime,
            int remainingDistance) {
        // True when normalizedRemainingTime is below remainingDistance minus the width; distance
        // 500 and width 300 give a threshold of 200.
        return normalizedRemainingTime < (float) (remainingDistance - this.view.getWidth());
    }

    public RightScrollHelper(int orientation, View view) {
        super(orientation, view);
    }
}
