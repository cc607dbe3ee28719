/*
 * Function adapter that passes a VideoEncoderConfig to VideoCapture.Defaults.a and returns the
 * result; any other input type fails the cast.
 */
package androidx.camera.video;

import androidx.arch.core.util.Function;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;

public final class p0_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return VideoCapture.Defaults.a((VideoEncoderConfig) obj);
    }
}
