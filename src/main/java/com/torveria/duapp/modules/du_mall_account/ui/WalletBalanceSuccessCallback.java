/*
 * Renders the wallet balance list reply. Real content shows only when the first account group has
 * a non-empty balance list; every other reply shows the placeholder's empty state. The top bar is
 * visible only when its content is non-empty, and its link opens the bar's href. The activity's
 * account list is rebuilt from map2PersonalAccount and handed to the balance adapter.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import app.router.RouterHelper;

import com.torveria.duapp.common.extension.StringExtKt;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityBalanceListBinding;
import com.torveria.duapp.modules.du_mall_account.model.PersonalAccount;
import com.torveria.duapp.modules.du_mall_account.model.WalletBalanceAccountGroupModel;
import com.torveria.duapp.modules.du_mall_account.model.WalletBalanceNewModel;
import com.torveria.duapp.modules.du_mall_account.model.WalletBalanceTopBarModel;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class WalletBalanceSuccessCallback extends LoadingRequestCallback<WalletBalanceNewModel> {

    public final WalletBalanceListActivity activity;

    /**
     * z is passed to LoadingRequestCallback unchanged.
     */
    public WalletBalanceSuccessCallback(WalletBalanceListActivity walletBalanceListActivity, boolean z) {
        super(walletBalanceListActivity, z);
        this.activity = walletBalanceListActivity;
    }

    @Override
    public final void onSuccess(WalletBalanceNewModel obj) {
        WalletBalanceNewModel walletBalanceNewModel = (WalletBalanceNewModel) obj;
        super.onSuccess(walletBalanceNewModel);
        List<WalletBalanceAccountGroupModel> aggregateBalanceAccountResDTO = walletBalanceNewModel != null ? walletBalanceNewModel.getAggregateBalanceAccountResDTO() : null;
        WalletBalanceListActivity walletBalanceListActivity = this.activity;
        // Two checks gate the content: the group list must be non-empty, and its first group must
        // hold a non-empty balance list. For example, groups [{list []}] fall through to the empty
        // state.
        if (aggregateBalanceAccountResDTO != null && !aggregateBalanceAccountResDTO.isEmpty()) {
            List<PersonalAccount> balanceQueryResDTOList;
            List<WalletBalanceAccountGroupModel> aggregateBalanceAccountResDTO2 = walletBalanceNewModel != null ? walletBalanceNewModel.getAggregateBalanceAccountResDTO() : null;
            // Only the first group is checked.
            WalletBalanceAccountGroupModel walletBalanceAccountGroupModel = aggregateBalanceAccountResDTO2 != null ? CollectionsKt.firstOrNull(aggregateBalanceAccountResDTO2) : null;
            if (walletBalanceAccountGroupModel != null) {
                balanceQueryResDTOList = walletBalanceAccountGroupModel.getBalanceQueryResDTOList();
            } else {
                balanceQueryResDTOList = null;
            }
            if (balanceQueryResDTOList != null && !balanceQueryResDTOList.isEmpty()) {
                // Switches the placeholder from its empty or loading state to the real content.
                walletBalanceListActivity.binding.placeholderLayout.showTargetView();
                WalletBalanceTopBarModel topBar = walletBalanceNewModel != null ? walletBalanceNewModel.getTopBar() : null;
                ActivityBalanceListBinding binding = walletBalanceListActivity.binding;
                // Starts as GONE (8) and becomes VISIBLE (0) only when the content is non-empty.
                // For example, a top bar with empty content stays hidden.
                int i = 8;
                if (topBar != null && StringExtKt.isNotEmpty(topBar.getContent())) {
                    i = 0;
                }
                binding.firstLinearLayout.setVisibility(i);
                // The texts and click handler are set whenever a top bar exists, even when the bar
                // stays hidden.
                if (topBar != null) {
                    walletBalanceListActivity.binding.secondTextView.setText(topBar.getContent());
                    walletBalanceListActivity.binding.firstTextView.setText(topBar.getViewName());
                    // The link text opens the bar's href (a route or web address), as the cash-extract
                    // page's guide does; without one the click does nothing.
                    String href = topBar.getViewHref();
                    // The href is captured when the view is bound, so every click uses the value
                    // from this reply.
                    ViewExtensionKt.setDefaultClickListenerOn(walletBalanceListActivity.binding.firstTextView, () -> {
                        if (href != null && !href.isEmpty()) {
                            RouterHelper.openUrlWithBundle(walletBalanceListActivity, href, null);
                        }
                        return Unit.INSTANCE;
                    });
                }
                // The activity's own list is cleared and refilled in place, and the same list
                // object goes to the adapter.
                ArrayList arrayList2 = walletBalanceListActivity.accountList;
                arrayList2.clear();
                // The rows come from map2PersonalAccount on the whole model, not from the first
                // group checked above; a null result adds nothing.
                List map2PersonalAccount = walletBalanceNewModel != null ? walletBalanceNewModel.map2PersonalAccount() : null;
                if (map2PersonalAccount == null) {
                    map2PersonalAccount = CollectionsKt.emptyList();
                }
                arrayList2.addAll(map2PersonalAccount);
                walletBalanceListActivity.getBalanceAdapter().setItems(arrayList2);
                return;
            }
        }
        // Reached for a null reply, an empty group list, a null first group or an empty balance
        // list.
        ActivityBalanceListBinding binding = walletBalanceListActivity.binding;
        // The empty message is a string resource looked up by id, set before showEmpty is called.
        binding.placeholderLayout.setEmptyContent(ResourceExtensionsKt.getStringRes(2131755786));
        walletBalanceListActivity.showEmpty();
    }
}
