/*
 * Reformats a card-number field as the user types, putting a space after every four characters and
 * keeping the cursor after the same count of non-space characters as before. afterTextChanged
 * rewrites the whole text, which fires the watcher again; the isEditing flag makes that nested
 * call return at once.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

class BankCardSpacingWatcher(
    private val editText: FsBankCardEditText
) : TextWatcher {
    // 防止 replace 再次触发回调时重复处理
    private var isEditing = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (isEditing) return
        isEditing = true
        try {
            val cursorPos = Selection.getSelectionStart(s).coerceIn(0, s.length)
            // Spaces before the cursor are removed, so digitCount counts only the characters the
            // user actually typed ahead of it.
            val beforeStr = s.toString().substring(0, cursorPos).replace(" ", "")
            val digitCount = beforeStr.length
            val raw = s.toString().replace(" ", "")
            val formatted = buildString {
                for (i in raw.indices) {
                    if (i > 0 && i % 4 == 0) append(' ')
                    append(raw[i])
                }
            }

            if (formatted != s.toString()) {
                s.replace(0, s.length, formatted)
            }

            // Walks the new text until digitCount non-space characters are passed; e.g. cursor
            // after 5 digits of "1234 5678" gives newCursor 6, just after the 5.
            var newCursor = 0
            var countDigits = 0
            for (i in formatted.indices) {
                if (countDigits >= digitCount) break
                if (formatted[i] != ' ') countDigits++
                newCursor++
            }

            val safePos = newCursor.coerceIn(0, editText.text?.length ?: 0)
            // 只有有内容时才设置光标
            if((editText.text?.length ?: 0) > 0) {
                editText.setSelection(safePos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isEditing = false
        }
    }
}
