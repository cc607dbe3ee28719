package com.torveria.duapp.modules.du_mall_common.model

/**
 * A module model that can be shown again as an anchor elsewhere (in the product-parameters dialog):
 * it remembers whether it comes from that dialog and the anchor title it shows there. Both are kept
 * on the client only.
 */
interface IReusableAnchor {
    fun isFromParamDialog(): Boolean?

    fun setFromParamDialog(isFromParamDialog: Boolean?)

    fun getReusableAnchorTitleLocal(): String?

    fun setReusableAnchorTitleLocal(reusableAnchorTitleLocal: String?)
}
