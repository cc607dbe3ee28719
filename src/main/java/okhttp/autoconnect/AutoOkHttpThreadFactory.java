/*
 * Creates the threads for AutoConnectManager's scheduler, each a NamedThread labelled
 * "AutoOkHttpConnection".
 */
package okhttp.autoconnect;

import app.thread.NamedThread;

import java.util.concurrent.ThreadFactory;

public final class AutoOkHttpThreadFactory implements ThreadFactory {
    @Override public Thread newThread(Runnable runnable) {
        return new NamedThread(runnable, "AutoOkHttpConnection",
                "\u200bcom.torveria.duapp.libs.okhttp.connection.AutoOkHttpConnection");
    }
}
