/*
 * Describes one grade right: its key, name, icon URL and open flag.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

data class GradeRightItemModel(
        val rights: String? = null, //等级权益key值
        val rightsName: String? = null, //等级权益名称
        val rightsIconUrl: String?=null, //等级权益icon
        val type: Int? = null //权益是否开放, 1 开放
){
    fun hasRight(): Boolean {
        // A null type or any value other than 1 gives false.
        return type?.let {
            it == 1
        } ?: false
    }
}
