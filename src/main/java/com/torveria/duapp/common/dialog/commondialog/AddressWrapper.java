/*
 * Adapts one captured object to three callback interfaces, so a single instance can act as a
 * dialog view binder, a dialog button handler or an activity-result handler. The interface in use
 * decides what target must be: a String for onViewCreated, a BaseScanCodeActivity for onClick, and
 * a CashierBCPreConsultViewCallback for onActivityResult. Any other type fails with a
 * ClassCastException at the cast. CommonDialogs.showMessageWithDismiss builds it with the message
 * text, so only the onViewCreated path is valid there.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnetec.seller.R;
import com.torveria.duapp.common.manager.NotifyManager;
import com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBCPreConsultViewCallback;
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType;

import app.log2.AppLogger;
import events.CashierPayResultEvent;

public final class AddressWrapper implements CommonDialog2.OnViewCreatedListener, MaterialDialog.SingleButtonCallback, ActivityResultCallback {
    // Message text or host object, depending on which callback is in use.
    public final Object target;

    public AddressWrapper(Object target) {
        this.target = target;
    }

    @Override
    public void onViewCreated(CommonDialog2 dialog, View v) {
        String msg = (String) target;
        TextView message = v.findViewById(R.id.tv_message);
        // Null and empty both count as empty here, so the TextView is collapsed with GONE rather
        // than left as a blank gap.
        if (!TextUtils.isEmpty(msg)) {
            message.setText(msg);
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        // The pressed action is ignored, so every button bound to this callback passes the host
        // activity to NotifyManager.openAppSettings.
        NotifyManager.openAppSettings((BaseScanCodeActivity) target);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult res = (ActivityResult) result;
        // Any other result code, including a cancel, leaves the view model and cashier model
        // untouched.
        if (res.getResultCode() == Activity.RESULT_OK) {
            AppLogger.info("CashierTrackLog: 交易密码设置成功");
            CashierBCPreConsultViewCallback thiz = (CashierBCPreConsultViewCallback) target;
            // The flag is cleared and the cashier model is marked before the event is posted, so
            // listeners of the event see the updated state. A null model skips only the mark.
            thiz.getViewModel().firstRegisterBankCard = false;
            CashierModel value = (CashierModel) thiz.getViewModel().cashierModelLiveData.getValue();
            if (value != null) {
                value.setHasTradePassword();
            }
            // The bus is looked up by the callback's activity, so the event goes to that page's
            // bus.
            PageEventBus.getInstanceFromOwner(thiz.activity).post(
                    new CashierPayResultEvent(CashierSubmitPayType.CASHIER_SUBMIT_BOTTON.getValue()));
        }
    }
}
