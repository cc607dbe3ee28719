/*
 * Shows one smart-recognition row of the address form: a label, a paste box, a clear button and a
 * recognize button in a horizontal line. The binding is inflated as a property before the init
 * block adds padding and listeners. A host pushes an AddressFormItemModel through update, which
 * sets the label and hint and resets the input. The host then reacts through onRecognizeClick and
 * onClearClick and reads the text with getPasteText.
 */
package com.torveria.duapp.modules.du_mall_address.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_address.databinding.ViewAddressFormRecognizeItemBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfigForModularId
import app.display.ScreenUtils

/**
 * 智能识别输入项 View
 *
 * 包含标签、粘贴输入框（EditText）、清除按钮和智能识别按钮。
 *
 * - 提供 [getPasteText] 读取输入内容。
 * - 提供 [onRecognizeClick] 回调通知上层发起识别。
 * - 提供 [onClearClick] 回调，在清空输入框后通知上层。
 */
class AddressFormRecognizeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val userConfigProvider: (() -> UserAddressConfigModel?)? = null
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any> {

    /**
     * Inflated during property initialization, so it already exists when the init block below
     * calls setupListeners; declaring it under the init block would leave it unset there.
     */
    @JvmField val binding: ViewAddressFormRecognizeItemBinding = inflateBinding()

    /** 智能识别按钮点击回调 */
    var onRecognizeClick: (() -> Unit)? = null

    /** 清除按钮点击回调（在清空输入框之后调用） */
    var onClearClick: (() -> Unit)? = null

    /** 粘贴输入框引用 */
    fun getEtPaste(): EditText = binding.etPaste

    /**
     * Returns an empty string, not null, when nothing is typed.
     */
    fun getPasteText(): String = binding.etPaste.text.toString()

    /** 清除按钮引用 */
    fun getTvClear(): AppCompatTextView = binding.tvClear

    /** 智能识别按钮引用 */
    fun getTvRecognize(): ShapeTextView = binding.tvRecognize

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        setPadding(
            ScreenUtils.dpToPx(20f),
            ScreenUtils.dpToPx(12f),
            ScreenUtils.dpToPx(20f),
            ScreenUtils.dpToPx(12f)
        )

        setupListeners()
    }

    /**
     * [ValueObserver] 回调。
     * 更新标签文本和占位提示，清空输入内容并隐藏粘贴操作区。
     *
     * @param item 表单字段模型数据
     */
    override fun update(item: Any) {
        // Throws ClassCastException if any other model type is passed.
        val formItem = item as AddressFormItemModel
        val formItemData = formItem.configItem
        // 标签显示将直接使用数据
        binding.tvLabel.text = formItemData.labelName.orEmpty()
        // hint使用本地的字段控制
        binding.etPaste.hint = hintTextFromConfigForModularId(formItemData.modularId, userConfigProvider?.invoke()) ?: ""
        // 清空上一次的输入
        binding.etPaste.setText("")
        // Runs after setText, so the options area ends hidden even if the text watcher reacted to
        // the cleared text.
        binding.llPasteOptions.visibility = View.GONE
    }

    // region ========== 初始化 ==========

    private fun inflateBinding(): ViewAddressFormRecognizeItemBinding {
        // Passing this as root attaches the layout's children to this view, and bind then finds
        // them in it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_address_form_recognize_item, this)
        return ViewAddressFormRecognizeItemBinding.bind(view)
    }

    private fun setupListeners() {
        // The watcher receives this view and also fires for the programmatic clears in update and
        // on the clear button.
        binding.etPaste.addTextChangedListener(RecognizeItemTextWatcher(this))

        binding.tvClear.setDefaultClickListener {
            // The text watcher sees the cleared text first, and onClearClick runs only afterwards,
            // on the already empty box.
            binding.etPaste.setText("")
            onClearClick?.invoke()
        }

        binding.tvRecognize.setDefaultClickListener {
            onRecognizeClick?.invoke()
        }
    }
    // endregion
}
