/*
 * Immutable parcelable pair of a nullable integer button type and its description.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QualityButtonModel(val buttonType: Int? = null, val buttonDesc: String? = null) : Parcelable
