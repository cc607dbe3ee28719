/*
 * Wraps one user address with display options for its list item: default-select toggle, plain
 * phone icon, status text.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.model

import com.torveria.model.UsersAddressModel

data class AlAddressWidgetModel(
    val data: UsersAddressModel,
    val showDefaultSelect: Boolean = true,
    // 是否明文展示手机号 && 是否显示手机号 icon
    val showPlainTextPhoneIcon: Boolean = false,
    // 地址状态展示文案
    val addressStatusText: String? = null,
)
