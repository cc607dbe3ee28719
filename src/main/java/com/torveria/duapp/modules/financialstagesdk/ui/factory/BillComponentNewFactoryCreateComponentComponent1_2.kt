/*
 * Function object over an AgreementDialogListener that never returns a value to its caller.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.factory

import app.dialog.AgreementDialogListener
import kotlin.jvm.internal.Lambda

internal class BillComponentNewFactoryCreateComponentComponent1_2 internal constructor() : Lambda<Any>(0), (AgreementDialogListener) -> Any {

    override fun invoke(agreementDialogListener: AgreementDialogListener): Any {
        // The argument goes unused, and each invocation throws NullPointerException.
        throw NullPointerException()
    }
}
