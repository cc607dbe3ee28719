/*
 * Handles the reply to a transfer-process status request through DialogLoadingCallback. On success
 * it packs the source values into FinanceExtraInfoModel JSON and opens the screen for the returned
 * process node: upgrade, identity auth, face liveness, apply result, or channel-closed notice. A
 * business error is toasted. onFinish closes the host activity when finishOnSuccess is true and
 * the activity is still alive; nothing in onFinish checks whether the request succeeded.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import android.app.Activity
import android.content.Intent
import api.model.SimpleErrorMsg
import app.bindcard.FinanceRouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.TransProcessNodeEnum
import com.torveria.duapp.modules.financialstagesdk.model.TransProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransApplyResultActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransIdentityAuthActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.WithDrawSystemUpdateActivity
import app.safety.SafetyUtil

class TransProcessCallback (
    private val activity: Activity,
    private val sourceTag: String?,
    private val flowType: Int?,
    private val sourceScene: String?,
    private val transSource : String?,
    private val financeEntrance: String?,
    private val finishOnSuccess: Boolean = false
) : DialogLoadingCallback<TransProcessStatusModel?>(activity, false) {

    override fun onBzError(error: SimpleErrorMsg<TransProcessStatusModel?>?) {
        // The base handling runs first, then the message is toasted; a null error passes a null
        // message.
        super.onBzError(error)
        ToastUtils.showToast(error?.msg)
    }

    override fun onFinish() {
        super.onFinish()
        if (finishOnSuccess && SafetyUtil.isActivityAlive(activity)) {
            // ActivityAop.onPreFinish gets a fixed class-name string and "onFinish" before the
            // activity is finished.
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.financialstagesdk.helper.TransHelper\$showTransCurrentPage\$1",
                "onFinish"
            )
            activity.finish()
        }
    }

    override fun onSuccess(data: TransProcessStatusModel?) {
        super.onSuccess(data)
        // A null model starts nothing beyond the base handling.
        data?.let { processModel ->
            val extraInfoModel = FinanceExtraInfoModel(
                sourceTag,
                flowType,
                sourceScene,
                transSource,
                financeEntrance
            )
            // The same JSON goes to every destination except the channel-closed screen. The model
            // is built from the five values by position, so their order must match
            // FinanceExtraInfoModel's constructor.
            val jsonString = GsonHelper.toJson(extraInfoModel)
            // A processNode that matches none of the five cases starts no screen.
            when (processModel.processNode) {
                TransProcessNodeEnum.TRANS_UPGRADE.processNode -> {
                    activity.startActivity(Intent(activity, TransUpgradeActivity::class.java)
                        .also {
                            it.putExtra("sourceScene", sourceScene)
                            it.putExtra("transSource", transSource)
                            it.putExtra("financeEntrance", financeEntrance)
                            it.putExtra("extraInfoModelJsonStr", jsonString)
                        })
                }

                // This screen gets no sourceScene extra; that value reaches it only inside the
                // JSON.
                TransProcessNodeEnum.TRANS_OCR.processNode -> {
                    activity.startActivity(Intent(activity, TransIdentityAuthActivity::class.java)
                        .also {
                            it.putExtra("transSource", transSource)
                            it.putExtra("financeEntrance", financeEntrance)
                            it.putExtra("extraInfoModelJsonStr", jsonString)
                        })
                }

                TransProcessNodeEnum.TRANS_FACE.processNode -> {
                    // The scene type is passed as the string form of the transfer scene's number.
                    val livenessSceneType = LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString()
                    activity.startActivity(FinanceRouter.routeAuthFaceIntent(
                        activity,
                        sceneType = livenessSceneType,
                        financeEntrance = financeEntrance,
                        needCallBack = false,
                        transSource = transSource,
                        extraInfoModelJsonStr = jsonString
                    ))
                }

                TransProcessNodeEnum.TRANS_SUBMIT.processNode -> {
                    // The result screen gets only the JSON, so the source values reach it there.
                    activity.startActivity(Intent(activity, TransApplyResultActivity::class.java)
                        .also {
                            it.putExtra("extraInfoModelJsonStr", jsonString)
                        })
                }

                TransProcessNodeEnum.TRANS_CHANNEL_CLOSE.processNode -> {
                    // This screen is started with no extras.
                    activity.startActivity(Intent(activity, WithDrawSystemUpdateActivity::class.java))
                }
            }
        }
    }
}
