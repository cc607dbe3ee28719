/*
 * Left-side scroll rules for ScrollHelper: drag offsets are clamped between minus the view width
 * and zero, and scrolls are started on a supplied OverScroller using the absolute value of the
 * origin.
 */
package scroll;

import android.view.View;
import android.widget.OverScroller;

import org.jetbrains.annotations.NotNull;

public final class LeftScrollHelper extends ScrollHelper {
    @Override
    public final void scrollToStart(@NotNull OverScroller scroller, int originX, int duration) {
        int startX = -Math.abs(originX);
        int startY = 0;
        scroller.startScroll(startX, startY, Math.abs(originX), 0, duration);
    }

    @Override
    public final void scrollToEnd(@NotNull OverScroller scroller, int originX, int duration) {
        scroller.startScroll(Math.abs(originX), 0, this.view.getWidth() - Math.abs(originX), 0, duration);
    }

    @Override
    @NotNull
    public final ScrollHelper.ScrollState2 computeTarget(int dx, int originX) {
        // Reuses the shared scrollState, so a returned result is overwritten by the next call.
        ScrollHelper.ScrollState2 result = super.scrollState;
        result.offset = dx;
        result.range = originX;
        result.atEdge = false;
        if (dx == 0) {
            result.atEdge = true;
        }

        if (result.offset >= 0) {
            result.offset = 0;
        }

        // With width 300, dx 50 clamps to 0 and dx -400 clamps to -300; atEdge is true only when
        // dx was 0.
        if (result.offset <= -this.view.getWidth()) {
            result.offset = -this.view.getWidth();
        }

        return result;
    }

    @Override
    public final boolean shouldDismiss(float normalizedRemainingTime, int remainingDistance) {
        // Dismisses when normalizedRemainingTime is larger than the view width.
        return normalizedRemainingTime > (float) this.view.getWidth();
    }

    public LeftScrollHelper(int orientation, View view) {
        super(orientation, view);
    }
}
