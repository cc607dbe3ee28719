/*
 * A Runnable that carries one progress value to the listener. It is posted to a Handler, so
 * onProgress runs on that handler's thread.
 */
package app.upload3;

import upload.UploadListener;

public final class ProgressNotifier implements Runnable {

    public final float progress;
    public final UploadListener callback;

    public ProgressNotifier(float progress, UploadListener callback) {
        this.progress = progress;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onProgress(progress);
    }
}
