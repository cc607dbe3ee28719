/*
 * Handles the designated-task tab response by rebuilding the activity's tab bar from the returned
 * list and then selecting the tab the server marks as default. The activity's tabSelectListener is
 * detached while tabs are added and reattached before the default is selected.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskTabModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.TabModel;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DepositDesignatedTabCallback extends LoadingRequestCallback<DepositDesignatedTaskTabModel> {

    public final DepositDesignatedTaskActivity activity;

    public DepositDesignatedTabCallback(DepositDesignatedTaskActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
    public final void onSuccess(DepositDesignatedTaskTabModel model) {
        super.onSuccess(model);
        // A null model does nothing beyond the superclass handling.
        if (model != null) {
            List<TabModel> tabInfoList = model.getTabInfoList();
            if (tabInfoList == null) {
                tabInfoList = CollectionsKt.emptyList();
            }
            DepositDesignatedTaskActivity depositDesignatedTaskActivity = this.activity;
            // 0 and 8 are View.VISIBLE and View.GONE, so the bar is shown only for two or more
            // tabs.
            depositDesignatedTaskActivity.binding.tabLayout.setVisibility(tabInfoList.size() > 1 ? 0 : 8);
            depositDesignatedTaskActivity.binding.tabLayout.removeAllTabs();
            MTabLayout mTabLayout = depositDesignatedTaskActivity.binding.tabLayout;
            MTabLayout.OnTabSelectedListener onTabSelectedListener = depositDesignatedTaskActivity.tabSelectListener;
            // Detach the listener so that adding tabs does not trigger selection callbacks
            mTabLayout.selectedListeners.remove(onTabSelectedListener);
            for (TabModel tabModel : tabInfoList) {
                MTabLayout.TabItem tab = depositDesignatedTaskActivity.binding.tabLayout.newTab();
                tab.setText(tabModel.getTabName());
                // The tab id is kept in the tag so that it travels with the tab.
                tab.tag = tabModel.getTabId();
                depositDesignatedTaskActivity.binding.tabLayout.addTab(tab, false);
            }
            // The listener is restored before selectTab so that it is in place when the default
            // tab is chosen.
            depositDesignatedTaskActivity.binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
            // The loop finds the index of the first tab whose isDefaultTab is true. Flags false,
            // true, true give 1, and all false or an empty list give -1, which is passed to
            // selectTab unchanged.
            int defaultTabIndex = 0;
            Iterator<TabModel> iterator = tabInfoList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    defaultTabIndex = -1;
                    break;
                }
                if (iterator.next().isDefaultTab()) {
                    break;
                }
                defaultTabIndex++;
            }
            depositDesignatedTaskActivity.binding.tabLayout.selectTab(defaultTabIndex);
        }
    }
}
