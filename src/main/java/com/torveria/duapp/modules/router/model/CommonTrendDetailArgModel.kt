/*
 * Parcelable base class that passes the shared CommonParams to trend detail screens.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class CommonTrendDetailArgModel(open val params: CommonParams) : Parcelable
