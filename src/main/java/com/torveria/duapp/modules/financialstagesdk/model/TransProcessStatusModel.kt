/*
 * Holds a nullable node string; @Parcelize makes it Parcelable for Bundles.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TransProcessStatusModel(val processNode: String?//当前处理的节点值
): Parcelable
