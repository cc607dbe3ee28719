/*
 * Appends a text snapshot of the main thread's pending messages to a collector's builder, one line
 * per message, by walking the queue's internal linked list through reflection. A failure is
 * printed, and anything appended before it stays in the builder.
 */
package app.apm;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.torveria.duapp.libs.duapm2.helper.ReflectUtils;
import com.torveria.duapp.libs.duapm2.task.MessageCollector;

public final class MessageQueueDumper {

    public static void dumpMessageQueue(MessageCollector collector) {
        try {
            MessageQueue messageQueue;
            // Up to API 23 the queue is read from the looper's private mQueue field; later
            // versions expose it through getQueue().
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                messageQueue = (MessageQueue) ReflectUtils.wrap(Looper.getMainLooper()).getFieldValue("mQueue").object;
            } else {
                messageQueue = Looper.getMainLooper().getQueue();
            }
            // Locks the queue object itself, the monitor MessageQueue uses for its own list
            // updates, so the list is not relinked during the walk.
            synchronized (messageQueue) {
                // On an empty queue the head is null, the first toString throws, and nothing is
                // appended.
                Message msg = (Message) ReflectUtils.wrap(messageQueue).getFieldValue("mMessages").object;
                int id = 0;
                // Dump at most 200 pending messages
                do {
                    String message = msg.toString();
                    collector.builder.append(message).append("\n");
                    id++;
                    msg = (Message) ReflectUtils.wrap(msg).getFieldValue("next").object;
                } while (msg != null && id < 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
