/*
 * Models a navigation bar as a background colour or image URL plus its list of NavItem entries.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * visibleFlag defaults to true and stays mutable, and item may be null rather than empty.
 */
@Parcelize
data class Navbar(
    val bgColor: String?,
    val bgImgUrl: String?,
    var visibleFlag: Boolean? = true,
    val item: ArrayList<NavItem>?
) : Parcelable
