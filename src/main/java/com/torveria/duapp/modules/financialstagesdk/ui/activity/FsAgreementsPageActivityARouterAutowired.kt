/*
 * Copies the route's intent extras into FsAgreementsPageActivity's @Autowired fields, and any
 * field whose extra is absent keeps its current value. Int fields use getIntExtra with the current
 * value as the default. String fields read the extras bundle with the current value as the
 * default, and the elvis fallback also covers a null bundle or a stored null.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FsAgreementsPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Casting any other target type throws ClassCastException.
        val substitute = target as FsAgreementsPageActivity

        substitute.agreementType = substitute.intent.getIntExtra(
            "agreementType",
            substitute.agreementType
        )

        // With no "loanTerm" extra, or no extras bundle at all, loanTerm stays as it was, which is
        // null by default.
        substitute.loanTerm = substitute.intent.extras?.getString(
            "loanTerm",
            substitute.loanTerm
        ) ?: substitute.loanTerm

        substitute.loanPrincipal = substitute.intent.extras?.getString(
            "loanPrincipal",
            substitute.loanPrincipal
        ) ?: substitute.loanPrincipal

        substitute.yearRate = substitute.intent.extras?.getString(
            "yearRate",
            substitute.yearRate
        ) ?: substitute.yearRate
        substitute.feeRate = substitute.intent.extras?.getString(
            "feeRate",
            substitute.feeRate
        ) ?: substitute.feeRate

        substitute.orderNo = substitute.intent.extras?.getString(
            "orderNo",
            substitute.orderNo
        ) ?: substitute.orderNo

        substitute.isFinanceFloating = substitute.intent.extras?.getString(
            "isFinanceFloating",
            substitute.isFinanceFloating
        ) ?: substitute.isFinanceFloating
        substitute.contentHeight = substitute.intent.getIntExtra(
            "contentHeight",
            substitute.contentHeight
        )
    }
}
