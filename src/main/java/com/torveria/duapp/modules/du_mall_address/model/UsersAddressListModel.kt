/*
 * Holds an address-list result with its entries, texts, notify, gift and bottom-message parts, and
 * is Parcelable so it can pass between Android components.
 */
package com.torveria.duapp.modules.du_mall_address.model

import android.os.Parcelable
import com.torveria.model.UsersAddressModel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class UsersAddressListModel(
    val list: List<UsersAddressModel>?,
    val addressTipTextResponse: String?,
    val errorTitle:String?,
    val errorDesc:String?,
    val notify: Notify?,
    val shareGift: ShareGift?,
    val addressToBuyerTransParams: @RawValue Any?,
    val bottomHyperMsg: AddressBottomHyperMsgModel? = null // 地址列表底部提示
) : Parcelable
