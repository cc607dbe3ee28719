/*
 * Compression callback that hands the compressed files to UploadDispatcher once compression
 * succeeds, so that uploading starts with the stored context, parameters, listener, namer and
 * keep-original flag. Start and error events are forwarded to the listener when one is present.
 */
package upload;

import android.content.Context;

import app.apm.DeflateCompressor;

import com.torveria.duapp.libs.upload.UploadDispatcher;
import com.torveria.duapp.libs.upload.UploadParams;

import java.util.ArrayList;

/**
 * 上传任务封装
 */
public final class UploadTask extends DeflateCompressor {

    public final UploadListener listener;
    public final Context context;
    public final UploadParams params;
    public final FileNamer namer;
    public final boolean keepOriginal;

    public UploadTask(Context context, UploadParams params, UploadListener listener, FileNamer namer,
                      boolean keepOriginal) {
        this.listener = listener;
        this.context = context;
        this.params = params;
        this.namer = namer;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public final void onSuccess(ArrayList compressList) {
        // The listener is passed to the dispatcher even when it is null; only onStart and onError
        // check for null here.
        UploadDispatcher.startUploadFlow(context, params, listener, namer, compressList, keepOriginal);
    }

    @Override
    public final void onError(Throwable error) {
        if (listener != null) {
            listener.onFailed(error);
        }
    }

    @Override
    public final void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }
}
