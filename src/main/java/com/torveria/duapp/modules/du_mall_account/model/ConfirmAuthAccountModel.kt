/*
 * Parcelable result of confirming an authorised account, in which every field defaults to null.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfirmAuthAccountModel(
    val account: String? = null,
    val bindSuccess: Boolean? = null,
    val popupSamePerson: PopupSamePerson? = null,
) : Parcelable
