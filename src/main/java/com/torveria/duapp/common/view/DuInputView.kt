/*
 * Wraps an inflated input row in a FrameLayout and configures it once from XML attributes. The row
 * holds a title, either an editable field or a read-only text, a right icon or suffix, two divider
 * lines and an error hint. The constructor reads every attribute into read-only fields, binds the
 * child views, then sets visibility and text. After that, the public methods change the content,
 * error hint, filters, key listener, input type and icon listener. Because useTextView is fixed,
 * getContent and setContent always target the same view, and Kotlin properties mirror the getters
 * and setters under separate JVM names.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.removeWhitespace
import com.torveria.duapp.common.widget.ClearEditText
import com.torveria.duapp.common.widget.databinding.LayoutDuInputViewBinding
import com.torveria.duapp.common.widget.font.IconFontTextView

class DuInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * When true, tvContent and the right icon are shown, and getContent and setContent use
     * tvContent instead of etContent.
     */
    private val useTextView: Boolean
    private val title: String?
    private val hint: String?
    private val suffixText: String?
    private val rightIconVisible: Boolean
    private val bottomDividerVisible: Boolean
    /**
     * When false, setUnEditable runs during construction, hiding the right icon and disabling
     * etContent.
     */
    private val editable: Boolean
    private val errorHintVisible: Boolean
    private val errorHint: String?
    private var textColor = -1

    /**
     * Notified before etContent is cleared when the right icon is tapped. If it is null, the tap
     * only clears the field.
     */
    @JvmField var rightIconClickListener: OnClickListener? = null

    fun setRightIconClickListener(listener: OnClickListener?) {
        rightIconClickListener = listener
    }

    /**
     * Assigned once in init, before any method that reads it is called there.
     */
    private val binding: LayoutDuInputViewBinding

    init {
        // Values are read by position in this array. Missing booleans default as written: editable
        // and the bottom divider default to true, the others to false.
        val ta = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130969074,
                2130969290,
                2130969353,
                2130969354,
                2130969355,
                2130969356,
                2130969916,
                2130969917,
                2130970088,
                2130970353
            )
        )
        useTextView = ta.getBoolean(5, false)
        title = ta.getString(9)
        hint = ta.getString(1)
        suffixText = ta.getString(6)
        rightIconVisible = ta.getBoolean(3, false)
        bottomDividerVisible = ta.getBoolean(4, true)
        editable = ta.getBoolean(2, true)
        errorHintVisible = ta.getBoolean(8, false)
        errorHint = ta.getString(0)
        // Applied only to the right icon's text.
        textColor =
            ta.getColor(7, ContextCompat.getColor(context, 2131099906))
        ta.recycle()

        // Inflated with attachToRoot false and then added, so the layout root becomes this
        // FrameLayout's only child.
        val view = LayoutInflater.from(context).inflate(2131493928, this, false)
        addView(view)
        // 逐个查找布局中的子View，缺少任一个时抛出异常
        binding = run {
            // missingId is updated before each lookup, so the exception names the first view that
            // was not found.
            var missingId = R.id.bottomDividerLine
            val bottomDividerLine = ViewBindings.findChildViewById<View>(view, R.id.bottomDividerLine)
            if (bottomDividerLine != null) {
                missingId = R.id.etContent
                val etContent = ViewBindings.findChildViewById<ClearEditText>(view, R.id.etContent)
                if (etContent != null) {
                    missingId = R.id.rightIcon
                    val rightIcon = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.rightIcon)
                    if (rightIcon != null) {
                        missingId = R.id.topDividerLine
                        val topDividerLine = ViewBindings.findChildViewById<View>(view, R.id.topDividerLine)
                        if (topDividerLine != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val root = view as ConstraintLayout
                            missingId = R.id.tvContent
                            val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
                            if (tvContent != null) {
                                missingId = R.id.tvErrorHint
                                val tvErrorHint = ViewBindings.findChildViewById<TextView>(view, R.id.tvErrorHint)
                                if (tvErrorHint != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                    if (tvTitle != null) {
                                        return@run LayoutDuInputViewBinding(
                                            root,
                                            bottomDividerLine,
                                            etContent,
                                            rightIcon,
                                            topDividerLine,
                                            tvContent,
                                            tvErrorHint,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // Because visibility is applied after the hint text, the errorHintVisible attribute wins.
        // For example, an errorHint of "x" with errorHintVisible false ends up hidden.
        setErrorHint(errorHint)
        setErrorHintVisible(errorHintVisible)
        // Clears etContent even in useTextView mode, where etContent is hidden.
        binding.rightIcon.setOnClickListener {
            rightIconClickListener?.onClick(it)
            binding.etContent.setText("")
        }
        // The top divider follows rightIconVisible, not the icon's actual visibility.
        binding.topDividerLine.visibility =
            if (rightIconVisible) View.VISIBLE else View.GONE
        // The INVISIBLE state keeps the bottom line's space in the layout.
        binding.bottomDividerLine.visibility =
            if (bottomDividerVisible) View.VISIBLE else View.INVISIBLE
        binding.tvTitle.text = title
        // In this mode the icon text comes from a fixed string resource, and suffixText is
        // ignored.
        if (useTextView) {
            binding.tvContent.visibility = View.VISIBLE
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.text = context.getString(2131757329)
            binding.rightIcon.setTextColor(textColor)
            binding.etContent.visibility = View.GONE
            binding.tvContent.hint = hint
        } else {
            binding.tvContent.visibility = View.GONE
            binding.etContent.visibility = View.VISIBLE
            binding.etContent.hint = hint
            if (suffixText != null) {
                binding.rightIcon.visibility = View.VISIBLE
                binding.rightIcon.text = suffixText
                binding.rightIcon.setTextColor(textColor)
            } else {
                binding.rightIcon.visibility = View.GONE
            }
        }
        // Runs after the branches above, so its hiding of rightIcon overrides them. Through
        // setContent("") it also applies the content text colour.
        if (!editable) {
            setUnEditable("")
        }

        // The field turns bold once it has text and back to normal when emptied. tvContent gets
        // the same treatment only through setContent.
        binding.etContent.addAfterTextChangedListener {
            if (TextUtils.isEmpty(it.toString())) {
                binding.etContent.typeface = Typeface.DEFAULT
            } else {
                binding.etContent.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    /**
     * Makes this container unclickable and etContent disabled and unfocusable. tvContent is left
     * unchanged.
     */
    private fun setUnEditable(text: String) {
        setContent(text)
        binding.rightIcon.visibility = View.GONE
        binding.etContent.isEnabled = false
        binding.etContent.isFocusable = false
        isClickable = false
    }

    fun setErrorHintVisible(errorHintVisible: Boolean) {
        binding.tvErrorHint.visibility =
            if (errorHintVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun getContent(): String {
        return if (useTextView) {
            binding.tvContent.text.toString()
        } else {
            binding.etContent.text.toString()
        }
    }

    /**
     * Applies a fixed colour resource on every call, replacing any earlier colour. In etContent
     * mode the typeface follows from the text-change listener once init has registered it.
     */
    fun setContent(content: String) {
        if (useTextView) {
            binding.tvContent.text = content
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    2131099809
                )
            )
            if (binding.tvContent.text == null || binding.tvContent.text.isEmpty()) {
                binding.tvContent.typeface = Typeface.DEFAULT
            } else {
                binding.tvContent.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            binding.etContent.setText(content)
            binding.etContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    2131099809
                )
            )
        }
    }

    /** The property form of getContent/setContent, for Kotlin callers. */
    var content: String
        @JvmName("contentOf") get() = getContent()
        @JvmName("contentTo") set(value) = setContent(value)

    /**
     * Built from getContent, so it follows the same useTextView routing.
     */
    val contentWithoutSpace: String
        @JvmName("contentWithoutSpace") get() = getContent().removeWhitespace()

    // Callers use both the property and the call form of these two.
    fun getContentWithoutSpace(): String = contentWithoutSpace

    fun getEtContent(): ClearEditText {
        return binding.etContent
    }

    /**
     * Returns the same view as getEtContent.
     */
    val etContent: ClearEditText
        @JvmName("etContentView") get() = binding.etContent

    var inputType: Int
        @JvmName("inputTypeOf") get() = binding.etContent.inputType
        @JvmName("inputTypeTo") set(value) = setInputType(value)

    /**
     * TextView.setKeyListener also adopts the listener's input type, so the order of calls to this
     * and setInputType decides the final input type.
     */
    fun setDigits(digits: String) {
        binding.etContent.keyListener = DigitsKeyListener.getInstance(digits)
    }

    /**
     * A null or empty value only hides the hint and leaves its previous text in place.
     */
    fun setErrorHint(hit: String?) {
        if (hit.isNullOrEmpty()) {
            setErrorHintVisible(false)
        } else {
            setErrorHintVisible(true)
            binding.tvErrorHint.text = hit
        }
    }

    /** The last maximum length set on etContent (-1 before any); setting it replaces the filters. */
    var etContentMaxLength: Int = -1
        @JvmName("etContentMaxLengthOf") get
        @JvmName("etContentMaxLengthTo") set(value) {
            // Only this setter records the value. Calling setEtContentMaxLength directly changes
            // the filters without updating it.
            field = value
            setEtContentMaxLength(value)
        }

    /**
     * Replaces all existing filters with one length filter, so any filter set earlier is dropped.
     */
    fun setEtContentMaxLength(maxLen: Int) {
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
        binding.etContent.filters = filters
    }

    fun setInputType(inputType: Int) {
        binding.etContent.inputType = inputType
    }

}
