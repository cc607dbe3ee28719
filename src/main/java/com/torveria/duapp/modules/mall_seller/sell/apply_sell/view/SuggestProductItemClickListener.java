/*
 * Handles a click on a suggested-product row and picks a replenish dialog, a direct spot-bid page
 * or an adjust-price dialog from the suggestion type and the sku count. Dialogs receive the whole
 * row model under the argument key itemData and are shown in the view's host activity. Non-zero
 * types also log a block-click event with the position, the spu, the button and tab titles, the
 * sku props as JSON and the suggested price.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.component.module.ModuleAdapterDelegateKt;
import com.torveria.duapp.common.dialog.BaseDialogFragment;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestReplenishProductDialog;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductItemModel;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestSkuInfoModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class SuggestProductItemClickListener implements View.OnClickListener {
    public final SuggestProductItemModel model;
    public final SellSuggestProductItemView view;

    public SuggestProductItemClickListener(SuggestProductItemModel suggestProductItemModel, SellSuggestProductItemView sellSuggestProductItemView) {
        this.model = suggestProductItemModel;
        this.view = sellSuggestProductItemView;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = SellSuggestProductItemView.DEFAULT_INDEX;
        SuggestProductItemModel model = this.model;
        int suggestType = model.getSuggestType();
        AppCompatActivity acti = null;
        SellSuggestProductItemView itemView = this.view;
        // Type 0 only shows the replenish dialog and logs no custom event; only the auto-track
        // call at the end runs.
        if(suggestType == 0) {
            BaseDialogFragment dialogFragment = new SellSuggestReplenishProductDialog();
            FragmentArgumentExtensionsKt.addArguments(dialogFragment, TuplesKt.to("itemData", model));
            Activity activity = ViewExtensionsKt.findActivityOfView(itemView);
            // If the host is not an AppCompatActivity, null is passed to showInActivity.
            if(activity instanceof AppCompatActivity) {
                acti = (AppCompatActivity) activity;
            }

            dialogFragment.showInActivity(acti);
        }
        else {
            List<SuggestSkuInfoModel> skuInfos = model.getSkuInfos();
            // Exactly one sku goes straight to the bid page; null, empty or multi-sku lists open
            // the adjust-price dialog instead.
            if((skuInfos != null ? skuInfos.size() : 0) == 1) {
                Context context = itemView.getContext();
                int biddingType = model.getBiddingType();
                Long salePrice = model.getSalePrice();
                List<SuggestSkuInfoModel> skuInfoList = model.getSkuInfos();
                SuggestSkuInfoModel firstSkuInfo;
                long skuId;
                // With a single-entry list, getOrNull yields null only if that entry is null, in
                // which case sku id 0 is sent.
                if(skuInfoList != null && (firstSkuInfo = CollectionsKt.getOrNull(skuInfoList, 0)) != null) {
                    skuId = firstSkuInfo.getSkuId();
                }
                else {
                    skuId = 0L;
                }

                String sellerBiddingNo = model.getSellerBiddingNo();
                Integer bidSource = model.getBidSource();
                MallRouteNavigator.openSpotBidPage(context, biddingType, salePrice, skuId, sellerBiddingNo, null, null, null, 0, "", null,
                        bidSource != null ? bidSource.intValue() : 15);
            }
            else {
                BaseDialogFragment dialogFragment = new SellSuggestAdjustPriceDialog();
                FragmentArgumentExtensionsKt.addArguments(dialogFragment, TuplesKt.to("itemData", model));
                Activity activity = ViewExtensionsKt.findActivityOfView(itemView);
                dialogFragment.showInActivity(activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null);
            }

            // When hasTips returns true the raw group position is logged, otherwise it is shifted
            // by one: group position 3 logs 3 with tips and 4 without.
            Integer position = !itemView.hasTips.invoke().booleanValue() ? ModuleAdapterDelegateKt.getGroupPosition(itemView) + 1
                    : ModuleAdapterDelegateKt.getGroupPosition(itemView);
            Long spuId = model.getSpuId();
            String buttonText = model.getButtonText();
            Object emptyPrice = "";
            if(buttonText == null) {
                buttonText = "";
            }

            String tabName = itemView.tabName;
            List<SuggestSkuInfoModel> propSkuInfos = model.getSkuInfos();
            ArrayList<String> props = null;
            if(propSkuInfos != null) {
                Iterable<SuggestSkuInfoModel> iterable = propSkuInfos;
                props = new ArrayList<>(propSkuInfos.size());
                // Each sku's prop goes through String.valueOf in list order; a null skuInfos
                // leaves props null.
                for(SuggestSkuInfoModel skuInfo : iterable) {
                    props.add(String.valueOf(skuInfo.getProp()));
                }
            }

            String json = GsonHelper.toJson(props);
            // Only a positive sale price is logged as a number; 0 or less is logged as an empty
            // string.
            Object suggestedPrice = model.getSalePrice() > 0L ? Long.valueOf(model.getSalePrice()) : emptyPrice;
            ArrayMap map = new ArrayMap<>(8);
            map.put("block_content_position", position);
            map.put("spu_id", spuId);
            map.put("button_title", buttonText);
            map.put("tab_title", tabName);
            map.put("properties_label", json);
            map.put("suggested_price", suggestedPrice);
            // Logged after the bid page or dialog has been started, so the event fires whichever
            // of the two was chosen.
            SensorTracker.track("trade_seller_order_block_click", "2477", "119", map);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
