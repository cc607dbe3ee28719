/*
 * Carries a nullable policy name and description as a Parcelable value.
 */
package com.torveria.duapp.modules.financialstagesdk.model.account

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class VerPolicyModel(
    /**
     * 政策名称
     */
    val policyName: String?,
    /**
     * 政策描述
     */
    val policyDesc: String?
) : Parcelable
