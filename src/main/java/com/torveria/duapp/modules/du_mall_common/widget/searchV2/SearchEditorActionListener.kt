package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

/** The keyboard's search action hides the keyboard and hands the input text to onSearch. */
class SearchEditorActionListener(
    private val editText: EditText,
    private val onSearch: (key: String) -> Unit,
    private val helper: SearchViewHelper
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        helper.hideKeyboard()
        onSearch(editText.text.toString())
        return true
    }
}
