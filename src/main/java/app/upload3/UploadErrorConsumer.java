/*
 * Error callback for the reactive upload chain. It casts the item to Throwable and passes it to
 * listener.onFailed, but only when a listener was given and SafetyUtil.isObjectSafe accepts the
 * manager's context; otherwise the error is dropped.
 */
package app.upload3;

import app.safety.SafetyUtil;

import common.function.ThrowingConsumer;

import upload.UploadListener;

public final class UploadErrorConsumer implements ThrowingConsumer {

    public final OssUploadManager owner;
    public final UploadListener listener;

    public UploadErrorConsumer(OssUploadManager ossUploadManager, UploadListener uploadListener) {
        owner = ossUploadManager;
        listener = uploadListener;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;
        if (listener != null && SafetyUtil.isObjectSafe(owner.context)) {
            listener.onFailed(throwable);
        }
    }
}
