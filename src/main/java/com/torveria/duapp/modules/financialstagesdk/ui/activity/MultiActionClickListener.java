/*
 * One click listener serves three screens, chosen by actionType. 0 sets a supply-info page to the
 * education type and opens its picker. 1 posts a share dialog animation. Any other value resets a
 * multi-category filter view. target is cast to the type its branch expects, so the pair must
 * match; a mismatch throws ClassCastException on click.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.widget.filter.MultiCategoryFilterView;
import com.torveria.duapp.modules.du_mall_common.widget.filter.adapter.MultiCategoryFilterAdapter;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterItem;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.share.ShareDialog;
import com.torveria.duapp.modules.share.ShowDialogAnimRunnable;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 pick fixed branches; every other value resets the filter.
     */
    public final int actionType;
    public final Object target;

    public MultiActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                int zeroValue = SupplyInfoActivity.ZERO_VALUE;
                SupplyInfoActivity context = (SupplyInfoActivity) target;
                // As with monthly income, the inputs are cleared and the type is set before the
                // picker opens.
                context.clearEditTexts();
                context.supplyType = SupplyInfoType.EDUCATION.getKey();
                context.showOptionsPicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {
                ShareDialog context2 = (ShareDialog) target;
                // The share panel's close animation goes through the view's queue, so it runs on a
                // later looper pass, not inside this click.
                context2.contentView.post(new ShowDialogAnimRunnable(context2));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                MultiCategoryFilterView context3 = (MultiCategoryFilterView) target;
                // The view's own state is cleared first. Each item is collapsed, its default and
                // first-level click flag are cleared, and every data entry is unselected with its
                // min and max price nulled.
                context3.selectedItems.clear();
                Iterator it = context3.items.iterator();
                while (it.hasNext()) {
                    FilterItem filterItem = (FilterItem) it.next();
                    filterItem.setExpand(false);
                    filterItem.setDefault(null);
                    filterItem.setFirstLevelClicked(false);
                    Iterator it2 = filterItem.getData().iterator();
                    while (it2.hasNext()) {
                        FilterData filterData = (FilterData) it2.next();
                        filterData.setSelected(false);
                        filterData.setMinPrice(null);
                        filterData.setMaxPrice(null);
                    }
                }
                // The adapter holds its own items list, reset separately here with only its expand
                // flag and data entries cleared, before notifyDataSetChanged redraws the rows.
                MultiCategoryFilterAdapter adapter = context3.adapter;
                Iterator it3 = adapter.items.iterator();
                while (it3.hasNext()) {
                    FilterItem item3 = (FilterItem) it3.next();
                    item3.setExpand(false);
                    Iterator it4 = item3.getData().iterator();
                    while (it4.hasNext()) {
                        FilterData filterData2 = (FilterData) it4.next();
                        filterData2.setSelected(false);
                        filterData2.setMinPrice(null);
                        filterData2.setMaxPrice(null);
                    }
                }
                adapter.notifyDataSetChanged();
                // filterReset is optional and runs only after both the view and the adapter are
                // cleared.
                Function0<Unit> reset = context3.filterReset;
                if (reset != null) {
                    reset.invoke();
                }
                // Each branch reports the click after its own work.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
