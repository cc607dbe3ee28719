/*
 * Describes an important notice's titles, jump link and finance entrance options; every field is a
 * nullable string defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletImportanceNoticeModule(
    val mainTitle: String? = null, //主标题
    val subTitle: String? = null, //副标题
    val jumpUrl: String? = null, //跳转 url
    val code: String? = null,
    val financeEntrance: String? = null, // 是否打开理财入口
    val financeInfo: String? = null, // 理财弹窗信息
    val userBuriedStatus: String? = null,
)
