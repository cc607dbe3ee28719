/*
 * Sets up jank tracking for one window. It makes sure the window's root view carries a FrameStore
 * with a FrameMetricsHolder, then picks a frame-metrics reporter for the running API level and
 * enables it. Optional scroll tracking ties ScrollListener, the touch recorders and ScrollIdleTask
 * together through lastAction, a background handler and a scroll-status tag on the root view.
 * Finished frame data reaches the listener through FrameDataDispatch.
 */
package app.apm.frame;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.apm.SafeRunnable;
import app.apm.core.ApmThreads;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JankTracker {

    @NotNull
    public final Window window;
    @NotNull
    public final Executor executor;
    @NotNull
    public final FrameDataListener listener;
    @NotNull
    public final ViewFrameMetrics reporter;
    @Nullable
    public ScrollListener scrollListener;
    @NotNull
    public final Handler handler;
    @Nullable
    public ScrollIdleTask scrollRunnable;
    // Last MotionEvent action seen by the window callback wrapper
    public int lastAction;
    public final float density;

    public interface FrameDataListener {
        void onFrameData(@NotNull FrameData frameData);
    }

    /**
     * Throws IllegalStateException when the window has no decor view yet, so it must run after the
     * decor exists.
     */
    public JankTracker(Window window1, boolean trackScroll, Executor executor, FrameDataListener listener) {
        this.window = window1;
        this.executor = executor;
        this.listener = listener;
        this.handler = new Handler(ApmThreads.getBgLooper());
        View peekDecorView = this.window.peekDecorView();
        if (peekDecorView == null) {
            throw new IllegalStateException("window.peekDecorView() is null: JankStats can only be created with a Window that has a non-null DecorView");
        } else {
            View decor = peekDecorView;
            for (ViewParent parent = peekDecorView.getParent(); parent instanceof View; parent = decor.getParent()) {
                decor = (View) parent;
            }
            Object tag = decor.getTag(R.id.apmMetricsStateHolder);
            if (tag == null) {
                tag = new FrameMetricsHolder.FrameStore();
                decor.setTag(R.id.apmMetricsStateHolder, tag);
            }
            FrameMetricsHolder.FrameStore frameStore = (FrameMetricsHolder.FrameStore) tag;
            // The holder is created only once per root, so several trackers on one window share
            // the same lists.
            if (frameStore.store == null) {
                final FrameMetricsHolder holder = new FrameMetricsHolder();
                holder.frameCallbacks = new ArrayList();
                holder.pendingFrames = new ArrayList();
                frameStore.store = holder;
            }

            // Newest matching level wins, in the order 31, 26, 24, 22, then the base
            // ViewFrameMetrics; e.g. API 28 gets WindowFrameMetricsApi26.
            this.reporter = Build.VERSION.SDK_INT >= 31 ? (ViewFrameMetrics) (new WindowFrameMetricsApi31(this, peekDecorView, window)) : (Build.VERSION.SDK_INT >= 26 ? (ViewFrameMetrics) (new WindowFrameMetricsApi26(this, peekDecorView, window)) : (Build.VERSION.SDK_INT >= 24 ? (ViewFrameMetrics) (new WindowFrameMetricsApi24(this, peekDecorView, window)) : (Build.VERSION.SDK_INT >= 22 ? (ViewFrameMetrics) (new ViewFrameMetricsApi22(this, peekDecorView)) : (ViewFrameMetrics) (new ViewFrameMetrics(this, peekDecorView)))));
            this.reporter.setEnabled(true);
            if(trackScroll) {
                this.scrollRunnable = new ScrollIdleTask(peekDecorView);
                this.scrollListener = new ScrollListener(this, peekDecorView);
                peekDecorView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }
            this.density = 2.0F;
        }
    }
    /**
     * Posted 100 ms after the latest scroll change. When it runs, it clears the scrolling flag on
     * the root's scroll-status tag, creating the tag if none exists. The view is held weakly, and
     * a collected view makes the task a no-op.
     */
    public static final class ScrollIdleTask extends SafeRunnable {
        @NotNull
        public final WeakReference<View> viewRef;

        public ScrollIdleTask(@NotNull View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void doRun() {
            View view = this.viewRef.get();
            if (view == null) {
                return;
            }

            View decor = view;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = decor.getParent()) {
                decor = (View) parent;
            }
            Object tag = decor.getTag(R.id.apmMetricsScrollStatus);
            if (tag == null) {
                tag = new FrameMetricsHolder.ScrollState2();
                decor.setTag(R.id.apmMetricsScrollStatus, tag);
            }
            ((FrameMetricsHolder.ScrollState2) tag).scrolling = false;
        }
    }
}
