/*
 * Carries a sub-order number and a SKU picture string through Android parcels, writing both as
 * strings in field order and reading them back in that same order.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcel
import android.os.Parcelable

data class MergeProductModel(
    val subOrderNo:String?,
    val skuPic:String?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subOrderNo)
        parcel.writeString(skuPic)
    }

    companion object CREATOR : Parcelable.Creator<MergeProductModel> {
        override fun createFromParcel(parcel: Parcel): MergeProductModel {
            // Arguments are read by position, so subOrderNo must be read first and skuPic second,
            // or the two values would swap.
            return MergeProductModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MergeProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
