/*
 * Receives the result of uploading one side of an ID card and starts OCR once both sides are
 * stored. Each successful upload shows the image and saves its key on the fragment as the front or
 * back key. Only when both keys are present does it track the step and choose a liveness scene
 * from the fragment's type. It then calls one of two OCR requests. A failed upload only closes the
 * dialog and logs the error.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.utils.DeviceUtils2
import app.applystatus.FinancialStageFacade
import upload.UploadListener
import app.log2.AppLogger as Logger2

/**
 * A side of 0 means the front. Any other value is treated as the back.
 */
class IdentityAuthUploadCallback(
    val fragment: IdentityAuthFragment,
    val side: Int,
    val imagePath: String
) : UploadListener {
    override fun onStart() {
    }

    override fun onSuccess(urls: MutableList<String>?) {
        fragment.commonDialog?.dismiss()
        // On an empty result the dialog closes, but no image is shown and no key changes.
        if (urls.isNullOrEmpty()) {
            return
        }
        val url = urls[0]
        fragment.uploadIdFragment.showImage(side, imagePath)
        if (side == 0) {
            fragment.ocrFrontOssKey = url
        } else {
            fragment.ocrBackOssKey = url
        }
        val ocrFrontOssKey = fragment.ocrFrontOssKey
        // Example: upload the front first and only the front key is set, so this returns. When the
        // back arrives, both are set and OCR starts. Re-uploading either side later starts OCR
        // again.
        if (ocrFrontOssKey.isNullOrEmpty() || fragment.ocrBackOssKey.isNullOrEmpty()) {
            return
        }
        FinancialStageKit.config.sdkTask?.track(
            "trade_wallet_credit_step_click",
            "243", "1516"
        )

        // 判断身份信息由哪个场景发起
        val sceneType: Int = when (fragment.type) {
            StageOcrType.TYPE_APPLY_AUTH.type -> {
                LivenessSceneType.SCENE_TYPE_APPLY_AUTH.sceneType
            }

            StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type -> {
                LivenessSceneType.SCENE_TYPE_SUPPLY_ID_CARD.sceneType
            }

            StageOcrType.TYPE_UPDATE_REAL_NAME.type -> {
                // This flag is set before the check below reads it, so the type must be resolved
                // first for the alternate OCR path to be chosen.
                fragment.updateRealName = true
                LivenessSceneType.SCENE_TYPE_UPDATE_REAL_NAME.sceneType
            }

            else -> {
                // Every other type, including the supplement types, uses the apply-auth scene.
                LivenessSceneType.SCENE_TYPE_APPLY_AUTH.sceneType
            }
        }
        //更改实名时，开关打开则使用微众OCR识别获取用户信息
        if (FinancialStageKit.config.bizIdentity == BizIdentity.DE_WU
            && fragment.updateRealName && FinancialStageKit.config.configTask?.resolve(
                "WbFaceOcr", "0"
            ) == "1"
        ) {
            FinancialStageFacade.idCardOcrV2(
                fragment.ocrFrontOssKey ?: "",
                fragment.ocrBackOssKey ?: "",
                sceneType,
                OcrCertifyCallback(
                    fragment.activity, fragment
                )
            )
        } else {
            // A new uuid is generated for each OCR request.
            val uuid = DeviceUtils2.generateUuid()
            FinancialStageFacade.idCardOcr(
                "face",
                sceneType, uuid, 1,
                fragment.ocrFrontOssKey ?: "", fragment.ocrBackOssKey ?: "",
                "OSSKey", OcrResultCallback(fragment.activity, fragment)
            )
        }
    }

    override fun onFailed(t: Throwable?) {
        // The keys are left as they were, so uploading the failed side again can still complete
        // the pair.
        fragment.commonDialog?.dismiss()
        Logger2.withTag(fragment.simpleName).error("uploadIdImage", t)
    }

    override fun onProgress(progress: Float) {
    }
}
