/*
 * Chooses a scene code for the instalment process query and passes it to
 * ProcessStatusHelper.queryProcessStatus, together with the transfer channel's source scene and
 * transfer source. Channel info comes from the instalment rate LiveData first. The service pay
 * extra info is used only when that value is null, which also switches the query to a different
 * set of scene codes.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.financialstagesdk.helper.ProcessStatusHelper
import com.torveria.duapp.modules.financialstagesdk.model.TransScene
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

object SceneCodeHelper {

    /**
     * 场景码
     */
    @JvmStatic
    fun launchSceneDialog(
        activity: AppCompatActivity,
        cashierModel: CcViewModel, isConfirmCallback: Boolean
    ) {
        var sceneCode = ""
        // A var because the fallback branch replaces it, so the query reads sourceScene and
        // transSource from whichever source supplied the scene code.
        var tempTransChannelInfoModel =
            cashierModel.instalmentRateLiveData.value?.transChannelInfo

        tempTransChannelInfoModel?.let { info ->
            if (cashierModel.silentPay) {
                // A silent-transfer source scene takes precedence over isConfirmCallback. For
                // example, silentPay true with a non-silent scene and a confirm callback gives
                // Jwzzf-02.
                sceneCode = if (info.sourceScene == TransScene.SILENT_TRANS.transScene) {
                    "Jwzzf-05"
                } else if (isConfirmCallback) {
                    "Jwzzf-02"
                } else {
                    "Jwzzf-01"
                }
            } else {
                sceneCode = if (info.sourceScene == TransScene.SILENT_TRANS.transScene) {
                    "Jwzzf-05a"
                } else if (isConfirmCallback) {
                    "Jwzzf-02b"
                } else {
                    "Jwzzf-01a"
                }
            }
        } ?: run {
            val extraInfo = cashierModel.servicePayExtraInfo
            tempTransChannelInfoModel = extraInfo?.instalmentTransChannelInfo
            val sourceScene =
                tempTransChannelInfoModel?.sourceScene ?: ""

            val financeEntrance = extraInfo?.financeEntrance
            // Only these two entrances get a generated code. Any other entrance value is passed
            // through as the scene code itself, and missing extra info gives an empty code.
            sceneCode = if (financeEntrance == "jw-20" || financeEntrance == "jw-20-01") {
                if (sourceScene == TransScene.SILENT_TRANS.transScene) {//静默转账
                    "Jwzzf-06"
                } else if (isConfirmCallback) {
                    "Jwzzf-04"
                } else {
                    "Jwzzf-03"
                }
            } else {
                extraInfo?.financeEntrance ?: ""
            }
        }

        // bizOrderId and selectedIndex are sent only on the confirm path and are null otherwise.
        // Java: (activity, sourceScene, finishOnSuccess, transSource, financeEntrance, sourceTag,
        // flowType, default mask); the helper's extra info takes sourceTag as orderNo, flowType as typeId.
        ProcessStatusHelper.queryProcessStatus(
            activity,
            tempTransChannelInfoModel?.sourceScene ?: "",
            false,
            tempTransChannelInfoModel?.transSource ?: "",
            sceneCode,
            if (isConfirmCallback) cashierModel.bizOrderId else null,
            if (isConfirmCallback) cashierModel.selectedIndex else null,
            0
        )
    }
}
