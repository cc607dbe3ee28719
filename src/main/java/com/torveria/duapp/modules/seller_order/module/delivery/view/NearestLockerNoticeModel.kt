/*
 * Holds one nullable notice that, unlike ExpressMoreItem's title, has no default.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class NearestLockerNoticeModel(val notice: String?)
