/*
 * ARouter provider contract for payment, made of one init method, several entry points that show
 * or build a pay selector, and four nested callback types. Each entry point takes the Activity to
 * work in and reports through ResultCallback's boolean. Where a signature offers them, it also
 * takes a CancelListener, an ActionListener or a dismiss listener. createPaySelectorDialog hands
 * the PaySelectorDialog back to the caller, unlike the void entry points.
 */
package com.torveria.duapp.modules.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog;
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel;

/*
 * 支付服务接口
 */
public interface IPayService extends IProvider {

    /**
     * Declares no methods, and no member of this interface takes it.
     */
    interface EmptyCallback {
    }
    /**
     * The single callback that every entry point except initPay accepts.
     */
    interface ResultCallback {
         void onResult(boolean isSuccess);
    }
    interface CancelListener {
        void onCancel();
    }
    interface ActionListener {
        void onAction();
    }
    void initPay(Context context);
    void showPaySelectorDialog(Activity activity, int aid, long payAmount, String addPageSource, int activityType, String placeHolder,
                               ResultCallback resultCallback, DialogInterface.OnDismissListener dismissListener);
    /**
     * Unlike showPaySelectorDialog, this takes the amount as a String and adds a finance source
     * model and a CancelListener.
     */
    void showPaySelectorWithFinance(Activity activity, int aid, String payAmount, String addPageSource, PaySelectorDialogFinanceSourceModel financeSourceModel,
                                    ResultCallback resultCallback, CancelListener cancelListener,
                                    DialogInterface.OnDismissListener dismissListener);

    /**
     * Identifies the payment by order number and business type rather than by amount.
     */
    PaySelectorDialog createPaySelectorDialog(FragmentActivity activity,
                                              int businessType,
                                              String orderNo,
                                              String confirmButtonText,
                                              String payStyle,
                                              PaySelectorDialogFinanceSourceModel financeSourceModel,
                                              ResultCallback resultCallback, CancelListener cancelListener,
                                              ActionListener actionListener);

    /**
     * Takes no dismiss listener, only the result and cancel callbacks.
     */
    void showSimplePay(Activity activity, int businessType, long payAmount, int activityType, ResultCallback resultCallback, CancelListener cancelListener);

    /**
     * Reports the payment outcome through the same ResultCallback as the other entry points.
     */
    void showPayWithAudio(Activity activity, int businessType, String payNo, int aid, ResultCallback callback);

    /**
     * Needs a FragmentActivity rather than an Activity and takes no CancelListener.
     */
    void showPayResult(FragmentActivity activity, int businessType, long payAmount, int activityType, ResultCallback resultCallback);
}
