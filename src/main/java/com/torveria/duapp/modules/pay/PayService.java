/*
 * Router-registered IPayService implementation that opens the payment selector dialog, starts a
 * direct payment through PayUtil, or navigates to the bank card list. The dialog methods build a
 * PaySelectorDialog with its Factory, attach callbacks and show it in a FragmentActivity.
 * createPaySelectorDialog and showPaySelectorWithFinance then report a mall_cashier_float_repay
 * event. showPaySelectorDialog, showPayResult and showSimplePay funnel into the static
 * nine-argument showPaySelectorDialog, filling the values they lack with defaults.
 * showPayWithAudio instead attaches a new PayUtil to the activity lifecycle and to EventBus, then
 * calls PayApiRequests.paySend.
 */
package com.torveria.duapp.modules.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog;
import com.torveria.duapp.modules.pay.util.PaySendCallback;
import com.torveria.duapp.modules.pay.util.PayUtil;
import com.torveria.duapp.modules.pay.util.PayUtilListener;
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel;
import com.torveria.duapp.modules.router.service.IPayService;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.greenrobot.eventbus.EventBus;

/**
 * The /pay/service route lets ARouter callers look up this implementation by path.
 */
@Route(path = "/pay/service")
public class PayService implements IPayService {
    @Override
    public final PaySelectorDialog createPaySelectorDialog(final FragmentActivity activity, final int typeId, final String orderNum,
                                               final String enterType, String source, final PaySelectorDialogFinanceSourceModel sourceModel,
                                               final ResultCallback payCallback, final CancelListener cancelListener,
                                               final ActionListener signCallback) {
        // The three arguments after typeId are fixed at 0, 0 and true, and an empty string comes
        // just before source.
        PaySelectorDialog dialog = PaySelectorDialog.Factory.create(typeId, 0, 0, true, orderNum, "", source, sourceModel, enterType);
        // Each callback is assigned only when non-null, so a null argument leaves whatever the
        // dialog already holds.
        if (payCallback != null) {
            dialog.payCallback = payCallback;
        }

        if (cancelListener != null) {
            dialog.cashierCallback = cancelListener;
        }

        if (signCallback != null) {
            dialog.signCallback = signCallback;
        }
        // This method takes a FragmentActivity directly, so unlike the Activity-typed variants it
        // does no type check before showing.
        dialog.showIn(activity);

        // 上报埋点
        Integer safeType = (Integer) (typeId);
        // A null order number is reported as "". typeId goes under Int1 as its decimal text, so
        // typeId 7 is sent as "7", and String1 is always "3".
        String safeOrderNum = orderNum == null ? "" : orderNum;
        // The whole finance source model is serialised to JSON for String3.
        String safeSourceModel = GsonHelper.toJson(sourceModel);
        BM.mall().report("mall_cashier_float_repay", MapsKt.mapOf(
                TuplesKt.to("String1", "3"),
                TuplesKt.to("String2", safeOrderNum),
                TuplesKt.to("Int1", safeType.toString()),
                TuplesKt.to("String3", safeSourceModel)
        ));
        return dialog;
    }

    /**
     * Shared by the eight-argument showPaySelectorDialog, showPayResult and showSimplePay. payCallback is assigned
     * unconditionally, including null. Only a FragmentActivity shows the dialog; any other
     * Activity gets no dialog and no error.
     */
    public static void showPaySelectorDialog(Activity activity, int typeId, long amount, int goodId, String orderNo,
                                      String appType, ResultCallback payCallback, CancelListener cancelListener, DialogInterface.OnDismissListener dismissListener) {
        // The last two createDefault slots get "" and null, the same slots that
        // showPaySelectorWithFinance fills with requestId and sourceModel.
        PaySelectorDialog dialog = PaySelectorDialog.Factory.createDefault(
                typeId,
                amount,
                goodId,
                orderNo,
                appType,
                "",
                null
        );

        dialog.payCallback = payCallback;
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        if (cancelListener != null) {
            dialog.cashierCallback = cancelListener;
        }
        if (activity instanceof FragmentActivity) {
            dialog.showIn((FragmentActivity) activity);
        }
    }

