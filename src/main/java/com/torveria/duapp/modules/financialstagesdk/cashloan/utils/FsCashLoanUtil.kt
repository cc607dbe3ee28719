/*
 * Builds entry URLs for the cash-loan pages by appending query parameters, and applies a theme
 * from CashLoanThemeModel (a color string and image URLs) to the safe-tip icon and text, the
 * agreement checkbox and the submit button. Each theme method returns without touching the views
 * when the model or a field it needs is null or empty. When applying the theme throws, it reports
 * through reportThemeException and then falls back to bundled drawables and colors. The short
 * buildUrl overload delegates to the long one with no push task id and no red point.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.utils

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanThemeModel
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.UrlParamUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.AppLogger

/**
 * Description: 现金贷原生页面里面的一些工具类
 */
object FsCashLoanUtil {
    /**
     * Each non-empty parameter is joined with "?" while the url has none yet, else "&". Example:
     * url "a", finance_entrance "x", pushTaskId "7" gives "a?finance_entrance=x&push_task_id=7". A
     * null url starts as "", so the result can begin with "?". finance_entrance and pushTaskId are
     * appended as given, never encoded.
     */
    fun buildUrl(
        isFinanceFloating: Boolean?,
        url: String?,
        finance_entrance: String?,
        pushTaskId: String?,
        redPoint: String?,
        extraInfoModelJsonStr: String?
    ): String {
        var url = url ?: ""
        if (!finance_entrance.isNullOrEmpty()) {
            url += (if (url.contains("?")) "&" else "?") + "finance_entrance=" + finance_entrance
        }
        if (!pushTaskId.isNullOrEmpty()) {
            url += (if (url.contains("?")) "&" else "?") + "push_task_id=" + pushTaskId
        }
        if (!redPoint.isNullOrEmpty()) {
            var redPoint = redPoint
            // 配置开启时对参数做 URL 编码，编码失败则保留原值
            val isNeedEncode = FinancialStageKit.config?.configTask
                ?.resolve("559_finance_url_encode", "0") == "1"
            if (isNeedEncode) {
                try {
                    redPoint = URLEncoder.encode(redPoint, StandardCharsets.UTF_8.name())
                } catch (e: Exception) {
                    AppLogger.logger.error("exception\uff1a", e)
                }
            }
            url += (if (url.contains("?")) "&" else "?") + "redPoint=" + redPoint
        }
        if (!extraInfoModelJsonStr.isNullOrEmpty()) {
            var extraInfoModelJsonStr = extraInfoModelJsonStr
            // The same flag is read again for the JSON string. Unencoded, any "&" or "=" inside
            // the JSON would be read as extra query separators.
            val isNeedEncode = FinancialStageKit.config?.configTask
                ?.resolve("559_finance_url_encode", "0") == "1"
            if (isNeedEncode) {
                try {
                    extraInfoModelJsonStr = URLEncoder.encode(extraInfoModelJsonStr, StandardCharsets.UTF_8.name())
                } catch (e: Exception) {
                    AppLogger.logger.error("exception\uff1a", e)
                }
            }
            url += (if (url.contains("?")) "&" else "?") + "extraInfoModelJsonStr=" + extraInfoModelJsonStr
        }
        // Only a true value adds the flag, via UrlParamUtils.appendOrReplaceParam with "true".
        // Null and false both return the url as built.
        return if (isFinanceFloating == true) {
            UrlParamUtils.appendOrReplaceParam(url, "isFinanceFloating", "true")
        } else {
            url
        }
    }

    /**
     * isFinanceFloating defaults to false, so callers that omit it get no floating flag.
     */
    fun buildUrl(
        url: String?,
        financeEntrance: String?,
        isFinanceFloating: Boolean? = false,
        extraInfoModelJsonStr: String?
    ): String {
        return buildUrl(
            isFinanceFloating,
            url,
            financeEntrance,
            null,
            null,
            extraInfoModelJsonStr
        )
    }

