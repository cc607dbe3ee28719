/*
 * Fills one record row from a RecordModel: an avatar loaded at a fixed 20 dp size, plus the user
 * name, properties, time, price and label text, with null fields shown as empty text. If
 * renderInfo is set before update runs, update then gives three views fixed widths, and a null
 * width becomes 0. The binding comes from createViewBinding, which must run before update, or the
 * lateinit access throws.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import callback.ItemCallback
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.formatMoney
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.mall_seller.databinding.LayoutLastSoldItemViewBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.LatestBuyRenderInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.RecordModel
import app.display.ScreenUtils

class LastSoldItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RecordModel>(context, attrs, defStyleAttr), ItemCallback {

    private lateinit var binding: LayoutLastSoldItemViewBinding

    var renderInfo: LatestBuyRenderInfo? = null

    override fun onCallback() {}

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflates with false, ignoring attachToParent, and keeps the binding for update.
        val binding = LayoutLastSoldItemViewBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding
    }

    override fun update(model: RecordModel) {
        super.update(model)
        val placeholder = context.getDrawable(2131558570)
        binding.let { b ->
            b.b.loadUrl(model.icon).apply {
                size = AVATAR_SIZE
                setPlaceholder(placeholder)
                setLoadingDrawable(placeholder)
            }.bindView()

            b.f.text = model.userName.orEmpty()

            // 属性
            b.e.text = model.propertiesValues.orEmpty()

            // 时间
            b.d.text = model.dealBuyTimeDesc.orEmpty()
            // 价格文案
            model.wantBuyPrice.let { price ->
                b.h.isVisible = (price ?: 0L) > 0
                // Above 10,000,000 the price is divided by 1,000,000 and gets a string-resource
                // suffix: 25,000,000 becomes formatNumber(25.0) plus that suffix, while 10,000,000
                // itself goes to formatMoney.
                val priceText = when {
                    price != null && price > 10000000 -> StringUtils.formatNumber(price / 1000000.00) +
                        2131756253.getStringRes()

                    else -> price.formatMoney()
                }
                b.h.text = "\u00a5$priceText"
            }

            // 标签
            b.c.isVisible = model.label.isNullOrEmpty().not()
            b.c.text = model.label.orEmpty()
        }

        // render
        renderInfo?.let { render ->
            binding.e.width = (render.descWidth ?: 0.0f).toInt()
            // A null layout params object on g throws here; writing it back through
            // setLayoutParams requests a new layout.
            var lp = binding.g.layoutParams as ConstraintLayout.LayoutParams?
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
            lp.width = (render.priceWidth?.toInt() ?: 0)
            binding.g.layoutParams = lp
            binding.d.width = (render.timeWidth?.toInt() ?: 0)
        }
    }

    companion object {
        /**
         * Built once with the class, as a 20 dp square converted to pixels.
         */
        private val AVATAR_SIZE = ImageSize(ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(20f))
    }
}
