/*
 * Builds a future-resolver callback: attachCompleter forwards the provider and CameraX instance
 * captured at construction, plus the completer, to ProcessCameraProvider.a, and returns its result
 * as the future's tag.
 */
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class a_2 implements CallbackToFutureAdapter.Resolver {
    public final ProcessCameraProvider b;
    public final CameraX c;

    public a_2(ProcessCameraProvider processCameraProvider, CameraX cameraX) {
        this.b = processCameraProvider;
        this.c = cameraX;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ProcessCameraProvider.a(this.b, completer, this.c);
    }
}
