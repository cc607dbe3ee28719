/*
 * Keeps pending and removed TaskItem sets in insertion order, plus a main-looper Handler. For each
 * message, unless the shared Shutdownable reports shutdown, the handler empties both sets and
 * publishes the message's SharedHolder as SharedHolder.instance.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.LinkedHashSet;

import app.shutdown.Shutdownable;
import app.utils2.RequestCache;
import app.utils2.SharedHolder;

public final class TaskTracker implements TaskRegistry {

    public final LinkedHashSet<TaskItem> pending = new LinkedHashSet<>();
    public final LinkedHashSet<TaskItem> removed = new LinkedHashSet<>();
    public final Handler handler;

    public TaskTracker() {
        // Main-thread handler: clears the pending tasks and publishes the holder carried by the message
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Returns before touching the sets, so after shutdown the pending tasks and the
                // previous holder stay as they were.
                if (((Shutdownable) RequestCache.services.get(Shutdownable.class)).isShutdown()) return;
                SharedHolder holder = (SharedHolder) msg.obj;
                Iterator<TaskItem> it = pending.iterator();
                while (it.hasNext()) {
                    it.next();
                    it.remove();
                }

                if (removed.size() > 0) {
                    pending.removeAll(removed);
                    removed.clear();
                }
                // Locks on the class so readers that synchronize the same way see the new holder
                // fully assigned.
                synchronized (SharedHolder.class) {
                    SharedHolder.instance = holder;
                }
            }
        };
    }
}
