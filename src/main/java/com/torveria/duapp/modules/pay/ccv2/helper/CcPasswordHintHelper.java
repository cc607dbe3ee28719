/*
 * Reports that the cashier needs a payment password and then shows a centered dialog that prompts
 * the user to set one. The handler supplies the view callback. From that callback the view model
 * gives the selected pay method code for the report, and the activity hosts the dialog. When the
 * confirm action fires, the handler's own context starts the set-password page.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayActionHandler;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.dialog.PayDialogModels;

import app.router.RouterHelper;
import kotlin.Unit;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * 收银台提交支付前的校验助手：展示引导用户设置支付密码的提示弹窗。
 */
public final class CcPasswordHintHelper {

    /**
     * 展示“设置支付密码”相关的提示弹窗。
     * <p>
     * 该方法包含两个主要功能：
     * <ol>
     *     <li>基于当前的支付方式，打点 {@code cashier_need_set_password} 事件。</li>
     *     <li>展示提示弹窗，引导用户设置支付密码。</li>
     * </ol>
     *
     * @param cashierPayActionHandler 收银台支付操作处理器，弹窗两个按钮的操作交由它处理
     */
    public static final void showSetPWDHintDialog(CashierPayActionHandler cashierPayActionHandler) {
        CashierBaseViewCallback baseViewCallback = cashierPayActionHandler.viewCallback;
        // getViewModel may give null, so the chain below checks every step before it reads the
        // method code.
        CcViewModel viewModel = baseViewCallback.getViewModel();
        BM.SectionLogger reporter = BM.mall();
        LiveData payMethodLiveData;
        CcCurrentPayMethodModel payMethodModel;
        PayMethodEnum currentPayMethod;
        String methodCode;
        // Any null link gives a null code: no view model, no live data value, or no current
        // method. The event is still reported in that case.
        if (viewModel != null && (payMethodLiveData = viewModel.payMethodLiveData) != null
                && (payMethodModel = (CcCurrentPayMethodModel) payMethodLiveData.getValue()) != null
                && (currentPayMethod = payMethodModel.getCurrentPayMethod()) != null) {
            methodCode = currentPayMethod.getMethodCode();
        } else {
            methodCode = null;
        }
        // A null code is sent as an empty String1. For example, with no pay method selected,
        // String1 is "".
        reporter.report("cashier_need_set_password", MapsKt.mapOf(TuplesKt.to("String1", methodCode == null ? "" : methodCode)));
        // The dialog attaches to the view callback's activity, not to the view model.
        MallDialogFactory.createDialogWithTag(baseViewCallback.activity, PayDialogModels.payDialogModel(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_164),
                ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_41), Gravity.CENTER,
                ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_116), null, ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_165), (dialog, view) -> {
                    // "Set it" opens the trade password page.
                    AppCompatActivity activity = cashierPayActionHandler.context();
                    // The activity is read from the handler when the button is clicked, not when
                    // the dialog is built. The same activity both builds the intent and starts it.
                    activity.startActivity(RouterHelper.createSetTransPwdIntent(activity));
                    return Unit.INSTANCE;
                }, Boolean.TRUE, false));
    }
}
