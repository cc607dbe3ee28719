/*
 * Handles clicks in one of two ways, chosen by mode. Mode 0 queues a shield task on a shared
 * executor. Any other mode treats target as a sell-suggest SKU item view and payload as its model,
 * opens the spot bid page for that SKU and sends a click tracking event. The three fields are set
 * once in the constructor and read on every click, and the auto-track helper is called last in
 * both cases.
 */
package com.torveria.duapp.libs.achilles.ui;

import android.view.View;

import androidx.collection.ArrayMap;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.component.module.ModuleAdapterDelegateKt;
import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogSkuItemModel;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SellSuggestDialogSkuItemView;

import safecenter.SafeCenterUtils;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public SwitchClickListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.mode) {
            case 0:
                // Mode 0 reads the fragment's static default mode, then hands the shield's
                // listener task (its false branch) to the shield's shared executor instead of
                // running it in the click call.
                int defaultMode = ShieldProFragment.defaultMode;
                SafeCenterUtils.INSTANCE.cachedExecutor.execute(new ShieldVisibilityRunnable(false));
                break;
            default:
                // Every mode other than 0 lands here, so target and payload must be these two
                // types or the casts throw ClassCastException.
                SellSuggestDialogSkuItemView view1 = (SellSuggestDialogSkuItemView) target;
                SuggestDialogSkuItemModel model = (SuggestDialogSkuItemModel) payload;
                int defaultValue = SellSuggestDialogSkuItemView.DEFAULT_VALUE;
                Long skuId = model.getSkuId();
                // A null SKU id is sent as 0 and a null bid source as 15; the remaining arguments
                // are fixed nulls, zeros or an empty string.
                MallRouteNavigator.openSpotBidPage(view1.getContext(), model.getBiddingType(), model.getSuggestPrice(), skuId != null ? skuId : 0L, model.getSellerBiddingNo(), null, null, null, 0, "", null, model.getBidSource() != null ? model.getBidSource().intValue() : 15, null, null, null, 0, 0, null, null, null);
                String prop = model.getProp();
                // A missing prop is tracked as an empty string, not null.
                if (prop == null) {
                    prop = "";
                }
                // Adds one to the view's group position, so a group position of 0 is tracked as 1.
                Integer groupPosition = ModuleAdapterDelegateKt.getGroupPosition(view1) + 1;
                long spuId = view1.getSpuId();
                ArrayMap<String, Object> map = TrackMapFactory.createArrayMap(8, "block_content_title", prop, "block_content_position", groupPosition);
                // Unlike the navigation call above, the tracked sku_id is the raw model value and
                // can be null.
                map.put("sku_id", skuId);
                map.put("spu_id", spuId);
                SensorTracker.track("trade_seller_order_block_click", "2479", "1442", map);
                break;
        }
        // Runs after either branch, so every click reaches the auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
