/*
 * Singleton function object accepting a nullable Editable, including null, and doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.text.Editable

/**
 * 编辑框
 */
object FsEditableAction : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {}
}
