package app.activity.fix;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.monitor.ActivityLifecycleAdapter;

/**
 * Guards against windows added for an activity that is already gone (WindowManager's
 * BadTokenException): when an activity is destroyed, the main thread's pending messages that still
 * carry it are dropped. The remote config (QuabeLioTask) switches the fix on and bounds the scan;
 * on Android 9 it runs only when checkLifecycleState is set.
 */
public final class BadTokenChecker {
    public static volatile boolean fixEnabled;
    public static volatile int maxScanCount;
    public static volatile boolean checkLifecycleState;

    private BadTokenChecker() {
    }

    /**
     * Removes from the main queue, among its first maxScanCount messages, those whose object is
     * activity. Any reflection failure leaves the queue as it is.
     */
    static void dropPendingMessages(Activity activity) {
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Field messagesField = MessageQueue.class.getDeclaredField("mMessages");
            messagesField.setAccessible(true);
            Field nextField = Message.class.getDeclaredField("next");
            nextField.setAccessible(true);
            Field targetField = Message.class.getDeclaredField("target");
            targetField.setAccessible(true);
            List<Handler> targets = new ArrayList<>();
            List<Integer> whats = new ArrayList<>();
            int scanned = 0;
            synchronized (queue) {
                Message message = (Message) messagesField.get(queue);
                while (message != null && scanned++ < maxScanCount) {
                    Handler target = (Handler) targetField.get(message);
                    if (message.obj == activity && target != null) {
                        targets.add(target);
                        whats.add(message.what);
                    }
                    message = (Message) nextField.get(message);
                }
            }
            for (int i = 0; i < targets.size(); i++) {
                targets.get(i).removeMessages(whats.get(i), activity);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }

    public static final class BadTokenCallback extends ActivityLifecycleAdapter {
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (!fixEnabled || maxScanCount <= 0) {
                return;
            }
            if (Build.VERSION.SDK_INT == 28 && !checkLifecycleState) {
                return;
            }
            dropPendingMessages(activity);
        }
    }
}
