/*
 * Mobile number row for the add-bank-card screen, made of an input field and a modify link. The
 * init block inflates the layout, builds the binding and wires the link. A click on the link moves
 * the cursor to the end of the current number, focuses the input, shows the soft keyboard and
 * reports the click to analytics. The getters expose the input, its content and the link for the
 * hosting screen.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFinanceAddBankCardMobileNewViewBinding
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.display.KeyboardUtils

class FsAddBankCardMobileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding: LayoutFinanceAddBankCardMobileNewViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_finance_add_bank_card_mobile_new_view,
            this,
            false
        )
        addView(view)
        val duInputViewCardMobile = ViewBindings.findChildViewById<FsDuInputView>(view, R.id.duInputViewCardMobile)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.duInputViewCardMobile))
        val tvModifyMobile = ViewBindings.findChildViewById<TextView>(view, R.id.tvModifyMobile)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvModifyMobile))
        binding = LayoutFinanceAddBankCardMobileNewViewBinding.bind(view)

        // The anonymous listener holds its own lastClickTime, so the debounce applies only to this
        // link.
        tvModifyMobile.setOnClickListener(object : View.OnClickListener {
            // ignores clicks within 500ms of the previous one
            var lastClickTime: Long = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // A click that comes too soon is still reported to trackViewOnClick but does
                // nothing else; only accepted clicks update lastClickTime, so a burst of taps is
                // measured from the first.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackModifyMobileClick()
                // With empty content setSelection is skipped; otherwise the cursor goes after the
                // last character before the field takes focus.
                val length = duInputViewCardMobileContent.length
                if (length > 0) {
                    duInputViewCardMobile.etContent.setSelection(length)
                }
                duInputViewCardMobile.etContent.requestFocus()
                KeyboardUtils.showKeyboard(duInputViewCardMobile.etContent, context)
                // Both the debounced path and the full path end with this analytics call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * These getters read through binding on each access, so they are valid only after init has
     * assigned it.
     */
    val duInputViewCardMobile get() = binding.duInputViewCardMobile

    val duInputViewCardMobileContent get() = binding.duInputViewCardMobile.content

    val tvModifyMobile get() = binding.tvModifyMobile

}
