/*
 * Adds extra diagnostics to crash report files whose paths come from the crash library. On a
 * failure callback it opens the file and writes APM info. It then writes a WebView section built
 * from the process name, followed by a GPU section when GPU info has been collected. Last come
 * app, thread and storage info, and the file is closed. The log-path callback writes the same
 * blocks without the WebView and GPU sections. Each block has the form "\n\nname:\nvalue\n\n", and
 * null or empty values are skipped. The remaining callbacks do nothing.
 */
package com.torveria.duapp.common.base.delegate.crash;

import android.app.Application;
import android.text.TextUtils;

import app.memory.DeviceInfo;

import com.torveria.duapp.common.base.delegate.utils.GpuInfo;
import com.torveria.duapp.common.base.delegate.utils.GpuInfoCollector;

import crash.CrashEventListener;

import java.io.RandomAccessFile;

import kotlin.text.Charsets;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class CrashLogWriter implements CrashEventListener {
    @NotNull
    public final Application application;


    public CrashLogWriter(@NotNull Application application) {
        this.application = application;
    }

    @Override
    public void onFailure(@NotNull String logPath) {
        // When the helper returns null, the method does nothing.
        CrashReportWriter writer = CrashReportWriter.CrashReportHelper.openReportFile(logPath);
        if (writer != null) {
            RandomAccessFile crashFileRAF = writer.file;

            writer.writeApmInfo();

            // The three fields start empty, so when there is no process name, no WebView block is
            // written.
            String webViewUrl = "";
            String webViewPath = "";
            String webViewVersion = "";
            if (!TextUtils.isEmpty(DeviceInfo.processName)) {
                // OkHttp's parse returns null for anything that is not an http or https URL. A
                // plain process name such as "main" therefore keeps webViewUrl but gets no path.
                HttpUrl httpUrl = HttpUrl.parse(DeviceInfo.processName);
                webViewUrl = DeviceInfo.processName;
                if (httpUrl != null) {
                    httpUrl.scheme();
                    httpUrl.host();
                    webViewPath = httpUrl.encodedPath();
                }
                // The version comes from a shared DeviceInfo field and is set only when a process
                // name exists.
                webViewVersion = DeviceInfo.emptyValue;
            }
            // Worked example: with process name "main" and a non-empty version, the text holds a
            // webViewUrl block and a webViewVersion block, each wrapped in blank lines, and no
            // webViewPath block.
            StringBuilder sb = new StringBuilder();
            if (webViewUrl != null) {
                if (webViewUrl.length() != 0) {
                    sb.append("\n\n").append("webViewUrl:\n")
                            .append(webViewUrl)
                            .append("\n\n");
                }
            }
            if (webViewPath != null) {
                if (webViewPath.length() != 0) {
                    sb.append("\n\n").append("webViewPath:\n")
                            .append(webViewPath)
                            .append("\n\n");
                }
            }
            if (webViewVersion != null) {
                if (webViewVersion.length() != 0) {
                    sb.append("\n\n").append("webViewVersion:\n")
                            .append(webViewVersion)
                            .append("\n\n");
                }
            }
            String info = sb.toString();
            // A write failure is swallowed, so the GPU and remaining blocks are still attempted.
            try {
                byte[] bytes = info.getBytes(Charsets.UTF_8);
                crashFileRAF.write(bytes);
            } catch (Throwable ignored) {
            }

            // GPU details are written only when the collector's shared field is set. Renderer,
            // vendor, version and extensions each form their own block, and an empty one is
            // skipped.
            GpuInfo gpuInfo = GpuInfoCollector.gpuInfo;
            if (gpuInfo != null) {
                StringBuilder sb2 = new StringBuilder();
                String glRenderer = gpuInfo.getGlRenderer();
                if (glRenderer != null) {
                    if (glRenderer.length() != 0) {
                        sb2.append("\n\n").append("glRenderer:\n")
                                .append(glRenderer)
                                .append("\n\n");
                    }
                }
                String glVendor = gpuInfo.getGlVendor();
                if (glVendor != null) {
                    if (glVendor.length() != 0) {
                        sb2.append("\n\n").append("glVendor:\n")
                                .append(glVendor)
                                .append("\n\n");
                    }
                }
                String glVersion = gpuInfo.getGlVersion();
                if (glVersion != null) {
                    if (glVersion.length() != 0) {
                        sb2.append("\n\n").append("glVersion:\n")
                                .append(glVersion)
                                .append("\n\n");
                    }
                }
                String glExtensions = gpuInfo.getGlExtensions();
                if (glExtensions != null) {
                    if (glExtensions.length() != 0) {
                        sb2.append("\n\n").append("glExtensions:\n")
                                .append(glExtensions)
                                .append("\n\n");
                    }
                }
                String info2 = sb2.toString();
                if (info2 != null) {
                    try {
                        byte[] bytes2 = info2.getBytes(Charsets.UTF_8);
                        crashFileRAF.write(bytes2);
                    } catch (Throwable ignored) {
                    }
                }
            }

            // App, thread and storage info are written last. Close then releases the file, so
            // nothing should be written through the writer after it.
            writer.writeAppInfo(application);
            writer.writeThreadInfo();
            writer.writeStorageInfo(application);

            writer.close();
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onTombstonePath(@NotNull String s) {

    }

    @Override
    public void onLogPath(@NotNull String logPath) {
        // The same sequence as the failure callback, minus the WebView and GPU blocks.
        CrashReportWriter writer = CrashReportWriter.CrashReportHelper.openReportFile(logPath);
        if (writer != null) {
            writer.writeApmInfo();
            writer.writeAppInfo(application);
            writer.writeThreadInfo();
            writer.writeStorageInfo(application);

            writer.close();
        }
    }

    @Override
    public void onAnrPath(@NotNull String anrPath) {

    }

}
