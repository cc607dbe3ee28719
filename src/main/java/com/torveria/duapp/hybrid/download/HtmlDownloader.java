package com.torveria.duapp.hybrid.download;

import androidx.annotation.NonNull;

import com.torveria.duapp.hybrid.request.ResourcesRequestConfig;
import com.torveria.duapp.hybrid.utils.FileUtil;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The offline engine's file fetcher: GETs a URL with the configured client (its timeout from the
 * download config) into a file, through a temporary file that replaces the target only once the
 * body is complete. Downloads run on a small pool of their own.
 */
public class HtmlDownloader {
    private final OkHttpClient client;
    private final ExecutorService executor;

    public HtmlDownloader(OkHttpClient downloader, ResourcesRequestConfig downloadConfig) {
        OkHttpClient base = downloader != null ? downloader : new OkHttpClient();
        long timeout = downloadConfig != null ? downloadConfig.downloadTimeout() : 0L;
        this.client = timeout > 0 ? base.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build() : base;
        int concurrent = downloadConfig != null ? Math.max(1, downloadConfig.concurrentDownloads()) : 2;
        this.executor = Executors.newFixedThreadPool(concurrent, r -> new Thread(r, "hybrid-download"));
    }

    public void download(@NonNull String url, @NonNull File target, @NonNull DownloadCallback callback) {
        executor.execute(() -> {
            try {
                downloadSync(url, target);
                callback.onSuccess();
            } catch (DownloadException e) {
                callback.onFail(e);
            }
        });
    }

    public void downloadSync(@NonNull String url, @NonNull File target) throws DownloadException {
        File temp = new File(target.getAbsolutePath() + ".tmp");
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            throw new DownloadException("bad url: " + url, e);
        }
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new DownloadException("http " + response.code() + " for " + url);
            }
            InputStream in = body.byteStream();
            if (!FileUtil.writeFileFromIS(temp, in, false)) {
                throw new DownloadException("write failed: " + target.getAbsolutePath());
            }
        } catch (java.io.IOException e) {
            FileUtil.deleteFileSafely(temp);
            throw new DownloadException(String.valueOf(e.getMessage()), e);
        }
        FileUtil.deleteFileSafely(target);
        if (!temp.renameTo(target)) {
            FileUtil.deleteFileSafely(temp);
            throw new DownloadException("rename failed: " + target.getAbsolutePath());
        }
    }

}
