/*
 * Renders one labelled value row on a retrieval detail screen, with an optional button that copies
 * the value to the clipboard. The layout is inflated and bound once in init, so update can run as
 * soon as the view is constructed. update then fills the title and value and wires the copy button
 * to the current model.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.log2.AppLogger
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveDetailInfoBinding
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DetailInfoModel

class MFSRetrieveDetailInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    //region binding
    private val binding: LayoutMfsRetrieveDetailInfoBinding

    init {
        // The layout is inflated with this view as parent so it gets layout parameters, but it is
        // not attached; the next line adds it explicitly.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_mfs_retrieve_detail_info, this, false)
        addView(itemView)
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
        val copyNo = ViewBindings.findChildViewById<TextView>(itemView, R.id.copyNo)
            ?: throw missingView(R.id.copyNo)
        val tvNo = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvNo)
            ?: throw missingView(R.id.tvNo)
        val tvTitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)
        binding = LayoutMfsRetrieveDetailInfoBinding((itemView as LinearLayout), copyNo, tvNo, tvTitle)
    }
    //endregion

    override fun update(data: Any?) {
        // Data that is not a DetailInfoModel throws here, and so does null.
        val detailInfoModel = data as DetailInfoModel
        super.update(detailInfoModel)
        binding.tvTitle.text = detailInfoModel.itemName
        binding.tvNo.text = detailInfoModel.itemValue
        binding.copyNo.isVisible = detailInfoModel.showCopyButton
        // A null value is copied as an empty string. The toast is shown even when copying fails,
        // because copy catches its own errors.
        binding.copyNo.setDefaultClickListener {
            copy(context, (detailInfoModel.itemValue ?: ""))
            ToastUtils.showToast("${detailInfoModel.itemName ?: ""}已复制")
        }
    }

    /**
     * Puts plain text with a null label on the primary clip. Any exception is logged together with
     * the content and swallowed rather than propagated.
     */
    private fun copy(context: Context, content: String) {
        try {
            val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, content)
            myClipboard.setPrimaryClip(clipData)
        } catch (e: Exception) {
            AppLogger.tag("ClipboardHelper").error("copy text: $content", e)
        }
    }
}
