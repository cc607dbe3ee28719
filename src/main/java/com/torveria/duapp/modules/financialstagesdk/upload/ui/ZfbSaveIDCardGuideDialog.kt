package com.torveria.duapp.modules.financialstagesdk.upload.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.model.ZfbSaveIdGuideModel

/**
 * Guide for saving the ID card photos in Alipay: shows the model's title, text and guide image
 * (arguments "model" and "financeSource"), and its button opens Alipay at zfbUri.
 */
class ZfbSaveIDCardGuideDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val model = arguments?.getParcelable<ZfbSaveIdGuideModel>("model") ?: ZfbSaveIdGuideModel()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { text = model.title; textSize = 17f })
        root.addView(TextView(context).apply { text = model.desc; textSize = 14f })
        val image = DuImageLoaderView(context)
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (180 * resources.displayMetrics.density).toInt()))
        image.loadUrl(model.imgGuide).start()
        root.addView(TextView(context).apply {
            text = model.button
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
            setOnClickListener {
                val uri = model.zfbUri
                if (!uri.isNullOrEmpty()) {
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) }
                }
                dismissAllowingStateLoss()
            }
        })
        return root
    }
}
