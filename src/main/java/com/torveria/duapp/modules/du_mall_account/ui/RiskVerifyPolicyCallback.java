/*
 * Loads the risk verification policy for the verify-way selection screen. On success it fills the
 * screen's adapter with the verification methods and stores the scene type on the activity, after
 * the base loading callback has run.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_account.model.MaRiskVerifyPolicyModel;
import com.torveria.duapp.modules.du_mall_account.model.MaVerPolicyModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RiskVerifyPolicyCallback extends LoadingRequestCallback<MaRiskVerifyPolicyModel> {

    public final SelectRealNameVerifyWayV3Activity activity;

    public RiskVerifyPolicyCallback(SelectRealNameVerifyWayV3Activity selectRealNameVerifyWayV3Activity) {
        super(selectRealNameVerifyWayV3Activity, false);
        this.activity = selectRealNameVerifyWayV3Activity;
    }

    @Override
    public final void onSuccess(MaRiskVerifyPolicyModel obj) {
        MaRiskVerifyPolicyModel maRiskVerifyPolicyModel = (MaRiskVerifyPolicyModel) obj;
        super.onSuccess(maRiskVerifyPolicyModel);
        SelectRealNameVerifyWayV3Activity selectRealNameVerifyWayV3Activity = this.activity;
        DuDelegateInnerAdapter duDelegateInnerAdapter = selectRealNameVerifyWayV3Activity.verifyWayAdapter;
        // A null reply or a null list becomes an empty list, so the adapter always gets a non-null
        // list.
        List<MaVerPolicyModel> verificationMethod = maRiskVerifyPolicyModel != null ? maRiskVerifyPolicyModel.getVerificationMethod() : null;
        if (verificationMethod == null) {
            verificationMethod = CollectionsKt.emptyList();
        }
        duDelegateInnerAdapter.setItems(verificationMethod);
        String sceneType = maRiskVerifyPolicyModel != null ? maRiskVerifyPolicyModel.getSceneType() : null;
        if (sceneType == null) {
            sceneType = "";
        }
        // sceneType is overwritten on every success, even by a null reply, when it becomes an
        // empty string.
        selectRealNameVerifyWayV3Activity.sceneType = sceneType;
    }
}
