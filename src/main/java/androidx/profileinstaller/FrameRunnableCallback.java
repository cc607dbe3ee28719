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
        // Passes the frame time in nanoseconds and the stored runnable on to a.
        ProfileInstallerInitializer.Choreographer16Impl.a(j, this.runnable);
    }
}
