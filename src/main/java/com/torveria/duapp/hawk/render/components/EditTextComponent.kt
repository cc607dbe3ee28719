/*
 * Backs a text input component with a HawkEditTextView, built single-line with no padding and a
 * transparent background, and wired to watchers for text, focus, selection, editor actions and
 * backspace. Props with a HawkProp id either change the view at once or only store a value in a
 * field. The font fields are stored by setFontSize, setFontWeight and setFontFamily and take
 * effect only when onCreate applies them to the paint. readOnly and multiline are read by
 * setMaxLength, setSecureTextEntry and setKeyboardType, so their effect depends on which prop is
 * applied first. onEvent handles focus, blur and set-text commands, and resetView clears the view
 * and font fields for reuse.
 */
package com.torveria.duapp.hawk.render.components

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import animation3.DimensionUtils
import app.text.TypefaceLoader
import com.torveria.duapp.hawk.annotations.HawkProp
import com.torveria.duapp.hawk.event.CounterEmitter
import com.torveria.duapp.hawk.event.EventEmitterWrapper
import com.torveria.duapp.hawk.render.view.edit.HawkEditTextView
import com.torveria.duapp.hawk.runtime.HawkInstance
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext
import action.AppLogBridge
import org.json.JSONObject

/**
 * EditText 组件
 */
class EditTextComponent(runtime: HawkRuntimeContext) : BaseViewComponent<View, EventEmitterWrapper>(runtime) {
    
    companion object {
        const val INITIAL_VALUE = 0
        
        /**
         * 设置 EditText 的水平对齐方式
         * 保留垂直对齐标志，替换其余对齐标志
         */
        @JvmStatic
        fun setVerticalGravity(editText: HawkEditTextView, gravity: Int) {
            // Vertical bits are kept and the rest replaced: with START|CENTER_VERTICAL, passing
            // END gives END|CENTER_VERTICAL.
            val currentGravity = editText.gravity
            val verticalGravity = currentGravity and Gravity.VERTICAL_GRAVITY_MASK
            editText.setGravity(gravity or verticalGravity)
        }
    }
    
    /**
     * Stored in pixels, because setFontSize and resetView convert from dp before storing.
     */
    @JvmField
    var fontSize: Float = 0f
    @JvmField
    var fontWeight: Int = 0
    /**
     * An empty value means onCreate falls back to the default typeface.
     */
    @JvmField
    var fontFamily: String = ""
    @JvmField
    var readOnly = false
    @JvmField
    var multiline = false
    /**
     * Holds the normalised limit, where any value of 0 or below becomes Int.MAX_VALUE.
     */
    @JvmField
    var maxLength = 0
    
    override fun createEventEmitter(tag: Long): EventEmitterWrapper {
        return CounterEmitter(tag)
    }
    
    override fun createView(context: HawkRuntimeContext): View {
        val editText = HawkEditTextView(context).apply {
            background = ColorDrawable(0) // 透明背景
            includeFontPadding = true
            setPadding(0, 0, 0, 0)
            textSize = 14f
            setSingleLine(true)
            setHorizontallyScrolling(true)
            maxLines = 1
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            textSize = 14f
        }
        
        // 设置监听器
        editText.addTextChangedListener(EditTextWatcher(editText, this))
        // Each listener is given this component, which lets view events reach its event emitter.
        editText.onFocusChangeListener = EditTextFocusListener(editText, this)
        editText.onSelectionChangeListener = SelectionChangeListener(this)
        editText.setOnEditorActionListener(EditTextEditorActionListener(editText, this))
        editText.backSpaceListener = BackspaceKeyListener(this)
        
        return editText
    }
    
    override fun getViewId(): Long {
        return 15307198L
    }
    
    override fun onCreate() {
        // Only a HawkEditTextView gets the stored font; any other view is left as it is.
        view?.let { view ->
            if (view is HawkEditTextView) {
                val assetManager = HawkInstance.assetsManager
                val fontStyle = TypefaceLoader.FontStyle(Typeface.NORMAL, fontWeight)
                
                // 设置字体，未指定字体时使用默认字体
                if (fontFamily.isNotEmpty() && assetManager != null) {
                    val typeface = TypefaceLoader.getTypeface(fontFamily, fontStyle, assetManager)
                    view.paint.typeface = typeface
                } else {
                    fontStyle.applyToPaint(view.paint, Typeface.DEFAULT)
                }
                
                // 优化文本渲染
                view.paint.isSubpixelText = true
                
                // 设置字体大小（像素）
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            }
        }
    }
    
