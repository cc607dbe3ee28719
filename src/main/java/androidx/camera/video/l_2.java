/*
 * Runnable selecting by int code. Code 0 asks the stored recorder to service any pending
 * recording. Any other code tells a download's listener that the download is pending.
 */
package androidx.camera.video;

import app.download2.DownloadProgressState;

public final class l_2 implements Runnable {
    public final int b;
    public final Object c;

    public l_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                ((Recorder) this.c).tryServicePendingRecording();
                return;
            default:
                ((DownloadProgressState) this.c).listener.onPendingDownload();
                return;
        }
    }
}
