/*
 * Function0 that, when invoked, opens model.viewHref through RouterHelper.openUrlWithBundle, with
 * the activity as the starting context and no extra bundle.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.torveria.duapp.modules.du_mall_account.model.WalletBalanceTopBarModel
import app.router.RouterHelper

internal class WalletBalanceListActivityShowTopBarAction(
    private val activity: WalletBalanceListActivity,
    private val model: WalletBalanceTopBarModel
) : Function0<Unit> {
    override fun invoke() {
        activity.run {
            RouterHelper.openUrlWithBundle(this, model.viewHref, null)
        }
    }
}
