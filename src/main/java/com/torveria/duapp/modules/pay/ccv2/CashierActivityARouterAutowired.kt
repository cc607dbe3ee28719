/*
 * Fills CashierActivity's routed fields from its Intent, using each field's current value as the
 * default, so a missing extra leaves the field as it was. String fields go through intent.extras.
 * Bundle.getString already returns the default for an absent or null entry, and the elvis operator
 * also covers a null extras Bundle. Int and Boolean fields use the getIntExtra and getBooleanExtra
 * defaults, which also apply when the stored type does not match. The target has to be a
 * CashierActivity, or the cast throws ClassCastException, and the fields must be filled before
 * initData reads them.
 */
package com.torveria.duapp.modules.pay.ccv2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashierActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CashierActivity
        // Example: there is no "payParams" extra and the field holds "", so the field stays "".
        // initData then builds the model from the individual fields.
        substitute.payParams = substitute.intent.extras?.getString(
            "payParams",
            substitute.payParams
        ) ?: substitute.payParams
        substitute.orderNum = substitute.intent.extras?.getString(
            "orderNum",
            substitute.orderNum
        ) ?: substitute.orderNum
        substitute.paymentNo = substitute.intent.extras?.getString(
            "paymentNo",
            substitute.paymentNo
        ) ?: substitute.paymentNo
        substitute.productId = substitute.intent.extras?.getString(
            "productId",
            substitute.productId
        ) ?: substitute.productId
        substitute.skuId = substitute.intent.extras?.getString(
            "skuId",
            substitute.skuId
        ) ?: substitute.skuId
        substitute.tabId = substitute.intent.extras?.getString(
            "tabId",
            substitute.tabId
        ) ?: substitute.tabId
        substitute.sourceName = substitute.intent.extras?.getString(
            "sourceName",
            substitute.sourceName
        ) ?: substitute.sourceName
        // A missing pageSource keeps 0. A non-Int value under the key also yields the default.
        substitute.pageSource = substitute.intent.getIntExtra(
            "pageSource",
            substitute.pageSource
        )
        substitute.payType = substitute.intent.getIntExtra(
            "payType",
            substitute.payType
        )
        substitute.mergeType = substitute.intent.getBooleanExtra(
            "mergeType",
            substitute.mergeType
        )
        substitute.multiOrderNum = substitute.intent.extras?.getString(
            "multiOrderNum",
            substitute.multiOrderNum
        ) ?: substitute.multiOrderNum
        substitute.successJumpUrl = substitute.intent.extras?.getString(
            "successJumpUrl",
            substitute.successJumpUrl
        ) ?: substitute.successJumpUrl
        substitute.cancelJumpUrl = substitute.intent.extras?.getString(
            "cancelJumpUrl",
            substitute.cancelJumpUrl
        ) ?: substitute.cancelJumpUrl
        substitute.orderConfirmParams = substitute.intent.extras?.getString(
            "orderConfirmParams",
            substitute.orderConfirmParams
        ) ?: substitute.orderConfirmParams
        substitute.priorPageSourceTitle = substitute.intent.extras?.getString(
            "priorPageSourceTitle",
            substitute.priorPageSourceTitle
        ) ?: substitute.priorPageSourceTitle
        substitute.extras = substitute.intent.extras?.getString(
            "extras",
            substitute.extras
        ) ?: substitute.extras
        substitute.productInfoExtras = substitute.intent.extras?.getString(
            "productInfoExtras",
            substitute.productInfoExtras
        ) ?: substitute.productInfoExtras
        substitute.cashierSource = substitute.intent.extras?.getString(
            "cashierSource",
            substitute.cashierSource
        ) ?: substitute.cashierSource
        // The current value is unwrapped with !!, so these three fields must be non-null when
        // inject runs. Their initializers set them to false.
        substitute.isDialogStyle = substitute.intent.getBooleanExtra(
            "isDialogStyle",
            substitute.isDialogStyle!!
        )
        substitute.handlePayResultSelf = substitute.intent.getBooleanExtra(
            "handlePayResultSelf",
            substitute.handlePayResultSelf!!
        )
        substitute.handleCancelPaySelf = substitute.intent.getBooleanExtra(
            "handleCancelPaySelf",
            substitute.handleCancelPaySelf!!
        )
        substitute.orderCashierType = substitute.intent.extras?.getString(
            "orderCashierType",
            substitute.orderCashierType
        ) ?: substitute.orderCashierType
    }
}
