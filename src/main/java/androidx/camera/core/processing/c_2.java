/*
 * A Runnable that passes its stored DefaultSurfaceProcessor and pending snapshot to
 * DefaultSurfaceProcessor.f when it runs.
 */
package androidx.camera.core.processing;

public final class c_2 implements Runnable {

    public final DefaultSurfaceProcessor b;

    public final DefaultSurfaceProcessor.PendingSnapshot c;

    public c_2(DefaultSurfaceProcessor processor,
            AutoValue_DefaultSurfaceProcessor_PendingSnapshot snapshot) {
        this.b = processor;
        this.c = snapshot;
    }

    @Override
    public final void run() {
        // The field's type is PendingSnapshot, but the constructor accepts only the AutoValue
        // subclass, so this downcast cannot fail.
        AutoValue_DefaultSurfaceProcessor_PendingSnapshot snapshot = (AutoValue_DefaultSurfaceProcessor_PendingSnapshot) c;
        DefaultSurfaceProcessor.f(b, snapshot);
    }
}