    /**
     * 设置底部隐私协议
     *
     * @param iconIv
     * @param protocolTv
     * @param cashLoanThemeModel
     */
    fun setBottomSafeTipColor(
        iconIv: DuImageLoaderView,
        protocolTv: TextView,
        cashLoanThemeModel: CashLoanThemeModel?
    ) {
        // All three of the model, loanSubjectColor and safeTip must be present, or the icon and
        // text keep whatever they already show.
        if (cashLoanThemeModel == null) {
            return
        }
        val loanSubjectColor = cashLoanThemeModel.loanSubjectColor
        if (loanSubjectColor.isNullOrEmpty()) {
            return
        }
        val safeTip = cashLoanThemeModel.safeTip
        if (safeTip.isNullOrEmpty()) {
            return
        }
        try {
            iconIv.loadUrl(safeTip)
                .setLoadingResId(iconIv.context, R.drawable.csj_bg_small_circle_css)
                .bindView()
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // catch below then replaces the icon and the text color together.
            protocolTv.setTextColor(Color.parseColor(loanSubjectColor))
        } catch (e: Exception) {
            e.printStackTrace()
            reportThemeException("setBottomSafeTipColor", e, cashLoanThemeModel)
            // The fallback loads the same local drawable that served as the loading placeholder
            // above.
            iconIv.loadResource(R.drawable.csj_bg_small_circle_css).bindView()
            protocolTv.setTextColor(ContextCompat.getColor(protocolTv.context, R.color.fs_bg_card))
        }
    }

