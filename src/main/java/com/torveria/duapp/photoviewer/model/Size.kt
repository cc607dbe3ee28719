/*
 * Parcelable width and height pair, zero by default, constructible only inside this module.
 */
package com.torveria.duapp.photoviewer.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Size internal constructor(val w: Int = 0, val h: Int = 0) : Parcelable
