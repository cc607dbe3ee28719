/*
 * Static helper that flags a Message as asynchronous for its looper.
 */
package app.apm.frame;

import android.os.Message;

public final class AsyncMessageHelper {
        public static void makeAsync(Message message) {
            message.setAsynchronous(true);
        }
}
