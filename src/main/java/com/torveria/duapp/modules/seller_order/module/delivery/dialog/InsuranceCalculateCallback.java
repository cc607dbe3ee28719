/*
 * Applies the result of an insurance fee calculation to AppointInsuranceDialog. A business error
 * resets the dialog's fee to 0. On success, the model's insurance fee goes to the dialog unless
 * the dialog's price text is still empty, in which case null is passed. The callback then fills
 * the original-fee label, strikes it through, and shows it only when the original fee is positive.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog;

import android.widget.TextView;

import com.torveria.duapp.common.extension.PriceFormatterKt;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointCalculateResultModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class InsuranceCalculateCallback extends ToastErrorCallback<AppointCalculateResultModel> {

    public final AppointInsuranceDialog dialog;

    public InsuranceCalculateCallback(AppointInsuranceDialog dialog) {
        super(dialog);
        this.dialog = dialog;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg error) {
        super.onBzError(error);
        // After a failed calculation the dialog shows a zero fee rather than keeping the previous
        // one.
        dialog.updateInsuranceFee(0L);
    }

    @Override
    public final void onSuccess(AppointCalculateResultModel appointCalculateResultModel) {
        super.onSuccess(appointCalculateResultModel);
        AppointInsuranceDialog appointInsuranceDialog = dialog;
        CharSequence text = appointInsuranceDialog.binding.tvPrice.getText();
        boolean insuranceFee = false;
        // Empty or null price text forces a null fee, even when the model carries a value.
        if (text == null || text.length() == 0) {
            insuranceFee = true;
        }
        if (insuranceFee) {
            appointInsuranceDialog.updateInsuranceFee(null);
        } else {
            appointInsuranceDialog.updateInsuranceFee(appointCalculateResultModel != null ? appointCalculateResultModel.getInsuranceFee() : null);
        }
        TextView originalFeeText = dialog.binding.tvOriPrice;
        // With a null model, the formatter gets null together with the "--" argument.
        originalFeeText.setText("\u00a5" + PriceFormatterKt.toAmountForMatWithNullable(appointCalculateResultModel != null ? Long.valueOf(appointCalculateResultModel.getOriginalInsuranceFee()) : null, "--", true));
        dialog.binding.tvOriPrice.getPaint().setStrikeThruText(true);
        // 0 is View.VISIBLE and 8 is View.GONE. An original fee of 0, or a null model, hides the
        // struck-through label, while a fee of 1 or more shows it.
        dialog.binding.tvOriPrice.setVisibility((appointCalculateResultModel != null ? appointCalculateResultModel.getOriginalInsuranceFee() : 0L) > 0L ? 0 : 8);
    }
}
