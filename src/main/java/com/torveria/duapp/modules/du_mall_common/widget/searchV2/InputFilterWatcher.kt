/*
 * Strips characters that CharFilterUtils.isAllowedChar rejects from an EditText after each edit,
 * and passes only accepted text to callback. When it finds a rejected character, it rewrites
 * editText with the filtered text, moves the cursor to the end, shows a notice and skips callback.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.torveria.duapp.common.utils.CharFilterUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

class InputFilterWatcher(
    val editText: EditText,
    val callback: (text: String) -> Unit
) : TextWatcher {

    val enabled = true

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * If this watcher is registered on editText, setText re-enters this method with the filtered
     * text. That text then passes unchanged and reaches callback, which is why the rewrite branch
     * returns early.
     */
    override fun afterTextChanged(s: Editable) {
        var text = s.toString()
        if(enabled) {
            // 过滤掉不允许输入的字符
            val sb = StringBuilder()
            text.forEach {
                if (CharFilterUtils.isAllowedChar(it)) {
                    sb.append(it)
                }
            }
            if (sb.length != text.length) {
                val filteredText = sb.toString()
                text = filteredText
            }

            if(text != s.toString()) {
                editText.setText(text)
                editText.setSelection(editText.length())
                ToastUtils.showToast(R.string.common_text_filter_notice_v1.getStringRes())
                return
            }
        }

        callback(text)
    }


}
