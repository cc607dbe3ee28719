/*
 * Future resolver whose attachCompleter forwards the recorder, the completer and the recording
 * record captured at construction to Recorder.o, and returns that call's result as the future's
 * tag.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e implements CallbackToFutureAdapter.Resolver {
    public final Recorder b;
    public final Recorder.RecordingRecord c;

    public e(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.b = recorder;
        this.c = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Recorder.o(this.b, completer, this.c);
    }
}
