/*
 * Reply to an ID-number existence check, with an optional redirect and tip.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class CheckCertificateIdExistModel(
    //是否存在此身份证
    val isExists: Int,
    //跳转地址
    val jumpUrl: String? = null,
    //	身份证已存在的提示
    val tipsMsg: String? = null
)
