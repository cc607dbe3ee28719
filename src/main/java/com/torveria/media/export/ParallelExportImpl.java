/*
 * Java side of a native video exporter. Each export call takes a native handle from create(),
 * keeps it in mId and passes the job to a native export method; a nonzero mId means an export is
 * running, and release() frees the handle and resets mId to 0. Most private callbacks hand results
 * to the main thread through mMainHandler, while the EGL and draw-frame callbacks call the render
 * listener directly on the calling thread. Remote flags read at construction decide whether the
 * handle is released before or after the listener runs, and whether the first export overload
 * turns off MediaCodec decoding.
 */
package com.torveria.media.export;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.seller_homes.scan.view.ScanTask;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.media.InputType;
import com.torveria.media.editor.PagAsset;
import com.torveria.media.editor.ParallelVideoRenderListener;
import com.torveria.media.report.ExportReportInfo;
import com.torveria.media.util.MediaCodecUtils;

import app.file.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ParallelExportImpl implements ParallelExport {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnExportListener mOnExportListener;
    private ParallelVideoRenderListener mVideoRenderListener;
    /**
     * Counts progress callbacks so that only every tenth one is logged.
     */
    private int mWriteIndex = 0;
    private long mId;
    private long mExportStartTime;
    /**
     * These flags are read once, when the instance is created; m575ForceSoftDecode turns off
     * MediaCodec decoding in the first export overload, and m578Release decides whether the native
     * handle is released before or after the listener hears of the result.
     */
    private boolean m555OpenFullLog = AbTestManager.getIntValue(0, "v555_open_full_log") > 0;
    private boolean m575ForceSoftDecode = AbTestManager.getIntValue(0, "v575_force_soft_decode") > 0;
    private boolean m578Release = RemoteConfigHelper.getBoolean("vesdk", "fix_v578_callback_release", false);

    // Entry points for the runnables posted to the main thread on completion and failure.
    public static void dispatchExportComplete(ParallelExportImpl impl, ExportReportInfo reportInfo) {
        impl.handleExportComplete(reportInfo);
    }

    public static void dispatchExportFailed(ParallelExportImpl impl, ExportReportInfo reportInfo) {
        impl.handleExportFailed(reportInfo);
    }

    @Override
    public void cancel() {
        // Without a running export there is no native handle to cancel.
        if (mId == 0) {
            return;
        }
        cancel(mId);
    }

    @Override
    public int export(String id, InputType inputType, VideoExportInfo videoExportInfo, ExportListener listener) {
        // One export per instance: -805 is returned while mId holds a handle, and -806 for an
        // empty path or a missing parent directory.
        if (mId != 0) {
            AppLogger.tag("media").debug("export is running", null);
            return -805;
        }
        // Restarts the progress log counter, so the first progress call of this export is logged.
        mWriteIndex = 0;

        String exportPath = videoExportInfo.getPath();
        if (exportPath == null || exportPath.isEmpty()) {
            AppLogger.tag("media").debug("export path is null or empty.", null);
            return -806;
        }

        File file = new File(exportPath);
        // A path without a parent directory component passes this check.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            AppLogger.tag("media").debug("file: " + exportPath + " is not exists", null);
            return -806;
        }

        mExportStartTime = System.currentTimeMillis();
        if (m575ForceSoftDecode) videoExportInfo.setMediaCodecDecode(false);
        mId = create();
        mOnExportListener = listener;

        // Diagnostic label for the native side: metadata tag, "-export-", app version and the time
        // from getNowTime, then QP min and max (qi, qa) and four option flags (qe, me, de, be).
        String category = videoExportInfo.getMetadataTag() + "-export-" + WidgetGlobal.getAppInfo().version +
                "-" + getNowTime() +
                "-qi:" + videoExportInfo.getQpMin() +
                "-qa:" + videoExportInfo.getQpMax() +
                "-qe:" + videoExportInfo.getQualityEnable() +
                "-me:" + videoExportInfo.getMatrixOptEnable() +
                "-de:" + videoExportInfo.getDecodeColorFormatOptEnable() +
                "-be:" + videoExportInfo.getEncodeBT709Enable();

        // The enum is passed by ordinal, so reordering the InputType constants changes what the
        // native side receives. A nonzero result releases the handle at once so the instance can
        // start another export.
        int result = export(mId, inputType.ordinal(), id, category, videoExportInfo);
        if (result != 0) {
            release();
        }


        return result;
    }

    @Override
    public void setVideoRenderListener(ParallelVideoRenderListener videoRenderListener) {
        mVideoRenderListener = videoRenderListener;
    }

    /**
     * Runs the same checks as the first overload, but this overload does not reset the progress
     * counter or apply the soft-decode flag, its label has no metadata tag, and it passes the PAG
     * assets to the native export.
     */
    @Override
    public int export(String id, InputType inputType, VideoExportInfo videoExportInfo, List<PagAsset> pagAssets, ExportListener listener) {
        if (mId != 0) {
            AppLogger.tag("media").debug("export is running", null);
            return -805;
        }

        String exportPath = videoExportInfo.getPath();
        if (exportPath == null || exportPath.isEmpty()) {
            AppLogger.tag("media").debug("export path is null or empty.", null);
            return -806;
        }

        File file = new File(exportPath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            AppLogger.tag("media").debug("file: " + exportPath + " is not exists", null);
            return -806;
        }

        mExportStartTime = System.currentTimeMillis();
        mId = create();
        mOnExportListener = listener;

        String category = "export-" + WidgetGlobal.getAppInfo().version +
                "-" + getNowTime() +
                "-qi:" + videoExportInfo.getQpMin() +
                "-qa:" + videoExportInfo.getQpMax() +
                "-qe:" + videoExportInfo.getQualityEnable() +
                "-me:" + videoExportInfo.getMatrixOptEnable() +
                "-de:" + videoExportInfo.getDecodeColorFormatOptEnable() +
                "-be:" + videoExportInfo.getEncodeBT709Enable();
        int result = export(mId, inputType.ordinal(), id, category, videoExportInfo, pagAssets);
        if (result != 0) {
            release();
        }

        return result;
    }

    /**
     * With m578Release the handle is already freed when the listener runs, so a new export can
     * start from onExportComplete; without it the release follows the callback, and an export
     * started inside the callback gets -805.
     */
    private void handleExportComplete(ExportReportInfo reportInfo) {
        if (m578Release) release();
        if (mOnExportListener != null) {
            fillSystemSnapshot(reportInfo);
            mOnExportListener.onExportComplete(reportInfo);
        }
        if (!m578Release) release();
    }

    private void handleExportFailed(ExportReportInfo reportInfo) {
        if (m578Release) release();
        if (mOnExportListener != null) {
            fillSystemSnapshot(reportInfo);
            mOnExportListener.onExportFailed(reportInfo);
        }
        if (!m578Release) release();
    }

    private void onExportCancelled(ExportReportInfo reportInfo) {
        if (mOnExportListener == null) {
            mMainHandler.post(this::release);
            return;
        }

        // The listener is checked again inside the runnable because it can change between posting
        // and running.
        mMainHandler.post(() -> {
            if (m578Release) release();
            if (mOnExportListener != null) {
                fillSystemSnapshot(reportInfo);
                mOnExportListener.onExportCancel(reportInfo);
            }
            if (!m578Release) release();
        });
    }

    /**
     * With no listener only the release is posted.
     */
    private void onExportComplete(ExportReportInfo reportInfo) {
        if (mOnExportListener == null) {
            mMainHandler.post(this::release);
            return;
        }
        mMainHandler.post(() -> dispatchExportComplete(this, reportInfo));
    }

    private void onExportFailed(ExportReportInfo reportInfo) {
        if (mOnExportListener == null) {
            mMainHandler.post(this::release);
            return;
        }
        mMainHandler.post(new ScanTask(1, this, reportInfo));
    }

    /**
     * Logs the 1st, 11th, 21st... call (mWriteIndex 0, 10, 20); the count grows even when no
     * listener is set.
     */
    private void onExportProgress(float progree) {
        if (mWriteIndex % 10 == 0) {
            AppLogger.tag("media").error("onExportProgress progress: " + progree);
        }

        mWriteIndex++;
        if (mOnExportListener == null) {
            return;
        }
        mMainHandler.post(() -> {
            if (mOnExportListener != null) {
                mOnExportListener.onExportProgress(progree);
            }
        });
    }

    /**
     * Posted to the main thread, unlike the EGL callbacks below, which run on the calling thread.
     */
    private void onRenderError(int stage, int error) {
        if (mVideoRenderListener == null){
            return;
        }
        mMainHandler.post(() ->{
            if (mVideoRenderListener != null){
                mVideoRenderListener.onError(stage, error);
            }
        });
    }

    private void onEGLWindowCreate(int index) {
        if (mVideoRenderListener != null){
            mVideoRenderListener.onEGLWindowCreate(index);
        }
    }

    private void onEGLWindowDestroy(int index) {
        if (mVideoRenderListener != null){
            mVideoRenderListener.onEGLWindowDestroy(index);
        }
    }

    private void onEGLContextDestroy(int index) {
        if (mVideoRenderListener != null){
            mVideoRenderListener.onEGLContextDestroy(index);
        }
    }

    /**
     * Returns the texture id the render listener produces, or the input id unchanged when no
     * listener is set.
     */
    private int onDrawFrame(int number, int textureId, int width, int height) {
        if (mVideoRenderListener != null){
            return mVideoRenderListener.onDrawFrame(number, textureId, width, height);
        }
        return textureId;
    }

    /**
     * Deletes any existing file at the given path; an empty or null path is ignored.
     */
    private void onCheckExportClip(String path) {
        if (TextUtils.isEmpty(path)){
            return;
        }
        File file = new File(path);
        if (file.exists()){
            FileUtils.deleteFile(file);
        }
    }

    private void fillSystemSnapshot(ExportReportInfo reportInfo) {

    }

    /**
     * A repeat call is a no-op once mId is 0, so the several release paths can overlap.
     */
    private void release() {
        if (mId == 0) {
            return;
        }
        release(mId);
        mId = 0;
    }

    private String getNowTime() {
        String fileNameFormat = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US).format(new Date());
        } else {
            // No field is zero-padded.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added.
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            fileNameFormat = year + "-" + month + "-" + date + "-" + hour + "-" + minute;
        }
        return fileNameFormat;
    }

    /**
     * codecType 0 selects AVC and any other value selects HEVC; the two methods below map it the
     * same way.
     */
    private int getMaxEncodeInstance(int codecType) {
        String codeType = "video/hevc";
        if (codecType == 0) {
            codeType = "video/avc";
        }
        return MediaCodecUtils.getMaxEncodeInstance(codeType);
    }

    private boolean isMediaCodecEncodeSupported(int codecType, int width, int height) {
        String codeType = "video/hevc";
        if (codecType == 0) {
            codeType = "video/avc";
        }
        return MediaCodecUtils.isMediaCodecEncodeSupported(codeType, width, height);
    }

    private Size getMediaCodecAlignment(int codecType) {
        String codeType = "video/hevc";
        if (codecType == 0) {
            codeType = "video/avc";
        }
        return MediaCodecUtils.getMediaCodecAlignment(codeType);
    }

    /**
     * Returns the native handle stored in mId; this class treats 0 as "no export".
     */
    private native long create();

    private native void release(long id);

    private native void cancel(long id);

    /**
     * The id string from the public export methods arrives here as the json argument.
     */
    private native int export(long id, int inputType, String json, String category, VideoExportInfo exportInfo);

    private native int export(long id, int inputType, String json, String category, VideoExportInfo exportInfo, List<PagAsset> pagAssets);
}
