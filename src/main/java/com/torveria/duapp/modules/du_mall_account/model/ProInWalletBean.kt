/*
 * Parcelable pair of a nullable show flag, defaulting to false, and optional entry info.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProInWalletBean(
	var showProEntry: Boolean? = false,
	var proEntryInfo: ProEntryInfoInWallet? = null
) : Parcelable {
}
