/*
 * Singleton no-op with the same four-argument shape as FsTextChangeAction, also ignoring every
 * argument.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

/**
 * 文字监听2
 */
object FsTextChangeAction2 : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {}
}
