/*
 * Shared top-level placeholder address models, each built from an empty-state drawable and blank
 * text fields.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * Only the return placeholder carries title and content text, fetched through getStringRes once
 * when these properties first initialize, then held fixed.
 */
val sEmptyReturnAddressModel: MallReturnAddressWidgetModel = MallReturnAddressWidgetModel(
    R.drawable.ic_address_return_duck,
    "", "", "", 0,
    getStringRes(R.string.specify_location_return_address_null_title),
    getStringRes(R.string.specify_location_return_address_null_content)
)

/**
 * The receive placeholder passes just the drawable and three empty strings.
 */
val sEmptyReceiverAddressModel: MallReceiveAddressWidgetModel = MallReceiveAddressWidgetModel(
    R.drawable.ic_address_receive_duck,
    "", "", ""
)
