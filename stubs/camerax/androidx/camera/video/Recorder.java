// Stand-in for CameraX's Recorder (the app's build calls its steps b, k and p by their short names): the camera
// and the media codecs are devices this build has no access to, so a recording never starts; the recorder
// keeps its encoder and its pending recording and lets go of them. Called members only.
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.internal.encoder.Encoder;

public class Recorder {
    private Encoder videoEncoder;
    private boolean recordingPending;
    private SurfaceRequest.TransformationInfo sourceTransformationInfo;

    /** A pending recording is started once a source and an encoder are ready; neither ever is here. */
    public void tryServicePendingRecording() {
        if (recordingPending && videoEncoder == null) {
            recordingPending = false;
        }
    }

    /** Step b: an encoder that is no longer used is released. */
    public static void b(Encoder encoder) {
        encoder.release();
    }

    /** Step k: the recorder takes a newly set-up encoder as its video encoder, releasing the one it had. */
    public static void k(Recorder recorder, Encoder encoder) {
        Encoder previous = recorder.videoEncoder;
        recorder.videoEncoder = encoder;
        if (previous != null && previous != encoder) {
            previous.release();
        }
    }

    /** Step p: the recorder keeps the source's latest transformation info for the next recording's output. */
    public static void p(Recorder recorder, SurfaceRequest.TransformationInfo transformationInfo) {
        recorder.sourceTransformationInfo = transformationInfo;
    }
}