    /**
     * 清理资源
     * 当组件被销毁或重用时调用，重置 view 与字体状态
     */
    override fun resetView(): View? {
        // Every reset clears the text, hint, input connection listener and focus. It
        // also resets the font fields to 14dp, weight 400 and no family.
        val editView = super.resetView() as HawkEditTextView?
        
        // 清理 view 状态
        editView?.apply {
            // 清除文本和提示
            setText(null)
            // Dropping the inputConnection's delete listener keeps the reused view from calling
            // back into the old listener.
            hint = null
            
            // 清除输入法连接引用
            inputConnection?.deleteListener = null
            
            // 清除焦点
            clearFocus()
        }
        
        // 重置到初始值
        fontSize = DimensionUtils.dpToPx(14f)
        
        fontWeight = 400
        
        // 清除字体相关设置
        fontFamily = ""
        
        return editView
    }
    
    override fun onEvent(type: Int, params: JSONObject) {
        when (type) {
            15 -> { // 聚焦并显示软键盘
                // Event 15 requests focus and then asks the input method service, reached through
                // the runtime context, to show the keyboard implicitly.
                val view = view as? HawkEditTextView ?: return
                
                view.requestFocus()
                
                // 显示软键盘
                val activity = runtime
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            
            16 -> { // 失焦并隐藏软键盘
                val view = view as? HawkEditTextView ?: return
                
                // Event 16 clears focus and hides the keyboard using the view's window token.
                view.clearFocus()
                
                // 隐藏软键盘
                val activity = runtime
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            
            17 -> { // 设置文本与选区
                val view = view as? HawkEditTextView ?: return
                
                // A missing "text" key reads as an empty string, and missing positions default to
                // -1, which fails the range check below.
                val text = params.optString("text")
                val selectionStart = params.optInt("start", -1)
                val selectionEnd = params.optInt("end", -1)
                
                // 设置文本
                if (text != view.text.toString()) {
                    // Text is only replaced when it differs, so the cursor and the text watcher
                    // are left alone for an unchanged value.
                    view.setText(text)
                }
                
                // 设置选择
                val textLength = view.text?.length ?: return
                // Both ends must lie in 0..length: for "abc", start 1 and end 3 select "bc", while
                // start 4 is logged and the selection is left unchanged.
                if (textLength != -1 && selectionStart <= textLength && selectionEnd <= textLength 
                    && selectionStart >= 0 && selectionEnd >= 0) {
                    view.setSelection(selectionStart, selectionEnd)
                } else {
                    AppLogBridge.logErrorWithTag("HWEditTextComponentInstance", "kSetTextAndSelection failed : textLength=$textLength selectionStart=$selectionStart selectionEnd=$selectionEnd")
                }
            }
            
            else -> {}
        }
    }
    
    // ========== EditText Props 设置 ==========
    
    /**
     * 默认值
     */
    @HawkProp(name = 601)
    fun setDefaultValue(view: HawkEditTextView, value: String?) {
        val text = view.text
        var shouldSetText = false
        
        // 仅在当前没有文本时设置默认值
        if (text.isNullOrEmpty()) {
            shouldSetText = true
        }
        
        if (shouldSetText) {
            view.setText(value ?: "")
            // The cursor moves to the end of the inserted default.
            view.setSelection(view.text?.length ?: 0)
        }
    }
    
    /**
     * 值
     */
    @HawkProp(name = 600)
    fun setValue(view: HawkEditTextView, value: String?) {
        val currentText = view.text?.toString() ?: ""
        val newValue = value ?: ""
        
        // Comparing first avoids a setText that would fire the text watcher and move the cursor
        // when the value is unchanged.
        if (currentText != newValue) {
            view.setText(newValue)
            view.setSelection(view.text?.length ?: 0)
        }
    }
    
    /**
     * 占位符
     */
    @HawkProp(name = 603)
    fun setPlaceholder(view: HawkEditTextView, value: String?) {
        view.hint = value ?: ""
    }
    
    /**
     * 可编辑
     */
    @HawkProp(name = 607)
    fun setEditable(view: HawkEditTextView, editable: Boolean) {
        // Enabled, focusable, long-click and touch focus change together; setReadOnly and
        // setContextMenuHidden write some of the same flags, so the last prop applied wins.
        view.isEnabled = editable
        // 根据可编辑属性设置焦点
        view.isFocusable = editable
        view.isLongClickable = editable
        view.isFocusableInTouchMode = editable
    }
    
    /**
     * 可选择
     * 该属性不做处理
     */
    @HawkProp(name = 613)
    fun setSelectable(view: HawkEditTextView, selectable: Boolean) {
    }
    
    /**
     * 最大长度
     */
    @HawkProp(name = 606)
    fun setMaxLength(view: HawkEditTextView, value: Int) {
        // Example: 0 or -5 gives Int.MAX_VALUE and no LengthFilter, while 20 adds
        // LengthFilter(20).
        maxLength = if (value <= 0) Int.MAX_VALUE else value
        
        val filters = mutableListOf<InputFilter>()
        
        // 如果设置了有效的最大长度限制
        if (maxLength < Int.MAX_VALUE) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }
        
        // 如果设置了只读，添加过滤器阻止所有输入
        if (readOnly) {
            // setReadOnly does not rebuild the filters, so this filter is present only if readOnly
            // was already true when this prop ran.
            filters.add(EmptyInputFilter())
        }
        
        // The new array replaces every filter on the view, including any added earlier.
        view.filters = filters.toTypedArray()
    }
    
    /**
     * 行数
     */
    @HawkProp(name = 602)
    fun setMultiline(view: HawkEditTextView, value: Boolean) {
        // The stored flag is read later by setSecureTextEntry and setKeyboardType.
        multiline = value
        view.setSingleLine(!value)
        
        if (value) {
            // 多行模式
            view.setHorizontallyScrolling(false)
        } else {
            // 单行模式
            view.setHorizontallyScrolling(true)
        }
    }
    
    /**
     * 返回键类型
     */
    @HawkProp(name = 605)
    fun setReturnKeyType(view: HawkEditTextView, value: Int) {
        // Values 2 to 5 pick GO, NEXT, SEARCH and SEND; every other value, including 0 and 1,
        // gives DONE.
        val imeOptions = when (value) {
            2 -> EditorInfo.IME_ACTION_GO
            3 -> EditorInfo.IME_ACTION_NEXT
            4 -> EditorInfo.IME_ACTION_SEARCH
            5 -> EditorInfo.IME_ACTION_SEND
            else -> EditorInfo.IME_ACTION_DONE
        }
        
        view.imeOptions = imeOptions
    }
    
    /**
     * 占位符颜色
     */
    @HawkProp(name = 604)
    fun setPlaceholderTextColor(view: HawkEditTextView, value: Int) {
        view.setHintTextColor(value)
    }
    
    /**
     * 自动聚焦
     */
    @HawkProp(name = 618)
    fun setAutoFocus(view: HawkEditTextView, autoFocus: Boolean) {
        if (autoFocus) {
            // Posting defers the action to a later pass of the view's message queue; false posts
            // nothing and does not clear focus.
            view.post(ViewActionRunnable(0, view, this))
        }
    }
    
    /**
     * 聚焦时选择所有文本
     */
    @HawkProp(name = 622)
    fun setSelectTextOnFocus(view: HawkEditTextView, value: Boolean) {
        if (value) {
            // Only true is applied, so false leaves an earlier select-all setting in place.
            view.setSelectAllOnFocus(true)
        }
    }
    
    /**
     * 选中颜色
     */
    @HawkProp(name = 623)
    fun setSelectionColor(view: HawkEditTextView, value: Int) {
        // The cursor and handle drawable getters exist from API 29, so on older versions the
        // colour is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 设置光标颜色
            view.textCursorDrawable?.setTint(value)
            
            // 设置选择手柄颜色
            view.textSelectHandle?.setTint(value)
            view.textSelectHandleLeft?.setTint(value)
            view.textSelectHandleRight?.setTint(value)
        }
    }
    
