/*
 * Carries one page of designated-task results: paging counters, the product list and optional
 * extra data, parcelable so the page can be stored in an Intent or Bundle.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key contents fills productList, and a missing list stays null rather than empty; the
 * defaults are page 1, 20 per page and zero totals.
 */
@Parcelize
public final data class DepositDesignatedTaskModel(var pageNum: Int = 1, var pageSize: Int = 20, var total: Int = 0, var pages: Int = 0, @SerializedName("contents") var productList: List<DepositSearchModel>? = null, var extra: DepositDesignatedTaskExtraModel? = null) : Parcelable {
    override fun toString(): String {
        return "DepositDesignatedTaskModel(pageNum=" + this.pageNum + ", pageSize=" + this.pageSize + ", total=" + this.total + ", pages=" + this.pages + ", productList=" + this.productList + ", extra=" + this.extra + ")"
    }
}
