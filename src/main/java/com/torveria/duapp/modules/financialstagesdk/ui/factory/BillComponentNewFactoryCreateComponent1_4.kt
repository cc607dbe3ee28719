/*
 * Function object that takes an AgreementDialogListener and returns that very listener, typed only
 * as Any.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.factory

import app.dialog.AgreementDialogListener
import kotlin.jvm.internal.Lambda

internal class BillComponentNewFactoryCreateComponent1_4 internal constructor() : Lambda<Any>(0), (AgreementDialogListener) -> Any {

    override fun invoke(agreementDialogListener: AgreementDialogListener): Any {
        // The argument reference comes straight back, so callers must cast it to use listener
        // methods.
        return agreementDialogListener
    }
}
