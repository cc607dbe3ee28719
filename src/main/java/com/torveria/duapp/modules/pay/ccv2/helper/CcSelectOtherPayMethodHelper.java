/*
 * Expands the folded payment methods in the cashier list once per view model. It shifts each top
 * fold entry's position by the count of top normal entries, replaces the top select-other entry
 * with the top fold entries, hands the edited model back through setRecycleViewModel and sets
 * foldExpanded. Any exception is logged and tracked with the list model as JSON instead of
 * propagating.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import androidx.lifecycle.LiveData;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.model.CcBaseModel;
import com.torveria.duapp.modules.pay.ccv2.model.CcRecycleViewModel;
import com.torveria.duapp.modules.pay.ccv2.model.CcSelectOtherPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import java.util.List;

import app.log2.AppLogger;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import events.CashierLoginEvent;

public final class CcSelectOtherPayMethodHelper {
    /** The cashier page's handler of the event (the select-other button posts it with its isTop). */
    public static void handleLoginEvent(@NotNull CcViewModel ccViewModel, @NotNull CashierLoginEvent event) {
        expandFoldPayMethod(ccViewModel, event);
    }

    /**
     * 展开折叠的支付方式
     */
    public static void expandFoldPayMethod(@NotNull CcViewModel ccViewModel, @NotNull CashierLoginEvent event) {
        try {
            // Repeat events become no-ops; the flag is set only after the list is rebuilt, so a
            // failed attempt leaves it false.
            if (ccViewModel.foldExpanded) {
                return;
            }
            LiveData<CcRecycleViewModel> recycleViewLiveData = ccViewModel.recycleViewLiveData;
            CcRecycleViewModel viewModel = recycleViewLiveData.getValue();
            if (viewModel == null) {
                return;
            }
            // Example: with 3 top normal entries, fold entries at positions 0 and 1 become 3 and
            // 4, continuing after the normal ones.
            int normalSize = viewModel.getTopNormalList().size();
            if (normalSize > 0) {
                for (CcBaseModel foldModel : viewModel.getTopFoldList()) {
                    foldModel.setPosition(foldModel.getPosition() + normalSize);
                }
            }
            List<CcBaseModel> list = viewModel.getList();
            int topIndex = -1;
            int index = 0;
            // Finds the first select-other entry whose isTop is true and stops there; topIndex
            // stays -1 when none exists, and the resulting exception from remove is handled by the
            // catch block.
            for (CcBaseModel model : list) {
                if (model instanceof CcSelectOtherPayMethodModel) {
                    if (((CcSelectOtherPayMethodModel) model).isTop()) {
                        topIndex = index;
                        break;
                    }
                }
                index++;
            }
            list.remove(topIndex);
            CcRecycleViewModel currentViewModel = recycleViewLiveData.getValue();
            List<CcBaseModel> foldList = currentViewModel != null ? currentViewModel.getTopFoldList() : null;
            if (foldList == null) {
                foldList = CollectionsKt.emptyList();
            }
            // Inserting at topIndex places the fold entries, in their order, exactly where the
            // select-other entry was; a null fold list inserts nothing.
            list.addAll(topIndex, foldList);

            // The edited list object is handed back to the view model before the expanded flag is
            // set.
            ccViewModel.setRecycleViewModel(viewModel);
            ccViewModel.foldExpanded = true;
        } catch (Exception exception) {
            AppLogger.warn("CashierTrackLog: 展开折叠支付方式时出错");
            CcUtils.trackCashierActivityErrorDefault("CashierActivity", "observeSelectOtherPayMethodButtonClick",
                    "展开折叠支付方式时出错, isTop = " + event.isLogin() +
                            ", recycleViewModel = " + GsonHelper.toJson(ccViewModel.recycleViewLiveData.getValue()) +
                            ", exception = " + exception, ccViewModel);
        }
    }
}
