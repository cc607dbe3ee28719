/*
 * Handles a click by branching on type: 0 reports a price selection from a filter item adapter,
 * and any other value forwards a theme click to QCThemeViewV3.handleThemeClick. Each branch ends
 * by recording the click for analytics.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel;
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCThemeModel;
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view.QCThemeViewV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FilterItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object data;
    public final Object target;

    /**
     * The first object is stored as target and the second as data; each branch casts them, so a
     * mismatch with type throws ClassCastException on click, not here.
     */
    public FilterItemClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterItemViewAdapter filterItemViewAdapter2 = (FilterItemViewAdapter) this.target;
                Function3<? super FilterItemModel, ? super String, ? super String, Unit> function3 = filterItemViewAdapter2.onPriceSelected;
                if (function3 != null) {
                    // Passes the adapter's current lowText and highText along with the item.
                    function3.invoke((FilterItemModel) this.data, filterItemViewAdapter2.lowText, filterItemViewAdapter2.highText);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                QCThemeViewV3.handleThemeClick((QCThemeModel) this.target, (QCThemeViewV3) this.data);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
