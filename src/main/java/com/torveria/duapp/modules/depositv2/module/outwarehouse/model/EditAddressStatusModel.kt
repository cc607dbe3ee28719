/*
 * Carries address-edit state: whether to show the button and its label, a status text, whether
 * editing is allowed, and an optional alert.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so EditAddressStatusModel() yields both flags false and all text and
 * the alert null.
 */
@Parcelize
data class EditAddressStatusModel(
    val showEditAddressBtn: Boolean = false,
    val btnName: String? = null,
    val editAddressStatusDesc: String? = null,
    val canEditAddress: Boolean = false,
    val editingStatusAlert: EditingStatusAlert? = null
) : Parcelable
