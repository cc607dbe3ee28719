/*
 * Provides one shared background Handler on a dedicated thread named "apm". The nested holder
 * class defers creating and starting that thread until SingletonHolder.INSTANCE is first read.
 */
package app.monitor;

import android.os.Handler;

import androidx.annotation.RestrictTo;

import app.thread.ApmHandlerThread;
import app.thread.NamedThread;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ApmHandlerHolder {

    public Handler handler;
    public static ApmHandlerThread handlerThread;

    public static final class SingletonHolder {
        public static final ApmHandlerHolder INSTANCE;

        static {
            ApmHandlerHolder holder = new ApmHandlerHolder();
            ApmHandlerThread thread = new ApmHandlerThread("apm", "\u200bcom.torveria.duapp.libs.duapm2.helper.ApmInnerExecutors");
            // The thread is also published in the outer class's static field before it starts, so
            // other code can reach it as ApmHandlerHolder.handlerThread.
            handlerThread = thread;
            NamedThread.register(thread, "\u200bcom.torveria.duapp.libs.duapm2.helper.ApmInnerExecutors");
            thread.start();
            // The Handler is created only after start, because it is bound to the thread's looper.
            holder.handler = new Handler(handlerThread.getLooper());
            INSTANCE = holder;
        }
    }
}
