/*
 * Resolves the signed-in user and merchant that customer service pages are bound to, and lists the
 * page names those pages may open. Account is a data class, so accounts compare by userId and
 * merchantId, which lets the activity notice an account switch.
 */
package com.torveria.duapp.libs.seller_rn.customerservice

import app.router.ServiceLocator
import com.torveria.duapp.common.bean.UsersModel

object CustomerServiceAccount {

    val allowedPages = setOf(
        "DuChartPage", "DuChartSearchPage",
        "CustomerServiceProtocolSignPage", "ReceptionSetupTaskPage"
    )

    data class Account(
        val userId: String,
        val merchantId: String
    )

    /**
     * Returns null when logged out, when user info is not a UsersModel, or when either id is
     * blank; a null user id becomes blank.
     */
    fun currentAccount(): Account? {
        val account = ServiceLocator.getAccountService()
        if (!account.isLogin()) {
            return null
        }
        val model = account.getUserInfo() as? UsersModel ?: return null
        val userId = account.getUserId().orEmpty()
        val merchantId = model.merchantId.toString()
        if (userId.isBlank() || merchantId.isBlank()) {
            return null
        }
        return Account(userId, merchantId)
    }
}
