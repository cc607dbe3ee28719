/*
 * Same per-view tracking as ViewFrameMetrics, but the shared delegate it creates is an
 * AsyncFrameCallback. That takes effect only if this instance is the first to enable on the view.
 */
package app.apm.frame;

import android.view.Choreographer;
import android.view.View;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@RequiresApi(22)
public class ViewFrameMetricsApi22 extends ViewFrameMetrics {
    @Override
    @NotNull
    public final FrameCallback createDelegate(@NotNull View view, @NotNull Choreographer choreographer, @NotNull ArrayList<FrameTimeCallback> frameTimeCallback) {
        return new AsyncFrameCallback(view, choreographer, frameTimeCallback);
    }

    public ViewFrameMetricsApi22(JankTracker tracker, View view) {
        super(tracker, view);
    }
}
