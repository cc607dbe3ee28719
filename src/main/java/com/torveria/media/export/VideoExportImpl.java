/*
 * Runs one native video export at a time and passes its outcome to listeners. export checks its
 * inputs, gets a native handle from create, stores it in mId and starts the native export; a
 * nonzero mId is what marks an export as running. Progress, completion, failure and cancellation
 * callbacks are posted to the main looper. The last three call release there once the listener has
 * run, which frees the handle and sets mId back to 0 so another export can start. Render callbacks
 * go to a separate SimpleVideoRenderListener, and every native call gets a flag that is true only
 * when the constructor's export type is 1.
 */
package com.torveria.media.export;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torveria.duapp.modules.pay.ui.ReasonScrollTask;
import com.torveria.media.InputType;
import com.torveria.media.editor.SimpleVideoRenderListener;
import com.torveria.media.report.ExportReportInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VideoExportImpl implements VideoExport {
    private OnExportListener mOnExportListener;
    private SimpleVideoRenderListener mVideoRenderListener;
    /**
     * Native export handle, where 0 means none is held; only create in export sets it and only
     * release clears it.
     */
    private long mId;

    /**
     * Bound to the main looper, so every posted listener call and every release it schedules runs
     * on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mExportType;
    private long mExportStartTime;

    public VideoExportImpl(int exportType) {
        this.mExportType = exportType;
    }

    /**
     * Static entry point for delivering a render error to the render listener of the given export.
     */
    public static void notifyRenderError(VideoExportImpl impl, int errorCode) {
        // Public static route to the private dispatchRenderError, which calls the render listener
        // at once on the calling thread.
        impl.dispatchRenderError(errorCode);
    }

    @Override
    public int export(String sourcePath, InputType inputType, VideoExportInfo videoExportInfo,
            final ExportListener exportListener) {
        // Refuses a second export while a handle is still held; no state has changed before this
        // return.
        if (mId != 0) {
            return -805;
        }
        String path = videoExportInfo.getPath();
        if (path == null || path.isEmpty()) {
            return -806;
        }
        // Checked after the output path, so a call with both missing gets the path error code.
        if (TextUtils.isEmpty(sourcePath)) {
           return com.torveria.media.util.Error.EXPORT_CONFIG_INVALID;
        }
        mExportStartTime = System.currentTimeMillis();
        boolean secondBatchExport = (mExportType == 1);
        mId = create(secondBatchExport);
        // The listener is not cleared by release, so it stays attached until the next export
        // replaces it.
        this.mOnExportListener = exportListener;
        String exportIdentifierFlag = "export-5.90.0-" + getNowTime();
        int exportResult = export(mId, inputType.ordinal(), sourcePath, exportIdentifierFlag, videoExportInfo, secondBatchExport);
        // A nonzero result means the native export did not start, so the handle is freed here and
        // mId is 0 again when this method returns.
        if (exportResult != 0) {
            release();
        }
        return exportResult;
    }

    @Override
    public void cancel() {
        if (mId == 0) {
            return;
        }
        boolean secondBatchExport = (mExportType == 1);
        // Only signals the native side; mId stays set until release runs.
        cancel(mId, secondBatchExport);
    }

    private void onExportProgress(float progress) {
        OnExportListener onExportListener = mOnExportListener;
        if (onExportListener == null) {
            return;
        }
        // The listener is read again inside the runnable, so the check that counts is the one made
        // on the main thread when the runnable runs.
        mMainHandler.post(() -> {
            if (null != mOnExportListener) {
                mOnExportListener.onExportProgress(progress);
            }
        });
    }

    private void onExportComplete(final ExportReportInfo reportInfo) {
        if (mOnExportListener == null) {
            // Even with no listener the release is posted, not run here, so the handle is freed on
            // the main thread in both paths.
            mMainHandler.post(this::release);
            return;
        }
        mMainHandler.post(() -> {
            if (null != mOnExportListener) {
                mOnExportListener.onExportComplete(reportInfo);
            }
            // Runs after the listener, so the handle is still held while onExportComplete
            // executes.
            release();
        });
    }

    private void onExportFailed(final ExportReportInfo reportInfo) {
        if (mOnExportListener == null) {
            mMainHandler.post(this::release);
            return;
        }
        mMainHandler.post(() -> {
            if (null != mOnExportListener) {
                mOnExportListener.onExportFailed(reportInfo);
            }
            release();
        });
    }

    private void onExportCancelled(final ExportReportInfo reportInfo) {
        if (mOnExportListener == null) {
            mMainHandler.post(this::release);
            return;
        }
        mMainHandler.post(() -> {
            if (null != mOnExportListener) {
                mOnExportListener.onExportCancel(reportInfo);
            }
            release();
        });
    }

    private void onRenderError(int errorCode) {
        if (mVideoRenderListener == null) {
            return;
        }
        // Posted only if a render listener is set at this moment; dispatchRenderError checks it
        // again when called.
        mMainHandler.post(new ReasonScrollTask(errorCode, 1, this));
    }

    private void release() {
        // The guard turns a second release of the same handle into a no-op, since mId is 0 after
        // the first.
        if (mId != 0) {
            boolean secondBatchExport = (mExportType == 1);
            release(mId, secondBatchExport);
            mId = 0;
        }
    }

    private void dispatchRenderError(int errorCode) {
        // Unlike the export callbacks, the render callbacks reach the listener directly on
        // whatever thread invokes them.
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onError(errorCode);
        }
    }

    private void onEGLWindowCreate() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onEGLWindowCreate();
        }
    }

    private void onEGLWindowDestroy() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onEGLWindowDestroy();
        }
    }

    private int onDrawFrame(int oesTexId, int width, int height) {
        if (mVideoRenderListener != null) {
            return mVideoRenderListener.onDrawFrame(oesTexId, width, height);
        }
        // With no render listener the frame passes through unchanged, because the input texture id
        // is returned as the output.
        return oesTexId;
    }

    private void onEGLContextDestroy() {
        if (mVideoRenderListener != null) {
            mVideoRenderListener.onEGLContextDestroy();
        }
    }

    /**
     * 获取当前时间
     */
    private String getNowTime() {
        // The two branches format differently. The fallback pads no field, so March 5 at 09:07
        // gives "03-05-09-07" here but "3-5-9-7" below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Locale.US keeps the digits in ASCII whatever the device locale is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
            return dateFormat.format(new Date());
        } else {
            Calendar calendar = Calendar.getInstance();
            return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                    + calendar.get(Calendar.DAY_OF_MONTH) + "-" + calendar.get(Calendar.HOUR_OF_DAY) + "-"
                    + calendar.get(Calendar.MINUTE);
        }
    }


    @Override
    public void setVideoRenderListener(SimpleVideoRenderListener listener) {
        mVideoRenderListener = listener;
    }

    private native long create(boolean savingProcess);

    private native void release(long exportId, boolean savingProcess);

    private native int export(long exportId, int inputType, String sourcePath, String exportIdentifierFlag, VideoExportInfo videoExportInfo, boolean savingProcess);

    private native void cancel(long exportId, boolean savingProcess);

}
