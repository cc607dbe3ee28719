/*
 * Search input that fills or clears its right compound-drawable slot as focus, text and showCamera
 * change, and whose left drawable can be hidden and brought back. It registers itself in init as
 * its own focus listener and text watcher. Any exception from the base touch handling is dropped.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.log2.AppLogger

open class SearchEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {

    var clearClickListener: (() -> Unit)? = null

    var cameraClickListener: (() -> Unit)? = null

    var showCamera = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle) : super(context, attrs, defStyle)

    init {
        onFocusChangeListener = this
        setRightIconVisible(false)
        addTextChangedListener(this)
    }

    /**
     * 设置右侧图标可见性
     */
    private fun setRightIconVisible(rightIconVisible: Boolean) {
        // Keeps the left, top and bottom drawables and replaces only the right one.
        // setCompoundDrawables draws each drawable with the bounds it already has.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], if (rightIconVisible) rightDrawable else null, compoundDrawables[3])
    }

    val rightDrawable: Drawable?
        get() {
            if (showCamera) {
                text?.length
            }
            return null
        }

    /**
     * Unlike onTextChanged, losing focus clears the right slot even when showCamera is true. A
     * later text change while unfocused with showCamera true fills it again.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setRightIconVisible(
                showCamera || text?.isNotEmpty() == true
            )
        } else {
            setRightIconVisible(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setRightIconVisible(showCamera || (s.isNotEmpty() && hasFocus()))
    }

    override fun afterTextChanged(s: Editable) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The exception is logged and the event is reported as consumed by returning true.
        try {
            return super.onTouchEvent(event)
        } catch (e: Exception) {
            AppLogger.info("SearchEditText. on touch crash. $e")
        }
        return true
    }

    /**
     * Holds the last left drawable removed by setLeftIconVisible(false); restoring it does not
     * clear this field.
     */
    private var hiddenLeftDrawable: Drawable? = null

    fun setLeftIconVisible(visible: Boolean) {
        // Hiding keeps the drawable aside. A later call with true restores it when index 0 is empty.
        if (!visible && compoundDrawables[0] != null) hiddenLeftDrawable = compoundDrawables[0]
        setCompoundDrawables(if (visible) compoundDrawables[0] ?: hiddenLeftDrawable else null, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    }
}
