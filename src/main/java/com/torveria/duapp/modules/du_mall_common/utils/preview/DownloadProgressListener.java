/*
 * Drives the pie progress dialog for a video download and reports how the download ended. Progress
 * fractions become a percentage on the PieProgressView and its label. The end callback posts a
 * toast or a dialog to the main thread and then closes the progress dialog. The one-slot task
 * array is shared with DismissTaskCanceller and filled by SaveMediaRunnable after the task starts,
 * so both read slot 0 afterwards.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.ShowDialogRunnable;
import com.torveria.duapp.common.utils.ShowMessageRunnable;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import com.liulishuo.okdownload.DownloadTask;

public final class DownloadProgressListener extends DownloadListenerBase {

    @NotNull
    public final Context activity;

    @NotNull
    public final DownloadPieProgressDialog dialog;
    public final DownloadTask[] tasks;

    public DownloadProgressListener(@NotNull DownloadPieProgressDialog downloadPieProgressDialog, @NotNull AppCompatActivity appCompatActivity, DownloadTask[] downloadTaskArray) {
        this.dialog = downloadPieProgressDialog;
        this.activity = appCompatActivity;
        this.tasks = downloadTaskArray;
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final boolean isCallbackOnMainThread() {
        // Callbacks may arrive on a download thread, which is why the end messages are posted
        // through the main handler.
        return false;
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void onTaskCancel(@NotNull DownloadTask downloadTask) {
        // Dismissing the dialog later cancels whatever task sits in the shared slot.
        this.dialog.setOnDismissListener(new DismissTaskCanceller(this.tasks));
        this.dialog.show(((BaseActivity) this.activity).getSupportFragmentManager(), null);
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void onProgressLegacy(@NotNull DownloadTask downloadTask, float f, long j, long j2) {
        super.onProgressLegacy(downloadTask, f, j, j2);
        // The fraction is truncated: 0.456 gives 45, so the label reads the string resource
        // followed by 45%.
        int i = (int) (f * 100);
        String str = ResourceExtensionsKt.getStringRes(2131756267);
        PieProgressView progressView = this.dialog.binding.progressView;
        if (progressView != null) {
            progressView.setPercent(i);
        }
        TextView progressText = this.dialog.binding.percentText;
        if (progressText != null) {
            progressText.setText(str + i + "%");
        }
    }

    @Override // com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
    public final void onTaskEndLegacy(@NotNull DownloadTask downloadTask, @NotNull EndCause endCause, @Nullable Exception exc) {
        // With no task recorded, neither a message is shown nor the dialog dismissed.
        if (this.tasks[0] == null) {
            return;
        }
        if (endCause == EndCause.COMPLETED) {
            String string = ResourceExtensionsKt.getStringRes(2131756395);
            ToastUtils.getMainHandler().post(new ShowMessageRunnable(string));
        } else if (endCause != EndCause.CANCELED) {
            String string2 = ResourceExtensionsKt.getStringRes(2131756245);
            String string3 = ResourceExtensionsKt.getStringRes(2131756268);
            ToastUtils.getMainHandler().post(new ShowDialogRunnable(string3, string2));
        }
        // isAdded guards against dismissing a dialog that was never shown; state loss is allowed
        // because this may run after the activity saved its state.
        if (this.dialog.isAdded()) {
            this.dialog.dismissAllowingStateLoss();
        }
    }
}
