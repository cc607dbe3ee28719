/*
 * A DownloadCallback2 that ignores every download event, from start through progress, completion,
 * failure, existing file, preparation and verification. UpdateConfig returns it when no download
 * callback is configured.
 */
package app.dialog.util;

import com.torveria.duapp.libs.update.model.Update;

import java.io.File;

import app.update.DownloadCallback2;

public final class NoOpProgress implements DownloadCallback2 {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(long progress, long max) {
    }

    @Override
    public final void onComplete(File file) {
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onExists() {
    }

    @Override
    public final void onPrepare(Update update, UpdateConfig config) {
    }

    @Override
    public final void onVerified(File file) {
    }
}
