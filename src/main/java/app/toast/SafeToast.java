/*
 * Toast subclass whose nested handler forwards each message to a target handler and swallows
 * WindowManager.BadTokenException from it.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

public final class SafeToast extends CustomToast {
    public SafeToast(Context context) {
        super(context);
    }

    public static final class SafeHandler extends Handler {
        @NotNull
        public Handler target;

        @Override
        public final void handleMessage(@NotNull Message message) {
            try {
                // target must be set before any message arrives; other exceptions still propagate.
                this.target.handleMessage(message);
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }
}
