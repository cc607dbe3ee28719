/*
 * A Parcelable pair of an agreement's name and URL, both nullable.
 */
package com.torveria.duapp.modules.du_finance_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AgreementInfo(val agreementName:String? = null,val agreementUrl:String? = null): Parcelable
