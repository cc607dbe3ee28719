/*
 * Handles clicks for three screens, chosen by type. Type 0 is on the batch bid activity: it tracks
 * the click, then sends a hold reminder request handled by SellHoldRemindCallback when the first
 * SKU has a positive limit price, or backs out when it does not. Type 1 is on the supply info
 * activity: it resets the inputs and opens the career option picker. Any other value confirms a
 * multi-category filter by rebuilding its selected groups and calling its confirm hook. Each
 * branch ends by reporting the click to the Sensors auto-track helper.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2;

import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_common.noback.model.ExpenseType;
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_mall_common.widget.filter.MultiCategoryFilterView;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData;
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterItem;
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * 通用点击监听，按 type 区分目标：0 批量出价页，1 补充信息页，其他 多分类筛选视图
 */
public final class BatchBidClickListener implements View.OnClickListener {
    
    public final int type;

    /**
     * Typed as KeyEvent.Callback because Activity and View both implement it, so one field can
     * hold each kind of target. onClick casts it according to type, so a mismatched target and
     * type pair fails with ClassCastException on click.
     */
    public final KeyEvent.Callback target;

    public BatchBidClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BatchBidActivityV2 viewBinding = (BatchBidActivityV2) target;

                String skuIds = viewBinding.getViewModel().getSkuIdsJoined();
                Integer sourceName = viewBinding.getViewModel().getSourceName();

                Integer bidType = viewBinding.getViewModel().getBiddingType();
                ArrayMap data = new ArrayMap(8);
                data.put("sku_id", skuIds);
                data.put("source_name", sourceName);
                data.put("bid_type", bidType);
                data.put("page_type", "");
                data.put("page_version", "1");
                SensorTracker.track("trade_sell_block_click", "572", "173", data);

                // Only the first SKU view model is checked and sent. A missing one, or a limit
                // price of 0 or below, skips the request entirely.
                BatchBidSkuViewModelV2 batchBidSkuViewModelV2 = CollectionsKt.firstOrNull(viewBinding.getViewModel().getSkuViewModels());
                if (batchBidSkuViewModelV2 == null || batchBidSkuViewModelV2.getLimitPrice() <= 0) {
                    /**
                     * 没有 sku 或价格不大于 0 时直接返回
                     */
                    viewBinding.onBackPressed();
                } else {
                    // 取技术服务费的当前金额，没有时为 0
                    long technologyExpense = 0L;
                    // Scans the poundage list for the first technology-type entry and stops there,
                    // so a later one is never read. If that entry has no current amount, the fee
                    // stays 0. For example, [other, technology 300, technology 500] gives 300, and
                    // [technology null, technology 500] gives 0.
                    List<PoundageExpenseShowDetailDtoModel> expenses = batchBidSkuViewModelV2.getPoundageDetailLiveData().getValue();
                    if (expenses != null) {
                        for (PoundageExpenseShowDetailDtoModel expense : expenses) {
                            Integer expenseType = expense.getExpenseType();
                            if (expenseType != null && expenseType.intValue() == ExpenseType.TYPE_TECHNOLOGY.getType()) {
                                Long currentExpense = expense.getCurrentExpense();
                                if (currentExpense != null) {
                                    technologyExpense = currentExpense;
                                }
                                break;
                            }
                        }
                    }
                    // The screen stays open here. SellHoldRemindCallback later either shows a
                    // reminder dialog or backs out of the activity.
                    SellerBidFacade.INSTANCE.sellerHoldRemind(viewBinding.getViewModel().getBiddingType(), technologyExpense, batchBidSkuViewModelV2.getSkuId(), batchBidSkuViewModelV2.getLimitPrice(), new SellHoldRemindCallback(viewBinding));
                }


                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                break;
            }
            case 1: {
                SupplyInfoActivity supplyInfoActivity = (SupplyInfoActivity) target;
                supplyInfoActivity.clearEditTexts();
                // Set before showOptionsPicker so the picker opens with the career supply type.
                supplyInfoActivity.supplyType = SupplyInfoType.CAREER.getKey();
                supplyInfoActivity.showOptionsPicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                break;
            }
            default: {
                /**
                 * 确认筛选：收集各分组中选中的数据
                 */
                MultiCategoryFilterView mcv = (MultiCategoryFilterView) target;

                // Cleared first so the list holds only the current selection, not entries from an
                // earlier confirm. The same list object is then refilled.
                mcv.selectedItems.clear();
                List selectedItems = mcv.selectedItems;
                DuDelegateInnerAdapter adapter = mcv.adapter;
                ArrayList<FilterItem> checkedGroups = new ArrayList<>();
                // Each adapter item is a group, and each group yields one new FilterItem holding
                // only its selected entries. Groups with nothing selected are dropped. For
                // example, group A with 2 of 5 selected and group B with none yield one entry for
                // A carrying those 2 data.
                for (Iterator iterator = adapter.items.iterator(); iterator.hasNext();) {
                    FilterItem item = (FilterItem) iterator.next();
                    ArrayList checkedData = new ArrayList<>();
                    for (Object filterData : (Iterable) item.getData()) {
                        if (((FilterData) filterData).isSelected()) {
                            checkedData.add(filterData);
                        }
                    }
                    if (!checkedData.isEmpty()) {
                        checkedGroups.add(new FilterItem(item.getGroup(), item.getTitle(), checkedData, null, false, false, true));
                    }
                }
                // Each kept group is added as the result of its deepCopy(), in adapter order.
                ArrayList copies = new ArrayList<>(checkedGroups.size());
                for (FilterItem item : checkedGroups) {
                    copies.add(item.deepCopy());
                }
                selectedItems.addAll(copies);


                // The confirm hook is optional; when it is unset, the selection is still stored in
                // selectedItems.
                Function0<Unit> filterConfirm = mcv.filterConfirm;
                
                if (filterConfirm != null) {
                    filterConfirm.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
