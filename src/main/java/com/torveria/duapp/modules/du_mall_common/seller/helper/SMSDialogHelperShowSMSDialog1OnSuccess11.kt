/*
 * Empty zero-argument callback; invoking it does nothing and returns Unit.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper

class SMSDialogHelperShowSMSDialog1OnSuccess11 : Function0<Unit>{
    override fun invoke() {
    }
}