    /**
     * 安全文本输入
     */
    @HawkProp(name = 611)
    fun setSecureTextEntry(view: HawkEditTextView, value: Boolean) {
        // Changing the transformation method can move the cursor, so the old position is saved
        // first.
        val selection = view.selectionStart
        
        if (value) {
            // 密码模式
            view.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            // 普通文本模式
            view.transformationMethod = if (multiline) null else SingleLineTransformationMethod.getInstance()
        }
        
        // 恢复光标位置
        val length = view.text?.length ?: 0
        // Clamping covers a -1 selectionStart and any text shorter than the saved position.
        view.setSelection(selection.coerceIn(0, length))
    }
    
    /**
     * 字体大小
     */
    @HawkProp(name = 629)
    fun setFontSize(view: HawkEditTextView, value: Float) {
        // NaN, zero and negative sizes are ignored; a valid dp value is stored in pixels and only
        // applied when onCreate runs.
        if (!value.isNaN() && value > 0) {
            fontSize = DimensionUtils.dpToPx(value)
        }
    }
    
    /**
     * 字体字重
     */
    @HawkProp(name = 630)
    fun setFontWeight(view: HawkEditTextView, value: Int) {
        // Zero or negative weights leave the current weight; like the size, it only reaches the
        // paint in onCreate.
        if (value > 0) {
            this.fontWeight = value
        }
    }
    
