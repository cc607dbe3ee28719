/*
 * Holds an enable flag and two nullable lists of scene type strings.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceLoanSceneTypeConfig(
    val enable: Boolean,
    val loan24SceneTypeList: List<String>?,
    val loan36SceneTypeList: List<String>?,
): Parcelable
