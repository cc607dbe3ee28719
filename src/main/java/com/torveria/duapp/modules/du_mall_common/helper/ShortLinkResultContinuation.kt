package com.torveria.duapp.modules.du_mall_common.helper

/**
 * 分享短链生成
 */
internal suspend fun getShareShortLinkUrl(): Any? = fetchShareShortLink()
