/*
 * Base for direction-specific scroll helpers: each subclass starts OverScroller scrolls, clamps
 * drag offsets and decides dismissal against the wrapped view's width.
 */
package scroll;

import android.view.View;
import android.widget.OverScroller;

import org.jetbrains.annotations.NotNull;

public abstract class ScrollHelper {
    public final int orientation;
    public final View view;

    @NotNull
    public final ScrollState2 scrollState;

    public ScrollHelper(int orientation, View view) {
        this.orientation = orientation;
        this.view = view;
        this.scrollState = new ScrollState2();
    }

    public abstract void scrollToStart(OverScroller scroller, int originX, int duration);

    public abstract void scrollToEnd(OverScroller scroller, int originX, int duration);

    public abstract ScrollState2 computeTarget(int dx, int originX);

    public abstract boolean shouldDismiss(float normalizedRemainingTime, int remainingDistance);

    /**
     * Mutable result holder; one instance per helper is reused by computeTarget, so callers must
     * read it before the next call.
     */
    public static final class ScrollState2 {
        public int offset;
        public int range;
        public boolean atEdge;

    }
}
