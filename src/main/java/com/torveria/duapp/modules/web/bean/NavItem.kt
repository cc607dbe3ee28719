/*
 * Models one navigation bar entry with its icons, type, page id, URL and toolbar, and @Parcelize
 * generates its Parcel code.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only toolbar and isSelected are var, so both can change after creation; isSelected starts false
 * but may still be null.
 */
@Parcelize
data class NavItem(
    val selectedIcon: String?,
    var toolbar: ToolbarInfo?,
    val type: String?,
    val unSelectedIcon: String?,
    val selectedDefault: String?,
    val pageId: String?,
    var isSelected: Boolean? = false,
    val url: String?
) : Parcelable
