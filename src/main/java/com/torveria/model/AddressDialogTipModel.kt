package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The dialog an address request asks the page to show: its title, its message (plain lines, or
 * one message with links) and its confirm, cancel and close buttons.
 */
@Parcelize
data class AddressDialogTipModel(
    val title: String? = null,
    val msgs: List<String>? = null,
    val hyperLinksMsg: AddressHyperLinksMsgModel? = null,
    val confirmBtn: AddressDialogButtonModel? = null,
    val cancelBtn: AddressDialogButtonModel? = null,
    val closeBtn: AddressDialogButtonModel? = null
) : Parcelable
