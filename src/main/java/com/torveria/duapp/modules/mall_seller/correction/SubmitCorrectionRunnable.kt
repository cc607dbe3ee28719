/*
 * Validates the correction form and sends it. The engine's items are folded into one parameter
 * map, seeded with the product's ids. Selection models add type and extType, info models add
 * optional fields, and evidence models must pass a description check and a photo check, or the
 * fold yields null and nothing is sent. The map must also hold at least one key beyond the six
 * base keys. It is then tagged with feedBackSourceCode. If a proveFile photo list is present, the
 * photos are uploaded first through ImageUploadCallback, with
 * ProductCorrectionActivitySubmitCorrection1_2 as the continuation. Otherwise the map is posted at
 * once through SellerFacade.postCorrection.
 */
package com.torveria.duapp.modules.mall_seller.correction

import android.view.LayoutInflater
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.OssUploadUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.oss.utils.UploadUtilsV2
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel1Model
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionLevel2Model
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceOtherModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionEvidenceSizeModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideInfoModel
import com.torveria.duapp.modules.mall_seller.correction.model.ProductCorrectionProvideSellInfoModel
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import kotlin.jvm.internal.Ref

class SubmitCorrectionRunnable(
    private val activity: ProductCorrectionActivity
) : Runnable {

    override fun run() {
        // A null engine gives an empty fold. Only the base keys remain, so the empty-evidence
        // toast is shown.
        val list = activity.correctionEngine?.items
        val viewModel = activity.viewModel
        val product = viewModel.primitiveInfo
        // All four values are null when primitiveInfo is null. The keys are still present.
        val params = mutableMapOf<String, Any?>(
            "spuId" to product?.spuId,
            "level1CategoryId" to product?.level1CategoryId,
            "level2CategoryId" to product?.level2CategoryId,
            "categoryId" to product?.categoryId
        )
        // A null accumulator means a validation step failed and nothing is submitted
        val params2 = list.orEmpty().fold(params as? MutableMap<String, Any?>) { result, item ->
            if (result == null) {
                // Once the accumulator is null it stays null, and every later item is skipped.
                return@fold null
            }
            // Items of any other type leave the map unchanged.
            when (item) {
                is ProductCorrectionLevel1Model -> {
                    // If selectedPosition is out of range, getOrNull gives null. The key is then
                    // stored with a null value rather than left out.
                    result["type"] = item.list?.getOrNull(item.selectedPosition)?.code
                }

                is ProductCorrectionLevel2Model -> {
                    result["extType"] = item.list?.getOrNull(item.selectedPosition)?.code
                }

                is ProductCorrectionProvideInfoModel -> {
                    // Each provided field goes to the helper together with its target key and the
                    // shared map.
                    ProductCorrectionFormUtils.putProvideInfo(
                        item.name,
                        "title",
                        result
                    )
                    ProductCorrectionFormUtils.putProvideInfo(
                        item.sellPrice,
                        "sellPrice",
                        result
                    )
                    ProductCorrectionFormUtils.putProvideInfo(
                        item.articleNumber,
                        "articleNumber",
                        result
                    )
                }

                is ProductCorrectionProvideSellInfoModel -> {
                    ProductCorrectionFormUtils.putProvideInfo(
                        item.sellDate,
                        "sellDate",
                        result
                    )
                    ProductCorrectionFormUtils.putProvideInfo(
                        item.authPrice,
                        "authPrice",
                        result
                    )
                }

                is ProductCorrectionEvidenceModel -> {
                    // The description is checked first. If it fails, the photo check is not run
                    // and the whole submission is dropped.
                    if (!ProductCorrectionFormUtils.checkEvidenceDesc(
                            item.desc,
                            getStringRes(R.string.product_correction_prove_text),
                            "proveText",
                            result
                        )
                    ) {
                        return@fold null
                    }
                    if (!ProductCorrectionFormUtils.checkEvidencePhoto(
                            item.addPhoto,
                            result
                        )
                    ) {
                        return@fold null
                    }
                }

                is ProductCorrectionEvidenceSizeModel -> {
                    // The size model writes under sizeInfo with its own string resource. The other
                    // two evidence models share proveText.
                    if (!ProductCorrectionFormUtils.checkEvidenceDesc(
                            item.desc,
                            getStringRes(R.string.product_correction_size_text),
                            "sizeInfo",
                            result
                        )
                    ) {
                        return@fold null
                    }
                    if (!ProductCorrectionFormUtils.checkEvidencePhoto(
                            item.addPhoto,
                            result
                        )
                    ) {
                        return@fold null
                    }
                }

                is ProductCorrectionEvidenceOtherModel -> {
                    if (!ProductCorrectionFormUtils.checkEvidenceDesc(
                            item.desc,
                            getStringRes(R.string.product_correction_prove_text),
                            "proveText",
                            result
                        )
                    ) {
                        return@fold null
                    }
                    if (!ProductCorrectionFormUtils.checkEvidencePhoto(
                            item.addPhoto,
                            result
                        )
                    ) {
                        return@fold null
                    }
                }
            }
            result
        }
        params2?.let { rest ->
            val d = rest.apply {
                val filtered = LinkedHashMap<String, Any?>()
                this.forEach {
                    // These six keys are excluded from the emptiness check. For example, a map
                    // holding only spuId and type counts as empty and triggers the toast.
                    if (it.key !in setOf("type", "extType", "spuId", "level1CategoryId", "level2CategoryId", "categoryId")) {
                        filtered[it.key] = it.value
                    }
                }
                if (filtered.isNotEmpty()) {
                    this["feedBackSourceCode"] = "1"
                } else {
                    ToastUtils.showToast(getStringRes(R.string.product_correction_evidence_empty))
                    // This return leaves run itself through the inline let and apply lambdas, so
                    // no upload or post happens.
                    return
                }
            }

            @Suppress("UNCHECKED_CAST")
            val photos = d["proveFile"] as? List<String>
            if (!photos.isNullOrEmpty()) {
                val dialog = LayoutInflater.from(activity).inflate(R.layout.lay_submit_loading, null, false)
                val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
                tvMessage.text = "正在上传图片..."
                ProductCorrectionActivitySubmitCorrection1_2(d, activity).let { onUploaded ->
                    val dialogRef = Ref.ObjectRef<CommonDialog?>()
                    val uploadListener = ImageUploadCallback(dialogRef, activity, dialog, onUploaded, tvMessage)
                    // When the remote key is absent the default is true, so UploadUtilsV2 is used.
                    val enableOssUpload = RemoteConfigHelper.getBoolean(
                        "mall_module",
                        "key_product_correction_oss_upload",
                        true
                    )
                    if (enableOssUpload) {
                        UploadUtilsV2.uploadImages(activity, "MERCHANT_APP", photos, uploadListener)
                    } else {
                        OssUploadUtils.startUpload(activity, true, photos, uploadListener)
                    }
                }
            } else {
                // With no photos the map is posted directly, and the response goes to
                // SubmitCorrectionCallback.
                SubmitCorrectionCallback(
                    activity, ProductCorrectionActivitySubmitCorrection1_1(activity)
                ).let {
                    SellerFacade.postCorrection(
                        d,
                        it
                    )
                }
            }
        }

    }
}
