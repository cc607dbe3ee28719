/*
 * Deferred start of one bundle download: when run, it builds a ResponseCallback from the
 * strategy's cache directory and the stored bundle data, then enqueues the call with it.
 */
package com.torveria.duapp.modules.rn.net.download;

import com.torveria.duapp.modules.rn.models.MiniBundleInfo;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.net.DownloadHelper;

import java.io.File;

import okhttp3.Call;

public final class ResponseCallbackTask implements Runnable {
    public final MaxRequestDownloadStrategyNew strategy;

    public final DownloadHelper.SourceInfo callback;

    public final MiniBundleInfo bundleInfo;

    public final MiniKey miniKey;

    public final Call call;

    /**
     * Taking a CancelableCall means a cancel made before this task runs turns the later enqueue
     * into a no-op.
     */
    public ResponseCallbackTask(CancelableCall call, MaxRequestDownloadStrategyNew strategy, DownloadHelper.SourceInfo callback, MiniBundleInfo bundleInfo, MiniKey miniKey) {
        this.call = call;
        this.strategy = strategy;
        this.callback = callback;
        this.bundleInfo = bundleInfo;
        this.miniKey = miniKey;
    }

    @Override
    public final void run() {
        MaxRequestDownloadStrategyNew strategy = this.strategy;
        // The cache directory is read when the task runs, not when it is built.
        File cacheDir = strategy.context.getCacheDir();
        ResponseCallback responseCallback = new ResponseCallback(this.bundleInfo, strategy, this.callback, cacheDir,
                this.miniKey);

        // Enqueue returns at once; the outcome arrives later on the ResponseCallback.
        this.call.enqueue(responseCallback);
    }
}
