/*
 * Holds a deposit deduction rule's nullable title, content, jump link and button text, and can be
 * written to a Parcel through Parcelize.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositDeductRule(val title: String? = null, val content: String? = null, val jumpText: String? = null, val jumpUrl: String? = null, val buttonText: String? = null) : Parcelable
