/*
 * Holds a titled group of seller tasks with an optional redirect link and sign-in task, passed as
 * a Parcelable.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.SignInTaskModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, each of which defaults to
 * null.
 */
@Parcelize
data class NewTask(
        val title: String? = null,
        val info: String? = null,
        val redirectText: String? = null,
        val redirectUrl: String? = null,
        val taskList: List<Task>? = null,
        val appSignInTaskMod: SignInTaskModel? = null
) : Parcelable
