/*
 * Scroll-change listener for a tracked window. On each scroll change it makes sure the window
 * callback is wrapped so touch actions are recorded. It then marks the root's scroll status as
 * scrolling when the last action was a move, and restarts a 100 ms idle timer that clears the
 * flag.
 */
package app.apm.frame;

import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.duapm2.metrics.WindowCallbackWrapper;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final JankTracker jankState;
    public final View view;

    public ScrollListener(JankTracker state, View view) {
        this.jankState = state;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        final Window.Callback callback = this.jankState.window.getCallback();
        // The first call wraps the current callback and installs the wrapper; later calls find the
        // wrapper and replace its touch listener with a FrameTouchRecorder. Both recorders write
        // lastAction.
        if (!(callback instanceof WindowCallbackWrapper)) {
            final WindowCallbackWrapper windowCallbackWrapper = new WindowCallbackWrapper(callback);
            windowCallbackWrapper.touchListener = new ScrollTouchRecorder(this.jankState);
            this.jankState.window.setCallback(windowCallbackWrapper);
        } else {
            ((WindowCallbackWrapper) callback).touchListener = new FrameTouchRecorder(this.jankState);
        }
        View rootView = this.view;
        for (ViewParent p = rootView.getParent(); p instanceof View; p = rootView.getParent()) {
            rootView = (View)p;
        }
        Object scrollTag = rootView.getTag(R.id.apmMetricsScrollStatus);
        if (scrollTag == null) {
            scrollTag = new FrameMetricsHolder.ScrollState2();
            rootView.setTag(R.id.apmMetricsScrollStatus, scrollTag);
        }
        FrameMetricsHolder.ScrollState2 state = (FrameMetricsHolder.ScrollState2) scrollTag;
        // 2 is MotionEvent.ACTION_MOVE
        if(this.jankState.lastAction == 2) state.scrolling = true;
        final JankTracker.ScrollIdleTask scrollRunnable = this.jankState.scrollRunnable;
        if (scrollRunnable != null) {
            final Handler handler = this.jankState.handler;
            // Removing before posting debounces the timer, so only the last scroll change counts;
            // e.g. changes at 0, 50 and 120 ms clear the flag at about 220 ms.
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, 100L);
        }
    }
}
