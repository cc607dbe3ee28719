package app.upload3;

import app.safety.SafetyUtil;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/** Hands the progress of a single-file put to the upload's listener on the main thread. */
public final class PutProgressForwarder implements OSSProgressCallback<PutObjectRequest> {

    public final AliOssUploadFunction task;

    public PutProgressForwarder(AliOssUploadFunction task) {
        this.task = task;
    }

    @Override
    public final void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        AliOssUploadFunction uploadTask = task;
        if (uploadTask.progressListener != null && SafetyUtil.isObjectSafe(uploadTask.uploader.context)) {
            uploadTask.uploader.mainHandler.post(new ProgressNotifier(
                (float) ((currentSize * 1.0d) / totalSize), uploadTask.progressListener
            ));
        }
    }
}
