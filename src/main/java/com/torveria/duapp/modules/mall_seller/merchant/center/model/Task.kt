/*
 * Parcelable task record in which every field is nullable and defaults to null, so any of them may
 * be absent.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class Task(
  val taskId: Long? = null,
  val title: String? = null,
  val info: String? = null,
  val tag: String? = null,
  val redirectText: String? = null,
  val redirectUrl: String? = null
) : Parcelable
