/*
 * Builds a bottom dialog from a SellerReduceGuideModel passed through fragment arguments.
 * newInstance stores the model under KEY_DATA, and the lazy model property reads it back.
 * setupContent then renders rule rows with highlighted phrases, picks the confirm and cancel
 * buttons by buttonType, and shows an optional link row. The base dialog's click hooks use the
 * chosen button models, so setupContent must run after createCustomContent has set binding. A null
 * model leaves the content and buttons unset.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogSellerReduceGuideBinding
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSellerReduceGuideRuleBinding
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentLazyProperty
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper

/**
 * Bottom dialog that shows the seller reduce guide rules, an optional link and its action buttons.
 */
class SellerReduceGuideDialog : AsBaseBottomDialog() {
    companion object {
        @JvmStatic
        fun newInstance(model: SellerReduceGuideModel?): SellerReduceGuideDialog {
            val dialog = SellerReduceGuideDialog()
            val bundle = Bundle()
            // The key must match the one read by the model property; a null model is allowed and
            // leaves the dialog empty.
            bundle.putParcelable("KEY_DATA", model)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogSellerReduceGuideBinding
    private val model: SellerReduceGuideModel? by FragmentArgumentLazyProperty("KEY_DATA")
    /**
     * Holds the type 1 or type 3 button chosen in setupContent; onConfirmClick checks which type
     * it came from.
     */
    private var confirmButtonModel: OrderButtonModel? = null
    private var cancelButtonModel: OrderButtonModel? = null
    /**
     * Set by the caller; it runs only when the confirm button came from a type 3 entry.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onConfirmClick() {
        // Only a type 3 button runs the confirm callback
        if (confirmButtonModel?.buttonType == 3) {
            onConfirm?.invoke()
        }
        // Dismisses on every confirm click, so a type 1 button only closes the dialog.
        dismiss()
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Inflates attached to the container and keeps the binding, which setupContent reads;
        // running setupContent before this would hit the unset lateinit.
        return DialogSellerReduceGuideBinding.inflate(inflater, container, true).also { binding = it }
    }

    override fun setupContent() {
        model?.let {
            setTitleText(it.floatTitle)
            showTitleBarDivider()
            binding.apply {
                // Clears earlier rows so that running setup again does not duplicate the rules.
                llRule.removeAllViews()
                it.floatContentList?.forEach { contentModel ->
                    val view =
                        LayoutSellerReduceGuideRuleBinding.inflate(LayoutInflater.from(context))
                    view.apply {
                        tvRuleTitle.isVisible = !contentModel.contentTitle.isNullOrEmpty()
                        tvRuleTitle.text = contentModel.contentTitle
                        val list = ArrayList<TextHyperlinkModel>()
                        // Only the first occurrence of each phrase is marked; e.g. text "Fee 5%
                        // off" with highlight "5%" gives start 4 and length 2.
                        contentModel.highLightDtoList?.forEach { dto ->
                            var startPos =
                                contentModel.contentText?.indexOf(dto.highLightText ?: "") ?: -1
                            // A missing phrase gives -1 and an empty phrase would match at index
                            // 0, so both are skipped.
                            if (startPos >= 0 && !dto.highLightText.isNullOrEmpty()) {
                                list.add(
                                    TextHyperlinkModel(
                                        startPos,
                                        dto.highLightText?.length ?: 0,
                                        color = "#14151A"
                                    )
                                )
                            }
                        }
                        TextHyperlinkHelper.render(
                            tvRuleContent,
                            contentModel.contentText,
                            list
                        )
                    }.also {
                        // Each row is inflated without a parent and added here in list order.
                        llRule.addView(it.root)
                    }
                }

                it.buttonList?.firstOrNull { it.buttonType == 1 }?.let {
                    confirmButtonModel = it
                    setPositiveButtonText(it.buttonDesc)
                }
                it.buttonList?.firstOrNull { it.buttonType == 2 }?.let {
                    cancelButtonModel = it
                    setNegativeButtonText(it.buttonDesc)
                }
                // Checked after type 1, so a type 3 entry replaces the type 1 text and makes
                // confirm run onConfirm.
                it.buttonList?.firstOrNull { it.buttonType == 3 }?.let {
                    confirmButtonModel = it
                    setPositiveButtonText(it.buttonDesc)
                }
                // When neither button is found, the bottom action bar is hidden.
                setBottomActionVisible(confirmButtonModel != null || cancelButtonModel != null)

                tvRuleUrl.isVisible = !it.floatUrlText.isNullOrEmpty()
                tvRuleUrl.text = it.floatUrlText
                // The listener is attached even when the link row is hidden, and it routes through
                // RouterHelper with no extra bundle.
                tvRuleUrl.setDefaultClickListener {
                    RouterHelper.openUrlWithBundle(context, it.floatUrl, null)
                }
            }
        }
    }
}
