/*
 * Download listener for PDF tasks. When a task ends, it either reports a failure, or shows the
 * save folder in a toast, opens the file in an external viewer and finishes the activity. On API
 * 24 and later the file is shared through the app's FileProvider with a permission grant; earlier
 * versions use a file Uri. The activity may be null, and dialog calls happen only for a
 * BaseActivity.
 */
package com.torveria.duapp.modules.web.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import app.log2.AppLogger;
import app.safety.SafetyUtil;

public final class PdfDownloadListener extends DownloadListenerBase {
    public final Activity activity;
    /**
     * The folder the file was saved in; used only in the toast text.
     */
    public final File file;

    public PdfDownloadListener(Activity activity2, File file2) {
        this.activity = activity2;
        this.file = file2;
    }

    /**
     * On cancel, a BaseActivity is shown a progress dialog; other activities get nothing.
     */
    @Override
    public final void onTaskCancel(@NotNull DownloadTask downloadTask) {
        Activity activity2 = this.activity;
        if (activity2 != null && (activity2 instanceof BaseActivity)) {
            ((BaseActivity) activity2).showProgressDialog("下载中");
        }
    }

    @Override
    public final void onTaskEndLegacy(@NotNull DownloadTask downloadTask, @NotNull EndCause endCause, @Nullable Exception exc) {
        Uri uri;
        File file2;
        Intent intent;
        Activity activity2 = this.activity;
        // onShow runs on a BaseActivity first, whatever the end cause.
        if (activity2 != null && (activity2 instanceof BaseActivity)) {
            ((BaseActivity) activity2).onShow();
        }
        // Any cause other than COMPLETED, or a task without a file, is reported as
        // download_pdf_failed, and nothing is opened.
        if (endCause != EndCause.COMPLETED || downloadTask.getFile() == null) {
            BM.app().reportError("download_pdf_failed", exc);
            return;
        }
        Activity activity3 = this.activity;
        // If the activity is no longer alive, nothing further happens, not even the toast.
        if (SafetyUtil.isActivityAlive(activity3)) {
            ToastUtils.showToast("文件已保存至 " + this.file);
            try {
                intent = new Intent();
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity
                // context.
                intent.addFlags(268435456);
                intent.setAction("android.intent.action.VIEW");
                if (activity3 != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        file2 = downloadTask.getFile();
                        if (file2 != null) {
                            // The authority is the package name plus ".fileProvider", which must
                            // match the provider declared for the app.
                            uri = FileProvider.getUriForFile(activity3, activity3.getPackageName() + ".fileProvider", file2);
                        } else {
                            uri = null;
                        }
                        if (uri != null) {
                            intent.setDataAndType(uri, "application/pdf");
                            try {
                                // 65536 is MATCH_DEFAULT_ONLY, and 3 grants read and write Uri
                                // permission to the default handler's package. A failure here is
                                // only printed, and the viewer is still started.
                                ResolveInfo resolveActivity = activity3.getPackageManager().resolveActivity(intent, 65536);
                                if (resolveActivity != null) {
                                    activity3.grantUriPermission(resolveActivity.activityInfo.packageName, uri, 3);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        intent.setDataAndType(Uri.fromFile(downloadTask.getFile()), "application/pdf");
                    }
                    activity3.startActivity(intent);
                    ActivityAop.onPreFinish(activity3, "com.torveria.duapp.modules.web.util.WebDownLoadUtil$downloadPdfFile$1", "onTaskEnd");
                    activity3.finish();
                    return;
                }
                return;
            } catch (Exception e2) {
                // If building or starting the viewer intent fails, for example because no app
                // handles PDFs, the error is reported and logged and the activity still finishes.
                e2.printStackTrace();
                BM.app().reportError("open_pdf_failed", e2);
                AppLogger.tag("DownLoadUtil").d("ACTION_VIEW error", e2);
                if (activity3 != null) {
                    ActivityAop.onPreFinish(activity3, "com.torveria.duapp.modules.web.util.WebDownLoadUtil$downloadPdfFile$1", "onTaskEnd");
                    activity3.finish();
                }
            }
        }
    }
}
