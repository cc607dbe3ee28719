/*
 * LiveData observer whose target type depends on kind. With kind 0 the target must be a Function1,
 * and it receives each value. With any other kind the target must be an
 * AutoBillInstallmentActivity, and its showEmpty is called.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentModel;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity;

import kotlin.jvm.functions.Function1;

public final class AutoBillInstallmentObserver implements Observer {

    public final int kind;
    public final Object target;

    public AutoBillInstallmentObserver(Object obj, int i) {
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
                // A non-null value of another type fails this cast with ClassCastException. A null
                // value passes, and showEmpty runs whatever the model holds.
                AutoBillInstallmentModel autoBillInstallmentModel = (AutoBillInstallmentModel) value;
                obj = this.target;
                int i2 = AutoBillInstallmentActivity.UNSET_CODE;
                ((AutoBillInstallmentActivity) obj).showEmpty();
                return;
        }
    }
}
