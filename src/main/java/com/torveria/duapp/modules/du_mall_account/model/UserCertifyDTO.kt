/*
 * Carries a certification state as an Int plus optional content, and can be passed through
 * Parcels.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserCertifyDTO(
    val isCertify: Int, // 是否有效
    val certifyContent: String?, // 认证信息
    var isFromCache: Boolean = false,
) : Parcelable {

    /**
     * Runs block only when isFromCache is false; if the mutable flag was set to true, this call
     * does nothing.
     */
    fun interceptNetData(block: () -> Unit) {
        if (!isFromCache) {
            block.invoke()
        }
    }
}
