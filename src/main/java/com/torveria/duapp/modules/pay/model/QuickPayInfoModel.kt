/*
 * Agreement content and list; both default to null, allowing empty construction.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel

data class QuickPayInfoModel(
        val contentUrl: String? = null,//content 协议
        val agreementList: List<AgreementModel>? = null//协议列表
)
