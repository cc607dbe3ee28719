/*
 * Dispatches clicks from three unrelated screens by an integer type. Type 0 expects the target to
 * be the settings activity, 1 a bill header holder, and any other value the browser activity; a
 * target of another class fails the cast with ClassCastException. Each branch reports the click to
 * the analytics helper after doing its own work.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BillHeaderViewHolder
import com.torveria.duapp.modules.web.ui.BrowserActivity
import app.resource.ResourceStrings
import app.bindcard.FinanceRouter

class ClickHandler(private val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as FsSettingActivity).run {
                    // toString is applied to a nullable value here, so a missing binding or input
                    // yields the text "null", not an empty string.
                    val realName = binding?.nameInput?.text.toString()
                    val idNumber = binding?.idInput?.text.toString()
                    trackClickEvent(realName, idNumber)
                    // When the settings model asks for a real-name update, the unsign dialog is
                    // shown instead of launching face verification.
                    if (settingModel?.updateRealNameInfo == true) {
                        showUnSignDialog()
                    } else {
                        val intent = FinanceRouter.routeAuthFaceIntent(
                            this,
                            sceneType = LivenessSceneType.SCENE_TYPE_CHANGE_MOBILE.sceneType.toString()
                        )
                        // Nothing is launched while pageResultLauncher is null.
                        pageResultLauncher?.launch(intent)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                (target as BillHeaderViewHolder).run {
                    binding.root.context
                    ToastUtils.showToast(ResourceStrings.getString(2131755536))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                (target as BrowserActivity).run {
                    // The pre-finish hook is called before finish(), with the class name and the
                    // lambda name passed as plain strings.
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.web.ui.BrowserActivity",
                        "lambda\$initView\$2"
                    )
                    finish()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }
    }

}
