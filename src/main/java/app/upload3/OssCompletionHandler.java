/*
 * Receives the result of one resumable upload and reports it to the OssUploadFunction's listener.
 * A status of 200 appends prefix plus objectKey to the shared uploadedUrls list and, for
 * multi-file lists, posts per-file progress to the main handler. Any other status, or a client or
 * service exception, calls onFailed. Each listener call requires a listener and
 * SafetyUtil.isObjectSafe on the manager's context.
 */
package app.upload3;

import app.safety.SafetyUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.util.ArrayList;
import java.util.List;

import upload.UploadListener;

public final class OssCompletionHandler implements OSSCompletedCallback {

    public final OssUploadFunction task;
    public final List uploadedUrls;
    public final String currentFile;
    public final String objectKey;
    public final List files;

    public OssCompletionHandler(OssUploadFunction ossUploadFunction, ArrayList arrayList, String objectKey, List list, String currentFile) {
        task = ossUploadFunction;
        uploadedUrls = arrayList;
        this.objectKey = objectKey;
        files = list;
        this.currentFile = currentFile;
    }

    @Override
    public final void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        ResumableUploadRequest resumableUploadRequest = (ResumableUploadRequest) oSSRequest;
        OssUploadFunction uploadTask = task;
        // When both exceptions are non-null, the listener gets two onFailed calls, client first.
        // Failures are called directly on the callback's thread, not posted to the main handler.
        if (clientException != null && uploadTask.listener != null && SafetyUtil.isObjectSafe(uploadTask.manager.context)) {
            uploadTask.listener.onFailed(clientException);
        }
        if (serviceException != null && uploadTask.listener != null && SafetyUtil.isObjectSafe(uploadTask.manager.context)) {
            uploadTask.listener.onFailed(serviceException);
        }
    }

    @Override
    public final void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        ResumableUploadRequest resumableUploadRequest = (ResumableUploadRequest) oSSRequest;
        ResumableUploadResult resumableUploadResult = (ResumableUploadResult) oSSResult;
        OssUploadFunction uploadTask = task;
        if (resumableUploadResult.getStatusCode() == 200) {
            String str = uploadTask.manager.prefix + objectKey;
            uploadedUrls.add(str);
            UploadListener listener = uploadTask.listener;
            // A one-file list gets no per-file progress here.
            if (listener != null && SafetyUtil.isObjectSafe(uploadTask.manager.context) && files.size() > 1) {
                // If currentFile is the third of 5 files, this posts 0.6. indexOf picks the first
                // matching entry, so duplicate paths share a position.
                uploadTask.manager.mainHandler.post(new ProgressNotifier((files.indexOf(currentFile) + 1) * 1.0f / (float) files.size(), listener));
                return;
            }
            return;
        }
        // A non-200 result adds nothing to uploadedUrls and reports a generic RuntimeException
        // instead of the status code.
        UploadListener listener2 = uploadTask.listener;
        if (listener2 != null && SafetyUtil.isObjectSafe(uploadTask.manager.context)) {
            listener2.onFailed(new RuntimeException("ali oss upload images failed~~~~~~~"));
        }
    }
}
