/*
 * Handles the reply to the apply-node details request for the additional information fragment. On
 * a business error it marks the fragment's load timer as reported and fills the network error
 * layout, either with fixed network-failure texts or with the server's message. On success it
 * reports the load against the content layout and, when a model arrived, hands it to the fragment
 * to bind.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.FragmentFsStageAdditionalInformationBinding;
import com.torveria.duapp.modules.financialstagesdk.model.ApplyNodeDetailsModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceTextUtils;

import api.model.SimpleErrorMsg;
import finance.LoadRecorder;

import org.jetbrains.annotations.Nullable;

public final class AdditionalInfoRequestCallback extends BaseCoreListenerCallback<ApplyNodeDetailsModel> {
    public final AdditionalInformationFragment fragment;

    public AdditionalInfoRequestCallback(AdditionalInformationFragment additionalInformationFragment) {
        super(additionalInformationFragment, true);
        this.fragment = additionalInformationFragment;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        AdditionalInformationFragment additionalInformationFragment = this.fragment;
        LoadRecorder loadRecorder = additionalInformationFragment.timer;
        // The load is marked as reported once, as the other load callbacks do. A repeated error
        // leaves it true.
        if (!loadRecorder.getReported()) {
            loadRecorder.setReported(true);
        }
        FragmentFsStageAdditionalInformationBinding fragmentFsStageAdditionalInformationBinding = additionalInformationFragment.binding;
        if (fragmentFsStageAdditionalInformationBinding == null) {
            fragmentFsStageAdditionalInformationBinding = null;
        }
        View view = fragmentFsStageAdditionalInformationBinding.networkErrorLayout;
        // Starts empty, so a null error or a null message shows an empty hint instead of failing.
        String str = "";
        if (simpleErrorMsg != null) {
            String errorMsg = simpleErrorMsg.msg;
            if (errorMsg != null) {
                str = errorMsg;
            }
        }
        // isNetError is inherited from the base callback and picks which of the two display
        // branches runs.
        boolean isNetError = this.isNetError;
        TextView hintView = (TextView) view.findViewById(R.id.networkErrorHint);
        TextView buttonView = (TextView) view.findViewById(R.id.networkErrorBt);
        // A network failure ignores the server message and puts two fixed resource texts in the
        // hint and the button. Any other business error shows the message with a fixed button
        // label.
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView);
            return;
        }
        FinanceTextUtils.setLabelAndValue(hintView, str, 2131755583, buttonView);
    }

    @Override
    public void onSuccess(ApplyNodeDetailsModel obj) {
        ApplyNodeDetailsModel applyNodeDetailsModel = (ApplyNodeDetailsModel) obj;
        super.onSuccess(applyNodeDetailsModel);
        AdditionalInformationFragment additionalInformationFragment = this.fragment;
        StageLoadReporter stageLoadReporter = additionalInformationFragment.timer;
        FragmentFsStageAdditionalInformationBinding fragmentFsStageAdditionalInformationBinding = additionalInformationFragment.binding;
        if (fragmentFsStageAdditionalInformationBinding == null) {
            fragmentFsStageAdditionalInformationBinding = null;
        }
        // The load is reported before the null check, so it still counts when the model is null.
        LoadRecorder.reportLoad(stageLoadReporter, fragmentFsStageAdditionalInformationBinding.contentLayout);
        // A null model leaves the screen unbound, although the load was already reported.
        if (applyNodeDetailsModel != null) {
            additionalInformationFragment.bindApplyNodeDetails(applyNodeDetailsModel);
        }
    }
}
