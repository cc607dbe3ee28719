/*
 * Listener for the stages of fetching a patch's metadata and downloading it. Every method has an
 * empty body, so a subclass overrides only the events it needs. The class holds no state.
 */
package com.torveria.duapp.libs.robustplus.core;

import java.util.Map;

/**
 * Declared abstract only so that it must be subclassed; it has no abstract methods.
 */
public abstract class FetchCallback {
    /**
     * 拉取开始
     */
    public void startFetch(String path) {
    }

    /**
     * 拉取错误
     */
    public void fetchError(String error) {
    }

    /**
     * 拉取成功
     */
    public void fetchSuccess(String finalPath,Map<String, String> conditions) {
    }

    /**
     * 没有补丁
     */
    public void noPatch() {
    }

    public void hotInstall() {
    }

    /**
     * 包含补丁
     */
    public void containsPatch(String targetVersion,String downloadUrl,String patchHash) {
    }

    /**
     * 开始下载补丁
     */
    public void startDownload(String url) {
    }

    /**
     * 报告下载进度
     */
    public void reportDownloadProgress(long finishedSize, long totalSize) {
    }

    /**
     * 补丁下载成功
     */
    public void downloadSuccess(Map<String, String> conditions) {
    }

    /**
     * 跳过下载
     */
    public void skipDownload() {
    }

    /**
     * 下载错误
     */
    public void downloadError(String error) {
    }

    /**
     * 冷却中：距上次拉取未满间隔，本次跳过（delta 为已过时间减去间隔，targetInterval 为间隔）
     */
    public void cd(long delta, long targetInterval) {
    }
}
