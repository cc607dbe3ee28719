/*
 * Holds the Parcelable description of one address-dialog button: its label, click action,
 * countdown flag and nested dialog parameters, all optional.
 */
package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressDialogButtonModel(
        val btnName: String? = null,
        val clickAction: String? = null,
        val countDown: Boolean? = null,
        val dialogParam: AddressDialogParamModel? = null,
) : Parcelable
