/*
 * Lists the wallet modules. Each type string matches a property name in WalletModuleInfoDTO. Each
 * desc is a label read through getStringRes while the enum initializes, so it keeps the text that
 * was resolved at that moment.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

enum class WalletModuleName(val type: String, val desc: String) {
    ASSET_MODULE(
        type = "assetModule",
        desc = getStringRes(2131755838)
    ),
    PRIME_SPOT_MODULE(
        type = "primeSpotModule",
        desc = getStringRes(2131755839)
    ),
    IMPORTANCE_NOTICE_MODULE(
        type = "importanceNoticeModule",
        desc = getStringRes(2131755840)
    ),
    FINANCE_PRODUCT_GUIDE_JQ_MODULE(
        type = "financeProductGuideJqModule",
        desc = getStringRes(2131755841)
    ),
    FINANCE_PRODUCT_GUIDE_FQ_MODULE(
        type = "financeProductGuideFqModule",
        desc = getStringRes(2131755842)
    ),
    TASK_CENTER_MODULE(
        type = "taskCenterModule",
        desc = getStringRes(2131755843)
    ),
    /**
     * Unlike the other entries, this desc joins the literal "banner" in front of the resource
     * text.
     */
    PROMOTION_BANNER_MODULE(
        type = "promotionBannerModule",
        desc = "banner" + getStringRes(2131755958)
    ),
    FQ_FEEDS_MODULE(
        type = "fqFeedsModule",
        desc = getStringRes(2131755844)
    ),
    POP_UP_MODULE(
        type = "popUpModule",
        desc = getStringRes(2131755845)
    )
}
