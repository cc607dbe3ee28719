/*
 * Wraps a list of tab titles; the list itself may be null.
 */
package com.torveria.duapp.common.helper.address.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressLibraryTabResponseModel(
    val tabTitles: List<AddressTabTitleModel>?
) : Parcelable
