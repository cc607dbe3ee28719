/*
 * Search field whose hint shows a shading word and, depending on newType, its label. setModel
 * stores the model, clears the cached focus flag and asks for layout. onMeasure then checks
 * whether the label fits beside the content and calls updateHint with true or false. updateHint
 * rebuilds the hint only when that flag changes. For type "1" the label is drawn from tagView,
 * either as a bitmap snapshot or as a view span, depending on a flag.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import app.display.ScreenUtils
import com.torveria.duapp.libs.common_search.model.ShadingWordsModel
import com.torveria.duapp.libs.common_search.widget.SearchEditText
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendViewSpan
import com.torveria.duapp.modules.du_mall_common.search.MallSearchFlags
import kotlin.LazyThreadSafetyMode

class MallSearchEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : SearchEditText(context, attrs, defStyleAttr) {
    private var model: ShadingWordsModel? = null
    val tagView by lazy(LazyThreadSafetyMode.NONE) {
        ShadingWordTextViewTag(context)
    }
    /**
     * Last flag passed to updateHint; null makes the next call rebuild the hint.
     */
    private var focusState: Boolean? = null

    fun updateHint(isFocus: Boolean) {
        if (focusState == isFocus) {
            return
        }

        focusState = isFocus

        // Clearing first means a missing model leaves the hint empty.
        setHint("")

        val model = model ?: return

        when (model.extend?.newType) {
            "0", "2" -> { // 标签和内容之间会增加小圆点
                // Content "abc" with label "new" gives "abc · new", and a null or empty label
                // gives "abc"; the isFocus flag has no effect here.
                setHint(
                    "${model.content}${
                        if (model.extend?.brandNewLabel.isNullOrEmpty()) 
                            "" else " · ${model.extend?.brandNewLabel}"
                    }"
                )
            }
            "1" -> {
                val spannableBuilder = SpannableStringBuilder()
                spannableBuilder.append(model.content)
                // The label is added only when updateHint gets true, which onMeasure passes only
                // when the label fits.
                if (isFocus && !model.extend?.brandNewLabel.isNullOrEmpty()) {
                    spannableBuilder.appendSpacingSpan(ScreenUtils.dpToPx(6f))
                    tagView.apply {
                        setText(model.extend?.brandNewLabel)
                        applyStyle(model.extend?.labelColor, model.extend?.labelBgColor)
                    }
                    if (MallSearchFlags.shadingWordsAlpha) {
                        spannableBuilder.appendDrawableSpan(
                            0, 0, ShadingWordTextViewTag.toBitmapDrawable(tagView)
                        )
                    } else {
                        spannableBuilder.appendViewSpan(tagView)
                    }
                }
                setHint(spannableBuilder)
            }
            else -> {
                setHint(model.content)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if(model?.extend?.newType == "1"){
            if ((model?.extend?.brandNewLabel?.length ?: 0) > 0) {
                tagView.apply {
                    setText(model?.extend?.brandNewLabel)
                    measure(0,0)
                }
                val tagWidth = tagView.measuredWidth
                val contentWidth = paint.measureText(model?.content.toString(), 0, model?.content?.length ?: 0)
                // Where one dp is one pixel, a 100-wide view leaves 100 - 16 - 36 = 48. The tag
                // width plus the content width plus 8 must then be under 48 for the label to show.
                if (tagWidth + contentWidth + ScreenUtils.dpToPx(8f)  < measuredWidth - (ScreenUtils.dpToPx(8f)*2) - (ScreenUtils.dpToPx(18f) * 2)) {
                    updateHint(true)
                } else {
                    updateHint(false)
                }
            }
        }
    }
    fun setModel(model: ShadingWordsModel) {
        this.model = model
        // With the flag reset to null, updateHint(false) always rebuilds, and requestLayout then
        // runs onMeasure to re-check the fit.
        focusState = null
        updateHint(false)
        requestLayout()
    }
}
