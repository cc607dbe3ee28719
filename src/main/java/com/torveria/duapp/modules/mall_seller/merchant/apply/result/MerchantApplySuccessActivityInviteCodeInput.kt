/*
 * Stores the edited text in activity.inviteCode on each change, so the invite dialog's buttons
 * read the latest input.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.text.Editable
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString

class MerchantApplySuccessActivityInviteCodeInput(val activity: MerchantApplySuccessActivity) :
    (Editable) -> Unit {
    override fun invoke(p1: Editable) {
        activity.inviteCode = p1.toSafeString()
    }
}
