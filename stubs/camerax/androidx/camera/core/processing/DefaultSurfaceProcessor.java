// Stand-in for CameraX's DefaultSurfaceProcessor (the app's build calls its GL-thread steps by their short
// names h and k): the GL renderer is not rebuilt, so the processor only keeps the output surfaces it is
// given and closes them when it is released. Called members only.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

import java.util.ArrayList;
import java.util.List;

public class DefaultSurfaceProcessor {
    private final List<SurfaceOutput> outputs = new ArrayList<>();
    private boolean released;

    /** The release step: closes every output surface held; later outputs are closed at once. */
    public static void h(DefaultSurfaceProcessor processor) {
        synchronized (processor.outputs) {
            processor.released = true;
            for (SurfaceOutput output : processor.outputs) {
                output.close();
            }
            processor.outputs.clear();
        }
    }

    /** The output-surface step: keeps the surface until release. */
    public static void k(DefaultSurfaceProcessor processor, SurfaceOutput output) {
        synchronized (processor.outputs) {
            if (processor.released) {
                output.close();
            } else {
                processor.outputs.add(output);
            }
        }
    }
}
