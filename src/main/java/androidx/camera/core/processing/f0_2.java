/*
 * A single static method that returns an already completed future for any processor, quality and
 * rotation.
 */
package androidx.camera.core.processing;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class f0_2 {

    @NonNull
    public static ListenableFuture a(@SuppressWarnings("unused") SurfaceProcessorInternal processor,
            @IntRange(from = 0, to = 100) @SuppressWarnings("unused") int quality,
            @IntRange(from = 0, to = 359) @SuppressWarnings("unused") int rotationDegrees) {
        // None of the arguments is read, so the declared ranges of 0 to 100 and 0 to 359 are not
        // enforced, and the future always holds null.
        return Futures.immediateFuture(null);
    }
}
