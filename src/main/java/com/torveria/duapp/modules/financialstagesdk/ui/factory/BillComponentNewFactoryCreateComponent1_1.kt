/*
 * Function object that takes an AgreementDialogListener and returns that very listener, typed only
 * as Any.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.factory

import app.dialog.AgreementDialogListener
import kotlin.jvm.internal.Lambda

internal class BillComponentNewFactoryCreateComponent1_1 internal constructor() : Lambda<Any>(0), (AgreementDialogListener) -> Any {

    override fun invoke(agreementDialogListener: AgreementDialogListener): Any {
        // The result is the argument reference itself, so callers must cast it back to reach
        // listener methods.
        return agreementDialogListener
    }
}
