/*
 * Carries a nullable target, title and integer type, all mutable, as a Parcelable value object.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TargetVO(var target: String?, var title: String?, var type: Int?) : Parcelable
