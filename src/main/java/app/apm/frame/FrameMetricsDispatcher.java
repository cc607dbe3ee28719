/*
 * Single window frame-metrics listener that fans each report out to a list of listeners and then
 * empties the pending-frame list of the window's shared FrameMetricsHolder. The holder is found
 * through the same root-view tag the frame callbacks use. Errors other than a listener's null
 * pointer are reported under an fps tag instead of propagating.
 */
package app.apm.frame;

import android.view.FrameMetrics;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.apm.ApmErrors;

import com.melnetec.seller.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RequiresApi(24)
public final class FrameMetricsDispatcher implements Window.OnFrameMetricsAvailableListener {
    @NotNull
    public final List<Window.OnFrameMetricsAvailableListener> listeners;
    public FrameMetricsDispatcher(@NotNull ArrayList listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onFrameMetricsAvailable(@Nullable Window window, @Nullable FrameMetrics frameMetrics, int dropCount) {
        try {
            List listenerList = this.listeners;
            // Iterates over an array snapshot, so listeners added or removed during dispatch do
            // not disturb this pass.
            Object[] listenerArray = ((Collection)listenerList).toArray(new Window.OnFrameMetricsAvailableListener[0]);
            int index = 0;
            int count = listenerArray.length;
            while(index < count) {
                Object item = listenerArray[index];
                ++index;
                Window.OnFrameMetricsAvailableListener listener = (Window.OnFrameMetricsAvailableListener)item;
                // A NullPointerException from one listener is ignored so the remaining listeners
                // still run; any other exception ends the loop and goes to the outer handler.
                try {
                    listener.onFrameMetricsAvailable(window, frameMetrics, dropCount);
                } catch (NullPointerException ignored) {
                }
            }
            // Without a window or decor view, the store clearing is skipped.
            if((window != null ? window.getDecorView() : null) != null) {
                View rootView = window.getDecorView();
                for(ViewParent parent = rootView.getParent(); parent instanceof View; parent = rootView.getParent()) {
                    rootView = (View)parent;
                }
                Object tag = rootView.getTag(R.id.apmMetricsStateHolder);
                if(tag == null) {
                    tag = new FrameMetricsHolder.FrameStore();
                    rootView.setTag(R.id.apmMetricsStateHolder, tag);
                }
                FrameMetricsHolder store = ((FrameMetricsHolder.FrameStore)tag).store;
                if(store != null) {
                    ArrayList pendingFrames = store.pendingFrames;
                    // Locks on the list itself, the same monitor FrameRecordTask and collectFrames
                    // use, so clearing never overlaps their access.
                    synchronized(pendingFrames) {
                        store.pendingFrames.clear();
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
        } catch (final Exception e) {
            ApmErrors.reportWithTag("fpsTask", "onFrameMetricsAvailableError", e);
        }
    }
}
