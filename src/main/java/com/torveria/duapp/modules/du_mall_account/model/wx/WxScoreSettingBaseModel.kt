package com.torveria.duapp.modules.du_mall_account.model.wx

/**
 * The common type of the rows of the WeChat/Alipay score settings page (handle, Q&A, title,
 * bottom and use-info rows), so that one list holds them all.
 */
open class WxScoreSettingBaseModel
