/*
 * Routes the seller onward after a UPC lookup made with a SellerValidHelper. After the base
 * class's success handling, match type 1 or 2 opens SKU selection for the first returned product.
 * Any other match type opens product search with the result's match tips. Failures are left to
 * ToastErrorCallback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.seller.QueryUpcSellProductModel;
import com.torveria.duapp.modules.du_mall_common.model.seller.SellerUpcResultListModel;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UpcQueryCallback extends ToastErrorCallback<SellerUpcResultListModel> {

    public final SellerValidHelper helper;

    public final String sourcePage;

    public UpcQueryCallback(SellerValidHelper helper, String sourcePage, FragmentActivity activity) {
        super(activity);
        this.helper = helper;
        this.sourcePage = sourcePage;
    }

    @Override
    public final void onSuccess(SellerUpcResultListModel resultModel) {
        // The base success handling runs before the null check, so it also receives a null result.
        super.onSuccess(resultModel);
        if (resultModel == null) {
            return;
        }
        List<QueryUpcSellProductModel> productList = resultModel.getProductList();
        QueryUpcSellProductModel productModel = null;
        if (productList != null) {
            // Only the first product is used; a missing or empty list leaves productModel null.
            productModel = CollectionsKt.firstOrNull(productList);
        }
        int matchType = resultModel.getMatchType();
        SellerValidHelper validHelper = this.helper;
        // Every other value, including 0, takes the search path, and the match tips go there
        // unchanged even when null.
        if (matchType != 1 && matchType != 2) {
            // no product matched the scanned code
            MallRouteNavigator.openSellerProductSearch(validHelper.getActivity(), this.sourcePage, resultModel.getMatchTips());
            return;
        }
        FragmentActivity fragmentActivity = validHelper.getActivity();
        Long spuId;
        long longValue;
        if (productModel != null && (spuId = productModel.getSpuId()) != null) {
            longValue = spuId;
        } else {
            // A missing product or spu id becomes 0, so the SKU page still opens.
            longValue = 0L;
        }
        Long avgPrice7 = productModel != null ? productModel.getAvgPrice7() : null;
        String matchTips = resultModel.getMatchTips();
        if (matchTips == null) {
            // Null tips become an empty string only on the SKU path.
            matchTips = "";
        }
        MallRouteNavigator.openSellerSelectSku(fragmentActivity, longValue, avgPrice7, matchTips);
    }
}
