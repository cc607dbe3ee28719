package com.torveria.duapp.modules.du_mall_common.model

/** Told which express company and pick-up time the user chose in the appointment time dialog. */
interface OnAppointPickUpExpressSelectListener {
    fun onExpressSelected(model: AppointExpressTimeDialogOutputModel)
}
