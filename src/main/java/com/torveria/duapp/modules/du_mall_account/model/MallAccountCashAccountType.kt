/*
 * Maps each cash-withdrawal account kind to a type code and a display text; getStringRes runs
 * once, when the enum is first initialized.
 */
package com.torveria.duapp.modules.du_mall_account.model

import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

enum class MallAccountCashAccountType(val type: String, val desc: String) {

    CASH_ACCOUNT_ALI_PAY("BINDING_ALI_ACCOUNT_NEW", getStringRes(R.string.account_string_7682)),

    CASH_ACCOUNT_BANK_CARD("BINDING_BANK_ACCOUNT", getStringRes(R.string.account_string_7683));

}
