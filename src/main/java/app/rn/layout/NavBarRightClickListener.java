/*
 * Click listener for one right-hand navigation bar button. It sends a "topPressRightBarButton"
 * event carrying this button's index to the bar view's React context, then records the click for
 * analytics tracking.
 */
package app.rn.layout;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.utils.ReactUtils;
import com.torveria.duapp.modules.rn.views.navigator.DUNavigationBarView;

import kotlin.TuplesKt;

public final class NavBarRightClickListener implements View.OnClickListener {

    public final DUNavigationBarView barView;
    /**
     * Position of the button, sent unchanged as the "index" field of the event payload.
     */
    public final int index;

    public NavBarRightClickListener(DUNavigationBarView barView, int index) {
        this.barView = barView;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        DUNavigationBarView barView = this.barView;
        // Notify the JS side which right bar button was pressed
        ReactUtils.dispatchEvent(barView.getReactContext(), barView.getId(), "topPressRightBarButton",
                ReactUtils.createMap(TuplesKt.to("index", this.index)));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
