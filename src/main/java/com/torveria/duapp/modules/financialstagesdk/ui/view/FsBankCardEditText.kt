/*
 * Card-number field built on the clearable edit text that accepts only digits, spaces and
 * asterisks.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

class FsBankCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : FsClearEditText(context, attrs, defStyleAttr) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = DigitsKeyListener.getInstance("0123456789 *")
        addTextChangedListener(BankCardSpacingWatcher(this))
    }

    /**
     * Only spaces are stripped, so "6222 **34" gives "6222**34", and null text gives an empty
     * string.
     */
    val cardNumber: String get() = text?.toString()?.replace(" ", "") ?: ""
}
