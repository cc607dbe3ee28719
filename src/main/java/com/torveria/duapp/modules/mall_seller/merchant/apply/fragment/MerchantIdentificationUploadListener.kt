/*
 * Handles the outcome of uploading one side of an ID card image for the merchant application
 * fragment. Each successful upload stores the returned URL on the shared fragment as the front
 * path (side 0) or the back path (any other side). Only once both paths are set does it send them
 * for recognition, choosing faceResultV2 or idCardOcr by a config value. Both success and failure
 * call fragment.onShow first.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment

import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.financialstagesdk.FaceSceneType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import java.util.UUID
import app.log2.AppLogger
import upload.UploadListener

class MerchantIdentificationUploadListener(
    private val fragment: MerchantIdentificationNewFragment1,
    //图片索引
    private val side: Int,
    //上传的key
    private val uploadKey: String) : UploadListener {
    override fun onStart() {
    }

    override fun onProgress(progress: Float) {
    }

    override fun onSuccess(result: List<String>?) {
        fragment.onShow()
        // A null or empty result list does nothing beyond onShow; otherwise only the first URL is
        // used.
        result?.takeIf { it.isNotEmpty() }?.run {
            val url = get(0)
            fragment.idCardUploadView.notifyCallback(side, uploadKey)
            //正面照
            if (side == 0) {
                fragment.frontImagePath = url
            } else {
                //反面
                fragment.backImagePath = url
            }
            val frontImagePath = fragment.frontImagePath
            val backImagePath = fragment.backImagePath
            // The other side may not be uploaded yet. For example, if the front succeeds while the
            // back is still null, this returns, and the back's later upload triggers recognition.
            if (frontImagePath.isNullOrEmpty() || backImagePath.isNullOrEmpty()) {
                return
            }else{
                // Recognition is skipped when the fragment is not attached to an activity.
                fragment.activity?.let {
                    AppLogger.tag("merchant apply").f("cn ocr uploading id card. backIdCardOssKey: ${fragment.backImagePath}. frontIdCardOssKey: ${fragment.frontImagePath}")
                    // A null configTask makes this comparison false, so recognition falls back to
                    // idCardOcr.
                    if (FinancialStageKit.config.configTask?.resolve("", "0") == "1"){
                        SellerFacade.faceResultV2(fragment.frontImagePath ?: "",
                            fragment.backImagePath ?: "",
                            FaceSceneType.SCENE_TYPE_MERCHANT.sceneType,
                            OcrResultCallback(it,fragment)
                        )
                    }else{
                        // A fresh random UUID string is sent with each call.
                        SellerFacade.idCardOcr("face",
                            101,
                            UUID.randomUUID().toString(),
                            1,
                            fragment.frontImagePath ?: "",
                            fragment.backImagePath ?: "",
                            "",
                            OcrResultRetryCallback(it,fragment)
                        )
                    }
                }
            }
        }
    }

    /**
     * A failure leaves both stored paths unchanged and only logs and reports the error.
     */
    override fun onFailed(e: Throwable?) {
        fragment.onShow()
        AppLogger.tag("merchant apply").d("uploadIdImage", e)
        BM.mall().b("mall_upload_id_image", e)
    }
}
