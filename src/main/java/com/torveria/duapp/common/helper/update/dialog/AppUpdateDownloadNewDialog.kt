/*
 * Fragment-based counterpart of AppUpdateDownloadDialog. It returns the same layout id from
 * getLayoutId and binds title, buttons and progress views in initView from the inflated view it is
 * given. The fields are read only when initView runs, so they must be set before then. progressBar
 * and progressText remain null until that point, or for good if the view is null.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment

class AppUpdateDownloadNewDialog : BaseDialogFragment() {
    @JvmField
    var title: String? = null
    @JvmField
    var negativeText: String? = null
    @JvmField
    var positiveText: String? = null
    @JvmField
    var negativeListener: View.OnClickListener? = null
    @JvmField
    var positiveListener: View.OnClickListener? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var progressText: TextView? = null

    override fun getLayoutId(): Int {
        return 2131493158
    }

    override fun initView(view: View?) {
        // A null view leaves every view reference unset and attaches no click handling.
        if (view == null) return

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvNegative = view.findViewById<TextView>(R.id.tvNegative)
        val tvPositive = view.findViewById<TextView>(R.id.tvPositive)
        progressBar = view.findViewById(R.id.pbProgress)
        progressText = view.findViewById(R.id.tvProgress)
        tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvTitle?.text = title
        tvNegative?.visibility = if (negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvNegative?.text = negativeText
        tvPositive?.visibility = if (positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvPositive?.text = positiveText
        tvNegative?.setOnClickListener {
            if (negativeListener != null) {
                negativeListener!!.onClick(it)
            }
            // The negative button always closes after its listener. dismissAllowingStateLoss
            // avoids the exception a plain dismiss raises once the host has saved its state.
            dismissAllowingStateLoss()
        }
        // The positive tap dismisses only when no positiveListener is set, so a listener keeps the
        // dialog open unless it closes it.
        tvPositive?.setOnClickListener {
            if (positiveListener != null) {
                positiveListener!!.onClick(it)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }
}
