/*
 * Fragment-based version of AppUpdateReminderDialog. It returns the same layout id from
 * getLayoutId and configures its views in initView, using title, content, showClose and the click
 * listeners from BaseUpdateNewDialog. These fields are read only when initView runs, so they must
 * be set before then. The close icon and both buttons dismiss with dismissAllowingStateLoss before
 * calling their listener, and the checkbox forwards each change to checkedChangeCallback.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.melnetec.seller.R

class AppUpdateReminderNewDialog : BaseUpdateNewDialog() {
    @JvmField
    var checkBoxVisible = false
    @JvmField
    var checkedChangeCallback: ((isChecked: Boolean) -> Unit)? = null
    /** Runs when the close icon is tapped, before the dialog is dismissed. */
    var closeCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return 2131493159
    }

    override fun initView(view: View?) {
        // Without a view nothing is bound, so no button reacts to taps and checkedChangeCallback
        // is never called.
        if (view == null) return
        val tvTitle = view.findViewById<TextView?>(R.id.tvTitle)
        val tvContent = view.findViewById<TextView?>(R.id.tvContent)
        val tvNegative = view.findViewById<TextView?>(R.id.tvNegative)
        val tvPositive = view.findViewById<TextView?>(R.id.tvPositive)
        val ivClose = view.findViewById<ImageView?>(R.id.ivClose)
        val cbUpdateCheck = view.findViewById<CheckBox?>(R.id.cbUpdateCheck)
        tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvTitle?.text = title
        tvContent?.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvContent?.text = content
        // This movement method lets content longer than the TextView's height be scrolled.
        tvContent?.movementMethod = ScrollingMovementMethod()
        tvNegative?.visibility = if (negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvNegative?.text = negativeText
        tvPositive?.visibility = if (positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvPositive?.text = positiveText
        ivClose?.visibility = if (showClose) View.VISIBLE else View.GONE
        ivClose?.setOnClickListener { v: View? ->
            closeCallback?.invoke()
            // closeCallback runs before dismissal and closeClickListener after it.
            // dismissAllowingStateLoss does not throw if the host state is already saved.
            dismissAllowingStateLoss()
            closeClickListener?.onClick(v)
        }
        // Negative and positive taps work the same way: close first, then notify, so their
        // listeners run against a fragment that is already being dismissed.
        tvNegative?.setOnClickListener { v: View? ->
            dismissAllowingStateLoss()
            negativeClickListener?.onClick(v)
        }
        tvPositive?.setOnClickListener { v: View? ->
            dismissAllowingStateLoss()
            positiveClickListener?.onClick(v)
        }
        // checkBoxVisible only toggles visibility. The change listener below is attached even
        // while the box is hidden.
        cbUpdateCheck?.visibility = if (checkBoxVisible) View.VISIBLE else View.GONE
        cbUpdateCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
            checkedChangeCallback?.invoke(isChecked)

        }
    }

    companion object {
        const val defaultValue = 0
    }
}
