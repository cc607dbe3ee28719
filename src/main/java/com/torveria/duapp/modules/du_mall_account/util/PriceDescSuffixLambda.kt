/*
 * Returns the wallet price unit suffix from remote config group "du_pay", key "553_wallet_unit",
 * passing the du_common_unit_yuan string wrapped in parentheses as the default.
 */
package com.torveria.duapp.modules.du_mall_account.util

import com.melnetec.seller.R
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * 价格描述后缀
 */
internal class PriceDescSuffixLambda : Function0<String> {
    override fun invoke(): String {
        return RemoteConfigHelper.getString(
            "du_pay", "553_wallet_unit", "(${R.string.du_common_unit_yuan.getStringRes()})"
        )
    }
}
