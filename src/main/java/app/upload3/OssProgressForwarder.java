/*
 * Turns the resumable upload's byte counts into a fraction, currentSize over totalSize computed as
 * a double and narrowed to a float. It posts that fraction to the main handler through a
 * ProgressNotifier when the task has a listener and its context passes SafetyUtil.isObjectSafe;
 * 256 of 1024 bytes posts 0.25.
 */
package app.upload3;

import app.safety.SafetyUtil;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

public final class OssProgressForwarder implements OSSProgressCallback {

    public final OssUploadFunction task;

    public OssProgressForwarder(OssUploadFunction task) {
        this.task = task;
    }

    @Override
    public final void onProgress(Object obj, long currentSize, long totalSize) {
        ResumableUploadRequest resumableUploadRequest = (ResumableUploadRequest) obj;
        OssUploadFunction uploadTask = task;
        if (uploadTask.listener != null && SafetyUtil.isObjectSafe(uploadTask.manager.context)) {
            uploadTask.manager.mainHandler.post(new ProgressNotifier(
                (float) ((currentSize * 1.0d) / totalSize), uploadTask.listener
            ));
        }
    }
}
