/*
 * Handles the sale platform warning main request. A null response shows the page's empty state.
 * Otherwise it finds the selected tab and the selected commodity tag filter item in the response
 * and stores both in the view model's filter state. Only after that does it publish the whole
 * model to the main model LiveData, so observers read a filter state that already matches the
 * model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm;

import com.torveria.duapp.common.ui.BaseActivity;
import app.event2.ScEventListener;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.du_mall_common.extension.LiveDataExtensionKt;
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringCommodityTagFilterItemModel;
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringCommodityTagFilterModel;
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringMainModel;
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringMainTabItemModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SalePlatformWaringMainCallback extends LoadingRequestCallback<SalePlatformWaringMainModel> {
    /**
     * Used only on a null response, where it is cast to BaseActivity; a listener of another type
     * would throw ClassCastException there.
     */
    public final ScEventListener callback;
    public final SalePlatformWaringViewModel viewModel;

    public SalePlatformWaringMainCallback(ScEventListener scEventListener, SalePlatformWaringViewModel salePlatformWaringViewModel) {
        super(scEventListener, true);
        this.callback = scEventListener;
        this.viewModel = salePlatformWaringViewModel;
    }

    @Override
    public final void onSuccess(SalePlatformWaringMainModel o) {
        SalePlatformWaringMainModel salePlatformWaringMainModel = (SalePlatformWaringMainModel) o;
        super.onSuccess(salePlatformWaringMainModel);
        if (salePlatformWaringMainModel == null) {
            // The listener is the page (a BaseActivity), whose placeholder shows the empty state.
            ((BaseActivity) callback).showEmpty();
        } else {
            SalePlatformWaringViewModel viewModel = this.viewModel;
            SalePlatformWaringViewModel.FilterState selectedState = viewModel.getFilterState();
            // Use the selected tab, falling back to the first one
            SalePlatformWaringMainTabItemModel selectedTab = null;
            List<SalePlatformWaringMainTabItemModel> tabInfos = salePlatformWaringMainModel.getTabInfos();
            if (tabInfos != null) {
                for (SalePlatformWaringMainTabItemModel tab : tabInfos) {
                    if (tab.getSelect()) {
                        selectedTab = tab;
                        break;
                    }
                }
            }
            // Reached when no tab is flagged selected or the list is null. For example, tabs A and
            // B with none selected pick A, and an empty or null list leaves the tab null.
            if (selectedTab == null) {
                List<SalePlatformWaringMainTabItemModel> allTabs = salePlatformWaringMainModel.getTabInfos();
                selectedTab = allTabs != null ? CollectionsKt.firstOrNull(allTabs) : null;
            }
            // The tab is always overwritten, so a response with no tabs clears any earlier choice
            // to null.
            selectedState.setTabItem(selectedTab);
            // Unlike the tab, the filter item has no fallback. With no item flagged selected, or
            // no filter or item list at all, it stays null and replaces the previous one.
            SalePlatformWaringCommodityTagFilterItemModel selectedFilterItem = null;
            SalePlatformWaringCommodityTagFilterModel commodityTagFilter = salePlatformWaringMainModel.getCommodityTagFilter();
            if (commodityTagFilter != null) {
                List<SalePlatformWaringCommodityTagFilterItemModel> filterItems = commodityTagFilter.getFilterItems();
                if (filterItems != null) {
                    for (SalePlatformWaringCommodityTagFilterItemModel item : filterItems) {
                        if (item.getFilterItemSelect()) {
                            selectedFilterItem = item;
                            break;
                        }
                    }
                }
            }
            selectedState.setTagFilterItem(selectedFilterItem);
            // Published last, after both selections are stored, so observers of the main model see
            // the matching filter state.
            LiveDataExtensionKt.updateValue(viewModel.getMainModelData(), salePlatformWaringMainModel);
        }
    }
}
