package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Finds the search input under [root] and shows or hides the soft keyboard for it. */
class SearchViewHelper(private val root: View) {

    /** The watcher a caller keeps on the input, so it can be swapped without doubling. */
    var textWatcher: TextWatcher? = null

    /** The first EditText under root, or null when there is none. */
    fun inputView(): EditText? = getEditText()

    fun getEditText(): EditText? = findEditText(root)

    fun showKeyboard() {
        val editText = getEditText() ?: return
        editText.requestFocus()
        inputMethodManager()?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val editText = getEditText() ?: return
        inputMethodManager()?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    private fun inputMethodManager(): InputMethodManager? =
        root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findEditText(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
