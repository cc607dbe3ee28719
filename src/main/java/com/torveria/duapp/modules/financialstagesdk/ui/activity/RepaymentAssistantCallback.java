/*
 * Builds the repayment assistant list from a loaded result, and sets up exposure tracking on the
 * first load. onSuccess flattens the result into one item list and passes it to the adapter. The
 * list has a leading divider, then the repayment day, installment repay and repayment method
 * sections in that order, with a divider between sections. Both handlers clear the activity's
 * firstLoad flag, so after a failed or empty first response a later success skips exposure setup.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.exposure.DuExposureHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepaymentAssistantBinding;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.AutoDeductionSectionInfo;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.BankCardItemInfo;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.BankCardSectionInfo;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.ChannelItemInfo;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentAssistantResult;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentMethodInfo;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentSectionDivider;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import api.model.SimpleErrorMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class RepaymentAssistantCallback extends BaseCoreListenerCallback<RepaymentAssistantResult> {
    public final RepaymentAssistantActivity activity;

    public RepaymentAssistantCallback(RepaymentAssistantActivity repaymentAssistantActivity, boolean showLoading) {
        // The loading flag is passed to the superclass unchanged.
        super(repaymentAssistantActivity, showLoading);
        this.activity = repaymentAssistantActivity;
    }

    @Override
    public final void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onFailed(simpleErrorMsg);
        // Clearing the flag here means a later successful load is no longer treated as the first
        // one.
        this.activity.firstLoad = false;
    }

    @Override
    public final void onSuccess(RepaymentAssistantResult result) {
        RepaymentAssistantResult repaymentAssistantResult = (RepaymentAssistantResult) result;
        super.onSuccess(repaymentAssistantResult);
        RepaymentAssistantActivity repaymentAssistantActivity = this.activity;
        // The flag is read before it is cleared, so this call still knows whether it is the first
        // load.
        boolean firstLoad = repaymentAssistantActivity.firstLoad;
        repaymentAssistantActivity.firstLoad = false;
        // A null or empty result shows the empty view and returns, with the flag already cleared.
        if (repaymentAssistantResult == null || repaymentAssistantResult.isEmpty()) {
            repaymentAssistantActivity.showEmptyView();
            return;
        }

        NormalModuleAdapter adapter = repaymentAssistantActivity.adapter;
        ArrayList arrayList = new ArrayList();
        // The list always starts with a divider, ahead of any section.
        arrayList.add(new RepaymentSectionDivider(0));

        boolean hasSection = false;

        if (repaymentAssistantResult.getRepaymentDay() != null) {
            arrayList.add(repaymentAssistantResult.getRepaymentDay());
            hasSection = true;
        }

        if (repaymentAssistantResult.getInstallmentRepay() != null) {
            // A divider is added only between sections; for example, day and installment both
            // present give [divider, day, divider, installment].
            if (hasSection) {
                arrayList.add(new RepaymentSectionDivider(0));
            }
            arrayList.add(repaymentAssistantResult.getInstallmentRepay());
            hasSection = true;
        }

        RepaymentMethodInfo repaymentMethod = repaymentAssistantResult.getRepaymentMethod();
        // The read-only empty list is never added to, because the adds below run only when the
        // method section is non-null.
        List methodItems = repaymentMethod == null ? CollectionsKt.emptyList() : new ArrayList();
        if (repaymentMethod != null) {
            methodItems.add(repaymentMethod);
            // Method items are ordered as the method header, the bank card section, its cards and
            // the add-card button, then the auto-deduction section and its channels; null parts
            // are left out.
            BankCardSectionInfo bankCard = repaymentMethod.getBankCard();
            if (bankCard != null) {
                methodItems.add(bankCard);
                List<BankCardItemInfo> bankCards = bankCard.getBankCards();
                if (bankCards != null) {
                    for (BankCardItemInfo bankCardItemInfo : bankCards) {
                        methodItems.add(bankCardItemInfo);
                    }
                }
                if (bankCard.getAddCardBtn() != null) {
                    methodItems.add(bankCard.getAddCardBtn());
                }
            }
            AutoDeductionSectionInfo autoDeduction = repaymentMethod.getAutoDeduction();
            if (autoDeduction != null) {
                methodItems.add(autoDeduction);
                List<ChannelItemInfo> channels = autoDeduction.getChannels();
                if (channels != null) {
                    for (ChannelItemInfo channelItemInfo : channels) {
                        methodItems.add(channelItemInfo);
                    }
                }
            }
        }
        Collection collection = methodItems;
        // The method block, with a divider when an earlier section exists, is appended only when
        // it has items.
        if (!collection.isEmpty()) {
            if (hasSection) {
                arrayList.add(new RepaymentSectionDivider(0));
            }
            arrayList.addAll(collection);
        }
        // The full list built here is passed to the adapter in one call.
        adapter.setItems(arrayList);
        if (firstLoad) {
            // On the first load, a new exposure helper is stored on the activity, enabled on the
            // adapter and bound to the recycler view.
            DuExposureHelper duExposureHelper = new DuExposureHelper(repaymentAssistantActivity);
            repaymentAssistantActivity.setExposureHelper(duExposureHelper);
            adapter.visibleEnabled = true;
            adapter.setExposureHelper(duExposureHelper);
            // The helper is read back from the activity, and binding is skipped if that read
            // returns null.
            DuExposureHelper duExposureHelper2 = repaymentAssistantActivity.getExposureHelper();
            if (duExposureHelper2 != null) {
                ActivityFsRepaymentAssistantBinding activityFsRepaymentAssistantBinding = repaymentAssistantActivity.binding;
                if (activityFsRepaymentAssistantBinding == null) {
                    activityFsRepaymentAssistantBinding = null;
                }
                duExposureHelper2.bindRecyclerView(activityFsRepaymentAssistantBinding.recyclerView);
            }
        }
    }
}
