/*
 * Empty open Parcelable base class that the packet body classes extend.
 */
package com.torvivia.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class BodyParcelize(
) : Parcelable
