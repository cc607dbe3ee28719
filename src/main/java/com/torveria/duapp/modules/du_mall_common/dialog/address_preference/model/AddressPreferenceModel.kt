package com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The receiving-preference config that AddressPreferenceDialog shows: its titles and tips, the
 * order it is for, and the preference groups (the dialog lists the first group's options).
 */
@Parcelize
data class AddressPreferenceModel(
    val subOrderNo: String? = null,
    val expressNo: String? = null,
    val expressType: String? = null,
    val externalBizId: String? = null,
    val preferenceMainTitle: String? = null,
    val receivingPreferenceTitle: String? = null,
    val preferenceSubTitle: String? = null,
    val tipsInfo: AddressPreferenceTipsModel? = null,
    val remarkCopywritingDetail: AddressPreferenceRemarkModel? = null,
    val preferences: List<AddressPreferenceTypeModel>? = null
) : Parcelable

/** The subtitle's tip: a short text, and the title and content of the dialog its icon opens. */
@Parcelize
data class AddressPreferenceTipsModel(
    val brief: String? = null,
    val detailTitle: String? = null,
    val detailContent: String? = null
) : Parcelable

/** The copywriting of the marquee bar at the top of the dialog. */
@Parcelize
data class AddressPreferenceRemarkModel(
    val copywriting: String? = null
) : Parcelable

/** One preference group (type) and its options. */
@Parcelize
data class AddressPreferenceTypeModel(
    val preferenceTypeCode: String? = null,
    val preferenceTypeName: String? = null,
    val preferenceOptions: List<AddressPreferenceOptionModel>? = null
) : Parcelable

/** One option of a group; [selected] is toggled by the dialog; an option may carry sub-groups. */
@Parcelize
data class AddressPreferenceOptionModel(
    val preferenceTypeCode: String? = null,
    val preferenceOptionCode: String? = null,
    val preferenceOptionName: String? = null,
    var selected: Boolean = false,
    val subPreferences: List<AddressPreferenceTypeModel>? = null
) : Parcelable
