/*
 * Maps an applyType string to an AggregateStrategy and stores it in handler when the dispatcher is
 * invoked as a function. Each strategy receives this dispatcher. Only the WeChat case consults
 * checkAgreement to pick between two strategies.
 */
package tcc.aggregate

import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType

/**
 * 根据 applyType 选择具体的策略实现
 */
class ApplyTypeDispatcher() : (String, Boolean) -> Unit {
    /**
     * Replaced on every invoke; an unrecognized applyType resets it to null.
     */
    var handler :AggregateStrategy? = null

    private fun selectHandler(applyType: String, checkAgreement: Boolean) {
        handler = when (applyType) {
            //1.微信收款
            TccAggregateApplyType.WECHAT.applyType -> {
                // checkAgreement matters only for WeChat-only collection: true picks
                // MinimalCheckStrategy, false picks NoAlipayCheckStrategy.
                if (checkAgreement) MinimalCheckStrategy(this)
                else NoAlipayCheckStrategy(this)
            }

            // 2. 仅支付宝收款
            TccAggregateApplyType.ALIPAY.applyType -> {
                AlipayAggregateStrategy(this)
            }

            // 3. 微信和支付宝收款
            TccAggregateApplyType.WECHAT_ALIPAY.applyType -> {
                FullCheckStrategy(this)
            }

            // 4. JZB 收款
            TccAggregateApplyType.JZB.applyType -> {
                PersonalAggregateStrategy(this)
            }

            // 5. JZB + 微信收款
            TccAggregateApplyType.JZB_WECHAT.applyType -> {
                AggregateAccountFormAdapter(this)
            }

            // 6. JZB + 支付宝收款
            TccAggregateApplyType.JZB_ALIPAY.applyType -> {
                CorporateAggregateStrategy(this)
            }

            // 7. JZB + 微信 + 支付宝收款
            TccAggregateApplyType.JZB_WECHAT_ALIPAY.applyType -> {
                LocationAggregateStrategy(this)
            }

            else -> null
        }
    }

    /**
     * Makes the dispatcher callable as dispatcher(type, flag); it returns Unit, so the chosen
     * strategy is reachable only through handler.
     */
    override fun invoke(applyType: String, checkAgreement: Boolean) {
        selectHandler(applyType, checkAgreement)
    }

}
