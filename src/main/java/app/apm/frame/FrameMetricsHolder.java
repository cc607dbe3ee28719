/*
 * Per-window store of two lists, frame callbacks and pending frames, reached through FrameStore
 * tags; pendingFrames doubles as the lock guarding both during collection. FrameStore and
 * ScrollState2 are the tag objects placed on the root view.
 */
package app.apm.frame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrameMetricsHolder {
    @NotNull
    public ArrayList frameCallbacks;
    @NotNull
    public ArrayList pendingFrames;

    /**
     * Walks states from last to first, and each one must be an EmptyState or the cast throws. When
     * timeNanos is positive and the list is non-empty, result gains a single null, never more,
     * however many states there are.
     */
    public static void addNullIfNeeded(final long timeNanos, final ArrayList result, final List states) {
        int i = states.size() - 1;
        if(i >= 0) {
            while (true) {
                int index = i - 1;
                EmptyState state = (EmptyState)states.get(i);
                if(0L < timeNanos) {
                    if(!result.contains(null)) {
                        result.add(null);
                    }
                }
                if(index < 0) {
                    return;
                }
                i = index;
            }
        }
    }

    @NotNull
    public final ArrayList collectFrames(final long startTime, final long endTime) {
        ArrayList result;
        synchronized(this.pendingFrames) {
            // Capacity is the combined size. For example, 2 callbacks and 3 pending frames with
            // endTime 5 give a result holding one null, and endTime 0 gives an empty list.
            result = new ArrayList(this.frameCallbacks.size() + this.pendingFrames.size());
            addNullIfNeeded(endTime, result, this.frameCallbacks);
            addNullIfNeeded(endTime, result, this.pendingFrames);
            Unit unit = Unit.INSTANCE;
        }

        return result;
    }

    public static final class EmptyState {

    }
    public static final class FrameStore {
        @Nullable
        public FrameMetricsHolder store;
    }

    public static final class ScrollState2 {
        public boolean scrolling;
    }
}
