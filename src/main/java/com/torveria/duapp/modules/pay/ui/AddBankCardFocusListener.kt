package com.torveria.duapp.modules.pay.ui

import android.view.View

/**
 * The card number field of [activity]: when it loses focus with a number that is not a valid
 * card number, its error hint shows; an empty field or a field that has focus shows none.
 */
class AddBankCardFocusListener(private val activity: AddBankCardActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val input = activity.binding.cardNoInput
        input.setErrorHintVisible(
            !hasFocus && input.getContent().isNotEmpty() &&
                !AddBankCardActivity.isValidCardNo(input.getContentWithoutSpace())
        )
    }
}
