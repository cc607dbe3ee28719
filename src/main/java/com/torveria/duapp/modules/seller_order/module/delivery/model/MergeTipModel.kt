/*
 * Carries tip text and an optional list of hyperlink models through Android parcels. writeToParcel
 * writes the content string, then a presence int, then the list size and each hyperlink.
 * createFromParcel reads them back in exactly that order, so both sides must change together.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcel
import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

data class MergeTipModel(
    val content:String?,
    val hyperlinkList:List<TextHyperlinkModel>?
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // presence flag, then size, then each item as a parcelable
        if(hyperlinkList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(hyperlinkList.size)
            for(hyperlink in hyperlinkList){
                parcel.writeParcelable(hyperlink, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MergeTipModel> {
        override fun createFromParcel(parcel: Parcel): MergeTipModel {
            val content = parcel.readString()
            // A zero flag restores null rather than an empty list, so null and empty stay distinct
            // after the round trip; for example, an empty list writes 1 then 0 and reads back as
            // an empty ArrayList.
            val hyperlinkList = if(parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                val list = ArrayList<TextHyperlinkModel>(size)
                for(i in 0 until size){
                    // This class's class loader is passed so the hyperlink type can be resolved,
                    // and the non-null assertion throws if an item reads back as null.
                    list.add(parcel.readParcelable<TextHyperlinkModel>(MergeTipModel::class.java.classLoader)!!)
                }
                list
            }
            return MergeTipModel(content, hyperlinkList)
        }

        override fun newArray(size: Int): Array<MergeTipModel?> {
            return arrayOfNulls(size)
        }
    }
}
