/*
 * Holds the data for a deposit-apply alert dialog as a parcelable data class, including its texts,
 * content items, protocol link and extras. Alerts can be chained through nextAlert, and the
 * don't-show-again choice lives in MMKV storage, not in the object.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable

import app.router.ServiceLocator

import com.torveria.duapp.common.utils.MmkvUtils

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositApplyAlertModel(
    val alertId: String?,
    val alert: Boolean?,
    val title: String?,
    val contents: List<Content>?,
    val protocolUrlModel: ProtocolUrlModel?,
    val agreeButtonText: String?,
    val disagreeButtonText: String?,
    val checkText: String?,
    var isForce: Boolean?,
    val extras: ExtraModel?
) : Parcelable {
    var nextAlert: DepositApplyAlertModel? = null

    // "Don't show again" flag, stored per alert id and current user
    var alertNoMore: Boolean
        get() = MmkvUtils.get(
            false,
            "$alertId${ServiceLocator.getAccountService().userId}",
            null
        ) as Boolean
        set(value) {
            // Writes the same key the getter reads. A null alertId becomes the text null in the
            // key.
            MmkvUtils.put(
                value,
                "$alertId${ServiceLocator.getAccountService().userId}",
                null
            )
        }
}
