/*
 * Renders one selectable unsign reason row with an optional free-text input and reports clicks and
 * typed text back through two callback properties. A click records a tracking event, hides the
 * soft keyboard when the reason takes no text, and passes the reason with its group position to
 * onClickListener. Typed text is written straight into the bound AliUnSignReason and forwarded
 * through onInputChanged, while update redraws the row from the model.
 */
package com.torveria.duapp.modules.pay.view.unsignpassfree

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.postSafely
import com.torveria.duapp.modules.pay.databinding.LayoutAliUnsignPassFreeReasonBinding
import com.torveria.duapp.modules.pay.model.AliUnSignReason

class AliUnSignPassFreeReasonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AliUnSignReason>(context, attrs, defStyleAttr) {

    // Assigned from onCreateViewBinding while the base class is being constructed
    lateinit var binding: LayoutAliUnsignPassFreeReasonBinding
    /**
     * Receives the clicked reason and its position from getGroupPosition; while unset, clicks are
     * only tracked.
     */
    var onClickListener: ((data: AliUnSignReason, position: Int) -> Unit)? = null
    /**
     * Called after every text change with the bound reason object, whose text field has already
     * been updated.
     */
    var onInputChanged: ((AliUnSignReason) -> Unit)? = null
    init {
        setClickListener(this) {
            val reason = data
            // Clicks before any model is bound are ignored entirely.
            if (reason != null) {
                SensorTracker.track(
                    "", "", "",
                    ArrayMap<String, Any>(8).apply {
                        put("", reason.context ?: "")
                    }
                )

                // The keyboard is hidden only for reasons without text input, so a text-capable
                // reason keeps it open. When nothing has focus, a fresh unattached View supplies
                // the token, and such a view's windowToken is null.
                if (context is Activity && !reason.isSupportText) {
                    //隐藏键盘
                    val inputManager =
                        (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as (InputMethodManager)
                    inputManager.hideSoftInputFromWindow(
                        ((context as Activity).currentFocus ?: View(context as Activity)).windowToken,
                        0
                    )
                }

                onClickListener?.invoke(reason, getGroupPosition(this))
            }
        }
        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads from the EditText rather than s; the counter shows the character count, so
                // "abc" shows 3.
                val text = binding.etReason.text?.toString() ?: ""

                binding.tvEditCount.text = text.length.toString()
                if (data is AliUnSignReason) {
                    (data as AliUnSignReason).text = text
                    onInputChanged?.invoke(data as AliUnSignReason)
                }
            }
        })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutAliUnsignPassFreeReasonBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: AliUnSignReason) {
        super.update(model)

        binding.tvReason.text = model.context
        binding.checkbox.isSelected = model.isCheck
        binding.groupInput.visibility =
            if (model.isCheck && model.isSupportText) View.VISIBLE else View.GONE
        // setText also fires afterTextChanged, so every update refreshes the counter, writes the
        // same text back into model.text and calls onInputChanged.
        binding.etReason.setText(model.text)

        if (model.isCheck && model.isSupportText) {
            // The counter is recomputed and the cursor moved to the end, so typing continues after
            // the existing text.
            binding.tvEditCount.text = (binding.etReason.text?.toString() ?: "").length.toString()
            binding.etReason.setSelection(binding.etReason.length())
            // Posted, so the scroll runs on a later pass of the message queue instead of inside
            // update. It scrolls 50 dp converted to pixels, for example 150 px at density 3.
            postSafely(this) {
                scrollBy(0, (50 * resources.displayMetrics.density).toInt())
            }
        }
    }
}
