/*
 * LiveData observer whose target type depends on kind. With kind 0 the target must be a Function1
 * that receives each value. With any other kind the target must be an AutoBillInstallmentActivity,
 * and the incoming string chooses between its loading and empty states.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.base.core.BaseCoreActivity;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity;

import kotlin.jvm.functions.Function1;

public final class AutoBillInstallmentStatusObserver implements Observer {

    public final int kind;
    public final Object target;

    public AutoBillInstallmentStatusObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = this.target;
                ((Function1) obj).invoke(value);
                return;
            default:
                String str = (String) value;
                obj = this.target;
                int i2 = AutoBillInstallmentActivity.UNSET_CODE;
                BaseCoreActivity autoBillInstallmentActivity = (AutoBillInstallmentActivity) obj;
                // A string with at least one character shows loading, and a null or empty string
                // shows the empty state; for example a value of length 3 leads to showLoading.
                if (str != null && str.length() != 0) {
                    autoBillInstallmentActivity.showLoading();
                    return;
                } else {
                    autoBillInstallmentActivity.showEmpty();
                    return;
                }
        }
    }
}
