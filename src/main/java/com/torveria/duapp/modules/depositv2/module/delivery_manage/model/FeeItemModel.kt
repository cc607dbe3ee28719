/*
 * Describes one fee line as display text, tags, a question URL and an optional freight subsidy.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

import com.torveria.duapp.modules.du_mall_common.order.model.ReturnFreightSubsidyModel

/**
 * Prices arrive preformatted as strings, and every field may be null.
 */
data class FeeItemModel (
        /**
         * 每排运费(¥18)
         */
        val name: String?,
        val tag: List<String>?,
        /**
         * 原价
         */
        val originalPriceText: String?,
        /**
         * (¥18)
         */
        val valueText: String?,

        val questionUrl: String?,
        val returnFreightSubsidy: ReturnFreightSubsidyModel?
)
