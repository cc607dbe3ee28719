/*
 * Parcelable tracking context with optional spu id, sku id and order number; each require accessor
 * passes its field to the requireNotNull overload that matches its type.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import app.debug.EnvFlags
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnTrackModel(
    val spuId: Long? = null,
    val skuId: Long? = null,
    val orderNo: String? = null,
) : Parcelable {

    companion object {
        /**
         * Every field is null here, so its require accessors throw when EnvFlags.isDebug is set
         * and return 0L or an empty string otherwise.
         */
        val empty = QsnTrackModel()
    }

    // When the flag is set a missing value fails fast; otherwise a default is returned.
    private fun requireNotNull(value: Long?): Long {
        if (EnvFlags.isDebug) {
            // checkNotNull throws IllegalStateException when value is null.
            return checkNotNull(value)
        }
        return value ?: 0L
    }

    private fun requireNotNull(value: String?): String {
        if (EnvFlags.isDebug) {
            return checkNotNull(value)
        }
        return value ?: ""
    }

    fun requireSpuId() = requireNotNull(spuId)

    fun requireSkuId() = requireNotNull(skuId)

    fun requireOrderNo() = requireNotNull(orderNo)
}
