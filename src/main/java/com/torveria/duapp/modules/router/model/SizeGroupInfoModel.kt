/*
 * Parcelable title, group list and extra text, all nullable; hideRoleOperate stays false unless
 * set.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SizeGroupInfoModel(
    val title: String? = null,
    val groups: List<String>? = null,
    val extra: String? = null,
    val hideRoleOperate: Boolean = false
) : Parcelable
