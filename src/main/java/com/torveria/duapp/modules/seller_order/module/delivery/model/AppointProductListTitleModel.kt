package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * The products title row of the pick-up page (AppointProductListTitleView); its label follows the
 * page's scene, so the row carries no data.
 */
class AppointProductListTitleModel
