package com.torveria.duapp.hybrid;

import com.torveria.duapp.hybrid.request.ResourcesRequestConfig;

import okhttp3.OkHttpClient;

/**
 * What DuHybrid.install needs: the HTTP client the offline engine downloads and requests with, its
 * download settings, and where the offline package descriptor is requested.
 */
public class HybridConfiguration {
    public final OkHttpClient downloader;
    public final ResourcesRequestConfig downloadConfig;
    public final String packagesUrl;

    public HybridConfiguration(OkHttpClient downloader, ResourcesRequestConfig downloadConfig, String packagesUrl) {
        this.downloader = downloader;
        this.downloadConfig = downloadConfig;
        this.packagesUrl = packagesUrl;
    }
}
