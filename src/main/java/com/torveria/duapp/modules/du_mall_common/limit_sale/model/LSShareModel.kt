/*
 * Carries one raffle's share data: raffle and share ids, an integer share type, plain and H5
 * variants of title, content, image and link, and optional keyword data.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

import com.torveria.duapp.NoArgSupport

@NoArgSupport
data class LSShareModel(
    val raffleId: Long,
    val shareContent: String?,
    val shareH5Content: String?,
    val shareH5ImgUrl: String?,
    val shareH5Title: String?,
    val shareH5Url: String?,
    val shareId: Long,
    val shareImgUrl: String?,
    val shareTitle: String?,
    val shareUrl: String?,
    val shareType: Int,
    val keywordData: KeyWordModel?
)
