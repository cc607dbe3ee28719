/*
 * Runs one of two jobs, chosen by mode. Mode 0 takes a RepaymentMinRepayMinView and, if the view
 * is alive, focuses and clicks its amount field and opens the keyboard. Any other mode takes a
 * DownloadGroup. If the group's counter is at least 1 it reports a load error. Otherwise it clears
 * the group's entry and tag, advances the progress status, and queues the first entry that cannot
 * be installed yet, starting the queue when that task is the only one. If no entry needs
 * downloading, a SoInstallTask for the group is posted to the main thread.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin;

import androidx.camera.video.l_2;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.libs.seller_homes.qsn.ui.SoInstallTask;
import com.torveria.duapp.libs.fenriria.adapter.LogAdapter;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinRepayMinBinding;
import com.torveria.duapp.photoviewer.controller.DownloadStartRunnable;
import com.torveria.duapp.photoviewer.controller.StartRunnable;

import app.download2.DownloadGroup;
import app.download2.DownloadProgressState;
import app.download2.DownloadQueue;
import app.download2.DownloadTask;
import app.download2.ProgressRunnable;
import app.report.FenririaLoadTimer;
import app.display.KeyboardUtils;
import app.reflect.Logger2;
import app.reflect.ThreadDispatcher;
import fenriria.FenririaState;

import java.util.ArrayList;
import java.util.List;

public final class RepayMinTask implements Runnable {
    /**
     * 0 selects the amount-field job. Every other value selects the download job, and then target
     * must be a DownloadGroup or the cast throws.
     */
    public final int mode;
    public final Object target;

    public RepayMinTask(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                RepaymentMinRepayMinView repaymentMinRepayMinView = (RepaymentMinRepayMinView) this.target;
                int i = RepaymentMinRepayMinView.DEFAULT_VALUE;
                // The binding and context are used only while isViewAlive reports the view alive;
                // otherwise the task does nothing.
                if (ViewAliveKt.isViewAlive(repaymentMinRepayMinView)) {
                    ViewFsRepaymentMinRepayMinBinding viewFsRepaymentMinRepayMinBinding = repaymentMinRepayMinView.binding;
                    if (viewFsRepaymentMinRepayMinBinding == null) {
                        viewFsRepaymentMinRepayMinBinding = null;
                    }
                    viewFsRepaymentMinRepayMinBinding.etRepayAmount.requestFocus();
                    ViewFsRepaymentMinRepayMinBinding viewFsRepaymentMinRepayMinBinding2 = repaymentMinRepayMinView.binding;
                    if (viewFsRepaymentMinRepayMinBinding2 == null) {
                        viewFsRepaymentMinRepayMinBinding2 = null;
                    }
                    viewFsRepaymentMinRepayMinBinding2.etRepayAmount.performClick();
                    ViewFsRepaymentMinRepayMinBinding viewFsRepaymentMinRepayMinBinding3 = repaymentMinRepayMinView.binding;
                    KeyboardUtils.showKeyboard((viewFsRepaymentMinRepayMinBinding3 != null ? viewFsRepaymentMinRepayMinBinding3 : null).etRepayAmount, repaymentMinRepayMinView.getContext());
                    return;
                }
                return;
            default:
                DownloadGroup downloadGroup = (DownloadGroup) this.target;
                int counter = downloadGroup.counter.get();
                LogAdapter logAdapter = FenririaState.logAdapter;
                DownloadProgressState downloadProgressState = downloadGroup.progress;
                // Any counter of 1 or more takes the error path: nothing is reset or queued, and
                // the message is built from the entry, which is still set at this point.
                if (counter >= 1) {
                    if (downloadProgressState != null) {
                        downloadProgressState.notifyError(downloadGroup.entry.getName(), downloadGroup.entry.getId(), "加载" + downloadGroup.entry.getName() + "失败, 请重试: " + downloadGroup.tag, downloadGroup.tag);
                    }
                    return;
                }
                // Cleared only on the non-error path, after the counter check.
                downloadGroup.entry = null;
                downloadGroup.tag = "";
                // Status 1 always becomes 2 here. The listener is told on the main thread only
                // when one is set.
                if (downloadProgressState != null && downloadProgressState.status == 1) {
                    if (downloadProgressState.listener != null) {
                        ThreadDispatcher.runOnMain(new StartRunnable(downloadProgressState, 1));
                    }
                    downloadProgressState.status = 2;
                }
                // true once an entry has been queued for download
                boolean z = false;
                int i3 = 0;
                while (true) {
                    ArrayList arrayList = downloadGroup.entries;
                    if (i3 >= arrayList.size()) {
                        break;
                    }
                    FenririaEntry fenririaEntry = (FenririaEntry) arrayList.get(i3);
                    boolean canInstall = fenririaEntry.canInstall();
                    FenririaLoadTimer fenririaLoadTimer = downloadGroup.loadState;
                    // Installable entries are marked false in loadState and skipped. Example: with
                    // entries A (installable), B and C (not installable), A is marked false, B is
                    // marked true and queued, and C is never reached.
                    if (canInstall) {
                        fenririaLoadTimer.onItemSelected(i3, false);
                        Logger2.info(fenririaEntry.getFileName() + " can install, skip download");
                        i3++;
                        continue;
                    }
                    fenririaLoadTimer.onItemSelected(i3, true);
                    // Status 2 becomes 3 and loadedBytes is reset to zero. downloadProgressState2
                    // is read from the same progress field, so unless another writer changed it,
                    // both names refer to one object.
                    if (downloadProgressState != null && downloadProgressState.status == 2) {
                        downloadProgressState.loadedBytes = 0L;
                        if (downloadProgressState.listener != null) {
                            ThreadDispatcher.runOnMain(new DownloadStartRunnable(downloadProgressState, 1));
                        }
                        DownloadProgressState downloadProgressState2 = downloadGroup.progress;
                        if (downloadProgressState2 != null) {
                            if (downloadProgressState2.listener != null) {
                                ThreadDispatcher.runOnMain(new ProgressRunnable(downloadProgressState2, 0L));
                            }
                            downloadProgressState2.status = 3;
                        }
                        downloadProgressState.status = 3;
                    }
                    Logger2.info("wait " + fenririaEntry.getFileName() + " to download");
                    List<DownloadTask> queue = DownloadQueue.getQueue();
                    try {
                        Logger2.info("addDownloadTask: " + fenririaEntry.getName() + " from load");
                        // The new task serves as the comparison key. If an existing task matches
                        // by isSameTask, it is removed and enqueued again in place of the new one,
                        // so this entry is never queued twice.
                        DownloadTask newTask = new DownloadTask(fenririaEntry, downloadGroup);
                        DownloadTask downloadTask = null;
                        for (int i4 = 0; i4 < queue.size(); i4++) {
                            if (queue.get(i4).isSameTask(newTask)) {
                                downloadTask = queue.get(i4);
                                break;
                            }
                        }
                        if (downloadTask != null) {
                            if (DownloadQueue.getQueue().size() > 0) {
                                DownloadQueue.getQueue().remove(downloadTask);
                            }
                            DownloadQueue.enqueue(downloadTask);
                        } else {
                            DownloadQueue.enqueue(newTask);
                        }
                    } catch (Exception unused) {
                        // A failure while building or queueing is only logged. Execution still
                        // goes on to the start check and the pending notice.
                        Logger2.warn("warning: downloadTasks empty.");
                    }
                    // The queue is started from here only when it holds exactly one task. With
                    // more tasks queued, no start call is made.
                    if (DownloadQueue.getQueue().size() == 1) {
                        DownloadQueue.startDownload();
                    }
                    Logger2.info("notify pending");
                    if (downloadProgressState != null && downloadProgressState.listener != null) {
                        ThreadDispatcher.runOnMain(new l_2(downloadProgressState, 1));
                    }
                    // Records that a download was queued and stops the loop, so each run queues at
                    // most one entry.
                    z = true;
                    break;
                }
                // z stays false when every entry can install or the list is empty. In both cases
                // the install step is posted to the main thread instead.
                if (!z) {
                    ThreadDispatcher.runOnMain(new SoInstallTask(downloadGroup, 1));
                }
                return;
        }
    }
}
