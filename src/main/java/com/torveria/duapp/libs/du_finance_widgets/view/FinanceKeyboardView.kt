/*
 * Presents a 3-column numeric keypad and keeps the typed characters in inputText, capped at six.
 * The adapter's key callback edits inputText, then hands the whole current string to the callback
 * set through setKeyPressCallback. Keys are added to the adapter in init before it is attached to
 * the RecyclerView.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.du_finance_widgets.adapter.KeyBoardAdapter
import com.torveria.duapp.libs.du_finance_widgets.decoration.FinanceGridDecoration
import app.display.ScreenUtils as DensityUtils2

/**
 * 键盘view
 */
class FinanceKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var keyPressCallback: ((String) -> Unit)? = null

    /**
     * 按钮点击回调 参数为当前完整输入内容
     */
    fun setKeyPressCallback(callback: ((String) -> Unit)?) {
        keyPressCallback = callback
    }

    /**
     * Public and writable, so callers can clear or preset it; the next key press continues from
     * whatever it holds.
     */
    var inputText = ""

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.finance_keyboard, this, false)
        addView(root)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerView)
            )

        val adapter = KeyBoardAdapter {
            // Once six characters are held, digit keys return early and no callback fires, while
            // DEL and EMPTY still pass. For example, "123456" plus "7" is ignored, and DEL gives
            // "12345".
            if (inputText.length >= 6 && it != "EMPTY" && it != "DEL") return@KeyBoardAdapter
            if (it == "DEL") {
                if (inputText.isNotEmpty()) {
                    inputText = inputText.dropLast(1)
                }
            } else if (it != "EMPTY") {
                inputText += it
                inputText = inputText.take(6)
            }
            keyPressCallback?.invoke(inputText)
        }

        (1..12).forEach { int ->
            adapter.items.apply {
                if (int in 1..9) this += int.toString()
                if (int == 10) this += "EMPTY"
                if (int == 11) this += "0"
                if (int == 12) this += "DEL"
            }
        }
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.addItemDecoration(
            FinanceGridDecoration(
                DensityUtils2.dp2px(6),
                DensityUtils2.dp2px(6)
            )
        )
    }
}
