/*
 * Pairs an optional title with an optional list of AppointPostalStationModel entries.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

data class PostalStationListModel(
        /**
         * 标题
         */
        val title: String?,
        /**
         * 门店列表
         */
        val list: List<AppointPostalStationModel>?,
)
