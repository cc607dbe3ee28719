/*
 * A bottom dialog that shows a title, a text body and an optional single confirm button, all read
 * from its arguments Bundle under the companion keys, and that just dismisses itself on confirm.
 * setupContent uses binding, which is only assigned in createCustomContent, so that method has to
 * run first or the lateinit access throws.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOrderAsSimpleBottomDialogBinding

class AsSimpleButtonBottomDialog : AsBaseBottomDialog() {

    /**
     * Computed once when the dialog is built: 300 dp converted to pixels, returned as the minimum
     * height.
     */
    val height = ScreenUtils.dpToPx(300)

    override fun getMinHeight(): Int {
        return height
    }

    override fun getTitleBarStyle(): TitleBarStyle? {
        // The safe cast yields null when the key is missing or holds another type.
        return arguments?.getSerializable(KEY_TITLE_BAR_STYLE) as? TitleBarStyle
    }

    override fun onConfirmClick() {
        dismiss()
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return LayoutOrderAsSimpleBottomDialogBinding.inflate(inflater, parent).also {
            binding = it
        }
    }

    override fun setupContent() {
        showTitleBarDivider()
        val args=arguments
        setTitleText(args?.getCharSequence(KEY_TITLE,"")?:"")
        binding.contentView.text=args?.getCharSequence(KEY_CONTENT,"")
        val btnText=args?.getCharSequence(KEY_BUTTON_TEXT)
        // With a null or empty button text the default positive label is kept, and the whole
        // bottom action area is hidden below.
        if (!btnText.isNullOrEmpty()){
            setPositiveButtonText(btnText)
        }
        val btnIsVisible = !btnText.isNullOrEmpty()
        setBottomActionVisible(btnIsVisible)

    }

    lateinit var binding:LayoutOrderAsSimpleBottomDialogBinding

    companion object{
        // 定义 Bundle 键名常量
        const val KEY_TITLE = "key_title"
        const val KEY_CONTENT = "key_content"
        const val KEY_TITLE_BAR_STYLE = "key_title_bar_style"
        const val KEY_BUTTON_TEXT = "key_button_text"



    }
}
