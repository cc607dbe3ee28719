/*
 * A Parcelable record of the selected card position, the channel code and the rebind flag, so it
 * can be passed through a Bundle.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectBankCardExtraModel(
    val currentSelectedPos: Int,
    val fundChannelCode: String?,
    val isChangeBindCard: Boolean,
) : Parcelable
