/*
 * Reads the launching intent to decide whether an activity shows as a floating sheet, optionally
 * dimmed, and plays slide transitions. setupFloating must run before floatingEnabled or
 * dimBackground are read. container stays null until the activity wraps its content. The companion
 * factory builds helpers that enter from and leave to the bottom.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.floating

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getParamValue

class FinanceFloatingHelper<V : FloatContainerProvider>(
    val activity: AppCompatActivity,
    val containerFactory: () -> V,
    val enterAnim: Int,
    val exitAnim: Int
) {

    /**
     * True only when floating was requested and the window really became translucent.
     */
    var floatingEnabled: Boolean = false
        private set

    var dimBackground: Boolean = false
        private set

    var container: V? = null

    /**
     * This covers finishes that do not go through the base activity's finish override; the
     * isFinishing check skips ordinary pauses.
     */
    init {
        // Apply the exit animation when the activity is leaving
        activity.addLifecycleObserverWith(onPause = {
            if (floatingEnabled && activity.isFinishing && exitAnim != 0) {
                activity.overridePendingTransition(R.anim.finace_anim_none, exitAnim)
            }
        })
    }

    /**
     * With firstSetup true, floating and dimming are forced on whatever the intent holds; with
     * false, both come from intent parameters.
     */
    fun setupFloating(firstSetup: Boolean) {
        val extraInfoModelJsonStr = activity.intent.let {
            getParamValue(it.extras, it.data, String::class.java, "extraInfoModelJsonStr", "")
        }
        val isFinanceFloating = if (firstSetup) true else {
            val extraInfoModel = GsonHelper.fromJson(
                extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
            ) as FinanceExtraInfoModel?
            extraInfoModel?.isFinanceFloating == true || activity.intent.let {
                getParamValue(it.extras, it.data, Boolean::class.javaObjectType, "isFinanceFloating", false)
            } == true
        }

        // isDim defaults to true, so dimming stays on unless the intent passes false.
        dimBackground = firstSetup || activity.intent.let {
            getParamValue(it.extras, it.data, Boolean::class.javaObjectType, "isDim", true)
        } == true
        if (isFinanceFloating) {
            // If the conversion fails, floatingEnabled stays false, so no dim, wrapper or
            // animations are applied.
            if (FloatActivityUtils.convertActivityToTranslucent(activity)) {
                floatingEnabled = true
                if (dimBackground) {
                    // A dim amount of 0.5 with FLAG_DIM_BEHIND darkens whatever is behind the
                    // window to half brightness.
                    activity.window.setDimAmount(0.5f)
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
        if (floatingEnabled && enterAnim != 0) {
            activity.overridePendingTransition(enterAnim, R.anim.finace_anim_none)
        }
    }


    companion object FloatingHelperFactory {
        fun <V : FloatContainerProvider> create(
            activity: AppCompatActivity,
            createRatioHeightContainer: () -> V
        ): FinanceFloatingHelper<V> {
            return FinanceFloatingHelper(
                activity, createRatioHeightContainer,
                R.anim.finance_anim_from_btm, R.anim.finance_anim_to_btm
            )
        }
    }
}