    /**
     * 字体家族
     */
    @HawkProp(name = 631)
    fun setFontFamily(view: HawkEditTextView, value: String) {
        // An empty string cannot clear a family once set; only resetView clears it.
        if (value.isNotEmpty()) {
            this.fontFamily = value
        }
    }
    
    /**
     * 文本对齐
     */
    @HawkProp(name = 610)
    fun setTextAlign(view: HawkEditTextView, value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The EditTextHelper call runs on API 26 and above before gravity is set.
            EditTextHelper.applyDefaultJustification(view)
        }
        
        // 设置对齐方式
        when (value) {
            // Codes 0, 1 and 2 map to START, CENTER_HORIZONTAL and END; any other code gives
            // NO_GRAVITY and a warning, and vertical gravity is kept in every case.
            0 -> { // left
                setVerticalGravity(view, Gravity.START)
            }
            1 -> { // center
                setVerticalGravity(view, Gravity.CENTER_HORIZONTAL)
            }
            2 -> { // right
                setVerticalGravity(view, Gravity.END)
            }
            else -> {
                // 默认值
                setVerticalGravity(view, Gravity.NO_GRAVITY)
                AppLogBridge.logWarning("HWEditTextComponentInstance", "Invalid textAlign value: $value, using default")
            }
        }
    }
    
    /**
     * 上下文菜单隐藏
     */
    @HawkProp(name = 619)
    fun setContextMenuHidden(view: HawkEditTextView, value: Boolean) {
        // Long-press is what opens the copy and paste menu, so turning it off hides that menu.
        view.isLongClickable = !value
    }
    
    /**
     * 光标隐藏
     */
    @HawkProp(name = 620)
    fun setCaretHidden(view: HawkEditTextView, value: Boolean) {
        view.isCursorVisible = !value
    }
    
    /**
     * 键盘类型
     */
    @HawkProp(name = 614)
    fun setKeyboardType(view: HawkEditTextView, value: Int) {
        when (value) {
            // Codes 1 and 3 both give a plain number pad, and an unknown code keeps the current
            // input type.
            0 -> view.inputType = InputType.TYPE_CLASS_TEXT
            1 -> view.inputType = InputType.TYPE_CLASS_NUMBER
            2 -> view.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            3 -> view.inputType = InputType.TYPE_CLASS_NUMBER
            4 -> view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            5 -> view.inputType = InputType.TYPE_CLASS_PHONE
            6 -> view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            else -> {}
        }
        
        // 如果是多行模式，添加多行标志
        if (multiline) {
            // The multiline flag is only added if setMultiline ran first; a later setMultiline
            // does not touch the input type.
            view.inputType = view.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }
    
    /**
     * 是否只读
     */
    @HawkProp(name = 615)
    fun setReadOnly(view: HawkEditTextView, value: Boolean) {
        readOnly = value
        // Turns off enabled and focus, the same flags setEditable turns on; input filters are not
        // rebuilt here.
        view.isEnabled = !value
        view.isFocusable = !value
        view.isFocusableInTouchMode = !value
    }
}
