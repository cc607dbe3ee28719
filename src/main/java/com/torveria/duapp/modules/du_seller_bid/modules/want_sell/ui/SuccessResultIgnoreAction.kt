/*
 * Success handler that discards the result, for use wherever a success callback is required but
 * nothing should follow.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.torveria.duapp.modules.du_mall_common.api.ApiResult

object SuccessResultIgnoreAction: (ApiResult.Success<Any?>) -> Unit {
    override fun invoke(result: ApiResult.Success<Any?>) {
        // Nothing to do on success
    }
}
