/*
 * Holds the title, message, number, appointment-time tips and sender address of a merged delivery
 * order, and carries them through Android parcels. The four strings are written in declaration
 * order, then a presence int and, when the address is present, its own parcel form.
 * createFromParcel reads them back in the same order, and getAddressInfo joins the address parts
 * into one string.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcel
import android.os.Parcelable

data class MergedDeliveOrderModel(
    val title: String?,
    val msg: String?,
    val eaNo:String?,
    val appointTimeTips:String?,
    val senderInfo: AddressInfo?
):Parcelable{

    fun getAddressInfo():String{
        // Parts are joined with no separators, and string templates render a null sender or a null
        // part as the text null; for example, province A, city B, a null district and address C
        // give "ABnullC".
        return "${senderInfo?.province}${senderInfo?.city}${senderInfo?.district}${senderInfo?.address}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(eaNo)
        parcel.writeString(appointTimeTips)
        if(senderInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            senderInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MergedDeliveOrderModel> {
        override fun createFromParcel(parcel: Parcel): MergedDeliveOrderModel {
            return MergedDeliveOrderModel(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if(parcel.readInt() == 0){
                    null
                }else{
                    // The parcelize-generated creator must read exactly what
                    // senderInfo.writeToParcel wrote after the 1 flag.
                    kotlinx.parcelize.parcelableCreator<AddressInfo>().createFromParcel(parcel)
                }
                )
        }

        override fun newArray(size: Int): Array<MergedDeliveOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
