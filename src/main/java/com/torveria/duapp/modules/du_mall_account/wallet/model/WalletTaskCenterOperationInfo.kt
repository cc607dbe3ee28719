/*
 * Carries a task center's title, subtitle, subtitle link and task view list.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletTaskCenterOperationInfo(
    val taskTitle: String? = null,
    val tasksubTitle: String? = null,
    val tasksubTitleUrl: String? = null,
    val taskViewInfos: List<WalletTaskViewInfo>? = null
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isPlaceHolder: Boolean = false
}
