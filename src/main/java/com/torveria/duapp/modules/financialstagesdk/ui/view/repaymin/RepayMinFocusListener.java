/*
 * Keeps the minimum-repay view model in step with the amount field when the field's focus changes.
 * If the field loses focus while empty, the model gets the trial's formatted minimum repay amount,
 * or an empty string when there is no trial data. In every other case (gaining focus, or losing it
 * with text present) the field's current text is copied into the model. Both paths end by
 * refreshing the amount tip from the field's text.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin;

import android.text.Editable;
import android.view.View;

import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinRepayMinBinding;
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialMinModel;
import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult;
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayMinPayTypeModel;
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentMinViewModel;
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils;

public final class RepayMinFocusListener implements View.OnFocusChangeListener {
    public final RepaymentMinRepayMinView view;

    public RepayMinFocusListener(RepaymentMinRepayMinView repaymentMinRepayMinView) {
        this.view = repaymentMinRepayMinView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        String obj;
        RepaymentMinRepayMinView repaymentMinRepayMinView = this.view;
        if (z) {
            // Gaining focus does nothing extra here and falls through to the copy-and-refresh step
            // at the end.
            int i = RepaymentMinRepayMinView.DEFAULT_VALUE;
        } else {
            boolean z2 = true;
            ViewFsRepaymentMinRepayMinBinding viewFsRepaymentMinRepayMinBinding = repaymentMinRepayMinView.binding;
            if (viewFsRepaymentMinRepayMinBinding == null) {
                viewFsRepaymentMinRepayMinBinding = null;
            }
            Editable text = viewFsRepaymentMinRepayMinBinding.etRepayAmount.getText();
            // z2 stays true only when the text is null or has zero length, so spaces count as
            // input.
            if (text != null && (obj = text.toString()) != null && obj.length() != 0) {
                z2 = false;
            }
            if (z2) {
                // empty input falls back to the trial's minimum repay amount
                RepaymentMinViewModel minViewModel = repaymentMinRepayMinView.getViewModel();
                RepaymentMinRepayMinPayTypeModel data = (RepaymentMinRepayMinPayTypeModel) repaymentMinRepayMinView.getData();
                PreTrialResult trialResult;
                PreTrialMinModel minimumRepayItem;
                Long minimumRepayAmount;
                String minRepayAmountStr;
                // Data, trial result, minimum item and amount may each be null. Any null link
                // leaves the string null, which becomes an empty string below.
                if (data != null && (trialResult = data.getTrialResult()) != null
                        && (minimumRepayItem = trialResult.getMinimumRepayItem()) != null
                        && (minimumRepayAmount = minimumRepayItem.getMinimumRepayAmount()) != null) {
                    minRepayAmountStr = FsStringUtils.formatAmount(minimumRepayAmount);
                } else {
                    minRepayAmountStr = null;
                }
                minViewModel.setUserInputMinRepayAmount(minRepayAmountStr == null ? "" : minRepayAmountStr);
                ViewFsRepaymentMinRepayMinBinding viewFsRepaymentMinRepayMinBinding2 = repaymentMinRepayMinView.binding;
                // The field itself is not filled in, so the tip is refreshed from the still-empty
                // field text, not from the minimum amount just stored.
                repaymentMinRepayMinView.refreshAmountTip((viewFsRepaymentMinRepayMinBinding2 != null ? viewFsRepaymentMinRepayMinBinding2 : null).etRepayAmount.getText());
                // The return skips the shared step below, which would otherwise overwrite the
                // stored minimum with the empty field text.
                return;
            }
        }
        RepaymentMinViewModel viewModel = repaymentMinRepayMinView.getViewModel();
        ViewFsRepaymentMinRepayMinBinding viewFsRepaymentMinRepayMinBinding3 = repaymentMinRepayMinView.binding;
        if (viewFsRepaymentMinRepayMinBinding3 == null) {
            viewFsRepaymentMinRepayMinBinding3 = null;
        }
        Editable text2 = viewFsRepaymentMinRepayMinBinding3.etRepayAmount.getText();
        // Here a null Editable reaches the model as null, unlike the empty-string fallback in the
        // empty-field path.
        viewModel.setUserInputMinRepayAmount(text2 != null ? text2.toString() : null);
        ViewFsRepaymentMinRepayMinBinding viewFsRepaymentMinRepayMinBinding4 = repaymentMinRepayMinView.binding;
        repaymentMinRepayMinView.refreshAmountTip((viewFsRepaymentMinRepayMinBinding4 != null ? viewFsRepaymentMinRepayMinBinding4 : null).etRepayAmount.getText());
    }
}
