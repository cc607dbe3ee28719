/*
 * Holds one courier's name, phone numbers and a nullable default-courier flag.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class CourierInfo(
    // 快递员名字
    val courierName: String?,
    // 快递员电话
    val courierTelList: List<String>?,
    //是默认的快递员
    val defaultCourierTel: Boolean?
)
