/*
 * Singleton no-op whose arguments mirror TextWatcher.onTextChanged, with the text allowed null.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

/**
 * 文字监听
 */
object FsTextChangeAction : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {}
}
