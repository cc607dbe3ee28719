/*
 * Fills the ID-card section of SupplyInfoActivity from the fetched certificate info, then
 * re-evaluates whether submit is enabled.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

class SupplyInfoCallback(activity: SupplyInfoActivity) : DialogLoadingCallback<CertInfo>(activity, false) {

    val activity = activity

    override fun onSuccess(value: CertInfo?) {
        super.onSuccess(value)
        if (value == null) return
        // certInfo is stored before updateSubmitEnabled runs at the end, so that check sees the
        // new data. A null response changes nothing beyond the base handling.
        activity.certInfo = value
        activity.binding.idCardInfo.groupIdInfo.visibility = View.VISIBLE
        activity.binding.idCardInfo.apply {
            duInputViewName.setContent(value.trueName.orEmpty())
            duInputViewIdCard.setContent(value.maskIDNumber.orEmpty())
            // The dates are joined as "start ~ end", and a null date is formatted as the text
            // null.
            duInputViewValidPeriod.setContent(
                String.format(
                    "%s ~ %s",
                    value.startEffectiveDate,
                    value.endEffectiveDate
                )
            )
        }
        activity.updateSubmitEnabled()
    }
}
