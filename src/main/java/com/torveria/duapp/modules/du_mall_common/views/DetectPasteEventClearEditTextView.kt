/*
 * Clearable edit text that writes an error-level log entry whenever the paste action is chosen
 * from the text context menu.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import app.log2.AppLogger
import com.torveria.duapp.common.widget.ClearEditText

class DetectPasteEventClearEditTextView :ClearEditText{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle): super(context, attrs, defStyle)

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Super runs first so the paste is applied normally, and its result is returned unchanged
        // for every id.
        val result = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) {
            AppLogger.tag("DetectPasteEventEditText").error("detected the edittext paste event")
        }
        return result
    }

    var onPasteListener: UploadCallback?
        get() = null
        set(value) {}

    /** Listener type of onPasteListener. */
    interface UploadCallback
}
