package com.torveria.duapp.hawk.render.view.edit

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text of hawk's input component: reports selection changes and single backspaces,
 * including those on an empty field, which TextWatcher never sees.
 */
open class HawkEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    fun interface SelectionListener {
        fun onSelectionChanged(selectionStart: Int, selectionEnd: Int)
    }

    var onSelectionChangeListener: SelectionListener? = null

    var backSpaceListener: DeleteAwareInputConnection.OnDeleteListener? = null

    /** The connection last handed to the input method; the component drops its listener on reset. */
    var inputConnection: DeleteAwareInputConnection? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangeListener?.onSelectionChanged(selStart, selEnd)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val target = super.onCreateInputConnection(outAttrs) ?: return null
        return DeleteAwareInputConnection(target, true).also {
            it.deleteListener = backSpaceListener
            inputConnection = it
        }
    }
}
