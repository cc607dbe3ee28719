/*
 * Function object over an AgreementDialogListener whose every call ends by throwing
 * NullPointerException and never returns.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.factory

import app.dialog.AgreementDialogListener
import kotlin.jvm.internal.Lambda
import app.resource.ResourceStrings

internal class BillComponentNewFactoryCreateComponent1_10 internal constructor() : Lambda<Any>(0), (AgreementDialogListener) -> Any {

    override fun invoke(agreementDialogListener: AgreementDialogListener): Any {
        // The looked-up string is discarded; if this lookup itself throws, that error escapes
        // instead of the NullPointerException.
        ResourceStrings.getString(2131755552)
        throw NullPointerException()
    }
}
