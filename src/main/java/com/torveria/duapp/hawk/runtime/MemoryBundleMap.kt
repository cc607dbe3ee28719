/*
 * Wraps a concurrent map from string keys to bundle models as a version-1 Parcelable.
 */
package com.torveria.duapp.hawk.runtime

import android.os.Parcelable
import com.torveria.duapp.common.utils.ParcelableVersion
import com.torveria.duapp.hawk.model.HawkBundleModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.android.parcel.Parcelize

@Parcelize
@ParcelableVersion(1)
data class MemoryBundleMap(val map: ConcurrentHashMap<String, HawkBundleModel>) :
    Parcelable
