/*
 * Holds one scene's queueing rules plus its deque of pending calls, which NetworkQueueManager
 * changes under its own lock. A loopMaxSize of zero or less becomes Integer.MAX_VALUE, so dispatch
 * puts no per-pass cap on that scene.
 */
package brimezo;

import java.util.ArrayDeque;

public final class SceneQueueConfig<T extends TrackedCall> {
    public final boolean fifoOrder;
    public final int loopMaxSize;
    public final ArrayDeque<T> pendingCalls = new ArrayDeque<>();
    public final boolean requeueAfterCancellation;
    public final boolean cancellable;

    public SceneQueueConfig() {
        this(true, -1,  false, false);
    }

    public SceneQueueConfig(boolean fifoOrder, int loopMaxSize, boolean cancellable, boolean requeueAfterCancellation) {
        this.fifoOrder = fifoOrder;
        if (loopMaxSize <= 0) {
            this.loopMaxSize = Integer.MAX_VALUE;
        } else {
            this.loopMaxSize = loopMaxSize;
        }
        this.cancellable = cancellable;
        this.requeueAfterCancellation = requeueAfterCancellation;
    }
}
