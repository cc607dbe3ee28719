/*
 * Parcelable integer x, y pair that defaults to 0, 0; as a plain class, it is compared by
 * identity, not by its coordinates.
 */
package com.torveria.duapp.photoviewer.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Point(val x: Int = 0, val y: Int = 0) : Parcelable
