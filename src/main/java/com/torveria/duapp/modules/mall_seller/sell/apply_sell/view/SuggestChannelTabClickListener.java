/*
 * Handles a click on a channel tab. It passes the tab's group position and bound channel info to
 * the selection callback, then reports the click to SensorsData auto-tracking.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.component.module.ModuleAdapterDelegateKt;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestChannelInfoModel;

import kotlin.jvm.functions.Function2;

public final class SuggestChannelTabClickListener implements View.OnClickListener {
    public final Function2 onSelected;
    public final SellSuggestDialogChannelTabView view;

    public SuggestChannelTabClickListener(SellSuggestDialogChannelTabView sellSuggestDialogChannelTabView, Function2 onSelected) {
        this.view = sellSuggestDialogChannelTabView;
        this.onSelected = onSelected;
    }

    @Override
    public final void onClick(View view) {
        SellSuggestDialogChannelTabView chan = this.view;
        SuggestChannelInfoModel suggestChannelInfoModel = (SuggestChannelInfoModel) chan.getData();
        // A tab with no bound data skips the callback but still records the click; the position is
        // passed as returned, not shifted to 1-based like the item listeners.
        if(suggestChannelInfoModel != null) {
            Integer position = ModuleAdapterDelegateKt.getGroupPosition(chan);
            this.onSelected.invoke(position, suggestChannelInfoModel);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
