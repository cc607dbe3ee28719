package com.torveria.duapp.hybrid.download;

/**
 * The result of one download of the offline engine, delivered on the download thread.
 */
public interface DownloadCallback {
    void onSuccess();

    void onFail(DownloadException e);
}
