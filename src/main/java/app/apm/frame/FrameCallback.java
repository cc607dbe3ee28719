/*
 * Pre-draw listener that, once per draw pass of a view hierarchy, reads the Choreographer's last
 * frame start time through reflection and posts a FrameRecordTask with that time to the view's
 * handler. The constructor finds the hierarchy root and shares one FrameStore per root through a
 * view tag, so every callback on the same window sees the same store. Subclasses may adjust the
 * message in prepareMessage before it is sent. FrameIntervalHelper supplies the expected frame
 * length that the record task reports alongside each duration.
 */
package app.apm.frame;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.melnetec.seller.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RequiresApi(16)
public class FrameCallback implements ViewTreeObserver.OnPreDrawListener {
    @NotNull
    public final Choreographer choreographer;
    @NotNull
    public final List<FrameTimeCallback> callbacks;
    @NotNull
    public final WeakReference<View> viewRef;
    @NotNull
    public final FrameMetricsHolder.FrameStore state;
    @NotNull
    public static final Field lastFrameTimeField;

    public FrameCallback(@NotNull View view, @NotNull Choreographer choreographer, @NotNull ArrayList callbacks) {
        this.choreographer = choreographer;
        this.callbacks = callbacks;
        this.viewRef = new WeakReference<>(view);
        View rootView = view;

        // Climbs parents while they are Views; the last View reached is the hierarchy root, where
        // the shared store tag lives.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = rootView.getParent()) {
            rootView = (View)parent;
        }

        // Reuses a FrameStore already tagged on the root or creates one on first use; its store
        // field stays null here and JankTracker fills it.
        Object tag = rootView.getTag(R.id.apmMetricsStateHolder);
        if (tag == null) {
            tag = new FrameMetricsHolder.FrameStore();
            rootView.setTag(R.id.apmMetricsStateHolder, tag);
        }

        this.state = (FrameMetricsHolder.FrameStore)tag;
    }

    /**
     * Hook called just before sending; the base version leaves the message unchanged.
     */
    public void prepareMessage(@NotNull Message message) {
    }

    /**
     * Always returns true, so the draw pass is never cancelled.
     */
    @Override
    public final boolean onPreDraw() {
        try {
            View view = this.viewRef.get();
            if (view == null) {
                return true;
            } else {
                // Unboxes the private frame start time from the Choreographer; any failure here is
                // rethrown unchanged below.
                long frameTimeNanos = (Long) lastFrameTimeField.get(this.choreographer);
                Handler handler = view.getHandler();
                // getHandler is null while the view is detached; no frame is recorded then.
                if (handler == null) {
                    return true;
                }
                // Posting defers the measurement, so the task's timestamp is taken after the work
                // already queued on this looper completes.
                Message message = Message.obtain(view.getHandler(), new FrameRecordTask(view, this, frameTimeNanos));
                this.prepareMessage(message);
                handler.sendMessage(message);
                return true;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static final class FrameIntervalHelper {
        // Cached frame interval in nanoseconds, derived from the display refresh rate; negative
        // until the first computation.
        public static long frameIntervalNanos = -1L;

        /**
         * Computed once and cached, so later calls ignore the view. The rate comes from the
         * Activity window's display, else 60; rates below 30 or above 200 fall back to 60.
         * Example: 90 Hz gives 1000/90 = 11.11 ms, stored as about 11,111,111 ns; 60 Hz gives
         * about 16,666,666 ns.
         */
        public static long getFrameIntervalNanos(@Nullable View view) {
            if (frameIntervalNanos < 0L) {
                Window window = null;
                window = (view != null ? view.getContext() : null) instanceof Activity ? ((Activity)view.getContext()).getWindow() : null;
                float refreshRate = window != null ? window.getWindowManager().getDefaultDisplay().getRefreshRate() : 60.0F;
                float usedRate = refreshRate < 30.0F || refreshRate > 200.0F ? 60.0F : refreshRate;
                frameIntervalNanos = (long)(1000 / usedRate * 1000000);
            }

            return frameIntervalNanos;
        }
    }

    static {
        try {
            // Resolved once when the class loads; if the lookup fails, class initialization fails
            // and the class cannot be used.
            lastFrameTimeField = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
            lastFrameTimeField.setAccessible(true);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping: the cast to the type variable is
     * erased at runtime, so the original exception propagates, and the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
