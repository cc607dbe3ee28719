/*
 * Renders one installment product card in the wallet list from a WalletProductItemCardModel and
 * reports click and exposure events for it. update casts its data, keeps it in model, and then
 * either shows only the empty placeholder or fills in the logo, tag, title and three price lines,
 * dividing each Long price by 100.0 before formatting. Tapping the card sends a click event, opens
 * the mall and turns off exposure on walletViewModel. run reads only the stored model, so it sends
 * nothing until update has run, and it sends an exposure event with the same fields as the click.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutWalletProductItemCardViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductItemCardModel
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_common.constant.ImageSizeConstants
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import kotlin.jvm.JvmOverloads
import com.torveria.duapp.common.helper.TrackMapFactory

/**
 * @desc : 商品分期卡牌
 */
class WalletProductItemCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {
    /**
     * Assigned in createViewBinding; update reads it, so calling update before the binding is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutWalletProductItemCardViewBinding

    /**
     * Last item passed to update, kept for run; while it is null or an empty item, no exposure
     * event is sent.
     */
    var model: WalletProductItemCardModel? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The attachToParent argument is ignored: the layout is always inflated unattached.
        binding =
            LayoutWalletProductItemCardViewBinding.inflate(inflater, container, false)
        return binding
    }

    override fun update(data: Any?) {
        // Unchecked cast, so null or any other data type throws here before anything is drawn.
        val item = data as WalletProductItemCardModel
        super.update(item)

        model = item
        // An empty item shows only the placeholder and returns early, so the other views keep
        // whatever an earlier item set and no click listener is installed by this call.
        if (item.isEmptyView) {
            binding.viewEmpty.visibility = View.VISIBLE
            return
        } else {
            binding.viewEmpty.visibility = View.GONE
        }

        (this.data as WalletProductItemCardModel?)?.let {
            // Reads the base view's data rather than item, so the logo loads only when that value
            // is non-null; a null logoUrl is passed to the HEIF rewrite as an empty string.
            binding.itemIcon.loadUrl(HeifUrlRewriter.getHeifUrl(it.logoUrl ?: "", "heif_section_mall_product_detail"))
                .apply {
                    applyErrorDrawable(DrawableScale.ProductList)
                    setGravity(300)
                    size = ImageSizeConstants.largeImageOptions
                }
                .bindView()
        }
        val countText = item.tag ?: ""
        // The tag is hidden when it is null or empty.
        binding.tvTag.isVisible = countText.isNotEmpty()
        binding.tvTag.text = countText
        binding.itemTitle.text = item.title ?: ""
        // Example: installmentPrice 12345 becomes 123.45 before StringUtils.formatPrice, and a
        // null price is formatted as 0.
        binding.itemInstallmentPrice.setPriceWithSizes(
            10,
            16,
            StringUtils.formatPrice((item.installmentPrice ?: 0L) / 100.0)
        )
        val instalmentNumFormat = "x %d${getStringRes(2131755960)}"
        binding.tvInstalmentNum.text = String.format(instalmentNumFormat, item.instalmentNum)
        // Day price shows a ¥ sign, the formatted price, a slash and a string resource, for
        // example ¥1.50/ followed by that text.
        val dayPriceFormat = "\u00a5%s/${getStringRes(2131755961)}"
        binding.installmentDayPrice.text = String.format(
            dayPriceFormat,
            StringUtils.formatPrice((item.installmentDayPrice ?: 0L) / 100.0)
        )
        // The total line puts the string resource first, then the ¥ sign and the formatted total.
        binding.installmentTotalPrice.text = String.format(
            getStringRes(2131755962) + "\u00a5%s",
            StringUtils.formatPrice((item.installmentTotalPrice ?: 0L) / 100.0)
        )
        setDefaultClickListener {
            val title = item.title ?: ""
            // Positions are reported one-based, so the first row is sent as 1.
            val pos = getLayoutPosition() + 1
            val spuId = item.spuId.toSafeString()
            val acm = item.acm ?: ""
            // The operation object goes into content_info as a JSON string.
            val spm = GsonHelper.toJson(item.operationSpmObject)
            val installmentTotalPrice = item.installmentTotalPrice.toSafeString()
            val installmentPrice = item.installmentPrice.toSafeString()
            val instalmentNum = item.instalmentNum.toSafeString()
            val map = TrackMapFactory.create(8, "block_content_title", pos, title, "block_content_position")
            map.put("spu_id", spuId)
            map.put("acm", acm)
            map.put("total_price", installmentTotalPrice)
            map.put("price", installmentPrice)
            map.put("content_info", spm)
            map.put("installment_num", instalmentNum)
            // Same keys and ids as the exposure event in run; only the event name differs.
            SensorTracker.track("common_wallet_block_content_click", "246", "5067", map)
            val mallService = ServiceLocator.getMallService()
            // values are read but not handed to the service call
            context
            item.spuId
            item.skuId
            item.logoUrl
            mallService.openMall()
            // Leaving for the mall turns exposure off, as the dialogs' page jumps do.
            walletViewModel.isExposureEnabled = false
        }
    }

    override fun run() {
        // Empty cards and a card that has not been updated yet are not reported as exposed.
        val skip = model?.isEmptyView == true
        if (skip) return
        val item = model ?: return
        val title = item.title ?: ""
        val pos = getLayoutPosition() + 1
        val spuId = item.spuId.toSafeString()
        val acm = item.acm ?: ""
        val spm = GsonHelper.toJson(item.operationSpmObject)
        val installmentTotalPrice = item.installmentTotalPrice.toSafeString()
        val installmentPrice = item.installmentPrice.toSafeString()
        val instalmentNum = item.instalmentNum.toSafeString()
        val map = TrackMapFactory.create(8, "block_content_title", pos, title, "block_content_position")
        map.put("spu_id", spuId)
        map.put("acm", acm)
        map.put("total_price", installmentTotalPrice)
        map.put("price", installmentPrice)
        map.put("content_info", spm)
        map.put("installment_num", instalmentNum)
        SensorTracker.track("common_wallet_block_content_exposure", "246", "5067", map)
    }
}
