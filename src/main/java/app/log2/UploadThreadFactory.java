/*
 * Supplies threads for LogConfig's single-thread upload executor; each thread is a NamedThread
 * wrapping the task under a fixed upload thread name.
 */
package app.log2;

import app.thread.NamedThread;

import java.util.concurrent.ThreadFactory;

/**
 * 日志上传线程的 {@link java.util.concurrent.ThreadFactory}。
 */
public final class UploadThreadFactory implements ThreadFactory {
    public UploadThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new NamedThread(runnable, "DuLoggerUpload", "\u200bcom.torveria.duapp.libs.dulogger.LogConfigBuilder$2");
    }
}
