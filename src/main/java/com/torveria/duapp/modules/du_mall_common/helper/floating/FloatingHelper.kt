/*
 * Decides from the launching intent whether an activity should appear as a translucent floating
 * sheet, converts its window to match, and answers dialog sizing queries from the hosted
 * container's state. Callers get an instance from createHelper and then call applyFloatingMode
 * early, so translucent and dim are set before initStatusBar, getCustomHeight or isFullScreen read
 * them. Open and close transitions are paired: the open animation runs only after a successful
 * conversion, and the lifecycle observer plays the close animation on destroy under the same
 * translucent condition.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.SystemClock
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ActivityTranslucentUtil
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogOptions
import com.torveria.duapp.modules.du_mall_common.extension.BundleParamExtensionsKt.getBooleanParam
import com.torveria.duapp.modules.du_mall_common.extension.observeLifecycle
import app.debug.EnvFlags
import app.log2.AppLogger

class FloatingHelper<V : FloatingContentProvider>(
    val activity: AppCompatActivity,
    val containerFactory: () -> V,
    val openAnim: Int,
    val closeAnim: Int,
    val skipIntentCheck: Boolean
) : MallDialogOptions {
    /**
     * Set only by applyFloatingMode once the window is translucent; it stays false when floating
     * is not requested or the conversion fails.
     */
    internal var translucent = false
    /**
     * Read from the isDim parameter, which defaults to true when absent; it controls the 0.5 dim
     * behind the window and which dark-mode call initStatusBar makes.
     */
    private var dim = false
    var container: V? = null

    init {
        activity.observeLifecycle(
            onDestroy = {
                if (translucent && activity.isFinishing && closeAnim != 0) {
                    activity.overridePendingTransition(2130772058, closeAnim)
                }
            },
        )
    }

    /**
     * Example: a translucent activity in STATE_NORMAL with no contentHeight gives MATCH_PARENT,
     * while any other state or a non-translucent activity gives null.
     */
    override fun getCustomHeight(): Int? =
        if (
            translucent &&
            container?.state == FloatingContainerState.STATE_NORMAL
        ) {
            container?.contentHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            null
        }

    /**
     * Returns null when the activity is not translucent; otherwise it is true only in
     * STATE_EXPANDED and false for other states or a missing container.
     */
    override fun isFullScreen(): Boolean? =
        if (translucent) {
            container?.state == FloatingContainerState.STATE_EXPANDED
        } else {
            null
        }

    fun applyFloatingMode() {
        FloatingHelper.applyFloatingMode(this)
    }

    /**
     * The callback runs only for non-translucent activities, so callers pass their usual status
     * bar setup here.
     */
    fun initStatusBar(setLegacyFullScreen: (() -> Unit)? = null) {
        if (translucent) {
            StatusBarUtil.setFullScreenTranslucent(activity, null)
            if (dim) {
                StatusBarUtil.setStatusBarDarkMode(activity, true)
            } else {
                StatusBarUtil.setStatusBarDarkModeIfPresent(activity, true)
            }
        } else {
            setLegacyFullScreen?.invoke()
        }
    }

    companion object {

        /**
         * 创建一个浮动容器辅助类。
         *
         * @param activity          宿主 activity。
         * @param containerFactory  浮动容器工厂方法，默认创建 CommonFloatingContainer。
         * @param openAnim          浮动容器打开的过度动效。
         * @param closeAnim         浮动容器关闭的过度动效。
         * @param skipIntentCheck   跳过浮动容器标识判断，默认会判断包含以下任意一项的情况浮动生效：
         *                            - boolean 类型的 extras 参数：isFloating
         *                            - boolean 类型的 query 参数：isFloating
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : FloatingContentProvider> createHelper(
            activity: AppCompatActivity,
            containerFactory: () -> V = { CommonFloatingContainer(activity) as V },
            @AnimRes openAnim: Int = R.anim.modal_tran_in,
            @AnimRes closeAnim: Int = R.anim.modal_tran_out,
            skipIntentCheck: Boolean = false
        ): FloatingHelper<V> {
            return FloatingHelper(
                activity = activity,
                containerFactory = containerFactory,
                openAnim = openAnim,
                closeAnim = closeAnim,
                skipIntentCheck = skipIntentCheck
            )
        }

        internal fun applyFloatingMode(
            helper: FloatingHelper<*>
        ) {
            // The == true comparison treats a null result as false, and the key is looked up in
            // both the intent extras and the data URI.
            val isFloating =
                !helper.skipIntentCheck && getBooleanParam(
                    helper.activity.intent.extras,
                    helper.activity.intent.data,
                    "isFloating",
                    false
                ) == true
            helper.dim = getBooleanParam(
                helper.activity.intent.extras,
                helper.activity.intent.data,
                "isDim",
                true
            ) == true
            if (isFloating) {
                val isSuss: Boolean
                // From API 30 the platform setTranslucent call is used and counted as success;
                // older versions go through ActivityTranslucentUtil, whose result can report
                // failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    helper.activity.setTranslucent(true)
                    helper.activity.window.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                    isSuss = true
                } else {
                    val startTimestamp = SystemClock.elapsedRealtime()
                    val result = ActivityTranslucentUtil.convertToTranslucent(helper.activity)
                    val error = result.error
                    isSuss = result.success
                    // A failure is reported with the activity class name and the error message
                    // plus stack trace; the toast shows only when EnvFlags.enabled is set.
                    if (!isSuss) {
                        BM.mall().report(
                            "mall_float_activity_convert_error",
                            mapOf(
                                "convertActivity" to helper.activity::class.java.name,
                                "convertErrorMsg" to "${error?.message} ${error?.stackTraceToString()}"
                            )
                        )
                        if (EnvFlags.enabled) {
                            ToastUtils.showToast("转换透明act失败：${error?.message}")
                        }
                    }
                    // Logged on every attempt below API 30, successful or not, with the elapsed
                    // milliseconds since startTimestamp.
                    AppLogger.tag("FloatUtils").error(
                        "convertActivityToTranslucentAfterL isSuss = ${isSuss} " +
                                "cost = ${SystemClock.elapsedRealtime() - startTimestamp} " +
                                "error = ${error?.message} "
                    )
                }
                if (isSuss) {
                    helper.translucent = true
                    if (helper.dim) {
                        helper.activity.window.setDimAmount(.5f)
                        helper.activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            }
            // The check uses translucent rather than isFloating, so a failed conversion skips the
            // open animation just as it skips dimming.
            if (helper.translucent) {
                if (helper.openAnim != 0) {
                    helper.activity.overridePendingTransition(helper.openAnim, 2130772058)
                }
            }
        }
    }
}
