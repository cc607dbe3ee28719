/*
 * Holds one appointment order's delivery details, mostly nullable strings, with one derived check
 * for the cancelled state.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

/**
 * As a data class, equality compares every constructor field.
 */
data class AppointmentOrderBean(
    val bizType: Int,
    /**
     * 状态 10取消
     */
    val detailStatus: Int,
    val detailStatusTitle: String?,
    val detailStatusTips: String?,
    val duration: String?,
    val company: String?,
    val companyId: Int,
    val companyCode: String?,
    val expressNo: String?,
    val eaNo: String?,
    /**
     * 创建时间
     */
    val createDate: String?,

    /**
     * 骑手编号
     */
    val courierStaffCode: String?,
    /**
     * 骑手电话
     */
    val courierTel: String?,

    // 取件码
    val pickUpCode: String?,
    /**
     * 对应物流的图标
     */
    val companyPicUrl: String?,

    val defaultCourierTel: Boolean,

    val pickUpCompleteTime: String?,

    val estimatedArrivedTime: String?,

    val courierInfo: CourierInfo?
) {
    /**
     * Returns true only for detailStatus exactly 10; any other code, such as 11, gives false.
     */
    fun isCancel(): Boolean {
        return detailStatus == 10
    }
}
