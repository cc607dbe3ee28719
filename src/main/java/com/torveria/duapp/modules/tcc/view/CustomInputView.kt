/*
 * Builds a titled form row that works in one of two modes: a read-only text for picked values, or
 * an edit field for typed values. Layout attributes are read once in init and pushed through the
 * property setters, whose change guards run a view update only when a value actually differs.
 * updateContentView swaps the visible content view and the right-hand label, and
 * updateEditableState locks the row. content reads and writes whichever view the current mode
 * makes active, so set the mode before the text.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.removeWhitespace
import com.torveria.duapp.modules.du_mall_address.activity.SwitchingClickListener
import com.torveria.duapp.modules.tcc.databinding.LayoutTccDuInputViewBinding

/**
 * tcc统一样式的输入框
 */
class CustomInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Color for the right-hand label; stays -1 until init reads it, so an updateContentView run
     * before that uses -1.
     */
    private var textColor: Int = -1
    val viewBinding: LayoutTccDuInputViewBinding
    private val defaultContent: String?
    private val bottomDividerVisible: Boolean
    private val errorHintVisible: Boolean
    private val errorHint: String?

    var mIsSelectableType: Boolean = false
        set(value) {
            // Assigning the current mode again does nothing; switching modes does not move text
            // between the two content views.
            if (field != value) {
                field = value
                updateContentView()
            }
        }
    var mTitle: String? = null
        set(value) {
            if (field != value) {
                field = value
                viewBinding.tvTitle.text = value
            }
        }
    var mHint: String? = null
        set(value) {
            if (field != value) {
                field = value
                updateContentView()
            }
        }
    var mIsFirstItem: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                viewBinding.topDividerLine.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    var mIsEditable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateEditableState()
            }
        }
    var rightIconClickListener: View.OnClickListener? = null

    var content: String
        get() {
            // Reads from the view of the active mode, so text typed in the edit field is not
            // returned after switching to selectable mode.
            when (mIsSelectableType) {
                true -> {
                    return viewBinding.tvContent.text.toString()
                }
                else -> {
                    return viewBinding.etContent.text.toString()
                }
            }
        }
        set(value) {
            when (mIsSelectableType) {
                true -> {
                    viewBinding.tvContent.text = value
                    viewBinding.tvContent.setTextColor(ContextCompat.getColor(context, 2131099809))
                    // Empty text gets the normal weight and any text bold; the edit field gets the
                    // same rule from the listener added at the end of init.
                    if (viewBinding.tvContent.text.isNullOrEmpty()){
                        viewBinding.tvContent.typeface = Typeface.DEFAULT
                    }else{
                        viewBinding.tvContent.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                else -> {
                    viewBinding.etContent.setText(value)
                    viewBinding.etContent.setTextColor(ContextCompat.getColor(context, 2131099809))
                }
            }
        }

    val contentWithoutSpace: String
        get() {
            return content.removeWhitespace()
        }

    fun setDigits(digits: String) {
        // Only the given characters can then be typed; setting the input type on an EditText
        // installs its own key listener, so calling setInputType afterwards can undo this.
        viewBinding.etContent.keyListener = DigitsKeyListener.getInstance(digits)
    }

    fun setErrorHint(hit: String?) {
        if (hit.isNullOrEmpty()) {
            viewBinding.tvErrorHint.visibility = View.GONE
        } else {
            viewBinding.tvErrorHint.visibility = View.VISIBLE
            viewBinding.tvErrorHint.text = hit
        }
    }

    /**
     * 最大输入长度
     */
    fun setEtContentMaxLength(maxLen: Int) {
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
        // Replaces the whole filter array, so filters set earlier on the edit field are dropped.
        viewBinding.etContent.filters = filters
    }

    /**
     * 设置输入类型
     */
    fun setInputType(inputType: Int) {
        viewBinding.etContent.inputType = inputType
    }

    fun updateContentView() {
        // Selectable mode always shows the right label with a fixed resource string; edit mode
        // shows it only when defaultContent was given, with that text, and hides it when
        // defaultContent is null. The hint goes to whichever view is visible.
        if (mIsSelectableType) {
            viewBinding.tvContent.visibility = View.VISIBLE
            viewBinding.rightIcon.visibility = View.VISIBLE
            viewBinding.rightIcon.text = context.getString(2131757329)
            viewBinding.rightIcon.setTextColor(textColor)
            viewBinding.etContent.visibility = View.GONE
            viewBinding.tvContent.hint = mHint
        } else {
            viewBinding.tvContent.visibility = View.GONE
            viewBinding.etContent.visibility = View.VISIBLE
            viewBinding.etContent.hint = mHint
            if (defaultContent != null) {
                viewBinding.rightIcon.visibility = View.VISIBLE
                viewBinding.rightIcon.text = defaultContent
                viewBinding.rightIcon.setTextColor(textColor)
            } else {
                viewBinding.rightIcon.visibility = View.GONE
            }
        }
    }

    fun updateEditableState() {
        // Only the locked case changes anything, so setting mIsEditable back to true after false
        // leaves the field unfocusable and the label hidden.
        if (!mIsEditable) {
            viewBinding.rightIcon.visibility = View.GONE
            isClickable = false
            viewBinding.etContent.isClickable = false
            viewBinding.etContent.isFocusableInTouchMode = false
            viewBinding.etContent.isFocusable = false
        }
    }

    init {
        viewBinding = LayoutTccDuInputViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The reads below take positions in this array, not attribute ids, so reordering the array
        // changes what each read returns.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130970261, 2130970262, 2130970263, 2130970264, 2130970265,
                2130970266, 2130970267, 2130970268, 2130970269, 2130970270
            )
        )
        // These go through the setters, which can call updateContentView before defaultContent and
        // textColor are read; for example, index 5 true runs it with textColor still -1.
        mIsSelectableType = typedArray.getBoolean(5, false)
        mTitle = typedArray.getString(9)
        mHint = typedArray.getString(1)
        defaultContent = typedArray.getString(6)
        mIsFirstItem = typedArray.getBoolean(3, false)
        bottomDividerVisible = typedArray.getBoolean(4, true)
        mIsEditable = typedArray.getBoolean(2, true)
        errorHintVisible = typedArray.getBoolean(8, false)
        errorHint = typedArray.getString(0)
        textColor = typedArray.getColor(7, ContextCompat.getColor(context, 2131099906))
        typedArray.recycle()

        setErrorHint(errorHint)
        // Runs after setErrorHint, so the errorHintVisible attribute wins: when it is false the
        // line stays hidden even if errorHint has text.
        viewBinding.tvErrorHint.visibility = if (errorHintVisible) View.VISIBLE else View.GONE
        viewBinding.rightIcon.setOnClickListener(SwitchingClickListener(this, 2))
        viewBinding.topDividerLine.visibility = if (mIsFirstItem) View.VISIBLE else View.GONE
        viewBinding.bottomDividerLine.visibility = if (bottomDividerVisible) View.VISIBLE else View.INVISIBLE
        viewBinding.tvTitle.text = mTitle

        // Redraws with all attributes in place, correcting any early run from the setters, and
        // covers selectable=false, which the guard skipped.
        updateContentView()
        // A false editable attribute never reaches the setter's call because the field already
        // starts false, so the lock is applied here.
        updateEditableState()

        viewBinding.etContent.addAfterTextChangedListener { str ->
            if (TextUtils.isEmpty(str.toString())){
                viewBinding.etContent.typeface = Typeface.DEFAULT
            }else{
                viewBinding.etContent.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

}
