/*
 * Two-argument callback that receives a confirmation detail for the additional information
 * fragment. It marks the agreement as accepted, stores the detail, clears mergeOpen, and submits
 * again with the fragment's pending flow.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationDetailHandler implements Function2 {
    public final AdditionalInformationFragment fragment;

    public ConfirmationDetailHandler(AdditionalInformationFragment additionalInformationFragment) {
        this.fragment = additionalInformationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object detail) {
        // Only the second argument is used and the first is ignored. The cast fails if the second
        // argument is not a ConfirmationDetailResult.
        ConfirmationDetailResult it = (ConfirmationDetailResult) detail;
        AdditionalInformationFragment additionalInformationFragment = this.fragment;
        additionalInformationFragment.agreementChecked = true;
        additionalInformationFragment.confirmationDetail = it;
        additionalInformationFragment.mergeOpen = false;
        additionalInformationFragment.submitAdditionalInfo(additionalInformationFragment.pendingFlow);
        return Unit.INSTANCE;
    }
}
