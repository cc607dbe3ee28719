/*
 * Parcelable pair of a policy's name and description, either of which may be null.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaVerPolicyModel(val policyName: String?, val policyDesc: String?) : Parcelable
