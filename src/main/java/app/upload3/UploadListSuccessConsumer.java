/*
 * Success callback of the reactive upload chain. The emitted List of uploaded URLs goes to
 * listener.onSuccess only when a listener exists and SafetyUtil.isObjectSafe accepts the manager's
 * context. Otherwise the result is dropped and nobody is told.
 */
package app.upload3;

import app.safety.SafetyUtil;

import common.function.ThrowingConsumer;

import io.reactivex.annotations.NonNull;

import java.util.List;

import upload.UploadListener;

public final class UploadListSuccessConsumer implements ThrowingConsumer {

    public final OssUploadManager owner;
    public final UploadListener listener;

    public UploadListSuccessConsumer(OssUploadManager ossUploadManager, UploadListener uploadListener) {
        owner = ossUploadManager;
        listener = uploadListener;
    }

    @Override
    public final void accept(@NonNull Object obj) throws Exception {
        List list = (List) obj;
        if (listener != null && SafetyUtil.isObjectSafe(owner.context)) {
            listener.onSuccess(list);
        }
    }
}
