/*
 * Builds an update-reminder dialog from the title, content, button texts, showClose flag and click
 * listeners held by BaseUpdateReminderDialog, plus its own checkbox settings, all read once in
 * onCreate. The close icon and both buttons dismiss the dialog first and then call the matching
 * listener from the base class. The close icon also runs closeCallback before dismissal. An
 * optional checkbox reports each change of its checked state through checkedChangeCallback.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.melnetec.seller.R

class AppUpdateReminderDialog(context: Context) : BaseUpdateReminderDialog(context) {
    /**
     * Read only in onCreate, so set it before the dialog is shown. Changing it afterwards does not
     * change the checkbox visibility.
     */
    @JvmField
    var checkBoxVisible = false
    @JvmField
    var checkedChangeCallback: ((isChecked: Boolean) -> Unit)? = null
    /** Runs when the close icon is tapped, before the dialog is dismissed. */
    var closeCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493159)
        val tvTitle = findViewById<TextView?>(R.id.tvTitle)
        val tvContent = findViewById<TextView?>(R.id.tvContent)
        val tvNegative = findViewById<TextView?>(R.id.tvNegative)
        val tvPositive = findViewById<TextView?>(R.id.tvPositive)
        val ivClose = findViewById<ImageView?>(R.id.ivClose)
        val cbUpdateCheck = findViewById<CheckBox?>(R.id.cbUpdateCheck)
        tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvTitle?.text = title
        tvContent?.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvContent?.text = content
        // Lets the content text scroll within the TextView when it is taller than the view.
        tvContent?.movementMethod = ScrollingMovementMethod()
        tvNegative?.visibility = if (negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvNegative?.text = negativeText
        tvPositive?.visibility = if (positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvPositive?.text = positiveText
        ivClose?.visibility = if (showClose) View.VISIBLE else View.GONE
        // closeCallback runs before dismissal and closeClickListener after it. Keep this order, since
        // the two hooks see different dialog states.
        ivClose?.setOnClickListener { v: View? ->
            closeCallback?.invoke()
            dismiss()
            closeClickListener?.onClick(v)
        }
        // Dismissal comes before the listener, so a listener that opens another dialog or reads
        // this one's state sees it already dismissed.
        tvNegative?.setOnClickListener { v: View? ->
            dismiss()
            negativeClickListener?.onClick(v)
        }
        tvPositive?.setOnClickListener { v: View? ->
            dismiss()
            positiveClickListener?.onClick(v)
        }
        cbUpdateCheck?.visibility = if (checkBoxVisible) View.VISIBLE else View.GONE
        // The callback receives every toggle, unchecking included. Nothing is stored here, so the
        // caller must keep the chosen state itself.
        cbUpdateCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
            checkedChangeCallback?.invoke(isChecked)

        }
    }

    companion object {
        const val defaultValue = 0
    }
}
