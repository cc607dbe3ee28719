/*
 * Selects the clicked tab by finding the view's position in the layout's tabsContainer, then
 * passes the click to SensorsDataAutoTrackHelper.
 */
package app.tabs;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.widget.slidingtablay.DuSlidingScaleTabLayout;

public final class TabClickListener implements View.OnClickListener {
    public final DuSlidingScaleTabLayout tabLayout;

    public TabClickListener(DuSlidingScaleTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onClick(View v) {
        DuSlidingScaleTabLayout layout = this.tabLayout;
        int index = layout.tabsContainer.indexOfChild(v);
        // A view that is not in tabsContainer gives -1 and triggers only the tracking call.
        if (index != -1) {
            layout.setCurrentTab(index);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
