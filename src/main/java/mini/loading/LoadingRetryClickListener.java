/*
 * Click listener tied to one DefaultMiniLoadingView. On each click it reads the view's retry
 * callback and invokes it if one is set, then reports the click to the Sensors Data auto-track
 * helper.
 */
package mini.loading;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.widgets.DefaultMiniLoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingRetryClickListener implements View.OnClickListener {
    public final DefaultMiniLoadingView loadingView;

    public LoadingRetryClickListener(DefaultMiniLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read at click time rather than at construction, so a retry callback set
        // on the view later is still used.
        Function0<Unit> onRetryListener = loadingView.getOnRetry();
        if (onRetryListener != null) {
            onRetryListener.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
