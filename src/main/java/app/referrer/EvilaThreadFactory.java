/*
 * ThreadFactory that wraps each task in a NamedThread with the name "evila" and a fixed second
 * label.
 */
package app.referrer;

import app.thread.NamedThread;

import java.util.concurrent.ThreadFactory;

public final class EvilaThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new NamedThread(r, "evila", "\u200bcom.torveria.duapp.libs.evila.EvilaConfig$1");
    }
}
