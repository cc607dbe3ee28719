/*
 * Runnable that does one of two jobs chosen by kind. Kind 0 dismisses a QsnDetailBaseDialog; any
 * other kind installs the entries of a DownloadGroup one at a time, in list order, with crash
 * monitoring around each install. Each entry that installs has its id added to
 * FenririaState.cachedEntries, and each so-type entry that installs has its duration reported. At
 * the first failure the group stores the entry and its message, then either reloads the whole
 * group once or reports the error. If every entry installs, the progress is marked and the entry
 * list is handed to the listener on the main thread.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui;

import androidx.camera.video.n_2;

import app.download2.DownloadGroup;
import app.download2.DownloadProgressState;
import app.reflect.Logger2;
import app.reflect.ThreadDispatcher;
import app.report.FenririaTrack;
import app.report.FenririaTrackData;
import reminder.DeferredDispatchTask;
import fenriria.FenririaState;

import com.torveria.duapp.libs.fenriria.adapter.LogAdapter;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.libs.fenriria.track.ModuleId;

import java.util.ArrayList;

public final class SoInstallTask implements Runnable {
    /**
     * Chooses the job in run: 0 dismisses the dialog, and any other value runs the install.
     */
    public final int kind;
    /**
     * A QsnDetailBaseDialog when kind is 0 and a DownloadGroup otherwise; run casts it to match.
     */
    public final Object target;

    public SoInstallTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DownloadGroup downloadGroup;
        switch (this.kind) {
            case 0:
                ((QsnDetailBaseDialog) this.target).dismiss();
                return;
            default:
                downloadGroup = (DownloadGroup) this.target;
                DownloadProgressState downloadProgressState = downloadGroup.progress;
                if (downloadProgressState != null && downloadProgressState.listener != null) {
                    // The listener is reached through a task posted to the main thread rather than
                    // called from the thread running this code.
                    ThreadDispatcher.runOnMain(new n_2(downloadProgressState, 2));
                }
                Logger2.info("start install on LoadTask");
                int notFound = -1;
                int index = 0;
                while (true) {
                    // index walks the entries in order. A failure breaks out with index still
                    // pointing at the failing entry, and reaching the end sets index to -1 to mean
                    // that every entry installed.
                    if (index < downloadGroup.entries.size()) {
                        FenririaEntry fenririaEntry = (FenririaEntry) downloadGroup.entries.get(index);
                        long currentTimeMillis = System.currentTimeMillis();
                        fenririaEntry.monitorCrash();
                        // true only when this entry is the first so-type entry of the group
                        boolean firstSo;
                        // Finds the first so-type entry in the group. For entries [a, so1, so2],
                        // firstSo is true only at index 1; if the group has no so-type entry,
                        // firstSo is false everywhere.
                        int soIndex = 0;
                        while (true) {
                            if (soIndex < downloadGroup.entries.size()) {
                                if (!((FenririaEntry) downloadGroup.entries.get(soIndex)).isSoType()) {
                                    soIndex++;
                                    continue;
                                }
                                if (soIndex == index) {
                                    firstSo = true;
                                    break;
                                }
                            }
                            firstSo = false;
                            break;
                        }
                        String install = fenririaEntry.install(FenririaState.application, firstSo);
                        fenririaEntry.monitorCrashFinish();
                        // A non-null result means the install failed and holds its message; null
                        // means the entry installed.
                        if (install != null) {
                            downloadGroup.entry = fenririaEntry;
                            downloadGroup.tag = install;
                            break;
                        }
                        // Only entries that installed reach the cache and the timing report.
                        FenririaState.cachedEntries.add(fenririaEntry.getId());
                        if (fenririaEntry.isSoType()) {
                            // The timing starts before monitorCrash, so the duration also covers
                            // the first-so scan and the monitoring calls.
                            Long duration = Long.valueOf(System.currentTimeMillis() - currentTimeMillis);
                            FenririaTrackData fenririaTrackData = new FenririaTrackData(ModuleId.INSTALL_SO);
                            fenririaTrackData.entry = fenririaEntry;
                            fenririaTrackData.duration = duration;
                            FenririaTrack.reportModuleTrack(fenririaTrackData);
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                // This is the failure path: notFound equals the -1 that the loop sets only when
                // every entry installed.
                if (index != notFound) {
                    boolean retried = false;
                    // Trace: on a first failure the counter is 0, so it becomes 1, startLoad runs,
                    // and the increment below makes it 2. A later failure then sees a value of at
                    // least 1 and reports the error instead of reloading.
                    if (downloadGroup.counter.get() >= 1) {
                        retried = true;
                    }
                    LogAdapter logAdapter = FenririaState.logAdapter;
                    if (retried) {
                        DownloadProgressState downloadProgressState2 = downloadGroup.progress;
                        if (downloadProgressState2 != null) {
                            // The stored install message is passed as both of the last two
                            // arguments.
                            downloadProgressState2.notifyError(downloadGroup.entry.getName(), downloadGroup.entry.getId(), downloadGroup.tag, downloadGroup.tag);
                        }
                    } else {
                        downloadGroup.counter.getAndIncrement();
                        downloadGroup.startLoad();
                    }
                    // This increment runs on both branches, so every failure moves the counter
                    // forward.
                    downloadGroup.counter.getAndIncrement();
                    return;
                }
                DownloadProgressState downloadProgressState3 = downloadGroup.progress;
                if (downloadProgressState3 != null) {
                    ArrayList arrayList = downloadGroup.entries;
                    // The status is set even when there is no listener; only the notification
                    // depends on one.
                    downloadProgressState3.status = 5;
                    if (downloadProgressState3.listener != null) {
                        ThreadDispatcher.runOnMain(new DeferredDispatchTask(2, downloadProgressState3, arrayList));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
