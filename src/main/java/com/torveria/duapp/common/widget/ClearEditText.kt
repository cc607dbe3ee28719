/*
 * Shows a clear icon at the right end of an edit text while the field has focus and holds text, or
 * at all times when alwaysShowClearIcon is set, and empties the text when a touch is released over
 * that icon. The view registers itself as its own focus listener and text watcher, and both paths
 * end in setClearIconVisible, which swaps only the right compound drawable.
 */
package com.torveria.duapp.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.melnetec.seller.R

/**
 * @description 输入框右边带一个清除按钮:1、有焦点；2、内容不为空
 */
@SuppressLint("AppCompatCustomView")
open class ClearEditText : AppCompatEditText, View.OnFocusChangeListener,
    TextWatcher {

    /**
     * 输入框的清除按钮点击事件的回调
     */
    interface ClearClickListener

    /**
     * Used as the clear button only while placed in slot 2 of the compound drawables, so assigning
     * a new icon takes effect at the next setClearIconVisible call.
     */
    var clearIcon: Drawable? = null
    private var focusChangeListener: OnFocusChangeListener? = null

    var alwaysShowClearIcon = false

    // the listener is never stored, so it always reads back as null
    var clearClickListener: ClearClickListener?
        get() = null
        set(value) {}

    constructor(
        context: Context
    ) : this(
        context,
        null
    )

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        android.R.attr.editTextStyle
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        // Index 2 is the right compound drawable, so an icon given in the layout is kept in place
        // of the built-in one.
        clearIcon = compoundDrawables[2]
        if (clearIcon == null) {
            clearIcon = resources.getDrawable(R.drawable.iv_icon_etl_clear)
        }
        // setCompoundDrawables draws with the drawable's current bounds, so without these the icon
        // would have zero size.
        clearIcon!!.setBounds(
            0, 0, clearIcon!!.intrinsicWidth,
            clearIcon!!.intrinsicHeight
        )
        setClearIconVisible(false)
        // This takes the view's only focus-listener slot, which is why outside listeners go
        // through setFocusChangeListener and are called from onFocusChange after the icon is
        // updated.
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    fun setFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        focusChangeListener = onFocusChangeListener
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(text))
        } else {
            setClearIconVisible(false)
        }
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Requiring focus keeps text set from code on an unfocused field from showing the icon.
        setClearIconVisible(s.isNotEmpty() && hasFocus())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // appicon为空
        val appicon = clearIcon ?: return super.onTouchEvent(event)
        // 当点击删除按钮的时候，删除输入的内容
        if (compoundDrawables[2] != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Hit zone example: width 500, paddingRight 20, compoundDrawablePadding 8 and icon
                // width 40 give a release x above 424 and below 480, which clears the text.
                if (event.x > width - paddingRight - compoundDrawablePadding * 2 - appicon.intrinsicWidth && event.x < width - paddingRight) {
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setClearIconVisible(visible: Boolean) {
        val right = if (visible || alwaysShowClearIcon) clearIcon else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1], right, compoundDrawables[3]
        )
    }
}
