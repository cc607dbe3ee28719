package com.torveria.duapp.common.base.delegate.utils

import android.os.Build

/**
 * Devices that cannot decode HEIF images: the platform decoder handles HEIF from Android 9 on.
 */
object DeviceChipsetFilter {
    @JvmStatic
    fun isHeifUnsupported(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.P
}
