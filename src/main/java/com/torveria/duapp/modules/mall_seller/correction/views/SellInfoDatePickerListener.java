/*
 * Binds the confirm and cancel buttons of a date picker layout to actions tied to the sell-info
 * view, once the picker passes in its view.
 */
package com.torveria.duapp.modules.mall_seller.correction.views;

import android.view.View;

import com.melnetec.seller.R;
import com.torveria.duapp.common.extension.ViewExtensionKt;

import picker.DatePickerLayoutListener;

public final class SellInfoDatePickerListener implements DatePickerLayoutListener {
    public final ProductCorrectionProvideSellInfoView sellInfoView;

    public SellInfoDatePickerListener(ProductCorrectionProvideSellInfoView productCorrectionProvideSellInfoView) {
        this.sellInfoView = productCorrectionProvideSellInfoView;
    }

    @Override
    public final void bindDatePickerView(View view) {
        // Both actions receive this same sell-info view, so confirming and dismissing act on it.
        ProductCorrectionProvideSellInfoView productCorrectionProvideSellInfoView = this.sellInfoView;
        // The buttons are looked up by id inside the given view, so that layout must contain both
        // btnSubmit and btnCancel.
        ViewExtensionKt.setDefaultClickListener(view.findViewById(R.id.btnSubmit), new DatePickerConfirmAction(productCorrectionProvideSellInfoView));
        ViewExtensionKt.setDefaultClickListener(view.findViewById(R.id.btnCancel), new DatePickerDismissAction(productCorrectionProvideSellInfoView));
    }
}
