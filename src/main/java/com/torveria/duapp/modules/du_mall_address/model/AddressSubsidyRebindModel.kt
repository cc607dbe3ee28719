/*
 * Holds the nullable fields of an address subsidy rebind response, including an optional dialog
 * tip and toast.
 */
package com.torveria.duapp.modules.du_mall_address.model

import com.torveria.model.AddressDialogTipModel

/**
 * 地址 返回参数
 */
data class AddressSubsidyRebindModel(
    val actionType: String?,
    val url: String?,
    val scene: String?,
    val dialogTips: AddressDialogTipModel?,
    val toast: AddressSubsidyRebindToastModel?
) {
    /**
     * Prints every constructor property; the nested toast prints through its own toString.
     */
    override fun toString(): String {
        return "AddressSubsidyRebindModel(actionType=$actionType, url=$url, scene=$scene, " +
                "dialogTips=$dialogTips, toast=$toast)"
    }
}
