package com.torveria.duapp.modules.mall_seller.correction.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.display.ScreenUtils

/**
 * Builds the whole description editor in code inside a RelativeLayout: a title with either a
 * required mark beside it or a tag at the top right, a multi-line EditText capped at maxLength
 * characters below the title, and a character counter laid over the EditText's bottom-right
 * corner. bind fills the title, hint and text and picks which of the mark and tag is shown. Every
 * text change goes through the TextWatcher's afterTextChanged, which notifies the listener and
 * then refreshes the counter. The listener is dropped on detach, so changes are reported again
 * only after another bind.
 */
class ProductCorrectionDescEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val titleView: AppCompatTextView
    private val requiredMarkView: ProductCorrectionRequiredMarkView
    private val tagView: AppCompatTextView
    private val editText: EditText
    private val lengthView: AppCompatTextView
    /**
     * The same limit feeds both the EditText's length filter and the counter text, so they stay in
     * step.
     */
    private val maxLength: Int = 120
    /**
     * Null until bind runs and again after detach; while null, edits only update the counter.
     */
    private var listener: DescChangeListener? = null

    init {
        titleView = AppCompatTextView(context).apply {
            // The ids are generated because the RelativeLayout rules below place sibling views by
            // id.
            id = ViewCompat.generateViewId()
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(ALIGN_PARENT_START)
            }
            // 文字样式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the style is applied through TextStyleHelper; older versions use the
                // context-taking setTextAppearance overload.
                TextStyleHelper.setTextStyle(this)
            } else {
                setTextAppearance(context, 2131821080)
            }
            text = 2131757830.getStringRes()
            // Size and typeface are set after the text appearance, so these values win over
            // anything the style sets for them.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        addView(titleView)
        requiredMarkView = ProductCorrectionRequiredMarkView(context).apply {
            id = ViewCompat.generateViewId()
            layoutParams = LayoutParams(
                ScreenUtils.dpToPx(9f), ScreenUtils.dpToPx(20f)
            ).apply {
                // The mark sits to the right of the title, lined up with its top edge, 2dp away.
                addRule(RIGHT_OF, titleView.id)
                addRule(ALIGN_TOP, titleView.id)
                leftMargin = ScreenUtils.dpToPx(2f)
            }
            // Stays hidden until bind is called with requiredFlag true.
            visibility = View.GONE
        }
        addView(requiredMarkView)
        // The tag is pinned to the top-right corner and is the counterpart of the required mark:
        // bind shows it only when the field is not required.
        tagView = AppCompatTextView(context).apply {
            id = ViewCompat.generateViewId()
            layoutParams = LayoutParams(
                ScreenUtils.dpToPx(22f), ScreenUtils.dpToPx(12f)
            ).apply {
                addRule(ALIGN_PARENT_END)
                addRule(ALIGN_PARENT_TOP)
            }
            text = 2131757838.getStringRes()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(context, 2131100665))
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            TextViewCompat.setLineHeight(this, ScreenUtils.dpToPx(12f))
            visibility = View.GONE
        }
        addView(tagView)
        // The EditText is a fixed 142dp tall and sits 12dp below the title.
        editText = EditText(context).apply {
            id = ViewCompat.generateViewId()
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(142f)
            ).apply {
                addRule(BELOW, titleView.id)
                topMargin = ScreenUtils.dpToPx(12f)
            }
            minHeight = ScreenUtils.dpToPx(142f)
            // The 32dp bottom padding keeps typed text clear of the counter that lengthView draws
            // inside the EditText's bottom-right corner.
            setPadding(
                ScreenUtils.dpToPx(12f), ScreenUtils.dpToPx(12f),
                ScreenUtils.dpToPx(12f), ScreenUtils.dpToPx(32f)
            )
            setBackgroundResource(2131231812)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            gravity = Gravity.TOP
            isSingleLine = false
            setHorizontallyScrolling(false)
            // 修改光标颜色
            try {
                // Sets TextView's private mCursorDrawableRes field through reflection; any
                // exception is swallowed, which leaves the default cursor.
                val textViewClass = TextView::class.java
                val editorField = textViewClass.getDeclaredField("mCursorDrawableRes")
                editorField.isAccessible = true
                editorField.set(this, 2131231850)
            } catch (e: Exception) {
            }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            setTextColor(Color.BLACK)
            hint = 2131757831.getStringRes()
            setHintTextColor(ContextCompat.getColor(context, 2131099921))
            // The length filter also applies to text set through setText, so the counter cannot go
            // past 120/120; for example pasting 150 characters keeps the first 120.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        // Only afterTextChanged does anything; the other two callbacks are empty.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The listener is told before the counter updates, and this also runs for the
                // setText call inside bind.
                listener?.onTextChanged(s)
                // A null Editable counts as length 0, giving "0/120".
                setLengthLimitDesc(s?.length ?: 0)
            }
        })
        addView(editText)
        // The counter is aligned to the EditText's right and bottom edges with inner margins, so
        // it draws over the EditText's padding area.
        lengthView = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(ALIGN_RIGHT, editText.id)
                addRule(ALIGN_BOTTOM, editText.id)
                rightMargin = ScreenUtils.dpToPx(12f)
                bottomMargin = ScreenUtils.dpToPx(10f)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            TextViewCompat.setLineHeight(this, ScreenUtils.dpToPx(16f))
        }
        addView(lengthView)
        // Shows "0/120" before any bind or typing.
        setLengthLimitDesc(0)
    }

    private fun setLengthLimitDesc(length: Int) {
        // The colour is reset to the same resource on every update.
        lengthView.setTextColor(ContextCompat.getColor(context, 2131100665))
        lengthView.text = "$length/$maxLength"
    }

    /**
     * Strips a required-marker suffix from the title, shows either the mark or the tag, stores the
     * listener and then loads the hint and text.
     */
    fun bind(
        title: String,
        hint: String,
        text: String?,
        edtListener: DescChangeListener,
        requiredFlag: Boolean
    ) {
        var titleTmp = title
        // The full-width suffix is removed first and then the ASCII one; for example "描述（必填）" and
        // "描述(必填)" both become "描述".
        titleTmp = titleTmp.removeSuffix("（必填）")
        titleTmp = titleTmp.removeSuffix("(必填)")
        titleView.setText(titleTmp)
        // The two views are toggled in opposite directions, so exactly one of the mark and the tag
        // is visible after bind.
        requiredMarkView.visibility = if (requiredFlag) View.VISIBLE else View.GONE
        tagView.visibility = if (requiredFlag) View.GONE else View.VISIBLE
        // The listener is assigned before setText, so it receives the bound text once through
        // afterTextChanged.
        listener = edtListener
        editText.hint = hint
        // A null text clears the field, which also resets the counter to 0.
        editText.setText(text)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, edits no longer reach the old listener until bind is called again.
        listener = null
    }

    /**
     * Receives the editor's full text after each change, possibly null.
     */
    interface DescChangeListener {
        fun onTextChanged(newText: Editable?)
    }
}
