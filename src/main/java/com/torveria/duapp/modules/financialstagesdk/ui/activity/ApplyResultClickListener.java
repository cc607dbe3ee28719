/*
 * One click listener serves two screens, picked by the type given at construction. Type 0 treats
 * the held object as ApplyResultFromPayActivity: it sends a click tracking event with the
 * entrance, order number and finance info, stops the page's countdown and finishes the page. Any
 * other type treats it as FenQiAgreementsDialog and dismisses it. Both branches end by reporting
 * the click to the Sensors auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog;

public final class ApplyResultClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and must match the runtime type of the held object, otherwise
     * the cast throws ClassCastException.
     */
    public final int type;
    /**
     * Holds an ApplyResultFromPayActivity for type 0 or a FenQiAgreementsDialog for any other
     * type, stored untyped so one class can serve both.
     */
    public final Object activity;

    public ApplyResultClickListener(Object obj, int i) {
        this.type = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object activity = this.activity;
        // type 0: leave the apply result page; otherwise: close the agreements dialog
        switch (type) {
            case 0: {
                ApplyResultFromPayActivity applyResultFromPayActivity = (ApplyResultFromPayActivity) activity;
                String financeEntrance = applyResultFromPayActivity.financeEntrance;
                String empty = "";
                if (financeEntrance == null) {
                    financeEntrance = "";
                }
                // The order number comes from the parsed extra info JSON; if parsing returns null,
                // the order number ends up as an empty string.
                FinanceExtraInfoModel financeExtraInfoModel = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(applyResultFromPayActivity.extraInfoJson);
                String orderNo;
                if (financeExtraInfoModel != null) {
                    orderNo = financeExtraInfoModel.getOrderNo();
                } else {
                    orderNo = null;
                }
                String orderNoText = orderNo == null ? "" : orderNo;
                String financeInfoJson = FinanceExtraInfoHelper.getFinanceInfoJson(applyResultFromPayActivity.extraInfoJson);
                // All three tracking arguments are non-null here because each missing value was
                // replaced by an empty string.
                FinanceSensorPointMethod.trackAppClick_4164_8077(financeEntrance, orderNoText, financeInfoJson != null ? financeInfoJson : empty);
                // The flags are reset and the timer is cancelled before finish, so no further
                // countdown ticks run for a page that is closing.
                applyResultFromPayActivity.isResumed = false;
                applyResultFromPayActivity.isCompleted = false;
                CountDownTimer countDownTimer = applyResultFromPayActivity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Clearing the reference means later code sees no timer to cancel.
                applyResultFromPayActivity.countDownTimer = null;
                // Called just before finish with the class name and a tag, the same pattern used
                // at the other finish calls here.
                ActivityAop.onPreFinish(applyResultFromPayActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultFromPayActivity", "degrade");
                applyResultFromPayActivity.finish();
                // The click is tracked after the page has been asked to finish.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                FenQiAgreementsDialog.Companion companion = FenQiAgreementsDialog.Companion;
                ((FenQiAgreementsDialog) activity).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
