/*
 * Builds a "use feeling" evaluation block: a bold title with a small note beside it, and a
 * four-line text area drawn over ruled lines. The layout is built once in init with a
 * constraint-layout DSL. onChanged then fills it from a UseFeelingEvaluateModel and uses the
 * model's isEmotionStatusNotOne() to choose between an editable field and a read-only text. A
 * shared text watcher is attached to the field only while the view is in a window.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.libs.layout.dsl.builder.addConstraintLayout
import com.torveria.duapp.libs.layout.dsl.builder.addEditText
import com.torveria.duapp.libs.layout.dsl.builder.addImageView
import com.torveria.duapp.libs.layout.dsl.builder.addLinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.assignId
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.layout.dsl.helper.setImageRes
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOfView
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.display.dp
import app.textcolor.ViewBackgroundHelper

/**
 * The data type is Any?, so onChanged must cast what it receives to the model type itself.
 */
class UseFeelingEvaluateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    /**
     * assignId gives these views ids so that sibling constraints such as topToTopOfView(etContent)
     * can refer to them.
     */
    val tvTitle: AppCompatTextView = AppCompatTextView(context).assignId()
    val subTitle: TextView = TextView(context)
    val etContent: EditText = EditText(context).assignId()
    val tvHint: AppCompatTextView = AppCompatTextView(context).assignId()
    val tvEmotion: AppCompatTextView = AppCompatTextView(context).assignId()
    /**
     * Pinned on all four edges to etContent, so it covers exactly the text area and holds the
     * ruled lines added in onChanged.
     */
    private val container: LinearLayout = LinearLayout(context).assignId()
    private val icon: ImageView = ImageView(context).assignId()
    @JvmField
    internal val tvTip: TextView = TextView(context)
    @JvmField
    internal val indent = "    "
    /**
     * A single instance, so onDetachedFromWindow removes the same watcher that onAttachedToWindow
     * added.
     */
    private val textWatcher = UseFeelingTextWatcher(this, null)

    init {
        addConstraintLayout {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the block is full width and as tall
            // as its content.
            layoutWidthHeight(-1, -2)
            addTextView(tvTitle) {
                layoutWidthHeight(-2, -2)
                textSize = 14f
                setTextColor(Color.parseColor("#14151A"))
                setTypeface(typeface, Typeface.BOLD)
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                topToTopOf()
                startToStartOf()
            }
            addTextView(subTitle) {
                layoutWidthHeight(-2, -2)
                setTextColor(Color.parseColor("#AAAABB"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                marginStart(6.dp, this)
                startToEndOfView(tvTitle)
                topToTopOfView(tvTitle)
                bottomToBottomOfView(tvTitle)
            }
            addLinearLayout(container) {
                // A size of 0 inside a ConstraintLayout means "match constraints", so the size
                // comes from the four edges tied to etContent.
                layoutWidthHeight(0, 0)
                orientation = LinearLayout.VERTICAL
                topToTopOfView(etContent)
                startToStartOfView(etContent)
                endToEndOfView(etContent)
                bottomToBottomOfView(etContent)
            }
            addImageView(icon) {
                layoutWidthHeight(8.dp, 7.dp)
                setImageRes(R.drawable.du_mall_high_light_anima_icon)
                topToTopOfView(etContent)
                startToStartOfView(etContent)
            }
            // The 12dp start margin moves the hint past the 8dp icon so the two do not overlap.
            addTextView(tvHint) {
                setTextColor(Color.parseColor("#AAAABB"))
                textSize = 12f
                TextViewCompat.setLineHeight(this, 20.dp)
                topToTopOfView(etContent)
                startToStartOfView(etContent)
                marginStart(12.dp, this)
            }
            // Has the same size and constraints as etContent, so the two share one box and
            // onChanged shows only one of them.
            addTextView(tvEmotion) {
                layoutWidthHeight(-1, 80.dp)
                marginTop(12.dp, this)
                setPadding(0, 0, 0, 0)
                textSize = 12f
                TextViewCompat.setLineHeight(this, 20.dp)
                setTextColor(Color.parseColor("#14151A"))
                maxLines = 4
                topToBottomOfView(tvTitle)
                startToStartOf()
                gravity = Gravity.TOP
                background = ColorDrawable(Color.TRANSPARENT)
            }
            // Added after container and icon, so it draws above them; its transparent background
            // lets the ruled lines show through.
            addEditText(etContent) {
                layoutWidthHeight(-1, 80.dp)
                marginTop(12.dp, this)
                setPadding(0, 0, 0, 0)
                setHintTextColor(Color.parseColor("#AAAABB"))
                textSize = 12f
                TextViewCompat.setLineHeight(this, 20.dp)
                setTextColor(Color.parseColor("#14151A"))
                maxLines = 4
                topToBottomOfView(tvTitle)
                startToStartOf()
                gravity = Gravity.TOP
                background = ColorDrawable(Color.TRANSPARENT)
            }
            // Sits in the bottom-end corner of the text area.
            addTextView(tvTip) {
                layoutWidthHeight(-2, -2)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                setTextColor(Color.parseColor("#AAAABB"))
                bottomToBottomOfView(etContent)
                endToEndOfView(etContent)
            }
        }
    }


    override fun onChanged(t: Any?) {
        // A null or any other type throws here, because the cast is unchecked.
        val model = t as UseFeelingEvaluateModel

        tvTitle.text = model.title
        // The audit note is shown only when emotionStatus is 1; any other status clears it.
        subTitle.text = if (model.emotionStatus == 1) {
            model.emotionAuditNote ?: ""
        } else {
            ""
        }
        //hint占位
        tvHint.text = model.emotionShowDefault ?: ""
        // The hint shows only in the editable state when no emotion is stored. For example, an
        // emotion of "" or null makes it visible.
        tvHint.setVisibility(if (model.isEmotionStatusNotOne() && model.emotion.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE)
        //显示用户输入的内容
        tvEmotion.setVisibility(if (!model.isEmotionStatusNotOne()) View.VISIBLE else View.GONE)
        // For status 1 and emotion "nice", tvEmotion reads "    nice(" + audit string + ")"; for
        // other statuses there is no suffix.
        val emotionStatusStr = if (model.emotionStatus == 1) {
            "(" + getStringRes(R.string.mall_product_expound_emotion_audit_status) + ")"
        } else {
            ""
        }
        tvEmotion.text = indent + (model.emotion ?: "") + emotionStatusStr

        //编辑状态
        etContent.setVisibility(if (!model.isEmotionStatusNotOne()) View.INVISIBLE else View.VISIBLE)
        // Enabled only in the editable state, so the field cannot take input while hidden.
        etContent.setEnabled(model.isEmotionStatusNotOne())
        // The stored text is written into the field only in the editable state. This setText also
        // reaches textWatcher if the view is already attached.
        if (model.isEmotionStatusNotOne()) {
            etContent.setText(indent + (model.emotion ?: ""))
        }
        //绘制分割线
        for (i in 0..3) {
            // Each pass builds one 2dp-high line. With an 18dp top margin, each row takes 18 + 2 =
            // 20dp, which matches the 20dp line height, so the four lines line up with the four
            // text rows allowed by maxLines.
            val lineView = View(context).apply {
                ViewBackgroundHelper(this).run {
                    attributes.mode = 2
                    setNormalStrokeColor(Color.parseColor("#F1F1F5"))
                    attributes.strokeWidth = 1.dp.toFloat()
                    attributes.shapeType = 2f.dp.toInt()
                    attributes.cornerRadius = 2f.dp.toFloat()
                    applyBackground()
                }
            }
            lineView.layoutWidthHeight(-1, 2f.dp)
            // Only the first line is inset by 10dp from the start.
            marginStart(if (i == 0) 10.dp else 0, lineView)
            marginTop(18.dp, lineView)
            container.addView(lineView)
        }
        // The length tip is built from the model's stored emotion, not from the current contents
        // of etContent.
        tvTip.text = model.getEmotionLengthText(0, model.emotion)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is paired with the removal in onDetachedFromWindow, so the field never holds the
        // watcher twice across attach cycles.
        etContent.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        etContent.removeTextChangedListener(textWatcher)
    }
}
