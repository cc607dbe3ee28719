/*
 * Renders one sold-record row: a cover image, either an icon image or a text tag, a title with an
 * optional prefix, and an income line. Tapping the row opens product detail using the spuId held
 * by the view model, not any id from the row model. Both images are loaded with HEIF enabled after
 * HeifHelper's config is read.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.base.delegate.utils.HeifHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemSellOutRecordSpuBinding
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellOutRecordModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.vm.SellOutRecordViewModel

class SellOutRecordSpuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<SellOutRecordModel>(
    context,
    attrs,
    defStyleAttr
) {
    lateinit var binding: ItemSellOutRecordSpuBinding

    // shared with the hosting activity
    private val viewModel: SellOutRecordViewModel by run {
        val activity = requireActivity()
        val factoryProducer = { activity.defaultViewModelProviderFactory }
        ViewModelLazy(SellOutRecordViewModel::class, { activity.viewModelStore }, factoryProducer)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The binding is always inflated with attachToRoot false, whatever the argument says, and
        // is kept in the lateinit field, so update must not run before this method or it throws.
        return ItemSellOutRecordSpuBinding.inflate(inflater, group, false).also { binding = it }
    }

    override fun update(model: SellOutRecordModel) {
        super.update(model)
        // touch HeifHelper so its configuration is initialized
        HeifHelper.enableAliYunHostHeifConfig
        val coverOptions = binding.ivCover.load(model.spuPic)
        coverOptions.enableHeif = true
        coverOptions.start()

        // The icon and the tag never show together: with iconUrl "" or null, isIcon is false, the
        // icon is hidden and the tag shown.
        val isIcon = model.iconUrl.isNullOrEmpty().not()
        binding.iconUrl.isGone = !isIcon
        binding.tvTag.isGone = isIcon
        if (isIcon) {
            val iconOptions = binding.iconUrl.load(model.iconUrl)
            iconOptions.enableHeif = true
            iconOptions.start()
        }
        else if (model.titleTag != null) {
            val bidName = model.titleTag?.bidTypeName
            // The tag shown above is hidden again when bidTypeName is null or empty.
            binding.tvTag.isGone = bidName.isNullOrEmpty()
            binding.tvTag.text = model.titleTag?.bidTypeName
        }
        // The after-sale text is prepended with no separator; for example, afterSaleTxt "A" with a
        // null spuTitle gives the title "A".
        val prefix = model.titleTag?.afterSaleTxt
        var title = model.spuTitle ?: ""
        if (prefix.isNullOrEmpty().not()) {
            title = "$prefix$title"
        }
        binding.tvTitle.text = title
        binding.tvSaleInfo.text = model.incomeTip ?: ""
        // The click listener is set again on every update.
        setDefaultClickListener {
            MallRouteNavigator.openProductDetail(
                context,
                viewModel.spuId.longOrZero
            )
        }
    }
}
