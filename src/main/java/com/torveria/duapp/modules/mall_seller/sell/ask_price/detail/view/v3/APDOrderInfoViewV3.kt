/*
 * Renders one labelled row of order information from an ExtraInfoItemModel. createViewBinding
 * inflates the layout and stores it in the lateinit binding that onChanged reads, so onChanged
 * relies on createViewBinding having run first. onChanged sets padding and a rounded bottom corner
 * for the first and last rows, and fills title, description and tip only when each is non-empty.
 * When copyFlag is 1, it also shows a copy button that puts the description on the clipboard.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdExtraInfoItemV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.ExtraInfoItemModel
import app.display.ScreenUtils
import app.log2.AppLogger
import kotlin.jvm.JvmOverloads

/**
 * 卖家端-想要出售-详情-订单信息
 */
class APDOrderInfoViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ExtraInfoItemModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutApdExtraInfoItemV3Binding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Passes false for attaching whatever attachToParent says, and keeps the binding through
        // also before returning it.
        return LayoutApdExtraInfoItemV3Binding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onChanged(info: ExtraInfoItemModel) {
        binding.apply {
            // The first row gets 10dp of top padding and the last row 16dp of bottom padding, with
            // the other sides kept; a row that is both first and last gets both.
            if (info.isFirst) {
                root.setPadding(root.paddingLeft, ScreenUtils.dpToPx(10), root.paddingRight, root.paddingBottom)
            }

            if (info.isLast) {
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, ScreenUtils.dpToPx(16))
                root.shapeViewHelper.attributes.bottomRightRadius = ScreenUtils.dpFloatToPx(2f).toFloat()
                root.shapeViewHelper.attributes.gradientAngle = ScreenUtils.dpFloatToPx(2f).toFloat()
                root.shapeViewHelper.applyBackground()
            }

            // Each text view is set and made visible only when its string is non-empty; this
            // method never sets any of them back to hidden.
            if (!info.title.isNullOrEmpty()) {
                tvExtraInfoTitle.text = info.title
                tvExtraInfoTitle.visibility = View.VISIBLE
            }

            if (!info.desc.isNullOrEmpty()) {
                tvExtraInfoContent.text = info.desc
                tvExtraInfoContent.visibility = View.VISIBLE
            }

            if (!info.tip.isNullOrEmpty()) {
                tvExtraInfoContentTips.text = info.tip
                tvExtraInfoContentTips.visibility = View.VISIBLE
            }

            // Any copyFlag other than 1, such as 0 or 2, hides the copy button.
            if (info.copyFlag != 1) {
                tvExtraInfoContentCopy.visibility = View.GONE
            } else {
                tvExtraInfoContentCopy.visibility = View.VISIBLE
                // The listener captures info at bind time and copies desc, with a null desc copied
                // as an empty string.
                tvExtraInfoContentCopy.setDefaultClickListener {
                    // copy the description to the clipboard
                    val desc = info.desc.orEmpty()
                    // Failure to get or use the clipboard service, including a failed cast, is
                    // caught and logged instead of thrown.
                    try {
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText(null, desc))
                    } catch (e: Exception) {
                        AppLogger.tag("ClipboardHelper").error("copy text: $desc", e)
                    }
                    // The toast names the row by its title, using an empty string when title is
                    // null, followed by a fixed suffix.
                    ToastUtils.showToast("${info.title.orEmpty()}已复制")
                }
            }
        }
    }

}
