/*
 * Runs message dispatch tasks on the Android main thread by posting them to a Handler on the main
 * looper.
 */
package app.channel;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class MainThreadExecutor implements HawkMessenger.TaskExecutor {
    @NonNull
    public final Handler handler;

    public MainThreadExecutor() {
        Looper looper = Looper.getMainLooper();
        // From API 28 an asynchronous handler is used, whose messages are not held back by
        // synchronization barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            this.handler = Handler.createAsync(looper);
        } else {
            this.handler = new Handler(looper);
        }

    }

    @Override
    public final void execute(@NonNull MessageDispatchTask task) {
        this.handler.post(task);
    }
}
