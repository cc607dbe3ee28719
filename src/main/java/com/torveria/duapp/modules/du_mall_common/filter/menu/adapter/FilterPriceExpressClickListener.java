/*
 * Handles clicks for both the price filter and the express list, picking the action by type. Type
 * 0 reports the item, with the filter adapter's low and high price text, through onPriceSelected.
 * Type 1 flips the holder's select toggle and then tells the adapter's selectListener. Each
 * constructor fixes the type along with matching objects, so the casts in onClick line up with
 * what was stored.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter;

import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.express.MallExpressListAdapter;
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FilterPriceExpressClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object data;

    /**
     * Express-list form: sets type 1 with the adapter and the holder whose toggle gets flipped.
     */
    public FilterPriceExpressClickListener(MallExpressListAdapter mallExpressListAdapter, MallExpressListAdapter.ExpressViewHolder expressViewHolder, int i) {
        this.type = 1;
        this.adapter = mallExpressListAdapter;
        this.data = expressViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterItemViewAdapter filterItemViewAdapter = (FilterItemViewAdapter) this.adapter;
                Function3<? super FilterItemModel, ? super String, ? super String, Unit> function3 = filterItemViewAdapter.onPriceSelected;
                if (function3 != null) {
                    function3.invoke((FilterItemModel) this.data, filterItemViewAdapter.lowText, filterItemViewAdapter.highText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                MallExpressListAdapter mallExpressListAdapter = (MallExpressListAdapter) this.adapter;
                ToggleButton selectToggle = ((MallExpressListAdapter.ExpressViewHolder) this.data).selectToggle;
                // The toggle is changed before onSelect runs, so the new checked state is already
                // in place when the listener reads it.
                selectToggle.setChecked(!selectToggle.isChecked());
                MallExpressListAdapter.ExpressSelectListener expressSelectListener = mallExpressListAdapter.selectListener;
                if (expressSelectListener != null) {
                    expressSelectListener.onSelect();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Price-filter form: sets type 0 with the item adapter and the item to report.
     */
    public FilterPriceExpressClickListener(FilterItemViewAdapter filterItemViewAdapter, FilterItemModel filterItemModel) {
        this.type = 0;
        this.adapter = filterItemViewAdapter;
        this.data = filterItemModel;
    }
}
