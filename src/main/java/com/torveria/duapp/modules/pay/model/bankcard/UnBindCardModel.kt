/*
 * Data holder pairing optional unbind and bank card records, both defaulting to null, with a
 * mutable isSelect flag.
 */
package com.torveria.duapp.modules.pay.model.bankcard

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.UnbindInfo

data class UnBindCardModel(var isSelect:Boolean = false,
                           val unbindInfo: UnbindInfo? = null,
                           val bankCardInfo:BankCardInfo? = null) {
}
