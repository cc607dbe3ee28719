/*
 * Handles the result of uploading one side of an ID image. On success it shows the image on the
 * fragment's upload view and stores the returned object key as the front or back key. Once both
 * keys are set, it starts ID-card OCR. The config flag "WbFaceOcr" chooses between idCardOcrV2 and
 * idCardOcr, and both calls send their results to the fragment's ocrViewHandler. On failure it
 * only closes the dialog and logs the error.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment

import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants.CashLoanLivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.utils.DeviceUtils2
import app.applystatus.FinancialStageFacade
import app.log2.AppLogger as Logger2
import upload.UploadListener

internal class IdImageUploadCallback(val fragment: ClConsumerIdAuthFragment, val side: Int, val imagePath: String) :
    UploadListener {
    override fun onStart() {
    }

    override fun onFailed(e: Throwable?) {
        // The dialog is closed on failure and on success, so it does not stay open after an upload
        // ends.
        fragment.commonDialog?.dismiss()
        Logger2.tag("ClConsumerIdAuthFragment").d("uploadIdImage", e)
    }

    override fun onSuccess(result: MutableList<String>?) {
        fragment.commonDialog?.dismiss()
        // A null or empty result leaves the image and both keys unchanged. Otherwise only the
        // first element is used.
        if (result.isNullOrEmpty()) {
            return
        }
        val objectKey = result[0]
        fragment.uploadIdFragment.showImage(side, imagePath)
        // Only side 0 counts as the front, so side 1 or side 2 would both fill the back key.
        if (side == 0) {
            fragment.ocrFrontOssKey = objectKey
        } else {
            fragment.ocrBackOssKey = objectKey
        }
        // OCR starts only once both sides are uploaded
        if (fragment.ocrFrontOssKey.isNullOrEmpty() || fragment.ocrBackOssKey.isNullOrEmpty()) {
            return
        }
        // If configTask is null, the value is null rather than "1", so the idCardOcr branch runs.
        val isWbFaceOcr =
            FinancialStageKit.config.configTask?.resolve("WbFaceOcr", "0") == "1"
        val ocrViewHandler = fragment.ocrViewHandler
        if (isWbFaceOcr) {
            // If sceneType does not parse as an integer (for example "" or "abc"), the
            // consumer-apply-auth scene type is used instead.
            FinancialStageFacade.idCardOcrV2(
                fragment.ocrFrontOssKey ?: "",
                fragment.ocrBackOssKey ?: "",
                fragment.sceneType.toIntOrNull()
                    ?: CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH.sceneType,
                ocrViewHandler
            )
        } else {
            // A new UUID is generated on each call, and both keys are passed as OSS keys instead
            // of image data.
            FinancialStageFacade.idCardOcr(
                "face",
                fragment.sceneType.toIntOrNull()
                    ?: CashLoanLivenessSceneType.SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH.sceneType,
                DeviceUtils2.generateUuid(), 1, fragment.ocrFrontOssKey ?: "", fragment.ocrBackOssKey ?: "",
                uploadType = "OSSKey", handler = ocrViewHandler
            )
        }
    }

    override fun onProgress(progress: Float) {

    }
}