    @Override
    public final void showPaySelectorDialog(Activity activity, int typeId, long amount, String orderNo, int goodId,
                                    String appType, ResultCallback payCallback, DialogInterface.OnDismissListener dismissListener) {
        // The interface method takes orderNo before goodId while the static helper takes goodId
        // first, so the call reorders them and passes a null CancelListener.
        showPaySelectorDialog(activity, typeId, amount, goodId, orderNo, appType, payCallback, null, dismissListener);
    }

    @Override
    public final void init(Context context) {

    }

    @Override
    public final void initPay(Context context) {
        // Opens the bank card list screen through ARouter with the given context; no dialog is
        // involved.
        ARouter.getInstance().build("/pay/PayBankCardListActivity").navigation(context);
    }

    @Override
    public final void showPayResult(final FragmentActivity activity, int typeId, long amount,
                              int goodId, ResultCallback payCallback) {
        // orderNo and appType are empty and both listeners are null. Any non-null FragmentActivity
        // passes the helper's type check, so the dialog is shown.
        showPaySelectorDialog(activity, typeId, amount, goodId, "", "", payCallback, null, null);
    }

    @Override
    public final void showPaySelectorWithFinance(final Activity activity, int typeId, final String desc, String requestId,
                                           final PaySelectorDialogFinanceSourceModel sourceModel,
                                           final ResultCallback payCallback, final CancelListener cancelListener,
                                           DialogInterface.OnDismissListener dismissListener) {
        // amount and goodId are fixed at 0. desc fills the order-number slot and is also what gets
        // reported as String2 below.
        PaySelectorDialog dialog = PaySelectorDialog.Factory.createDefault(
                typeId,
                0l,
                0,
                desc,
                "",
                requestId,
                sourceModel);
        if (payCallback != null) {
            dialog.payCallback = payCallback;
        }
        if (cancelListener != null) {
            dialog.cashierCallback = cancelListener;
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        // An Activity that is not a FragmentActivity gets no dialog, yet the tracking event below
        // is still reported.
        if (activity instanceof FragmentActivity) {
            dialog.showIn((FragmentActivity) activity);
        }

        // 上报埋点
        Integer safeType = (Integer) (typeId);
        // Here desc, not an order number, fills String2, and a null desc becomes "".
        String safeOrderNum = desc == null ? "" : desc;
        String safeSourceModel = GsonHelper.toJson(sourceModel);
        BM.mall().report("mall_cashier_float_repay", MapsKt.mapOf(
                TuplesKt.to("String1", "3"),
                TuplesKt.to("String2", safeOrderNum),
                TuplesKt.to("Int1", safeType.toString()),
                TuplesKt.to("String3", safeSourceModel)
        ));
    }

    @Override
    public final void showPayWithAudio(final Activity activity, final int typeId, final String orderNum, final int channel, ResultCallback callback) {
        // Each call creates a new PayUtil, marks it resumed and gives it a PayUtilListener bound
        // to that same instance.
        PayUtil payUtil = new PayUtil();
        payUtil.resumed = true;
        payUtil.handler = new PayUtilListener(payUtil);
        payUtil.bizType = typeId;
        payUtil.activity = activity;
        // Only an AppCompatActivity registers payUtil as a lifecycle observer, so any other
        // Activity gives it no lifecycle callbacks.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(payUtil);
        }
        payUtil.callback = callback;
        // EventBus throws when a subscriber that is already registered registers again, and this
        // check prevents that.
        if (!EventBus.getDefault().isRegistered(payUtil)) {
            EventBus.getDefault().register(payUtil);
        }

        // By position, the caller's channel fills paySend's typeId parameter and 0 fills its
        // channel parameter. The other fixed values are limitFlag 0, orderId 0, bankCode "0",
        // couponId -1 and an empty validateCode. PaySendCallback receives the same payUtil,
        // activity and channel.
        PayApiRequests.paySend(0, typeId, 0L, orderNum, channel, 0, "0", -1L, "", new PaySendCallback(payUtil, activity, channel));

    }

    @Override
    public final void showSimplePay(Activity activity, int typeId, long goodsId, int orderId,
                              ResultCallback payCallback, CancelListener cancelListener) {
        // By position, goodsId (a long) fills the amount parameter and orderId fills goodId.
        // orderNo and appType are empty, and no dismiss listener is set.
        showPaySelectorDialog(activity, typeId, goodsId, orderId, "", "", payCallback, cancelListener, null);
    }
}
