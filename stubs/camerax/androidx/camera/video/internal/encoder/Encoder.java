// Stand-in for CameraX's video Encoder (androidx.camera.video.internal.encoder): CameraX is not served here and
// no camera records in this build. Called members only.
package androidx.camera.video.internal.encoder;

public interface Encoder {
    /** Frees the codec; the encoder takes no input afterwards. */
    void release();
}
