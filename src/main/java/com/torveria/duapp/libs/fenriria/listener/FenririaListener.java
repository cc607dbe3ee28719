/*
 * Adapts the full completion callback set so subclasses implement only two methods:
 * onError(String) and the two-list onSuccess. Start, download start and progress only log. The
 * pending-download callback does nothing and is final. Both error callbacks funnel into
 * onError(String). The list-only onSuccess is final: it collects install paths and hands them,
 * with the original entries, to the abstract onSuccess.
 */
package com.torveria.duapp.libs.fenriria.listener;

import app.reflect.Logger2;

import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.util.ArrayList;
import java.util.List;

public abstract class FenririaListener implements FenririaCompleteListener {

    @Override
    public void onStart() {
        Logger2.info("listener onStart");
    }

    @Override
    public void onStartDownload() {
        Logger2.info("listener onStartDownload");
    }

    @Override
    public final void onPendingDownload() {
    }

    @Override
    public void onConfigError(String message) {
        onError(message);
    }

    @Override
    public void onProgress(int progress, long downloadSoFar, long totalLength) {
        Logger2.info("listener onProgress " + progress + "; " + downloadSoFar + "; " + totalLength);
    }

    @Override
    public final void onSuccess(List<FenririaEntry> result) {
        List<String> installedFiles = new ArrayList<String>();
        for (FenririaEntry entry : result) {
            // Null entries are skipped, so installedFiles can be shorter than result and its
            // indexes may not line up with it.
            if (entry != null) {
                installedFiles.add(entry.getInstallPath());
            }
        }
        onSuccess(installedFiles, result);
    }

    public abstract void onSuccess(List<String> installedFiles, List<FenririaEntry> result);

    @Override
    public void onError(String tag, String msg, String configTag, String code) {
        // Only configTag reaches onError(String); tag, msg and code are dropped.
        onError(configTag);
    }

    public abstract void onError(String msg);
}
