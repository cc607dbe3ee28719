/*
 * Reacts to a bid channel by rebuilding the sell dialog's lower section. It sets the column
 * labels, the consign hint, the tips marquee and the protocol row, then picks one content panel by
 * the channel's bid type. Every panel goes through the local show helper, so a panel becomes
 * visible only when the passed channel equals the view model's current channel. The nine-five
 * branch embeds a mini-program fragment, parsed from the jump link, and falls back to
 * showOldRNChannel when that fails. Submit state is refreshed only after the panels are set.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.graphics.Paint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.constant.SellType
import com.torveria.duapp.modules.du_mall_common.extension.setDebouncedClickListener
import com.torveria.duapp.modules.du_mall_common.extension.show
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.limitSeller
import com.torveria.duapp.modules.du_seller_bid.modules.sell.vm.fetchActivityPoundage
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniOption
import java.net.URL
import java.net.URLDecoder

internal class SellerSellNewDialogInitObserver6(
    private val dialog: SellerSellNewDialog
) : (BidChannel) -> Unit {
    override fun invoke(channel: BidChannel) {
        with(dialog) {
            // A null saleInfo or a null flag counts as false, so no fetch runs; nine-five channels
            // never trigger it.
            if (viewModel.saleInfo?.showSkuActPoundage == true && channel.bidType != SellType.SELL_NINE_FIVE.value) {
                viewModel.fetchActivityPoundage()
            }
            // Labels come from the view model's current channel, not the passed one; a null or
            // empty text falls back to fixed default text.
            skusBinding.itemMinPrice.text =
                if (!viewModel.getCurrentChannel()?.minPriceTabText.isNullOrEmpty()) {
                    viewModel.getCurrentChannel()?.minPriceTabText
                } else {
                    "最低出售价"
                }
            skusBinding.itemIncome.text =
                if (!viewModel.getCurrentChannel()?.incomeTabText.isNullOrEmpty()) {
                    viewModel.getCurrentChannel()?.incomeTabText
                } else {
                    "预计收入"
                }

            // Shows the given view only while this channel is the selected one
            fun show(view: View) {
                view.visibility = if (channel == viewModel.getCurrentChannel()) View.VISIBLE else View.GONE
            }

            // A local copy lets the null check smart-cast. When consign text exists, the hint is
            // bound and exposure tracking is switched on, but nothing here switches it off again.
            val finalConsignText = channel.consignTextInfo
            if (finalConsignText != null) {
                binding.bidHintView.setConsignText(finalConsignText) {
                    viewModel.click(channel)
                }
                exposureHelper.setEnabled(true)
            }

            binding.bidHintView.isVisible = finalConsignText != null

            // Tips and the consign hint never show together: tips need a non-empty list and a
            // channel without consign text.
            val hasTip = viewModel.saleInfo?.tips?.isNotEmpty() == true
                    && channel.consignTextInfo == null
            binding.llTips.isVisible = hasTip
            if (hasTip) {
                binding.tvMarqueeTips.shouldMarquee(viewModel.saleInfo?.tips.orEmpty())
            }
            binding.llProtocol.isVisible = channel.protocolInfo != null
            binding.tvProtocolTitle.text = channel.protocolInfo?.title
            binding.tvProtocolName.text = channel.protocolInfo?.protocolName
            binding.tvProtocolName.setDefaultClickListener {
                viewModel.click(channel)
            }
            binding.tvProtocolName.paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The checkbox is forced to checked on every call, whatever the user chose before.
            binding.protocolCheckBox.isChecked = true
            binding.protocolCheckBox.setDefaultClickListener {
                viewModel.submitSelection()
            }
            // One branch runs per call; limited flash and pre-sale channels and unknown bid types
            // all fall back to the sku list.
            when (channel.bidType) {
                SellType.SELL_FLASH_SALE.value -> {
                    if (channel.limitSeller()) {
                        show(skusBinding.root)
                    } else {
                        flashBinding.tvFlashTitle.text = channel.caption
                        val url = channel.faqInfo?.linkUrl
                        flashBinding.ifFlashTipIcon.isVisible = !url.isNullOrEmpty()
                        // A null or empty link leaves the icon hidden; if the switcher returns
                        // null, no page is pushed.
                        flashBinding.ifFlashTipIcon.setDebouncedClickListener {
                            WebUrlSwitcher().getWebAddressKt(requireContext(), url)
                                ?.let {
                                    BidRouterManager.push(requireContext(), it)
                                }
                        }
                        flashBinding.leftFlashTips.text = channel.mainTitle ?: "暂不支持申请"
                        flashBinding.tvFlashTip.text =
                            channel.subTitle ?: "该商品闪电直发渠道为指定卖家出售，您当前无法申请"
                        show(flashBinding.sellerFlashView)
                    }
                }

                SellType.SELL_NINE_FIVE.value -> {
                    // A null or empty new link takes the old path instead of embedding a fragment.
                    if (channel.jumpInfo?.newHref.isNullOrEmpty()) {
                        showOldRNChannel(channel)
                    } else {
                        nineFiveBinding.fl95fen.show()
                        nineFiveBinding.nineFiveView.isVisible = true
                        // The fragment is created once and kept in miniFragment, so later calls
                        // reuse it instead of adding another.
                        if (miniFragment == null) {
                            try {
                                // Reads miniId and options from the query of the jump link
                                val url = URL(channel.jumpInfo?.newHref)
                                // Each pair is decoded as UTF-8, so a query of
                                // miniId=abc&options=%7B%7D gives miniId abc and options {}. A
                                // pair without = makes it[1] throw, and a link without a query
                                // makes query null; both land in the catch. On duplicate keys the
                                // last one wins.
                                val params = url.query.split("&").map { it.split("=").map { str -> URLDecoder.decode(str, "UTF-8") } }.associate { it[0] to it[1] }
                                val miniId = params["miniId"]
                                val options = params["options"]
                                val transaction = childFragmentManager.beginTransaction()
                                val fragment = MiniApi.newFragment(MiniOption(miniId ?: "", paramsStr = options))
                                transaction.add(R.id.fl95fen, fragment, "RnFragment")
                                miniFragment = fragment
                                // Allowing state loss lets the commit go through even after the
                                // host has saved its state.
                                transaction.commitAllowingStateLoss()
                            } catch (e: Exception) {
                                showOldRNChannel(channel)
                            }
                        }
                    }
                    // Runs for both paths, so the panel still hides when this channel is not the
                    // current one.
                    show(nineFiveBinding.nineFiveView)
                }

                SellType.SELL_PRE_SALE.value -> {
                    if (channel.limitSeller()) {
                        show(skusBinding.root)
                    } else {
                        // The status fetch is deferred until the apply button is tapped.
                        val onStartFetch = {
                            viewModel.fetchPreSaleStatus(items = preSaleInfos.createEquivalentSpus())
                        }
                        val binding1 = binding.pmPreSaleStatusView.statusBinding
                        val showApply = !channel.preSaleApplyButtonTxt.isNullOrBlank()
                        // The button only turns invisible and keeps its space, while empty content
                        // text is removed from the layout.
                        binding1.tvApplyButton.isInvisible = !showApply
                        binding1.tvApplyContent.isGone = channel.preSaleApplyTXT.isNullOrBlank()
                        binding1.tvApplyButton.text = channel.preSaleApplyButtonTxt ?: ""
                        binding1.tvApplyTitle.text = channel.preSaleApplyTitle ?: ""
                        binding1.tvApplyContent.text = channel.preSaleApplyTXT ?: ""
                        binding1.tvApplyButton.setClickListener {
                            onStartFetch()
                        }
                        show(binding.pmPreSaleStatusView)
                        presaleExposureHelper.setEnabled(true)
                    }
                }

                else -> {
                    show(skusBinding.root)
                }
            }
            // Runs after the branch so the submit button reflects the panel just chosen.
            updateSubmitState()

            binding.tvAllSku.isVisible = channel.multiSelectFlag
            binding.tvAllSku.updateIcon(
                resources.getString(2131755726),
            )

            // The hint is hidden and its text cleared when the aging text is null or empty.
            skusBinding.tvPreSellHint.isVisible = !channel.preSellAgingText.isNullOrEmpty()
            skusBinding.tvPreSellHint.text = channel.preSellAgingText ?: ""
        }

    }

}
