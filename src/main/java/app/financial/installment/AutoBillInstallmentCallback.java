/*
 * Handles the network result for the auto-bill installment page by feeding it into the view model.
 * On success it clears the message, publishes the model, then records on the view model the first
 * selected validity option and the first selected installment-period option. Each selection is
 * null when nothing is flagged or a floor or list is absent. On a business error it publishes the
 * error text, or null, to the message live data. Both paths call the base callback first.
 */
package app.financial.installment;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentModel;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsFloor;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsOption;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityOption;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityPeriodFloor;
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.vm.AutoBillInstallmentViewModel;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class AutoBillInstallmentCallback extends BaseNetCallback {

	public final AutoBillInstallmentViewModel viewModel;

	public AutoBillInstallmentCallback(AutoBillInstallmentViewModel viewModel) {
		super(viewModel);
		this.viewModel = viewModel;
	}

	@Override
	public final void onSuccess(Object result) {
		// The cast accepts null, and every later read of the model is null-guarded, so a null
		// result publishes null and clears both selections.
		AutoBillInstallmentModel autoBillInstallmentModel = (AutoBillInstallmentModel) result;
		super.onSuccess(autoBillInstallmentModel);
		// Clears any earlier error text before the new model is published.
		this.viewModel.messageLiveData.setValue(null);
		this.viewModel.modelLiveData.setValue(autoBillInstallmentModel);

		AutoBillInstallmentViewModel validityViewModel = this.viewModel;
		ValidityPeriodFloor validityPeriodFloor = autoBillInstallmentModel == null ? null : autoBillInstallmentModel.getValidityPeriodFloor();
		Object valueObj = null;
		if (validityPeriodFloor != null) {
			List<ValidityOption> validityOptions = validityPeriodFloor.getValidityOptions();
			if (validityOptions != null) {
				Iterator valueIterator = validityOptions.iterator();
				// Scans in list order and stops at the first option flagged selected. If two are
				// flagged, the earlier one wins; if none is, the result stays null.
				while (true) {
					if (valueIterator.hasNext()) {
						Object value = valueIterator.next();
						if (((ValidityOption) value).getSelected()) {
							valueObj = value;
							break;
						}
					} else {
						valueObj = null;
						break;
					}
				}
			}
		}
		validityViewModel.validityOption = (ValidityOption) valueObj;
		AutoBillInstallmentViewModel periodsViewModel = this.viewModel;
		InstallmentPeriodsFloor installmentPeriodsFloor = autoBillInstallmentModel == null ? null : autoBillInstallmentModel.getInstallmentPeriodsFloor();
		// Reset so the validity choice found above cannot carry over into the periods result when
		// the periods floor or list is missing.
		valueObj = null;
		if (installmentPeriodsFloor != null) {
			List<InstallmentPeriodsOption> installmentPeriodsOptions = installmentPeriodsFloor.getInstallmentPeriodsOptions();
			if (installmentPeriodsOptions != null) {
				for (Object value : installmentPeriodsOptions) {
					if (((InstallmentPeriodsOption) value).getSelected()) {
						valueObj = value;
						break;
					}

				}
			}
		}
		periodsViewModel.installmentPeriodsOption = (InstallmentPeriodsOption) valueObj;
	}


	@Override
	public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
		super.onBzError(simpleErrorMsg);
		// A null error object yields a null message rather than an exception.
		this.viewModel.messageLiveData.setValue(simpleErrorMsg == null ? null : simpleErrorMsg.msg);
	}
}
