/*
 * A single-line text view that shows a ShadingWordsModel's content, with the brand-new label added
 * according to extend.newType. Types 0 and 2 always append the label as plain text. Type 1 adds a
 * styled tag view as a span, but only when onMeasure finds that the content, an 8 dp margin and
 * the tag fit within the measured width. setModel resets the lastShowTag guard and draws without
 * the tag, and refreshText skips rebuilding when the tag decision has not changed.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.libs.common_search.model.ShadingWordsModel
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendViewSpan
import com.torveria.duapp.modules.du_mall_common.search.MallSearchFlags
import app.display.ScreenUtils

class ShadingWordTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        //单行
        setLines(1)
        //单行
        isSingleLine = true
        //文本垂直居中
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(0xFF7F7F8E.toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    }

    private var model: ShadingWordsModel? = null

    /**
     * NONE means no locking, so the tag view must only be touched from one thread, as view code
     * is.
     */
    private val tagViewDelegate = lazy(LazyThreadSafetyMode.NONE) {
        ShadingWordTextViewTag(context)
    }

    /**
     * This is null right after setModel, so the next refreshText always rebuilds.
     */
    private var lastShowTag: Boolean? = null

    fun refreshText(showTag: Boolean) {
        // This stops repeated measure passes with the same decision from rebuilding the text, e.g.
        // two passes with true build only once.
        if (lastShowTag != null && lastShowTag == showTag) {
            return
        }
        lastShowTag = showTag
        // The text is cleared first, so with no model it stays empty.
        text = ""
        val model = this.model ?: return
        when (model.extend?.newType) {
            NEW_TYPE_0, NEW_TYPE_2 -> {
                // For content "Sneakers" and label "New" the result is "Sneakers · New"; the
                // suffix is only used when the label is non-empty.
                val labelSuffix = " \u00b7 ${model.extend?.brandNewLabel}"
                text = model.content + (if (model.extend?.brandNewLabel.isNullOrEmpty()) "" else labelSuffix)
            }
            NEW_TYPE_1 -> {
                SpannableStringBuilder().apply {
                    append(model.content)
                    // Without room (showTag false) or without a label, only the content is shown.
                    if (showTag && !model.extend?.brandNewLabel.isNullOrEmpty()) {
                        appendSpacingSpan(ScreenUtils.dpToPx(6))
                        tagView.apply {
                            setText(model.extend?.brandNewLabel)
                            applyStyle(model.extend?.labelColor, model.extend?.labelBgColor)
                        }
                        // The flag decides between drawing a bitmap snapshot of the tag and
                        // embedding the tag view itself.
                        if (MallSearchFlags.shadingWordsAlpha) {
                            appendDrawableSpan(drawable = ShadingWordTextViewTag.toBitmapDrawable(tagView))
                        } else {
                            appendViewSpan(tagView)
                        }
                    }
                    // Here this is the builder, so the finished spannable becomes the text.
                    text = this
                }
            }
            else -> {
                // Any other newType, including null, shows just the content.
                text = model.content
            }
        }
    }

    //缓存tagView，避免重复创建
    val tagView: ShadingWordTextViewTag
        get() = tagViewDelegate.value

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val model = model
        val extend = model?.extend
        // Only type 1 needs the fit check, since the other types ignore showTag.
        if (model == null || extend == null || extend.newType != NEW_TYPE_1) return
        val tagStr = extend.brandNewLabel
        if (tagStr == null || tagStr.isEmpty() || tagStr.length <= 0) return
        val tagWidth = tagView.let {
            it.setText(tagStr)
            // measure(0, 0) passes UNSPECIFIED specs, so the tag reports its natural width.
            it.measure(0, 0)
            it.measuredWidth
        }
        // For example, content 120 px, 8 dp as 24 px at density 3 and a tag of 90 px gives 234 <
        // 300, so the tag shows in a 300 px view.
        if (paint.measureText(
                model.content.toString(),
                0,
                model.content?.length ?: 0
            ) + ScreenUtils.dpToPx(8) + tagWidth < measuredWidth
        ) {
            // If the new text triggers another measure, the lastShowTag guard makes that pass
            // return early, so measuring settles.
            refreshText(true)
        } else {
            refreshText(false)
        }
    }

    fun setModel(model: ShadingWordsModel) {
        this.model = model
        // The guard is reset so the call below rebuilds, and a later onMeasure may switch to
        // showing the tag.
        lastShowTag = null
        refreshText(false)
    }

    companion object {
        /**
         * These are compared against the string model.extend?.newType.
         */
        const val NEW_TYPE_0 = "0"

        const val NEW_TYPE_1 = "1"

        const val NEW_TYPE_2 = "2"
    }
}
