/*
 * Routes a bank-card pre-consult result to the next cashier step. CommonBCPreConsultActionHandle
 * gets the first chance, and when it reports true nothing else runs. Otherwise the action string
 * picks one of three branches: REAL_NAME_AUTH posts PayEvent(true) on the activity's page bus,
 * QUICK_BIND_CARD opens the quick-bind route and tracks the click, and RESIGN posts
 * PayRefreshEvent. Every other outcome, including null data or an unknown action, records an error
 * pay stage and shows the floating cashier.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodExtInfoModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import events.PayEvent;
import events.PayRefreshEvent;

public final class BankCardPreConsultStrategy implements PreConsultStrategy {
    @Override
    public final void handleAction(@NotNull FragmentActivity fragmentActivity, @NotNull CcViewModel ccViewModel, @Nullable CashierBCPreConsultModel data, @Nullable String jsonData) {
        CashierTracker.logInfo("BankCardPreConsultStrategy, handleAction, 开始处理逻辑, data: "+data);
        // A true return means the shared handler consumed the action, so the specific branches and
        // the fallback are both skipped.
        if (CommonBCPreConsultActionHandle.handleAction(fragmentActivity,ccViewModel,data,jsonData)){
            CashierTracker.logInfo("BankCardPreConsultStrategy, handleAction, 处理通用逻辑 isCommon = true");
            return;
        }

        // Null data gives a null action, which skips the switch and goes straight to the fallback
        // at the end.
        String action = data != null ? data.getAction() : null;

        if (action != null) {
            // Each case rechecks the text with equals, so an action whose hash matches but whose
            // text differs breaks out of the switch and reaches the fallback; only the three
            // matched branches return early.
            switch (action.hashCode()) {
                case 1660574075:
                    if (action.equals("REAL_NAME_AUTH")) {
                        CashierTracker.logInfo("BankCardPreConsultStrategy, handleAction, action = REAL_NAME_AUTH, 处理实名认证");
                        // 实名认证
                        PageEventBus.getInstanceFromOwner(fragmentActivity).post(new PayEvent(true));
                        return;
                    }
                    break;
                case 714160608:
                    if (action.equals("QUICK_BIND_CARD")) {
                        CashierTracker.logInfo("BankCardPreConsultStrategy, handleAction, action = QUICK_BIND_CARD, 处理一键绑卡");
                        //一键绑卡
                        PayMethodExtInfoModel methodExtInfoModel = ccViewModel.getBankCardExtInfo();
                        // The agreement type comes from the bank-card extension info and may be
                        // absent; it is forwarded only when it is non-null and non-empty.
                        final String agreementType = methodExtInfoModel == null ? null : methodExtInfoModel.getAgreementType();
                        final String orderNum = ccViewModel.orderNo;
                        final int typeId = ccViewModel.typeId;
                        final String behaviorId = ccViewModel.getBehaviorId();
                        // orderNum and typeId are always passed as extras, while agreementType and
                        // behaviorId are added only when they have text.
                        Postcard postcard = ARouter.getInstance().build("/pay/QuickBindCardActivity").withString("orderNum", orderNum);
                        postcard.withInt("typeId", typeId);
                        if (agreementType != null) {
                            if (agreementType.length() > 0) {
                                postcard.withString("agreementType", agreementType);
                            }
                        }
                        if (behaviorId.length() > 0) {
                            postcard.withString("behaviorId", behaviorId);
                        }
                        postcard.navigation(fragmentActivity);
                        // Set right after navigation is requested; the branch then tracks the
                        // click and returns without reaching the fallback.
                        ccViewModel.quickBindStarted = true;

                        // 埋点
                        String payMethodCode = ccViewModel.resolveDefaultPayMethodCode();
                        String behaviorIdTrack = ccViewModel.getBehaviorId();
                        String bizOrderId = ccViewModel.orderNo;
                        // The click event carries method_code, behavior_id, biz_order_id and
                        // bind_status set to start.
                        ArrayMap<String, String> contents = ViewHelper.createArrayMap(8, "method_code", payMethodCode, "behavior_id", behaviorIdTrack);
                        contents.put("biz_order_id", bizOrderId);
                        contents.put("bind_status", "start");
                        SensorTracker.track("finance_app_click", "400002",
                                "9187", contents);

                        return;
                    }
                    break;
                case -1881108880:
                    if (action.equals("RESIGN")) {
                        CashierTracker.logInfo("BankCardPreConsultStrategy, handleAction, action = RESIGN, 处理转签");
                        // 转签
                        PageEventBus.getInstanceFromOwner(fragmentActivity).post(new PayRefreshEvent());
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

        // Reached for null data, a null or unrecognized action, or a hash match with different
        // text; the action is logged and tracked as BcPreConsultActionError, then the floating
        // cashier is shown.
        CashierTracker.logInfo("BankCardPreConsultStrategy, handleAction, action = "+(data != null ? data.getAction() : null)+", 异常action，兜底拉收银台");
        //异常情况，兜底拉收银台
        CashierTracker.trackPayStage(ccViewModel, "BcPreConsultActionError",null != data ? data.getAction() : null,0L, null, null, null, null, null, 1016);
        CcUtils.showFloatingCashier(fragmentActivity,ccViewModel);
    }
}
