package com.torveria.model.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a post was written, carried as it comes from the server.
 */
@Parcelize
class PositionModel : Parcelable
