/*
 * Pairs optional top tips with a reassignable, nullable list of express companies.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class AppointPickUpExpressModel (
    val topTips: TipsModel? = null,
    var logisticsCompany: List<ExpressCompanyModel>?
)
