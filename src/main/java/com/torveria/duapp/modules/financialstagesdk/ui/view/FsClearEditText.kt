/*
 * EditText that shows a clear icon in the right compound drawable slot while it has focus and
 * non-empty text, and empties the text when a touch is released over that icon. In init it
 * registers itself as its own focus listener and text watcher, so focus changes and edits both go
 * through setClearIconVisible. That method rewrites only the right slot and keeps the other three
 * drawables. Callers who need focus events set focusChangeListener, because the view's own
 * OnFocusChangeListener is already taken.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

@SuppressLint("AppCompatCustomView")
open class FsClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private val clearIcon: Drawable?

    var focusChangeListener: OnFocusChangeListener? = null


    init {
        compoundDrawables.let { compoundDrawables ->
            //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片,后面是一个关闭按钮图片
            clearIcon = if (compoundDrawables[2] != null) {
                compoundDrawables[2]!!
            } else {
                resources.getDrawable(2131558477)
            }
        }
        // Bounds must be set here because setCompoundDrawables draws with the drawable's current
        // bounds, unlike the intrinsic-bounds variant.
        clearIcon!!.setBounds(
            0, 0,
            clearIcon.intrinsicWidth, clearIcon.intrinsicHeight
        )

        // 默认设置隐藏图标
        setClearIconVisible(false)
        // 设置焦点改变的监听
        setOnFocusChangeListener(this)
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }


    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (clearIcon == null) return super.onTouchEvent(event)
        // Checking the slot rather than clearIcon means a tap clears the text only while the icon
        // is currently shown.
        if (compoundDrawables[2] != null) {
            // With width 600, paddingRight 20 and a 40px icon, a touch at x between 540 and 580
            // counts; y is never checked.
            val touchable =
                event.x > width - paddingRight - clearIcon.intrinsicWidth &&
                        event.x < width - paddingRight
            if (touchable) {
                if (event.action == MotionEvent.ACTION_UP
                ) {
                    // Emptying the text runs onTextChanged, which hides the icon again; the event
                    // still reaches super so normal cursor and focus handling continues.
                    this.setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            this.setClearIconVisible(!this.text.isNullOrEmpty())
        } else {
            this.setClearIconVisible(false)
        }
        // The external listener is called after the icon state is updated, so it sees the final
        // visibility.
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible 是否显示图标
     */
    fun setClearIconVisible(visible: Boolean) {
        val rightIcon = if (visible) clearIcon else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1], rightIcon, compoundDrawables[3]
        )
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Both conditions are needed, so text set on an unfocused field leaves the icon hidden.
        this.setClearIconVisible(s.isNotEmpty() && hasFocus())
    }

    override fun afterTextChanged(s: Editable) {}
}
