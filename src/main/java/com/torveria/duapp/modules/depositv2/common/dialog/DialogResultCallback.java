/*
 * Serves as the network success callback for one of two dialogs, with the constructor choosing
 * which. Mode 0 serves an address-modifying dialog and mode 1 serves a coupon task dialog.
 * onSuccess first lets ProgressDialogCallback handle the response. It then dismisses the dialog
 * and, in mode 1, shows a toast and broadcasts the result.
 */
package com.torveria.duapp.modules.depositv2.common.dialog;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import com.torveria.duapp.common.dialog.BaseDialogFragment;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.depositv2.common.dialog.model.RetrieveUpdateResultModel;
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.IMCTaskCouponDialog;
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCReceivePriceModel;
import com.torveria.model.event.MessageEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogResultCallback<T> extends ProgressDialogCallback<T> {

    /**
     * The value is 0 or 1 and is set only by the constructors. onSuccess treats any value other
     * than 0 as the coupon case.
     */
    public final int mode;
    /**
     * The dialog is stored as the common base type and cast back in onSuccess according to mode,
     * so mode and dialog type always come from the same constructor.
     */
    public final BaseDialogFragment dialog;

    /** 设置地址成功回调 */
    public DialogResultCallback(SellerRetrieveModifyAddressDialog dialog, FragmentActivity activity) {
        super(activity, false);
        this.mode = 0;
        this.dialog = dialog;
    }

    /** 发券成功回调 */
    public DialogResultCallback(FragmentActivity activity, IMCTaskCouponDialog dialog) {
        super(activity, true);
        this.mode = 1;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(T response) {
        switch (mode) {
            case 0:
                super.onSuccess(response);
                SellerRetrieveModifyAddressDialog d0 = (SellerRetrieveModifyAddressDialog) dialog;
                d0.dismiss();
                // The optional dismissCallback runs after dismiss and only when it is set; a null
                // callback is skipped.
                Function0<Unit> dismissCallback = d0.dismissCallback;
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                break;
            default:
                // In mode 1 the response is cast before anything else runs, so T must be
                // IMCReceivePriceModel. Any other type throws ClassCastException before
                // super.onSuccess is reached.
                IMCReceivePriceModel it = (IMCReceivePriceModel) response;
                super.onSuccess(response);
                // The toast is shown even when the result is false. The event is posted and the
                // dialog dismissed only when a non-null response has result true.
                ToastUtils.showToast(it != null ? it.getToast() : null);
                if (it != null && it.getResult()) {
                    EventBus.getDefault().post(new MessageEvent("RECEIVE_COUPON_SUCCESS"));
                    IMCTaskCouponDialog d1 = (IMCTaskCouponDialog) dialog;
                    d1.dismiss();
                }
                break;
        }
    }

}
