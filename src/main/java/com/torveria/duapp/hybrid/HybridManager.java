package com.torveria.duapp.hybrid;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.offline.ILocalResourceWebView;

/**
 * The offline engine DuHybrid drives: it brings programs, resources and packages up to date and
 * answers resource requests from them; storageManager holds its switches and records.
 */
public abstract class HybridManager {
    public final StorageManager storageManager;

    protected HybridManager(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public abstract void updateOfflineProgram(Context context, Object... options);

    public abstract void updateOfflineResources(Context context, Object... options);

    public abstract void updateOfflinePackages(Context context, Object... options);

    public abstract WebResourceResponse shouldInterceptRequest(ILocalResourceWebView webView, String url, String host);
}
