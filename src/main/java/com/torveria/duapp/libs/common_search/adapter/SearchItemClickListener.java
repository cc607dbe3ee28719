/*
 * Click listener shared by two kinds of views, chosen by the constructor used: a search column
 * item that opens its jump URL, and a property square item that reports an unselected choice
 * through the owner's onItemClick. The type field, set only by the constructors, picks the branch
 * in onClick, where model and owner are cast back to the matching classes. Every branch ends by
 * reporting the click to SensorsDataAutoTrackHelper.
 */
package com.torveria.duapp.libs.common_search.adapter;

import android.view.View;

import app.router.RouterHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.common_search.model.DuCommonSearchAllDirectAreaColumnModel;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WBSDialogSquareItemView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchItemClickListener implements View.OnClickListener {

    public final int type;

    public final Object model;

    public final Object owner;

    /**
     * Column constructor: sets type 0; the int argument is not stored.
     */
    public SearchItemClickListener(DuCommonSearchAllDirectAreaColumnModel columnModel, DuCommonSearchBrandComponentAdapter adapter, int i) {
        this.type = 0;
        this.model = columnModel;
        this.owner = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.owner;
        Object obj2 = this.model;
        switch (this.type) {
            case 0:
                int i = DuCommonSearchBrandComponentAdapter.TYPE_DEFAULT;
                RouterHelper.toJumpUrl(view.getContext(), ((DuCommonSearchAllDirectAreaColumnModel) obj2).getJumpUrl(), null);
                ((DuCommonSearchBrandComponentAdapter) obj).getClass();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int i10 = WBSDialogSquareItemView.INITIAL_VALUE;
                WBSPropertyItemModel wBSPropertyItemModel = (WBSPropertyItemModel) obj2;
                // Clicking an already selected item only records the click, so the selection
                // callback fires only on a change.
                if (wBSPropertyItemModel.isSelected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Function1<WBSPropertyItemModel, Unit> function1 = ((WBSDialogSquareItemView) obj).onItemClick;
                // onItemClick may be unset, in which case the click is only tracked.
                if (function1 != null) {
                    function1.invoke(wBSPropertyItemModel);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public SearchItemClickListener(WBSPropertyItemModel propertyItemModel, WBSDialogSquareItemView itemView) {
        this.type = 1;
        this.model = propertyItemModel;
        this.owner = itemView;
    }
}