    /**
     * 设置CheckBox按钮样式
     *
     * @param isAgreementCb
     * @param cashLoanThemeModel
     */
    fun setCheckBoxButtonDrawable(
        isAgreementCb: CheckBox,
        cashLoanThemeModel: CashLoanThemeModel?
    ) {
        if (cashLoanThemeModel == null) {
            return
        }
        val checkedBox = cashLoanThemeModel.checkedBox
        if (checkedBox.isNullOrEmpty()) {
            return
        }
        val uncheckedBox = cashLoanThemeModel.uncheckedBox
        if (uncheckedBox.isNullOrEmpty()) {
            return
        }
        // The context must itself be an AppCompatActivity; any other context type returns silently
        // with the default button drawable kept.
        val activity = isAgreementCb.context as? AppCompatActivity ?: return
        // 16dp is used both as the decode target size and as the drawable bounds, so both states
        // render at the same size.
        val size = DimenUtils.dpToPx(16).toInt()
        try {
            // The coroutine is tied to the activity's lifecycle, so it is cancelled if the
            // activity is destroyed before decoding ends.
            activity.lifecycleScope.launch {
                // Decoding runs on Dispatchers.IO. A null bitmap falls back to a bundled drawable
                // instead of leaving that state empty.
                val checkedDrawable = withContext(Dispatchers.IO) {
                    val options = DuRequestOptions().apply {
                        urls.addAll(mutableListOf(cashLoanThemeModel.checkedBox).filterNotNull())
                        this.size = ImageSize(size, size)
                        lifecycleOwner = activity
                    }
                    DuImage.decodeBitmap(options)
                }?.let {
                    BitmapDrawable(activity.resources, it)
                } ?: ContextCompat.getDrawable(activity, R.drawable.csj_checkbox_unchecked_icon)
                // Explicit bounds make the drawable draw at 16dp instead of its intrinsic size.
                checkedDrawable?.setBounds(0, 0, size, size)
                // The second decode starts only after the first has finished, so the two images
                // load one after another.
                val uncheckedDrawable = withContext(Dispatchers.IO) {
                    val options = DuRequestOptions().apply {
                        urls.addAll(mutableListOf(cashLoanThemeModel.uncheckedBox).filterNotNull())
                        this.size = ImageSize(size, size)
                        lifecycleOwner = activity
                    }
                    DuImage.decodeBitmap(options)
                }?.let {
                    BitmapDrawable(activity.resources, it)
                } ?: ContextCompat.getDrawable(activity, R.drawable.csj_checkbox_checked_icon)
                uncheckedDrawable?.setBounds(0, 0, size, size)

                val checked = intArrayOf(android.R.attr.state_checked)
                // A negated attribute id matches when that state is not set, so the two entries
                // together cover every checkbox state.
                val unChecked = intArrayOf(-android.R.attr.state_checked)
                val falseStateList = StateListDrawable()
                falseStateList.addState(checked, checkedDrawable)
                falseStateList.addState(unChecked, uncheckedDrawable)
                // This runs after the withContext blocks return, back on the lifecycleScope's
                // main-thread dispatcher, so the view is touched on the UI thread.
                isAgreementCb.buttonDrawable = falseStateList
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportThemeException("setCheckBoxButtonDrawable", e, cashLoanThemeModel)
            // This path uses only bundled drawables and builds the same checked/unchecked state
            // list synchronously.
            val checkedDrawable = ContextCompat.getDrawable(activity, R.drawable.csj_checkbox_unchecked_icon)
                .also {
                    it?.setBounds(0, 0, size, size)
                }
            val uncheckedDrawable = ContextCompat.getDrawable(activity, R.drawable.csj_checkbox_checked_icon)
                .also {
                    it?.setBounds(0, 0, size, size)
                }
            val checked = intArrayOf(android.R.attr.state_checked)
            val unChecked = intArrayOf(-android.R.attr.state_checked)
            val falseStateList = StateListDrawable()
            falseStateList.addState(checked, checkedDrawable)
            falseStateList.addState(unChecked, uncheckedDrawable)
            isAgreementCb.buttonDrawable = falseStateList
        }

    }

    /**
     * 设置提交按钮样式
     *
     * @param submitTv
     * @param cashLoanThemeModel
     * @param clickable 是否可以点击
     */
    fun setSubmitButtonSelectorBackgroundColor(
        submitTv: TextView,
        cashLoanThemeModel: CashLoanThemeModel?,
        clickable: Boolean,
    ) {
        // Only loanSubjectColor is needed here; without it the button keeps its current
        // background.
        if (cashLoanThemeModel == null) {
            return
        }
        val loanSubjectColor = cashLoanThemeModel.loanSubjectColor
        if (loanSubjectColor.isNullOrEmpty()) {
            return
        }
        try {

            val subjectShapeBg = GradientDrawable()
            subjectShapeBg.shape = GradientDrawable.RECTANGLE
            // The background is a rectangle with 2dp rounded corners.
            subjectShapeBg.cornerRadius = DimenUtils.dpToPx(2).toFloat()
            val parseColor = Color.parseColor(loanSubjectColor)
            // When clickable, the theme color is used as parsed. Otherwise the alpha is replaced
            // with (255 * 0.4).toInt() = 102 while RGB is kept; for example "#FF3366" becomes
            // argb(102, 255, 51, 102).
            if (clickable) {
                subjectShapeBg.setColor(parseColor)
            } else {
                //透明一些
                subjectShapeBg.setColor(
                    Color.argb(
                        (255 * 0.4).toInt(),
                        Color.red(parseColor),
                        Color.green(parseColor),
                        Color.blue(parseColor)
                    )
                )
            }
            submitTv.background = subjectShapeBg
        } catch (e: Exception) {
            e.printStackTrace()
            reportThemeException("setSubmitButtonSelectorBackgroundColor", e, cashLoanThemeModel)
            val subjectShapeBg = GradientDrawable()
            subjectShapeBg.shape = GradientDrawable.RECTANGLE
            subjectShapeBg.cornerRadius = DimenUtils.dpToPx(2).toFloat()
            // The fallback uses separate bundled colors for the enabled and disabled states
            // instead of an alpha change.
            if (clickable) {
                subjectShapeBg.setColor(
                    ContextCompat.getColor(
                        submitTv.context,
                        R.color.fs_btn_primary_gradient_start
                    )
                )
            } else {
                subjectShapeBg.setColor(
                    ContextCompat.getColor(
                        submitTv.context,
                        R.color.fs_btn_disabled
                    )
                )
            }
            submitTv.background = subjectShapeBg
        }
    }


    /**
     * Sends the event "finance_cash_loan_h5_theme_exception" with the method name, the exception
     * and the model, each serialized by Gson. It does nothing when the config or its soLoadTask is
     * null.
     */
    fun reportThemeException(
        methodName: String,
        ex: Exception,
        cashLoanThemeModel: CashLoanThemeModel
    ) {
        FinancialStageKit.config?.soLoadTask?.onSuccess(
            "finance_cash_loan_h5_theme_exception",
            mapOf(
                "String1" to methodName,
                "String2" to GsonHelper.toJson(ex),
                "String3" to GsonHelper.toJson(cashLoanThemeModel),
            )
        )
    }
}
