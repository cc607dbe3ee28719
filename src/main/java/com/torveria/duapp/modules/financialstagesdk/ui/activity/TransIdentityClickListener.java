/*
 * Click listener shared by two screens and chosen by kind. Kind 0 acts on the trans identity auth
 * screen: it tracks the credit step click, logs the agreement protocol and tells
 * FinancialStageFacade that the OCR step has finished, with a TransIdentityAuthLoadCallback for
 * the reply. Any other kind acts on the bank card list screen: it tracks the add card button and
 * starts a quick bind through a new QuickBindHelper that the activity keeps. Each branch reports
 * the click to the Sensors Data helper as its last step.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.applystatus.FinancialStageFacade;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.ProtocolType;
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;
import com.torveria.duapp.modules.pay.databinding.ActivityPayBankCardListBinding;
import com.torveria.duapp.modules.pay.ui.PayBankCardListActivity;
import com.torveria.duapp.modules.pay.util.QuickBindHelper;

import java.util.ArrayList;

public final class TransIdentityClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public TransIdentityClickListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        String empty = "";
        ActivityResultLauncher noLauncher = null;
        String ocrId = null;
        AppCompatActivity target = this.activity;
        switch (this.kind) {
            case 0:
                {
                    // The scene type number is turned into a string for tracking, and a null
                    // entrance becomes an empty string; the other four tracking fields are always
                    // empty.
                    String sceneType = String.valueOf(LivenessSceneType.SCENE_TYPE_TRANS.getSceneType());
                    TransIdentityAuthActivity activity = (TransIdentityAuthActivity) target;
                    String entrance = activity.financeEntrance;
                    FinanceSensorPointMethod.trackWalletCreditStepClick_244_301(sceneType, entrance == null ? "" : entrance, "", "", "", "");
                    activity.getAgreementHelper().logProtocol(ProtocolType.TYPE_100.getType());
                    FinancialStageFacade facade = FinancialStageFacade.INSTANCE;
                    CertInfo certInfo = activity.certInfo;
                    if (certInfo != null) {
                        ocrId = certInfo.getOcrId();
                    }
                    // A missing certInfo or a null OCR id is sent as an empty string; the call is
                    // still made.
                    facade.transOcrFinish(ocrId != null ? ocrId : empty, new TransIdentityAuthLoadCallback(activity));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    PayBankCardListActivity activity = (PayBankCardListActivity) target;
                    ActivityPayBankCardListBinding binding = activity.binding;
                    CharSequence text = (binding == null ? null : binding).btnAddBankCard.getText();
                    // The tracked map holds the button's current text under button_title; the 8 is
                    // only the map's initial capacity.
                    ArrayMap map = new ArrayMap<>(8);
                    map.put("button_title", text);
                    SensorTracker.track("finance_app_click", "1249", "", map);
                    DuDelegateInnerAdapter adapter;
                    ArrayList items;
                    ActivityResultLauncher<Intent> launcher;
                    // The second argument is true only when the card adapter's item list exists
                    // and is not empty; a null adapter, a null list or an empty list gives false.
                    QuickBindHelper helper = new QuickBindHelper(activity,
                            !((items = ((adapter = activity.bankCardAdapter) == null ? null : adapter).items) == null || items.isEmpty()),
                            (launcher = activity.getActivityResultLauncher()) != null ? launcher : noLauncher,
                            new PayBankCardListActivity.ActivityShowDialogAction(activity));
                    // Each tap builds a new helper and hands it to the activity before the bind
                    // starts.
                    activity.setPayUtil(helper);
                    helper.startQuickBind();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
