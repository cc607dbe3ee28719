/*
 * Labeled input row inflated through a view binding: a title, a content view, an optional
 * right-side text action, divider lines and an error hint and a bottom hint. init reads the styled
 * attributes, inflates the layout, then sets visibility by mode. contentAsTextView chooses between
 * an editable FsClearEditText and a read-only TextView, and setContent and getContent follow the
 * same choice. Typing non-empty text hides the error hint through an inner watcher. Right icon
 * clicks reach rightIconClickListener through a weakly held reference to this view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsDuInputViewBinding
import java.lang.ref.WeakReference

/**
 *@（基础输入框）
 */
class FsDuInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Internal visibility lets code in the same module reach the child views directly.
     */
    @JvmField internal var binding: LayoutFsDuInputViewBinding
    private var textColor = Color.WHITE
    /**
     * Fixed at construction; every later content call branches on it, so the mode cannot change
     * after inflation.
     */
    private val contentAsTextView: Boolean

    private val title: String?
    private val hint: String?
    private val rightText: String?
    private val showTopDivider: Boolean
    private val showBottomDivider: Boolean
    private val editable: Boolean
    private val showErrorHint: Boolean
    /**
     * When true, read-only content stays in the default typeface even when it is filled.
     */
    @JvmField internal val boldWhenFilledDisabled: Boolean
    private val errorHint: String?

    init {
        // The getX indices below are positions in this array, not attribute ids, so reordering the
        // array shifts every read.
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(
                2130969212,
                2130969217,
                2130969218,
                2130969219,
                2130969220,
                2130969221,
                2130969222,
                2130969250,
                2130969251,
                2130969252,
                2130969253,
            )
        )
        contentAsTextView = array.getBoolean(6, false)
        title = array.getString(10)
        hint = array.getString(2)
        rightText = array.getString(7)
        showTopDivider = array.getBoolean(4, false)
        showBottomDivider = array.getBoolean(5, true)
        editable = array.getBoolean(3, true)
        showErrorHint = array.getBoolean(9, false)
        boldWhenFilledDisabled = array.getBoolean(0, false)
        errorHint = array.getString(1)
        textColor =
            array.getColor(8, ContextCompat.getColor(context, 2131100328))
        // recycle comes after the last read; the array must not be touched afterwards.
        array.recycle()

        // Inflating without attaching and then calling addView puts the layout root as a child of
        // this FrameLayout.
        binding = LayoutFsDuInputViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // A null or empty errorHint hides the error view, but the next call then applies
        // showErrorHint, so showErrorHint decides the initial visibility.
        setErrorHint(errorHint)
        setErrorVisible(showErrorHint)

        // The listener reads rightIconClickListener at click time, so a listener assigned after
        // construction still receives clicks.
        binding.rightIcon.setOnClickListener(DuInputClickListener(this))
        binding.topDividerLine.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        // A hidden bottom divider keeps its layout space as INVISIBLE, while the top divider is
        // removed with GONE.
        binding.bottomDividerLine.visibility =
            if (showBottomDivider) View.VISIBLE else View.INVISIBLE
        binding.tvTitle.text = title
        // Read-only mode always shows the right icon with a fixed string resource and ignores
        // rightText.
        if (contentAsTextView) {
            binding.tvContent.visibility = View.VISIBLE
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.text = context.getString(2131757154)
            binding.rightIcon.setTextColor(textColor)
            binding.etContent.visibility = View.GONE
            binding.tvContent.hint = hint
        } else {
            binding.tvContent.visibility = View.GONE
            binding.etContent.visibility = View.VISIBLE
            binding.etContent.hint = hint
            if (rightText != null) {
                binding.rightIcon.visibility = View.VISIBLE
                binding.rightIcon.text = rightText
                binding.rightIcon.setTextColor(textColor)
            } else {
                binding.rightIcon.visibility = View.GONE
            }
        }


        // Clears the content and hides the right icon, which overrides the icon shown in read-only
        // mode above.
        if (!editable) {
            setUnEditable("")
        }
        // The watcher is added last, so content set during init does not affect the error hint.
        binding.etContent.addTextChangedListener(DuInputTextWatcher(this))
    }

    private fun setUnEditable(text: String) {
        setContent(text)
        binding.rightIcon.visibility = View.GONE
        isClickable = false
    }


    fun setErrorVisible(visible: Boolean) {
        binding.tvErrorHint.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContent(content: String) {
        if (contentAsTextView) {
            binding.tvContent.text = content
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context, 2131100270
                )
            )
            // The check reads the text after it is set, so "abc" becomes bold and "" stays in the
            // default typeface, unless boldWhenFilledDisabled is true.
            if (binding.tvContent.text.isNullOrEmpty() || boldWhenFilledDisabled) {
                binding.tvContent.typeface = Typeface.DEFAULT
            } else {
                binding.tvContent.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            binding.etContent.setText(content)
            binding.etContent.setTextColor(
                ContextCompat.getColor(
                    context, 2131100270
                )
            )
        }
    }

    /**
     * Reads the view that matches the mode; an empty field gives an empty string.
     */
    fun getContent(): String {
        return if (contentAsTextView) {
            binding.tvContent.text.toString()
        } else {
            binding.etContent.text.toString()
        }
    }

    fun getContentWithoutSpace(): String {
        // Removes every whitespace character, so "6222 0000\t12" becomes "6222000012".
        return getContent().replace("\\s".toRegex(), "")
    }

    val etContent: FsClearEditText
        get() = binding.etContent

    /** The same texts as properties, for callers that read or write content and read contentWithoutSpace. */
    var content: String
        /**
         * JvmName renames the accessors so they do not clash on the JVM with the getContent and
         * setContent functions.
         */
        @JvmName("readContent") get() = getContent()
        @JvmName("writeContent") set(value) = setContent(value)

    val contentWithoutSpace: String
        @JvmName("readContentWithoutSpace") get() = getContentWithoutSpace()


    fun setBottomHint(text: String?) {
        if (text.isNullOrEmpty()) {
            binding.tvBottomHint.visibility = View.GONE
        } else {
            binding.tvBottomHint.visibility = View.VISIBLE
            binding.tvBottomHint.text = text
        }
    }

    fun setDigits(digits: String) {
        // Changes only the edit field's key listener, so it has no effect in read-only mode.
        binding.etContent.keyListener = DigitsKeyListener.getInstance(digits)
    }

    fun setErrorHint(hit: String?) {
        if (hit.isNullOrEmpty()) {
            setErrorVisible(false)
        } else {
            setErrorVisible(true)
            binding.tvErrorHint.text = hit
        }
    }

    fun setEtContentMaxLength(maxLen: Int) {
        // Replaces any existing input filters with this single length filter.
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
    }

    fun setInputType(inputType: Int) {
        binding.etContent.inputType = inputType
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Read at each click, so it can be set or cleared at any time.
     */
    @JvmField var rightIconClickListener: OnClickListener? = null

    /**
     * The weak reference keeps this listener from holding the view alive; clicks are ignored once
     * the view is collected.
     */
    private class DuInputClickListener(duInputView: FsDuInputView?) : OnClickListener {
        private val duInputViewRef = WeakReference(duInputView)
        override fun onClick(v: View) {
            val view = duInputViewRef.get()
            view?.rightIconClickListener?.onClick(v)
        }
    }

    private class DuInputTextWatcher(val duInputView: FsDuInputView) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only hides the error: deleting the text back to empty does not show it again.
            if (!s.isNullOrEmpty()) {
                duInputView.setErrorVisible(false)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
