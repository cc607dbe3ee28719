/*
 * Cancel action: dismisses the view's date picker without calling returnData, and a null picker is
 * skipped.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

internal class DatePickerDismissAction(private val view: ProductCorrectionProvideSellInfoView) : Function0<Unit> {
    override fun invoke() {
        view.datePicker?.dismiss()
    }
}
