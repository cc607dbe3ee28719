/*
 * Attaches per-view frame timing. The constructor finds or creates a FrameStore on the root of the
 * view's hierarchy. setEnabled registers this object's ViewFrameTimeCallback with a FrameCallback
 * delegate, which is tagged on the view and added as its pre-draw listener. Several instances on
 * one view share that delegate and its callback list, and the delegate is removed only when the
 * last callback leaves. Subclasses change the delegate through createDelegate or replace
 * setEnabled entirely.
 */
package app.apm.frame;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.RequiresApi;

import com.melnetec.seller.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@RequiresApi(16)
public class ViewFrameMetrics {
    /**
     * Taken from the root view's tag at construction, so instances whose views shared a root at
     * that time share one store.
     */
    @NotNull
    public final FrameMetricsHolder.FrameStore stateHolder;
    /**
     * Held weakly so the tracked view can be collected; once it is, setEnabled does nothing.
     */
    @NotNull
    public final WeakReference<View> viewRef;
    @NotNull
    public final ViewFrameTimeCallback callback;
    @NotNull
    public final Choreographer choreographer = Choreographer.getInstance();

    public ViewFrameMetrics(@NotNull JankTracker tracker, @NotNull View view) {
        this.viewRef = new WeakReference<>(view);
        // The shared state is kept on the root of the view hierarchy
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            // view is reassigned while climbing, so after the loop it names the root, while
            // viewRef still holds the original view.
            view = (View) parent;
        }
        Object tag = view.getTag(R.id.apmMetricsStateHolder);
        // The first instance in this hierarchy creates the store, and later ones reuse it.
        if (tag == null) {
            tag = new FrameMetricsHolder.FrameStore();
            view.setTag(R.id.apmMetricsStateHolder, tag);
        }
        this.stateHolder = (FrameMetricsHolder.FrameStore) tag;
        // The callback keeps a back-reference to this instance so it can read the shared store on
        // each frame.
        this.callback = new ViewFrameTimeCallback(tracker, this);
    }

    /**
     * Factory hook that setEnabled calls only when no delegate is tagged yet;
     * ViewFrameMetricsApi22 returns an AsyncFrameCallback instead.
     */
    @NotNull
    public FrameCallback createDelegate(@NotNull View view, @NotNull Choreographer choreographer, @NotNull ArrayList<FrameTimeCallback> callbacks) {
        return new FrameCallback(view, choreographer, callbacks);
    }

    public void setEnabled(boolean enabled) {
        View view = this.viewRef.get();
        if (view == null) {
            return;
        }
        ViewFrameTimeCallback viewFrameTimeCallback = this.callback;
        if (enabled) {
            // The delegate is tagged on the tracked view itself, not on the root, so each view has
            // at most one pre-draw delegate.
            FrameCallback frameCallback = (FrameCallback) view.getTag(R.id.apmMetricsDelegator);
            if (frameCallback == null) {
                ArrayList arrayList = new ArrayList();
                frameCallback = createDelegate(view, this.choreographer, arrayList);
                view.getViewTreeObserver().addOnPreDrawListener(frameCallback);
                view.setTag(R.id.apmMetricsDelegator, frameCallback);
            }
            // Reached on both paths, so enabling adds this callback to either a fresh list or an
            // existing one.
            frameCallback.callbacks.add(viewFrameTimeCallback);
            return;
        }
        FrameCallback frameCallback2 = (FrameCallback) view.getTag(R.id.apmMetricsDelegator);
        List<FrameTimeCallback> list = frameCallback2 != null ? frameCallback2.callbacks : null;
        if (list != null) {
            list.remove(viewFrameTimeCallback);
        }
        // The pre-draw listener stays while other callbacks remain, and with no delegate there is
        // nothing to undo. Example: two instances enabled and one disabled leaves a list of size
        // 1, so the listener stays.
        if (list == null || list.size() != 0) {
            return;
        }
        // With the last callback gone, unregister the delegate and clear the tag so the next
        // enable builds a fresh one.
        view.getViewTreeObserver().removeOnPreDrawListener(frameCallback2);
        view.setTag(R.id.apmMetricsDelegator, null);
    }
}
