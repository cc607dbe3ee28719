/*
 * Runs one of two start actions chosen by kind, casting the target to the matching type.
 */
package com.torveria.duapp.photoviewer.controller;

import app.download2.DownloadProgressState;

public final class DownloadStartRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DownloadStartRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Kind 0 needs a PhotoViewerInteractComponentV2 and hides its overlay as GONE; any other
        // kind needs a DownloadProgressState and notifies its listener, and a mismatched target
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((PhotoViewerInteractComponentV2)this.target).interactBinding.overlayView.setVisibility(8);
                return;
            default:
                ((DownloadProgressState)this.target).listener.onStartDownload();
                return;
        }
    }
}
