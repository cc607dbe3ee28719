package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The favourite-guide part of the mall tab's init data (MallTabInitModel.favoriteGuide); nothing
 * in the tree reads its fields yet.
 */
@Parcelize
class FavoriteGuide : Parcelable
