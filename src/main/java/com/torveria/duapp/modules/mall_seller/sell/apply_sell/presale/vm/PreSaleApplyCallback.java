/*
 * One callback class serves two targets, told apart by a type tag set in the constructor. One
 * target is a pre-sale view model that receives an enabled flag; the other is a bank-card screen
 * that shows agreements. The generic result is cast in onSuccess to whatever the chosen target
 * expects.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.vm;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel;
import com.torveria.duapp.modules.pay.model.QuickPayInfoModel;
import com.torveria.duapp.modules.pay.ui.AddBankCardActivity;

import java.util.List;

public final class PreSaleApplyCallback<T>
    extends ToastErrorCallback<T> {
    /**
     * 0 for the view model and 1 for the bank-card activity; onSuccess treats every non-zero value
     * like 1.
     */
    public final int type;
    public final Object target;

    public PreSaleApplyCallback(PreSaleApplyViewModel value) {
        super(value);
        this.type = 0;
        this.target = value;
    }

    public PreSaleApplyCallback(AddBankCardActivity value) {
        super(value);
        this.type = 1;
        this.target = value;
    }

    @Override
    public final void onSuccess(T result) {
        Object target = this.target;
        switch(this.type) {
            case 0:
                // Requires a non-null Boolean result, since null would throw on unboxing; this
                // branch also skips super.onSuccess.
                boolean enabled = ((Boolean) result).booleanValue();
                ((PreSaleApplyViewModel) target).getEnabledData().setValue(Boolean.valueOf(enabled));
                break;
            default:
                QuickPayInfoModel quickPayInfoModel = (QuickPayInfoModel) result;
                super.onSuccess(result);
                if(quickPayInfoModel != null) {
                    List<AgreementModel> agreementList = quickPayInfoModel.getAgreementList();
                    int zeroValue = AddBankCardActivity.ZERO_VALUE;
                    ((AddBankCardActivity) target).showAgreement(null, agreementList);
                }

                break;
        }
    }
}
