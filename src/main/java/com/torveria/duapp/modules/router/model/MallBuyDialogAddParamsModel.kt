/*
 * Bundles optional extra parameters for the buy dialog, each null by default, so callers set only
 * the ones they need.
 */
package com.torveria.duapp.modules.router.model

data class MallBuyDialogAddParamsModel(
    val foldStatus: String? = null,
    val newSelectStyle: String? = null,
    val extMap: String? = null,
    //链接拼团id
    val pinTuanId: String? = null,
    val mergeLayerOpenFrom: String? = null,
    //租赁购买时长
    val leaseDay: Int? = null
)
