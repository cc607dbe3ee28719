/*
 * Shows one right-holder platform entry as a title, a subtitle label, a link text and a remark,
 * and lets the user copy the link text to the clipboard by tapping its container. The base view
 * inflates the layout through createViewBinding, which stores the binding. The click setup in init
 * and the update method both read that binding, and update fills the four text views from a
 * RightHolderModel.
 */
package com.torveria.duapp.modules.mall_seller.correction.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.correction.RightHolderModel
import com.torveria.duapp.modules.mall_seller.databinding.SellerItemProductCorrectionRightHolderPlatformBinding
import app.log2.AppLogger

class ProductCorrectionRightHolderPlatformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RightHolderModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Assigned only in createViewBinding; init reads it, so that inflation must already have
     * happened by the time init runs.
     */
    lateinit var binding: SellerItemProductCorrectionRightHolderPlatformBinding

    init {
        binding.linkContainer.apply {
            setDefaultClickListener {
                // A null or empty link text means there is nothing to copy, so the tap does
                // nothing and no toast appears.
                val code = binding.link.text ?: return@setDefaultClickListener
                if (code.isEmpty()) {
                    return@setDefaultClickListener
                }
                val sdkCode = binding.link.text.toString()
                // Clipboard errors are caught and logged along with the text, so a tap does not
                // throw out of the click listener.
                try {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(null, sdkCode))
                } catch (e: Exception) {
                    AppLogger.tag("ClipboardHelper").error("copy text: $sdkCode", e)
                }
                ToastUtils.showToast(getStringRes(2131757835))
            }

        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return SellerItemProductCorrectionRightHolderPlatformBinding.inflate(inflater, parent, false)
            .also { binding = it }
    }

    override fun update(model: RightHolderModel) {
        super.update(model)
        binding.title.text = model.title
        // A full-width colon is appended, so a subTitle of "Link" shows as "Link：".
        binding.subTitle.text = "${model.subTitle}："
        binding.link.text = model.text
        binding.remark.text = model.remark

    }

}
