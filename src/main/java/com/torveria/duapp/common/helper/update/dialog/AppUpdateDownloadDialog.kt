/*
 * Shows a download dialog whose title and two buttons come from public fields, and hands the
 * layout's progress bar and progress label to the caller through progressBar and progressText.
 * onCreate reads the text fields once, so set them before the dialog is shown; later changes do
 * not reach the views. progressBar and progressText stay null until onCreate has run.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.melnetec.seller.R

class AppUpdateDownloadDialog(
    context: Context,
    themeResId: Int
) : AppCompatDialog(
    context,
    themeResId
) {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493158)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvNegative = findViewById<TextView>(R.id.tvNegative)
        val tvPositive = findViewById<TextView>(R.id.tvPositive)
        progressBar = findViewById(R.id.pbProgress)
        progressText = findViewById(R.id.tvProgress)
        // Each label is hidden when its text is null or empty, so leaving negativeText unset shows
        // only the positive button.
        tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvTitle?.text = title
        tvNegative?.visibility = if (negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvNegative?.text = negativeText
        tvPositive?.visibility = if (positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvPositive?.text = positiveText
        // The negative tap always dismisses after running the optional listener.
        tvNegative?.setOnClickListener { v: View? ->
            if (negativeListener != null) {
                negativeListener!!.onClick(v)
            }
            this@AppUpdateDownloadDialog.dismiss()
        }
        // With a positive listener set, a tap does not dismiss the dialog, so closing it is up to
        // that listener. Without one, the tap just dismisses.
        tvPositive?.setOnClickListener { v: View? ->
            if (positiveListener != null) {
                positiveListener!!.onClick(v)
            } else {
                this@AppUpdateDownloadDialog.dismiss()
            }
        }
    }
}
