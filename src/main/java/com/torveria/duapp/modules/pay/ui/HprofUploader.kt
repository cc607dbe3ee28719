package com.torveria.duapp.modules.pay.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * The cash account add-card page's card number watcher (behind the digit grouping): a typed
 * number clears the input's error mark, and "next" is enabled while the number has a valid length.
 */
class HprofUploader(private val activity: CashAccountAddBankCardActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding ?: return
        binding.cardNoInput.setErrorHintVisible(false)
        binding.nextText.isEnabled = CashAccountAddBankCardActivity.isValidBankCardNumber(
            binding.cardNoInput.getContentWithoutSpace()
        )
    }
}
