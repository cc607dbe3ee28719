/*
 * Function object over an AgreementDialogListener that never returns a value.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.factory

import app.dialog.AgreementDialogListener
import kotlin.jvm.internal.Lambda

internal class BillComponentNewFactoryCreateComponent1_11 internal constructor() : Lambda<Any>(0), (AgreementDialogListener) -> Any {

    override fun invoke(agreementDialogListener: AgreementDialogListener): Any {
        // The listener is never read; every call throws NullPointerException.
        throw NullPointerException()
    }
}
