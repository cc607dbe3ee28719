/*
 * Carries pre-open page data: agreement links, a credit amount, image URLs, a masked phone number
 * and nullable feature, FAQ and benefit lists.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PreOpenInfo(
    val agreementName: String?,
    val userAgreementUrl: String?, //链接
    val privacyPolicyUrl: String?, //链接
    val highestCreditAmount: Int, //授信额度
    val backgroundUrl: String?, //背景图片
    val topTitleUrl: String?, //顶部标题 图片
    val featureList: List<Feature>?,
    val faqList: List<Question>?,
    val mobileMask: String?,  //脱敏手机号
    val personalInfoComprehensiveAuthUrl: String?, //个人信息综合授权协议
    val benefitPoints: List<Benfit>?,
    val needAuth: Boolean = false,               //是否需要授权
    val newUserAgreementUrl: String? = null// 协议链接
)
