/*
 * Holds a service-list template made of tip texts, Int flags that default to 0 and an optional
 * button list. button1 and button2 are computed on each read and store nothing; each gives one
 * position of buttons, or null when the list is null or too short.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import com.torveria.duapp.NoArgSupport

/**
 * 商户服务清单，模板
 */

@NoArgSupport
data class ServiceTipsV2Model(

    var returnTips: String? = null,
    var invoiceTips: String? = null,
    var isSettingService: Int = 0,
    var isUnconditionalReturn: Int = 0,
    var isInvoice: Int = 0,
    val afterSaleTips: String? = null,
    var refundAddressTips: String? = null,
    val buttons: List<ServiceTipsItemModel>? = null
) {
    val button1: ServiceTipsItemModel?
        get() {
            if (buttons == null) {
                return null
            }
            if (buttons.size >= 1) {
                return buttons[0]
            }
            return null
        }
    val button2: ServiceTipsItemModel?
        get() {
            if (buttons == null) {
                return null
            }
            // A one-element list fails this check, so button2 is null while button1 still returns
            // that element.
            if (buttons.size >= 2) {
                return buttons[1]
            }
            return null
        }
}
