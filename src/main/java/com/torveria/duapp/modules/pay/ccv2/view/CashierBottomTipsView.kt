/*
 * Shows a bottom tips bar: setData stores the model, builds the tips line from its styled text
 * segments via setContentText, labels the button with a fallback string and makes the whole view
 * call onClick. binding is only assigned in createViewBinding, so setData must not run before the
 * view has been inflated.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.log2.AppLogger
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierBottomTipsModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CcPayInfoModel
import com.torveria.duapp.modules.pay.databinding.ViewCashierBottomTipsBinding

/**
 * 收银台底部提示
 */
internal class CashierBottomTipsView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<CcPayInfoModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewCashierBottomTipsBinding
    /**
     * Last model passed to setData; only this class can replace it.
     */
    var tipsData: CashierBottomTipsModel? = null
        private set

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflates without attaching and keeps the binding for setData and setContentText.
        return ViewCashierBottomTipsBinding.bind(
            inflater.inflate(
                R.layout.view_cashier_bottom_tips,
                parent,
                false
            )
        ).apply {
            binding = this
        }
    }

    /**
     * 设置提示和按钮
     */
    fun setData(data: CashierBottomTipsModel, onClick: () -> Unit) {
        this.tipsData = data
        data.apply {
            setContentText(this)

            binding.tvUse.run {
                // A null or empty buttonContent falls back to the string resource.
                text = buttonContent.orEmpty().ifEmpty {
                    getStringRes(R.string.du_pay_auto_gen_333)
                }
            }
        }

        // The listener is set on this whole view, not only on tvUse.
        setDefaultClickListener {
            onClick.invoke()
        }
    }

    /**
     * 设置提示文案
     */
    private fun setContentText(data: CashierBottomTipsModel) {
        binding.tvContent.run {
            val spannableStringBuilder = SpannableStringBuilder()
            // Segments with null or empty text are skipped, so their color and strikethrough are
            // dropped too.
            data.recommendText.orEmpty().forEach { model ->

                if ((model.text ?: "").isEmpty()) return@forEach

                val spans = mutableListOf<Any>()

                spans += ForegroundColorSpan(
                    try {
                        // A color string Color.parseColor can't read is logged and replaced by the
                        // black_14151A resource, or by 0 if context is null.
                        Color.parseColor(model.color)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.w("CashierTrackLog: CashierBottomTipsView parseColorByString颜色异常color = ${model.color}， $e")
                        this@CashierBottomTipsView.context?.let { ContextCompat.getColor(it, R.color.black_14151A) } ?: 0
                    }
                )

                if (model.strikethrough == true) {
                    spans += StrikethroughSpan()
                }

                // 追加文本，并对新追加的部分设置样式
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(model.text)
                // Each span covers only the new segment: after "¥99" (length 3) a segment "起" is
                // styled over 3..4, while the first stays 0..3.
                spans.forEach {
                    spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // Shows an immutable copy of the built text; an empty segment list yields empty text.
            text = SpannedString(spannableStringBuilder)
        }
    }
}
