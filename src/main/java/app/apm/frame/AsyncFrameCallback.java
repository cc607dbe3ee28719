/*
 * Variant of the frame callback for API 22 and up that marks each frame-record message
 * asynchronous before it is sent, so looper sync barriers do not hold it back.
 */
package app.apm.frame;

import android.os.Message;
import android.view.Choreographer;
import android.view.View;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@RequiresApi(22)
public final class AsyncFrameCallback extends FrameCallback {
    @Override
    public final void prepareMessage(@NotNull Message message) {
        AsyncMessageHelper.makeAsync(message);
    }

    public AsyncFrameCallback(View view, Choreographer choreographer, ArrayList callbacks) {
        super(view, choreographer, callbacks);
    }
}
