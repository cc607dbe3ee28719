package com.torveria.duapp.common.helper.address.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One tab of the address dialog: its title, the tab code sent with its queries, the area it
 * starts from, and whether it is the tab shown first.
 */
@Parcelize
data class AddressTabTitleModel(
    val tabTitle: String? = null,
    val tabCode: Int = 0,
    val addressFilter: AddressFilter? = null,
    val isSelected: Boolean = false
) : Parcelable
