/*
 * Sends an analytics click event when a product in the search results is tapped. It gathers values
 * from the tapped item, from fields on the owning UniversalSearchActivity and from the sort tab
 * currently selected in the result fragment's sortView, then reports them as one
 * "trade_common_click" event.
 */
package com.torveria.duapp.modules.du_mall_common.search.ui;

import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.widget.search.SearchFilterNewView;

import org.jetbrains.annotations.NotNull;

public final class SearchProductClickTracker {
    public final UniversalSearchActivity activity;

    public SearchProductClickTracker(UniversalSearchActivity activity) {
        this.activity = activity;
    }

    public final void trackProductClick(@NotNull BaseProductItemModel item, int position) {
        Long spuId = item.getSpuId();
        // The reported position is one-based, so the first item, at position 0, is sent as 1.
        Integer blockPosition = position + 1;
        UniversalSearchActivity search = activity;
        Long targetSpuId = search.traceSpuId;
        // status is 0 when the item's collection type is 1, and 1 for any other value.
        Integer status = item.getCollectionType() == 1 ? 0 : 1;
        String pageTitle = search.landTitle;
        Fragment resultFragment = search.resultFragment;
        View view = (resultFragment == null ? null : resultFragment).getView();
        SearchFilterNewView sortView = (SearchFilterNewView) (view == null ? null : view.findViewById(R.id.sortView));
        Object currentTab = sortView == null ? null : sortView.getCurrentTab();
        String tabTitle = ((SortTabModel) currentTab) == null ? null : ((SortTabModel) currentTab).getSortName();
        // tab_title falls back to an empty string when the fragment has no view, the sortView is
        // absent or the current tab has no sort name, so that key is never null.
        if (tabTitle == null) {
            tabTitle = "";
        }
        String pageType = search.landScene;
        // Seven keys are put below, which fits within the initial capacity of 8.
        ArrayMap<String, Object> params = new ArrayMap<>(8);
        params.put("block_content_id", spuId);
        params.put("block_content_position", blockPosition);
        params.put("spu_id", targetSpuId);
        params.put("status", status);
        params.put("page_title", pageTitle);
        params.put("tab_title", tabTitle);
        params.put("page_type", pageType);
        SensorTracker.track("trade_common_click", "2482", "19", params);
    }
}
