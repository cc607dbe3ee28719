/*
 * Bundles nullable lists of cards, recommended banks and agreements; each defaults to null, so any
 * may be absent.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_finance_common.model.AgreementInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo

data class BoundAndRecommendBankModel(
    val cards: List<BankCardInfo>? = null,
    val recommendBankList: List<RecommendBankModel>? = null,
    val agreementList: List<AgreementInfo>? = null
)
