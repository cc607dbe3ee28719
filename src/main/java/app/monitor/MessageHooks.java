/*
 * Lets code observe each message handled by the main thread's ActivityThread handler. Adding the
 * first listener finds ActivityThread's sCurrentActivityThread and its mH handler by reflection,
 * then installs a MessageCallbackWrapper as that handler's callback. Removing the last listener
 * sets the callback back to null. Listeners sit in a copy-on-write list that the wrapper iterates
 * on each message.
 */
package app.monitor;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.libs.duapm2.helper.ReflectUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageHooks {

    /**
     * Copy-on-write gives MessageCallbackWrapper a fixed snapshot to iterate, so adding or
     * removing during a message never throws ConcurrentModificationException.
     */
    @NonNull
    public static final CopyOnWriteArrayList<MessageHooks.MessageListener> listeners = new CopyOnWriteArrayList<>();

    // The first listener installs a callback on the main thread's ActivityThread.mH handler.
    public static final void addListener(@Nullable MessageHooks.MessageListener listener) {
        // Checked before the add, so only the move from empty installs the hook; duplicate
        // listeners are allowed.
        if (MessageHooks.listeners.isEmpty()) {
            try {
                Class activityThreadClass;
                try {
                    activityThreadClass = Class.forName("android.app.ActivityThread");
                } catch (ClassNotFoundException e) {
                    // Rethrown as ReflectUtils' exception, which the outer catch prints like any
                    // other reflection failure. The listener is added below even when the hook
                    // couldn't be installed.
                    throw new ReflectUtils.ReflectException(e);
                }

                ReflectUtils activityThread = (new ReflectUtils(activityThreadClass, activityThreadClass)).getFieldValue("sCurrentActivityThread");
                Object mainThread = activityThread.object;
                ReflectUtils mH = ReflectUtils.wrap(mainThread).getFieldValue("mH");
                Handler handler = (Handler)mH.object;
                ReflectUtils.wrap(handler).setCallback(new MessageCallbackWrapper(handler));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }

        listeners.add(listener);
    }

    // The last listener removes the callback from ActivityThread.mH again.
    public static final void removeListener(@Nullable MessageHooks.MessageListener listener) {
        // A null listener is ignored here, so the list and the hook stay unchanged.
        if (listener != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                try {
                    Class activityThreadClass;
                    try {
                        activityThreadClass = Class.forName("android.app.ActivityThread");
                    } catch (ClassNotFoundException e) {
                        throw new ReflectUtils.ReflectException(e);
                    }

                    ReflectUtils activityThread = (new ReflectUtils(activityThreadClass, activityThreadClass)).getFieldValue("sCurrentActivityThread");
                    Object mainThread = activityThread.object;
                    ReflectUtils mH = ReflectUtils.wrap(mainThread).getFieldValue("mH");
                    Handler handler = (Handler)mH.object;
                    ReflectUtils.wrap(handler).setCallback((MessageCallbackWrapper) null);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        }
    }

    /**
     * Both methods run on the thread that handles mH messages, around each message, in list order.
     */
    public interface MessageListener {
        void afterMessage(Message msg);

        void beforeMessage(Message msg);
    }
}
