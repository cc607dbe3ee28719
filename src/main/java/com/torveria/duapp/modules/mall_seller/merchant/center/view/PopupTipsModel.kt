/*
 * Wraps one WrongInfoResponse; equality and copy of the wrapper follow it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.WrongInfoResponse

data class PopupTipsModel(
    val response: WrongInfoResponse,
)
