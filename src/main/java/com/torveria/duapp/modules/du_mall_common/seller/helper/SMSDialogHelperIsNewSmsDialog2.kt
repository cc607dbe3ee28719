/*
 * True only when the A/B value for this key equals "1"; "0" is passed as the default.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper

import com.torveria.duapp.common.helper.AbTestManager

class SMSDialogHelperIsNewSmsDialog2 : Function0<Boolean>{
    override fun invoke(): Boolean {
        return AbTestManager.getStringValue("567_sms_switch_android", "0") == "1"
    }
}
