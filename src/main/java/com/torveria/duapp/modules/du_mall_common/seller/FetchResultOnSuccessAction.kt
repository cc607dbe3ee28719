/*
 * When called, asks for the given helper's pre-check result through requestPreCheck.
 */
package com.torveria.duapp.modules.du_mall_common.seller

internal class FetchResultOnSuccessAction(private val helper: SellerValidPreCheckHelper) : () -> Unit {

    override fun invoke() {
        SellerValidPreCheckHelper.requestPreCheck(helper = helper)
    }
}
