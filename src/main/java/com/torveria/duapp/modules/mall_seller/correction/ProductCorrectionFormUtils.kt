/*
 * Copies correction-form fields into a shared mutable map that a caller later submits, each helper
 * writing under its own key. The two check functions show a toast and return false when a required
 * field is empty, so a caller can stop at the first failure and leave later keys unwritten.
 */
package com.torveria.duapp.modules.mall_seller.correction

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.mall_seller.correction.model.EvidenceDesc
import com.torveria.duapp.modules.mall_seller.correction.model.EvidencePhoto
import com.torveria.duapp.modules.mall_seller.correction.model.ProvideInfo

object ProductCorrectionFormUtils {

    @JvmStatic
    fun putProvideInfo(info: ProvideInfo, key: String, form: MutableMap<String, Any?>) {
        // An unchanged or empty value is skipped, so only user edits reach the form; for example,
        // value "A1" with originalValue "A1" writes nothing.
        if (!info.value.isNullOrEmpty() && info.value != info.originalValue) {
            form[key] = info.value
        }
    }

    @JvmStatic
    fun checkEvidenceDesc(
        desc: EvidenceDesc,
        message: String,
        key: String,
        form: MutableMap<String, Any?>
    ): Boolean {
        if (desc.isRequired && desc.desc.isNullOrEmpty()) {
            ToastUtils.showToast(message)
            return false
        }
        form[key] = desc.desc
        return true
    }

    @JvmStatic
    fun checkEvidencePhoto(
        photo: EvidencePhoto,
        form: MutableMap<String, Any?>
    ): Boolean {
        if (photo.isRequired && photo.photoFilePaths.isNullOrEmpty()) {
            ToastUtils.showToast(getStringRes(2131757834))
            return false
        }
        form["proveFile"] = photo.photoFilePaths
        return true
    }
}
