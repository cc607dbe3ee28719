/*
 * Account detail entries with a lastTime string; both default to null.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaUsersAccountDetailListModel(
    val list: List<MaUsersAccountDetailModel>? = null,
    val lastTime: String? = null
)
