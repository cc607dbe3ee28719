package com.torveria.duapp.common.helper.update;

import android.os.SystemClock;

import app.dialog.util.UpdateConfig;
import app.update.DownloadCallback2;

import com.torveria.duapp.libs.update.model.Update;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import maps.MapBuilder2;

import org.json.JSONObject;

/**
 * The download callback of the start check: reports how a download ended (page 1343, the download
 * page whose exposure UpdatePlugin reports), with its success flag and duration.
 */
public final class DownloadTrackingCallback implements DownloadCallback2 {
    public final Function0<String> sourceNameProvider;
    public Update update;
    public long startTime;

    public DownloadTrackingCallback(Function0<String> sourceNameProvider) {
        this.sourceNameProvider = sourceNameProvider;
    }

    @Override
    public void onPrepare(Update update, UpdateConfig config) {
        this.update = update;
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long total, long progress) {
    }

    @Override
    public void onComplete(File file) {
    }

    @Override
    public void onExists() {
    }

    @Override
    public void onVerified(File file) {
        track("1");
    }

    @Override
    public void onFailure(Throwable t) {
        track("0");
    }

    private void track(String success) {
        JSONObject extraInfo = update != null ? update.getExtraInfo() : null;
        HashMap map = MapBuilder2.of("current_page", "1343", "if_success", success);
        map.put("pop_page_type", extraInfo != null ? extraInfo.optString("updateType") : "");
        map.put("source_name", sourceNameProvider != null ? sourceNameProvider.invoke() : "");
        map.put("download_time", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        map.put("update_id", extraInfo != null ? extraInfo.optString("updateId") : "");
        PeldalioAnalyzeFactory.instance.trackEvent("activity_app_download_result", map);
    }
}
