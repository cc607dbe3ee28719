package com.torveria.duapp.libs.fenriria.listener;

import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.util.List;

/**
 * What a Fenriria load reports, in order: start, (pending) download start, progress, then success
 * with the installed entries, or an error (a config error carries only its message).
 */
public interface FenririaCompleteListener {
    void onStart();

    void onStartDownload();

    void onPendingDownload();

    void onConfigError(String message);

    void onProgress(int progress, long downloadSoFar, long totalLength);

    void onSuccess(List<FenririaEntry> result);

    void onError(String tag, String msg, String configTag, String code);
}
