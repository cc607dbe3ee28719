package androidx.profileinstaller;

import android.view.Choreographer;

/**
 * 在帧回调中执行给定的 Runnable
 */
public final class FrameRunnableCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        // The body of the initializer's (private) frame-callback lambda: run the stored runnable.
        this.runnable.run();
    }
}
