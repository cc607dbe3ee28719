/*
 * Re-runs the fragment's submit-button check after every edit of the text it watches; the other
 * two callbacks do nothing.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.real_name

import android.text.Editable
import android.text.TextWatcher

class InputWatcher(private val fragment: MerchantIdentificationFragmentV2): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        fragment.refreshSubmitEnabled()
    }

}
