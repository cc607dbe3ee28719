/*
 * Replays stored ID-card image URLs from an AggregateIdentityModel into the identity dialog, then
 * clears the dialog's text. The positive URL goes to side 0 and the obverse URL to side 1, each
 * only when non-empty. identityFragment is re-read before each call. If it is null, that step is
 * skipped.
 */
package com.torveria.duapp.modules.tcc.view;

import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel;

import app.idupload.InputDialogContract;

public final class IdentityImageUpdateTask implements Runnable {
    public final AggregateIdentityModel identityModel;
	public final TccAggregateIdentityView identityView;

    public IdentityImageUpdateTask(AggregateIdentityModel aggregateIdentityModel, TccAggregateIdentityView tccAggregateIdentityView) {
        this.identityModel = aggregateIdentityModel;
        this.identityView = tccAggregateIdentityView;
    }

    @Override
    public final void run() {
        int defaultValue = TccAggregateIdentityView.DEFAULT_VALUE;
        AggregateIdentityModel aggregateIdentityModel = this.identityModel;
        String corporateIdCardPositiveUrl = aggregateIdentityModel.getCorporateIdCardPositiveUrl();
		TccAggregateIdentityView tccAggregateIdentityView = this.identityView;

        // A null or empty URL skips the call, so a side with no stored image leaves that slot in
        // the dialog unchanged.
        if (corporateIdCardPositiveUrl != null && corporateIdCardPositiveUrl.length() != 0) {
            InputDialogContract inputDialogContract = tccAggregateIdentityView.identityFragment;
            if (inputDialogContract != null) {
                inputDialogContract.showError(0, aggregateIdentityModel.getCorporateIdCardPositiveUrl());
            }
        }
        String corporateIdCardObverseUrl = aggregateIdentityModel.getCorporateIdCardObverseUrl();
        if (corporateIdCardObverseUrl != null && corporateIdCardObverseUrl.length() != 0) {
            InputDialogContract inputDialogContract = tccAggregateIdentityView.identityFragment;
            if (inputDialogContract != null) {
                inputDialogContract.showError(1, aggregateIdentityModel.getCorporateIdCardObverseUrl());
            }
        }
        // The text is cleared even when neither URL was present, as long as the fragment exists.
        InputDialogContract inputDialogContract2 = tccAggregateIdentityView.identityFragment;
        if (inputDialogContract2 != null) {
            inputDialogContract2.setText("");
        }
    }
}
