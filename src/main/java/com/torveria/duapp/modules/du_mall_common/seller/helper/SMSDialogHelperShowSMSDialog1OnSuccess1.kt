/*
 * Handler taking a dialog and a view; its body is empty, so invoking it has no effect.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

class SMSDialogHelperShowSMSDialog1OnSuccess1 : Function2<CommonDialog2, View, Unit>{
    override fun invoke(p1: CommonDialog2, p2: View) {
    }
}
