package com.torveria.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The display style a ReceiveGiftModel carries; nothing in the app reads a member of it yet.
 */
@Parcelize
class DisplayStyle : Parcelable
