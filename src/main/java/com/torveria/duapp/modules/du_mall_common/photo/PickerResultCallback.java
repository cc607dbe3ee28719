package com.torveria.duapp.modules.du_mall_common.photo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransUpgradeBinding;
import com.torveria.duapp.modules.financialstagesdk.model.Dictionary;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView;
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog;

import common.function.ThrowingConsumer;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Shared callback whose host type depends on the interface called. Each method casts host to its
 * own type.
 */
public final class PickerResultCallback implements ThrowingConsumer, FsOptionsPickerView.OnOptionsSelectListener, ActivityResultCallback {
    public final Object host;

    public PickerResultCallback(Object obj) {
        this.host = obj;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView.OnOptionsSelectListener
    public void onOptionsSelect(int i, int i2) {
        TransUpgradeActivity transUpgradeActivity = (TransUpgradeActivity) this.host;
        List<Dictionary> list = transUpgradeActivity.monthlyIncomeList;
        if (list != null) {
            ActivityFsTransUpgradeBinding activityFsTransUpgradeBinding = transUpgradeActivity.binding;
            if (activityFsTransUpgradeBinding == null) {
                activityFsTransUpgradeBinding = null;
            }
            FsDuInputView fsDuInputView = activityFsTransUpgradeBinding.inputContact;
            // An out-of-range index gives null, so the input field is cleared, not filled.
            Dictionary dictionary = (Dictionary) CollectionsKt.getOrNull(list, i);
            String desc = null;
            if (dictionary != null) {
                desc = dictionary.getDesc();
            }
            fsDuInputView.setContent(desc == null ? "" : desc);
        }
        // The index is stored and the submit button refreshed even when the list is null.
        transUpgradeActivity.monthlyIncomeIndex = i;
        transUpgradeActivity.updateSubmitButton();
    }

    @Override // common.function.ThrowingConsumer
    public void accept(Object obj) {
        // The host must be a Function1.
        ((Function1) this.host).invoke(obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = PaySelectorDialog.placeholderCode;
        // Only RESULT_OK (-1) marks the cashier as having a trade password. Cancel and other codes
        // leave it unchanged.
        if (activityResult.getResultCode() == -1) {
            CashierModel cashierModel = ((PaySelectorDialog) this.host).cashierModel;
            if (cashierModel != null) {
                cashierModel.setHasTradePassword();
            }
        }
    }
}
