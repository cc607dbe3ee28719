// Stand-in for CameraX's audio source (androidx.camera.video.internal.audio, the app's patched build):
// the microphone is a device that this build has no access to, so this source never records and its
// release has nothing to stop. Called members only.
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AudioSource {

    /**
     * Attaches the completer of the source's release future (the resolver role of
     * SupplyInfoPickerCallback): with no capture running, the release completes at once with null.
     * Returns the future's tag.
     */
    public static Object a(AudioSource source, CallbackToFutureAdapter.Completer<Object> completer) {
        completer.set(null);
        return "AudioSource-release";
    }
}
