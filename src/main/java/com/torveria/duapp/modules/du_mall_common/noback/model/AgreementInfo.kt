/*
 * Parcelable model of one agreement entry, with a fixed id, mutable flags, and optional texts,
 * URLs and a nested service DTO.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property into the parcel. Equals and hashCode also cover the
 * mutable enable, canClick and isBlackListDisabled flags.
 */
@NoArgSupport
@Parcelize
data class AgreementInfo(
    val agreementId: Int,
    var enable: Boolean,
    val text: String? = null,
    val closeHint: String? = null,
    val openHint: String? = null,
    var canClick: Boolean,
    val desc: String? = null,
    val canSelected: Boolean? = null,
    val iconUrl: String? = null,
    val choiceTitle: String? = null,
    val choiceUrl: String? = null,
    val tailLinkUrl: String? = null,
    val blackListDisabledText: String? = null,
    var isBlackListDisabled: Boolean,
    val authorizationUrl: String? = null,
    val normalToWhInvAutoBidServiceInfo: NormalToWhInvAutoBidServiceDTO? = null
) : Parcelable {
    /**
     * Compares only agreementId, so an id of 4 returns true and an id of 3 returns false.
     */
    fun isMFSType(): Boolean = agreementId == 4

    /**
     * An empty companion, which gives AgreementInfo.Companion as a receiver for extension members.
     */
    companion object
}
