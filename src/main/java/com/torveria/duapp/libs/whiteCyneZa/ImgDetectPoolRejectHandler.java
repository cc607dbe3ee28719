/*
 * Rejection handler for the image-detection thread pool. It only logs an info line, so the
 * rejected task is neither run nor retried.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import app.log2.AppLogger;
import app.log2.LogConfig;
import logger.Loggers;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ImgDetectPoolRejectHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        LogConfig logConfig = AppLogger.config;
        Loggers.getLogger("BlankImgDetect").info("BlankImgDetect", "imgDetectThreadPool reject task");
    }
}
