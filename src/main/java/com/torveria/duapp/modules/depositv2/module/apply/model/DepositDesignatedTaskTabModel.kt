/*
 * Wraps a read-only, possibly null list of tab entries, and unlike the two models above it is not
 * parcelable.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

public final data class DepositDesignatedTaskTabModel(val tabInfoList: List<TabModel>?) {
    override fun toString(): String {
        return "DepositDesignatedTaskTabModel(tabInfoList=" + this.tabInfoList + ")"
    }
}
