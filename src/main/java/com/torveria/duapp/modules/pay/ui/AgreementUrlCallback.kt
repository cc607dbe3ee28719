package com.torveria.duapp.modules.pay.ui

import android.widget.CompoundButton

/** The add-card page's agreement checkbox: a change re-checks whether "next" may be tapped. */
class AgreementUrlCallback(private val activity: AddBankCardActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.updateNextButton()
    }
}
