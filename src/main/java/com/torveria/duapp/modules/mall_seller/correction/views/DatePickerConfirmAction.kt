/*
 * Confirm action for the view's date picker: returnData runs before dismiss, and a null picker is
 * skipped.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

internal class DatePickerConfirmAction(private val view: ProductCorrectionProvideSellInfoView) : Function0<Unit> {
    override fun invoke() {
        view.datePicker?.returnData()
        view.datePicker?.dismiss()
    }
}
