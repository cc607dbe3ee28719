/*
 * Handles the verification policy response for SelectRealNameVerifyWayV2Activity. It puts the
 * offered verification methods into the activity's adapter and stores the response's scene type on
 * the activity.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_account.model.MaRiskVerifyPolicyModel;
import com.torveria.duapp.modules.du_mall_account.model.MaVerPolicyModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RealNameVerifyPolicyCallback extends LoadingRequestCallback<MaRiskVerifyPolicyModel> {
    public final SelectRealNameVerifyWayV2Activity activity;

    public RealNameVerifyPolicyCallback(SelectRealNameVerifyWayV2Activity selectRealNameVerifyWayV2Activity) {
        super(selectRealNameVerifyWayV2Activity, false);
        this.activity = selectRealNameVerifyWayV2Activity;
    }

    @Override
    public void onSuccess(MaRiskVerifyPolicyModel maRiskVerifyPolicyModel) {
        List<MaVerPolicyModel> list;
        String str;
        super.onSuccess(maRiskVerifyPolicyModel);
        SelectRealNameVerifyWayV2Activity selectRealNameVerifyWayV2Activity = this.activity;
        DuDelegateInnerAdapter adapter = selectRealNameVerifyWayV2Activity.verifyWayAdapter;
        // A null model or a null method list still calls setItems, with an empty list, rather than
        // skipping the update.
        if (maRiskVerifyPolicyModel == null || (list = maRiskVerifyPolicyModel.getVerificationMethod()) == null) {
            list = CollectionsKt.emptyList();
        }
        adapter.setItems(list);
        // A missing scene type is stored as an empty string, never null.
        if (maRiskVerifyPolicyModel == null || (str = maRiskVerifyPolicyModel.getSceneType()) == null) {
            str = "";
        }
        // Written after the adapter is filled; both steps happen on every success, including a
        // null response.
        selectRealNameVerifyWayV2Activity.sceneType = str;
    }
}
