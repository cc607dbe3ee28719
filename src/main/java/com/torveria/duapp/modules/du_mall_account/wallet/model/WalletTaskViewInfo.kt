/*
 * Holds a wallet task entry's texts, image, status, button and tracking strings, each optional and
 * null by default.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletTaskViewInfo(
    val financeEntrance: String? = null,
    val financeInfo: String? = null,
    val buriedInfo: String? = null,
    val mainTitleText: String? = null,
    val subTitleText: String? = null,
    val imgUrl: String? = null,
    val status: String? = null,
    val buttonInfo: WalletTaskViewButtonInfo? = null,
) {

    var operationSpmObject: Map<String, Any>? = null

    /**
     * The match is case-sensitive, and a null status gives false.
     */
    val isInit: Boolean
        get() = status == "INIT"

}
