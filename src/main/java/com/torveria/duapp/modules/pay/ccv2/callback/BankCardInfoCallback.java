/*
 * Handles one bank card info request for the cashier's bottom agreement area. It turns the view
 * model's loading flag on at start and off at finish. On both business error and success it shows
 * the BANK_CARD_COMPLIANCE agreement, and on success it also stores the response in the owner's
 * bankCardInfoCache under requestKey. Error toasts come from the ToastErrorCallback base.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import androidx.fragment.app.FragmentActivity;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.pay.ccv2.CashierBottomAgreementTypeEnum;
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel;

import org.jetbrains.annotations.Nullable;

/**
 * @Description: 银行卡信息查询回调
 */
public final class BankCardInfoCallback extends ToastErrorCallback<QueryBankCardInfoModel> {

    /**
     * Owner whose view model, agreement UI and cache this callback updates.
     */
    public final CashierOrderBuyBottomAgreementViewCallback callback;
    /**
     * Cache key for the response, fixed when the request is made.
     */
    public final String requestKey;

    public BankCardInfoCallback(
            CashierOrderBuyBottomAgreementViewCallback callback,
            String requestKey,
            FragmentActivity activity
    ) {
        super(activity);
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.getViewModel().setLoadingShow(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.getViewModel().setLoadingShow(false);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<QueryBankCardInfoModel> errorMsg) {
        super.onBzError(errorMsg);
        // On a business error the agreement is still shown, through the overload that takes no
        // description or agreement list.
        CashierOrderBuyBottomAgreementViewCallback.setBottomAgreementUI(
                callback,
                CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE
        );
    }

    @Override
    public void onSuccess(QueryBankCardInfoModel data) {
        super.onSuccess(data);

        // A null response still shows the agreement, with a null description and a null list.
        CashierOrderBuyBottomAgreementViewCallback.setBottomAgreementUI(
                callback,
                CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE,
                data == null ? null : data.getAgreementDesc(),
                data == null ? null : data.getAgreementList()
        );

        // Only the success path writes the cache; a business error leaves requestKey without an
        // entry.
        callback.bankCardInfoCache.put(requestKey, data);
    }
}
