/*
 * Describes one seller task with redirect, progress and content details; taskList nests children
 * of the same type, so tasks form a tree.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * onGoing alone has no default, so callers must always pass it.
 */
@Parcelize
data class NewTaskV2(
        val taskId: Long? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val redirectText: String? = null,
        val redirectUrl: String? = null,
        val redirectType: Int? = null,
        val redirectParam: RedirectParam? = null,
        val appTaskProgressModResponse: AppTaskProgressModResponse? = null,
        val taskContentResponse: TaskContentResponse? = null,
        val taskList: List<NewTaskV2>? = null,
        val onGoing: Boolean
) : Parcelable
