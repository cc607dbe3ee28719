/*
 * Consumer that passes each accepted Uri, with the output options and context captured at
 * construction, to Recorder.RecordingRecord.c. Any non-Uri argument fails the cast.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class a0_2 implements Consumer {
    public final MediaStoreOutputOptions a;
    public final Context b;

    public a0_2(Context context, MediaStoreOutputOptions mediaStoreOutputOptions) {
        this.a = mediaStoreOutputOptions;
        this.b = context;
    }

    @Override
    public final void accept(Object obj) {
        Recorder.RecordingRecord.c(this.a, this.b, (Uri) obj);
    }
}
