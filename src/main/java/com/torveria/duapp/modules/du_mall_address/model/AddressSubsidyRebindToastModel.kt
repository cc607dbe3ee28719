/*
 * Carries the nullable text of a rebind response toast.
 */
package com.torveria.duapp.modules.du_mall_address.model

/**
 * 地址 返回参数toast
 */
data class AddressSubsidyRebindToastModel(
    val content: String?
) {
    /**
     * A null content prints as the text null.
     */
    override fun toString(): String {
        return "AddressSubsidyRebindToastModel(content=$content)"
    }
}
