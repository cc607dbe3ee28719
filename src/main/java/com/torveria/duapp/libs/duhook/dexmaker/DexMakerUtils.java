package com.torveria.duapp.libs.duhook.dexmaker;

import com.torveria.duapp.libs.fenriria.listener.FenririaCompleteListener;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.download2.DownloadGroup;
import app.download2.DownloadProgressState;
import app.download2.DownloadQueue;
import app.download2.DownloadTask;
import app.report.FenririaLoadTimer;

/**
 * Hands Fenriria entries to the download queue: a load goes as one group, whose entries that can
 * install are installed at once and the others downloaded first, and whose listener hears the
 * progress and the result; a preload queues a download of each entry that cannot install yet.
 */
public final class DexMakerUtils {

    private DexMakerUtils() {
    }

    public static void dispatchResult(FenririaCompleteListener listener, ArrayList<FenririaEntry> entries) {
        DownloadProgressState progress = new DownloadProgressState();
        // Status 1: not started; the group moves it on as it starts and downloads.
        progress.status = 1;
        progress.listener = listener;
        DownloadGroup group = new DownloadGroup();
        group.entries = entries;
        group.counter = new AtomicInteger(0);
        group.tag = "";
        group.loadState = new FenririaLoadTimer(entries);
        group.progress = progress;
        group.startLoad();
    }

    public static void preload(List<FenririaEntry> entries) {
        if (entries == null) {
            return;
        }
        for (FenririaEntry entry : entries) {
            if (entry != null && !entry.canInstall()) {
                DownloadQueue.enqueue(new DownloadTask(entry, null));
            }
        }
        // The queue runs one download at a time; a finished task starts the next.
        if (!DownloadQueue.getQueue().isEmpty()) {
            DownloadQueue.startDownload();
        }
    }
}
