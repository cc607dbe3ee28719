package com.torveria.duapp.modules.financialstagesdk.model

/**
 * DESC 自动分期-马上畅买弹窗
 */

data class FsInstallmentOpenDialogModel(

    //是否需要签署协议
    val needSign: Boolean,
    //标题
    val title: String? = null,
    //右上角logo
    val logoUrl: String? = null,
    //主标题
    val couponTitle: String? = null,

    //副标题
    val couponDesc: String? = null,
    //内容icon
    val contentUrl: String? = null,
    //协议前副标题
    val agreementPreTitle: String? = null,
    //协议后副标题
    val agreementSufTitle: String? = null,
    //协议内容
    val agreementList: List<AgreementElement>? = null,
    //按钮文案
    val buttonText: String? = null,
    //关联协议
    val protocolRelated: ProtocolRelatedModel? = null

)
