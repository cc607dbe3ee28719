/*
 * Upload callback that posts each outcome to DuThreadPool's main handler. A success posts a
 * notifier carrying the uploaded url; a failure posts one carrying the status code and message.
 * Both notifiers report back to the owning PdfUploadHandler.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import org.jetbrains.annotations.NotNull;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.libs.seller_rn.utils.FileUploadCallback;

public final class PdfUploadCallback implements FileUploadCallback {
    public final PdfUploadHandler handler;

    public PdfUploadCallback(PdfUploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(@NotNull String str) {
        DuThreadPool.mainHandler.post(new PdfUploadSuccessNotifier(handler, str));
    }

    @Override
    public final void onFailed(int i, @NotNull String str) {
        DuThreadPool.mainHandler.post(new PdfUploadFailureNotifier(handler, i, str));
    }
}
