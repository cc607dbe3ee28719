/*
 * Fills the brand picker's list from a brand search response and decides whether to show the empty
 * state. Each returned brand is first wired to the activity's click listener and given the search
 * keyword to highlight, and only then handed to the adapter. A null response or null list is
 * treated exactly like an empty result.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.BrandListModel;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ProductBrandModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BrandListCallback
extends LoadingRequestCallback<BrandListModel> {
    public final SelectBrandActivityV2 activity;
    public final String keyword;

    public BrandListCallback(SelectBrandActivityV2 selectBrandActivityV2, String string2) {
        super(selectBrandActivityV2, true);
        this.activity = selectBrandActivityV2;
        this.keyword = string2;
    }

    @Override
    public void onSuccess(BrandListModel model) {
        // The base callback's handling runs before any list work.
        super.onSuccess(model);
        SelectBrandActivityV2 activity = this.activity;
        if (model != null) {
            List<ProductBrandModel> brandList = model.getBrandList();
            if (brandList != null) {
                // Listener and keyword must be set before setItems, because the adapter takes
                // these same model objects.
                for (ProductBrandModel productBrandModel : brandList) {
                    productBrandModel.setOnItemClickListener(activity.clickListener);
                    productBrandModel.setHighLight(this.keyword);
                }
            }
        }
        // Clearing first means the previous results are dropped even when the new list is empty.
        activity.adapter.clearItems();
        NormalModuleAdapter normalModuleAdapter = activity.adapter;
        List<ProductBrandModel> list;
        if (model != null) {
            list = model.getBrandList();
        } else {
            list = null;
        }
        // Example: model null, or getBrandList() null, gives an empty list, so isItemsEmpty() is
        // true and showEmpty() runs.
        normalModuleAdapter.setItems(list == null ? CollectionsKt.<ProductBrandModel>emptyList() : list);
        if (normalModuleAdapter.isItemsEmpty()) {
            activity.showEmpty();
        } else {
            // Only a non-empty result reaches the activity's onLoadMore.
            activity.onLoadMore();
        }
    }
}
