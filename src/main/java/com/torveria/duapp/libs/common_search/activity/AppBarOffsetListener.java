/*
 * Reacts to AppBarLayout vertical offset changes on the search result activity. Swiping the
 * pageContainer pager is allowed only while the bar is fully expanded, which is offset 0. The raw
 * offset is pushed into the view model's tabIndex LiveData, and the activity's refresh runnable is
 * debounced on the searchMTab view.
 */
package com.torveria.duapp.libs.common_search.activity;

import android.view.View;



import com.google.android.material.appbar.AppBarLayout;
import com.torveria.duapp.libs.du_common_search.databinding.ActivityCommonSearchResultBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CommonSearchResultActivity activity;

    public AppBarOffsetListener(CommonSearchResultActivity commonSearchResultActivity) {
        this.activity = commonSearchResultActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CommonSearchResultActivity commonSearchResultActivity = this.activity;
        ActivityCommonSearchResultBinding activityCommonSearchResultBinding = commonSearchResultActivity.binding;
        activityCommonSearchResultBinding.pageContainer.setUserInputEnabled(i == 0);
        commonSearchResultActivity.getViewModel().getTabIndex().setValue(Integer.valueOf(i));
        ActivityCommonSearchResultBinding activityCommonSearchResultBinding2 = commonSearchResultActivity.binding;
        View tabLayout = activityCommonSearchResultBinding2.searchMTab;
        ActivityRunnable delayedRunnable = commonSearchResultActivity.getRefreshRunnable();
        // Removing the pending runnable before reposting it means a burst of offset callbacks runs
        // it once, 100 ms after the last one.
        tabLayout.removeCallbacks(delayedRunnable);
        ActivityCommonSearchResultBinding activityCommonSearchResultBinding3 = commonSearchResultActivity.binding;
        activityCommonSearchResultBinding3.searchMTab.postDelayed(delayedRunnable, 100L);
    }
}
