/*
 * A row of digit boxes backed by one invisible EditText that receives all keystrokes and mirrors
 * its text into the boxes, calling a listener once every box is filled. The hidden input is always
 * child 0, added in init, and the boxes are the children declared after it. During measure and
 * layout, getChildAt and getChildCount shift by one so LinearLayout arranges only the boxes, while
 * the hidden input is measured and placed separately to cover the row. onFinishInflate switches on
 * digit mode when boxes exist, and after inflation, debug builds reject adding or removing
 * children.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.debug.EnvFlags
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog

/**
 * description ： 校验码输入宿主
 */
open class FinanceVerifyCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Number of leading children (the hidden input) hidden from LinearLayout's own measure and
         * layout.
         */
        private const val CHILD_COUNT_DELTA = 1
    }

    // 校验码输入EditText
    val hiddenInput: InVisibleEditText

    // 初始化是否完成
    var inflated = false

    // 输入模式，1为多格输入
    var digitMode = 0

    // 单个输入框
    lateinit var digitViews: Array<TextView>

    // 是否处于测量或布局过程
    var inLayoutPass: Boolean = false

    // 验证码输入完成回调
    var listener: VerifyCodeListener? = null

    /**
     * While inLayoutPass is set, index 0 maps to the first box; outside it, index 0 is the hidden
     * input.
     */
    override fun getChildAt(index: Int): View {
        return super.getChildAt(if (inLayoutPass) index + CHILD_COUNT_DELTA else index)
    }

    /**
     * Reports one fewer child during measure and layout, so LinearLayout never sees the hidden
     * input.
     */
    override fun getChildCount(): Int {
        var count = super.getChildCount()
        if (inLayoutPass) {
            count -= CHILD_COUNT_DELTA
        }
        return count
    }

    interface VerifyCodeListener {
        fun onFinish(value: String?)
    }

    init {
        // 添加隐藏的EditText用于接受输入
        hiddenInput =  InVisibleEditText(context).apply {
            isCursorVisible = false
            isLongClickable = false
            //下面的代码都是为了让输入框不可见
            setTextIsSelectable(false)
            background = null
            setTextColor(Color.TRANSPARENT)
        }
        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(hiddenInput, lp)
        // Stays disabled until onFinishInflate finds boxes, so a layout without boxes takes no
        // input.
        hiddenInput.isEnabled = false
        hiddenInput.inputType = InputType.TYPE_CLASS_NUMBER
        hiddenInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //更新界面
                if (digitMode == 1) {
                    val dViews = digitViews
                    for (i in dViews.indices) {
                        // Each box shows the character at its own index and is selected only when
                        // it is the next empty slot. For example, six boxes and text "123" fill
                        // boxes 0 to 2 and select box 3.
                        dViews[i].text = s?.getOrNull(i)?.toString()
                        dViews[i].isSelected = (s?.length == i)
                    }
                    //验证码输入结束
                    if (s != null && s.length == dViews.size) {
                        val code = s.toString()
                        listener?.onFinish(code)
                    }
                }
            }
        })
    }

    val editTextView: EditText get() = hiddenInput

    /**
     * Puts the focus in the hidden input and opens the soft keyboard, so typing fills the boxes.
     */
    fun verify() {
        hiddenInput.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(hiddenInput, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getInputView(): AppCompatEditText = hiddenInput

    /**
     * Returns an empty string unless digit mode was enabled by onFinishInflate.
     */
    fun getVerifyCode(): String = if (digitMode == 0) {
        ""
    } else {
        hiddenInput.text?.toString() ?: ""
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflated = true
        val childCount = childCount
        // More than one child means there are boxes after the hidden input; the filter then limits
        // input to one character per box.
        if (childCount > 1) {
            digitMode = 1
            hiddenInput.isEnabled = true
            hiddenInput.filters = arrayOf(InputFilter.LengthFilter(childCount - 1))
            val data = StringBuilder()
            val digits: ArrayList<TextView> = ArrayList(childCount - 1)
            var hasLong = false
            for (i in 0 until childCount - 1) {
                val child: TextView = getChildAt(i + 1) as TextView
                //拼接验证码数据
                if (!hasLong) {
                    val text = child.text
                    if (text != null && text.length == 1) {
                        data.append(text)
                    } else {
                        hasLong = true
                    }
                }
                child.inputType = InputType.TYPE_CLASS_NUMBER
                child.filters = arrayOf(InputFilter.LengthFilter(1))
                digits.add(child)
            }
            // Must be assigned before setText below, because setText triggers afterTextChanged,
            // which reads digitViews.
            digitViews = digits.toTypedArray()
            //子View预设的文本全为数字时作为初始验证码
            val temp = data.toString()
            // The collected text becomes the initial code only when it is all digits; otherwise
            // the input is cleared.
            if (TextUtils.isDigitsOnly(temp)) {
                hiddenInput.setText(temp)
            } else {
                hiddenInput.setText("")
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        inLayoutPass = true
        // Places the hidden input at the top-left with the size from onMeasure, before the boxes
        // are laid out.
        hiddenInput.layout(
            0,
            0,
            hiddenInput.measuredWidth,
            hiddenInput.measuredHeight,
        )
        super.onLayout(changed, left, top, right, bottom)
        inLayoutPass = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        inLayoutPass = true
        // super measures only the boxes; the hidden input is then measured with an exact width
        // equal to the row's measured width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        measureChild(hiddenInput, newWidthMeasureSpec, heightMeasureSpec)
        inLayoutPass = false
    }

    override fun onViewAdded(child: View?) {
        // Init-time additions pass because inflated is still false; once inflation finishes, a
        // debug build fails fast on any change to the children.
        if (EnvFlags.isDebug && inflated) throw IllegalStateException("不支持动态增删child View")
        super.onViewAdded(child)
    }

    override fun onViewRemoved(child: View?) {
        if (EnvFlags.isDebug && inflated) throw IllegalStateException("不支持动态增删child View")
        super.onViewRemoved(child)
    }

    class InVisibleEditText(context: Context?) : AppCompatEditText(context!!) {
        /**
         * Moves any selection back to the end of the text, so input always appends or deletes at
         * the end.
         */
        override fun onSelectionChanged(selStart: Int, selEnd: Int) {
            val text = getText()
            //保持光标在末尾
            if (text != null && (selStart != text.length || selEnd != text.length)) {
                setSelection(text.length, text.length)
            } else super.onSelectionChanged(selStart, selEnd)
        }
    }
}
