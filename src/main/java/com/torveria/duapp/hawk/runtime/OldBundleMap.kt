/*
 * Wraps a concurrent map from string keys to string lists as a version-1 Parcelable.
 */
package com.torveria.duapp.hawk.runtime

import android.os.Parcelable
import com.torveria.duapp.common.utils.ParcelableVersion
import java.util.concurrent.ConcurrentHashMap
import kotlinx.android.parcel.Parcelize

@Parcelize
@ParcelableVersion(1)
data class OldBundleMap(val map: ConcurrentHashMap<String, MutableList<String>>) :
    Parcelable
