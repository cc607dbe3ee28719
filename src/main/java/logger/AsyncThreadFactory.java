/*
 * Thread factory for XLogger's async executor; each thread it creates is a NamedThread called
 * "XLoggerAsync".
 */
package logger;

import app.thread.NamedThread;

import java.util.concurrent.ThreadFactory;

public final class AsyncThreadFactory implements ThreadFactory {
    public static final AsyncThreadFactory INSTANCE = new AsyncThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new NamedThread(r, "XLoggerAsync", "\u200bcom.torveria.duapp.libs.xlogger.XLoggerSdk$asyncLogExecutor$1");
    }
}
