/*
 * Decides whether a payment commit must first pass through a risk warning dialog. The risk text is
 * taken from the commit helper's cashier model, and if that body is null or empty, from the view
 * model's riskTipsModel instead. With no text in either, commitPay runs at once; otherwise the pay
 * stage is tracked, loading is hidden, and a dialog shows the title and body, with commitPay tied
 * to its first button's action.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import androidx.core.view.GravityCompat;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierRiskTipsModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierCommitPayHelper;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.dialog.PayDialogModels;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CashierRiskHelper {
    public static void riskCheck(@NotNull final CashierCommitPayHelper commitPayHelper) {
        CashierModel cashierModel = commitPayHelper.getCashierModel();
        CashierRiskTipsModel riskTipsModel =  cashierModel != null ? cashierModel.riskInfo : null;
        String riskInfo = riskTipsModel != null ? riskTipsModel.getRiskBody() : null;
        final CashierBaseViewCallback viewCallback = commitPayHelper.viewCallback;
        // Example: the cashier body is "" and the view model's body is "text", so the dialog shows
        // the view model's title and body; the fallback replaces the whole model, title included.
        if (riskInfo == null || riskInfo.length() == 0) {
            riskTipsModel = viewCallback.getViewModel().riskTipsModel;
        }
        String cashierRiskTips = riskTipsModel != null ? riskTipsModel.getRiskBody() : null;
        // A null or empty body in the chosen model means no warning, including when the fallback
        // model is itself null.
        if (cashierRiskTips == null || cashierRiskTips.length() == 0) {
           //无风险文案
            commitPayHelper.commitPay();
        } else {
            //有风险文案显示风险弹框
            CashierTracker.trackPayStage(viewCallback.getViewModel(), "cashierRiskDialog",
                    GsonHelper.toJson(riskTipsModel), 0L, null, null, null, null, null, 1016);
            // Loading is turned off before the dialog opens, since the commit now waits on the
            // user's choice.
            viewCallback.getViewModel().setLoadingShow(false);
            String riskTitle = riskTipsModel != null ? riskTipsModel.getRiskTitle() : null;
            String riskBody = riskTipsModel != null ? riskTipsModel.getRiskBody() : null;
            MallDialogFactory.createDialogWithTag(viewCallback.activity, PayDialogModels.payDialogModel(
                    riskTitle == null ? "" : riskTitle,
                    riskBody == null ? "" : riskBody,
                    GravityCompat.START,
                    ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_209),
                    () -> {
                        commitPayHelper.commitPay();
                        return Unit.INSTANCE;
                    },
                    ResourceExtensionsKt.getStringRes(R.string.du_pay_confirm_tip),
                    // This button only closes the dialog, so choosing it does not commit payment.
                    null,
                    Boolean.TRUE,
                    false));
            // The display is tracked right after the dialog is created, with the same title and
            // body, whether or not the user later confirms.
            CcUtils.trackRisk("0", riskTipsModel != null ? riskTipsModel.getRiskTitle() : null, riskTipsModel != null ? riskTipsModel.getRiskBody() : null,"", "", viewCallback.getViewModel());
        }
    }
}
