/*
 * Carries one recall coupon's display text, type and validity times, and lets Android pass it
 * between components as a Parcelable. CREATOR rebuilds instances through the Parcel constructor,
 * which must read the fields in the same order writeToParcel writes them.
 */
package com.torveria.duapp.common.bean

import android.os.Parcel
import android.os.Parcelable

data class RecallCouponModel(
    val bizLine: Int = 0,
    /**
     * 优惠金额
     */
    val discountDetail: String? = "",
    /**
     * 优惠券类型
     */
    val discountType: Int = 0,
    /**
     * 限制描述
     */
    val limitDesc: String? = "",
    /**
     * 门槛
     */
    val thresholdDetail: String? = "",
    /**
     * 优惠券标题
     */
    val title: String? = "",
    /**
     * 有效期开始时间
     */
    val validStartTime: Long = 0,
    /**
     * 有效期结束时间
     */
    val validEndTime: Long = 0
) : Parcelable {

    /**
     * Read order and types must match writeToParcel exactly; swapping any two reads shifts values
     * into the wrong properties, and a string written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bizLine)
        parcel.writeString(discountDetail)
        parcel.writeInt(discountType)
        parcel.writeString(limitDesc)
        parcel.writeString(thresholdDetail)
        parcel.writeString(title)
        parcel.writeLong(validStartTime)
        parcel.writeLong(validEndTime)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecallCouponModel> {
        override fun createFromParcel(parcel: Parcel): RecallCouponModel = RecallCouponModel(parcel)

        override fun newArray(size: Int): Array<RecallCouponModel?> = arrayOfNulls(size)
    }
}
