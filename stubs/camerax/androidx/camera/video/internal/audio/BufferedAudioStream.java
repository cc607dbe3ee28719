// Stand-in for CameraX's BufferedAudioStream (androidx.camera.video.internal.audio; its release step f by the
// app build's short name): the microphone is a device this build has no access to, so the stream never
// reads; releasing it only marks it released. Called members only.
package androidx.camera.video.internal.audio;

public class BufferedAudioStream {
    private volatile boolean released;

    /** Step f: the stream is released; it gives no more data. */
    public static void f(BufferedAudioStream stream) {
        stream.released = true;
    }
}
