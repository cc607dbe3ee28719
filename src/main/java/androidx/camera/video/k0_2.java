/*
 * Runnable that calls notifyReset on the VideoCapture captured at construction, so a reset can be
 * posted to run later.
 */
package androidx.camera.video;

public final class k0_2 implements Runnable {
    public final VideoCapture b;

    public k0_2(VideoCapture videoCapture) {
        this.b = videoCapture;
    }

    @Override
    public final void run() {
        VideoCapture videoCapture = this.b;
        boolean quirkEnabled = VideoCapture.sEnableSurfaceProcessingByQuirk;
        videoCapture.notifyReset();
    }
}
