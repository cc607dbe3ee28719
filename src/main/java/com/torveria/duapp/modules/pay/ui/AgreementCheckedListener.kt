package com.torveria.duapp.modules.pay.ui

import android.widget.CompoundButton

/** The verify-card page's agreement checkbox: a change re-checks whether submit may be tapped. */
class AgreementCheckedListener(private val activity: VerifyBankCardActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.updateSubmitButton()
    }
}
