/*
 * Parcelable payer record with an id, masked and real names, a certificate number and its MD5
 * form. isSelected is declared in the body, so parceling, equals and copy ignore it.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OverseaPayerModel(
        // 跨境付款人id
        var id: Long? = null,
        // 脱敏后的名字
        var desensitizedCertificateName: String? = null,
        // 真实名字
        var certificateName: String? = null,
        // 证件号
        var certificateId: String? = null,
        // MD5证件号
        var md5CertificateId: String? = null
): Parcelable {
    // 勾选状态，不参与序列化
    var isSelected = false
}
