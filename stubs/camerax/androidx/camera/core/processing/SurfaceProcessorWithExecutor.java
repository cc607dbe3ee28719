// Stand-in for CameraX's SurfaceProcessorWithExecutor (its step a by the app build's short name): hands an
// output surface to the wrapped processor. CameraX is not served here. Called members only.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

public class SurfaceProcessorWithExecutor {
    private final DefaultSurfaceProcessor processor;

    public SurfaceProcessorWithExecutor(DefaultSurfaceProcessor processor) {
        this.processor = processor;
    }

    public static void a(SurfaceProcessorWithExecutor wrapper, SurfaceOutput output) {
        DefaultSurfaceProcessor.k(wrapper.processor, output);
    }
}
