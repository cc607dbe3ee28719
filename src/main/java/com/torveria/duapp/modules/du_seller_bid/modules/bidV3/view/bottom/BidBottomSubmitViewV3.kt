/*
 * Renders the bottom submit bar of the seller bid screen: an amount, a per-item tip line and a
 * two-size submit button. What it shows depends on vm.bidParams.biddingType (5, 2 or any other
 * value) and on bidStatus. onCreate registers LiveData observers for the current bidding type, and
 * onSellerBidChanged redraws everything when the bid model changes. Both routes call the same
 * private update methods, so a branch added to one when block needs a matching branch in the
 * other. For the default type, both updateTitles and the margin-detail observer write the button
 * text, so whichever runs last wins. A submit click sends a tracking event, then posts "submit" to
 * vm.submitClickEvent.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.log2.AppLogger
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomSubmitV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import app.display.ScreenUtils

class BidBottomSubmitViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {
    /**
     * Stores the inflated binding in the lateinit field before returning it. Every other method
     * reads binding, so they must run only after this call, or Kotlin throws
     * UninitializedPropertyAccessException. The boolean parameter is not used, and the view is
     * always inflated unattached.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        b: Boolean
    ): ViewBinding? {
        binding = LayoutNewBidBottomSubmitV3Binding.inflate(inflater, parent, false)
        return binding
    }

    private lateinit var binding: LayoutNewBidBottomSubmitV3Binding

    /**
     * Refreshes the titles first, then the amount area. For type 5 the label is the model's
     * totalIncomeTitle, or 预计总收入 when it is missing, followed by a full-width colon. Type 2 hides
     * the customDepositFee row only when bidStatus is 103. Any other type passes null to
     * updateDepositText, so the spot-margin total is shown.
     */
    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        updateTitles()
        when (vm.bidParams.biddingType) {
            5 -> {
                binding.customDepositFee.visibility = View.VISIBLE
                binding.tvCashDeposit.text =
                    (sellerBidModel?.incomeInfoDTO?.totalIncomeTitle ?: "预计总收入") + "："
                updatePriceText()
            }

            2 -> {
                binding.customDepositFee.visibility =
                    if (vm.bidParams.bidStatus == 103) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.tvCashDeposit.text = "保证金合计："
                updateDepositAndNotice()
            }

            else -> {
                binding.customDepositFee.visibility = View.VISIBLE
                binding.tvCashDeposit.text = "保证金合计："
                updateDepositText(null)
            }
        }
    }

    /**
     * Fills the amount area for type 5. Missing LiveData values fall back to quantity 1 and
     * expenses 0, so the bar still renders before the first values arrive. tvDeposit shows the
     * total expense. The tip shows a per-item price only when expenseSingle is positive; for
     * example, expenseSingle 0 and quantity 3 give just 共3件.
     */
    private fun updatePriceText() {
        val quantity = vm.quantityLiveData.value ?: 1
        val expenseTotal: Long = vm.expenseTotalLiveData.value ?: 0L
        val expenseSingle: Long = vm.expenseSingleLiveData.value ?: 0L

        binding.tvDeposit.setPriceWithSizes(
            13,
            22,
            PriceFormatter.formatAmountWithFlags(
                1,
                expenseTotal,
                "0"
            )
        )

        if (vm.price <= 0) {
            binding.tvDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
        } else {
            binding.tvDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
        }

        binding.tvMarginTip.text = if (expenseSingle <= 0) {
            "共${quantity}件"
        } else {
            "¥${PriceFormatter.formatAmountWithFlags(1, expenseSingle, "0")}/件，" +
                    "共${quantity}件"
        }
    }

    /**
     * Fills the amount area for type 2. tvDeposit shows the spot-margin total, while the tip line
     * uses totalMarginLiveData as the per-item amount. If that amount is zero or negative, the tip
     * is hidden entirely, notice included.
     */
    private fun updateDepositAndNotice() {
        val deposit: Long = vm.totalMarginLiveData.value ?: 0L
        val quantity: Int = vm.quantityLiveData.value ?: 1
        val spotMargin: Long = vm.spotMarginDetailLiveData.value?.totalDeposit ?: 0L
        binding.tvDeposit.setPriceWithSizes(
            13,
            22,
            PriceFormatter.formatAmountWithFlags(
                1,
                spotMargin,
                "0"
            )
        )
        if (deposit <= 0) {
            binding.tvMarginTip.visibility = View.GONE
        } else {
            binding.tvMarginTip.visibility = View.VISIBLE
            val format = PriceFormatter.formatAmountWithFlags(
                1,
                deposit,
                "0"
            )
            // The wantBuyBottomNotice is appended after a full-width bar only when it is
            // non-empty. For example, quantity 2 and notice N give ¥<formatted>/件，共2件｜N.
            binding.tvMarginTip.text = "¥$format/件，共${quantity}件${
                if (!sellerBidModel?.bottomInfoDTO?.wantBuyBottomNotice.isNullOrEmpty()) {
                    "｜" + sellerBidModel?.bottomInfoDTO?.wantBuyBottomNotice
                } else {
                    ""
                }
            }"
        }
        // The colour follows spotMargin, not the per-item deposit. Only a positive spot margin
        // turns the amount red, and the label keeps the minor colour in both cases.
        if (spotMargin <= 0) {
            binding.tvDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
        } else {
            // 红色
            binding.tvDeposit.setTextColor(ContextCompat.getColor(context, R.color.color_FF4D4D))
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
        }
    }

    /**
     * Fills the amount area for types other than 5 and 2. A non-null deposit replaces the
     * spot-margin total in tvDeposit; the margin-detail observer uses this to show its card's
     * totalDeposit. Null falls back to spotMarginDetailLiveData.
     */
    private fun updateDepositText(deposit: Long?) {
        val totalMargin: Long = vm.totalMarginLiveData.value ?: 0L
        val quantity: Int = vm.quantityLiveData.value ?: 1
        val spotMargin: Long = vm.spotMarginDetailLiveData.value?.totalDeposit ?: 0L
        binding.tvDeposit.setPriceWithSizes(
            13,
            22,
            PriceFormatter.formatAmountWithFlags(
                1,
                deposit ?: spotMargin,
                "0"
            )
        )
        if (totalMargin <= 0) {
            binding.tvMarginTip.visibility = View.GONE
        } else {
            binding.tvMarginTip.visibility = View.VISIBLE
            val format = PriceFormatter.formatAmountWithFlags(
                1,
                totalMargin,
                "0"
            )
            binding.tvMarginTip.text = "¥$format/件，共${quantity}件"
        }
        // The colour still follows spotMargin, even when an explicit deposit was shown above.
        if (spotMargin <= 0) {
            binding.tvDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
        } else {
            // 红色
            binding.tvDeposit.setTextColor(ContextCompat.getColor(context, R.color.color_FF4D4D))
            binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, R.color.Fg_minor))
        }
    }

    // 更新按钮标题
    private fun updateTitles() {
        // These defaults apply only to type 2 and the other types. Type 5 ignores them and always
        // shows 确认出售 with no subtitle.
        var title = "支付保证金"
        var subTitle = ""
        when (vm.bidParams.biddingType) {
            5 -> {
                setTitleText("确认出售", null)
            }

            2 -> {
                // For type 2, bidStatus 103 takes priority over everything else and also
                // suppresses the subtitle. Otherwise, merchantType 0 switches the title. That
                // merchantType is read from vm.bidModelLiveData, while the subtitle is read from
                // sellerBidModel.
                if (vm.bidParams.bidStatus == 103) {
                    title = "立即匹配"
                } else if (vm.bidModelLiveData.value?.bidSellerBasicDTO?.merchantType == 0) {
                    title = "确认出售"
                }
                if (vm.bidParams.bidStatus != 103 && vm.price > 0) {
                    subTitle = sellerBidModel?.bidSellerBasicDTO?.depositRuleDto?.commentWithoutDeposit ?: ""
                }
                setTitleText(title, subTitle)
            }

            else -> {
                // With text entered but a price of 0, the margin-details toggle is hidden. This
                // method never shows it again; only the margin-detail observer in onCreate does.
                if (vm.hasInputText() && vm.price == 0L) {
                    binding.iconMarginDetails.gone()
                }
                if (vm.isPersonalSeller()) {
                    title = "确认出售"
                }
                // The commentWithoutDeposit subtitle appears only for a positive price.
                if (vm.price > 0) {
                    subTitle = sellerBidModel?.bidSellerBasicDTO?.depositRuleDto?.commentWithoutDeposit ?: ""
                }
                setTitleText(title, subTitle)
            }
        }
    }

    /**
     * Builds the button text as a 16dp title and, on a new line, a 10dp subtitle; the true flag
     * makes the sizes dip. Each span covers only the text appended after its recorded start. For
     * example, title 确认出售 with subtitle ab gives a 16dp span over [0,4), an unstyled newline at 4
     * and a 10dp span over [5,7). An empty title with a subtitle still produces a leading newline,
     * and if both are empty the button is blank.
     */
    private fun setTitleText(title: String?, subTitle: String?) {
        AppLogger.log("jdoe title:$title subTitle:$subTitle")
        val btn = binding.btSubmit
        val builder = SpannableStringBuilder()
        if (!title.isNullOrEmpty()) {
            val start = builder.length // 记录开始位置
            builder.append(title)
            builder.setSpan(
                AbsoluteSizeSpan(16, true),
                start,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (!subTitle.isNullOrEmpty()) {
            builder.append("\n")
            val start = builder.length // 记录开始位置
            builder.append(subTitle)
            builder.setSpan(
                AbsoluteSizeSpan(10, true),
                start,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        btn.text = SpannedString(builder)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Caps the fee row at the screen width minus 40dp and minus 110dp. For example, a 1080px
        // screen at density 3 leaves 1080 - 120 - 330 = 630px.
        binding.customDepositFee.maxWidth =
            MallScreenGridUtils.getScreenWidthPx(requireActivity()) - ScreenUtils.dpToPx(
                40
            ) - ScreenUtils.dpToPx(110)

        // Only the LiveData that matter for the current bidding type are observed. Each is routed
        // to the same update method onSellerBidChanged uses for that type, so a change in any one
        // input redraws the whole amount area.
        when (vm.bidParams.biddingType) {
            5 -> {
                vm.expenseTotalLiveData.observe(owner, Observer {
                    updatePriceText()
                })
                vm.quantityLiveData.observe(owner, Observer {
                    updatePriceText()
                })
            }

            2 -> {
                vm.totalMarginLiveData.observe(owner, Observer {
                    updateDepositAndNotice()
                })
                vm.quantityLiveData.observe(owner, Observer {
                    updateDepositAndNotice()
                })
                vm.spotMarginDetailLiveData.observe(owner, Observer {
                    updateDepositAndNotice()
                })
            }

            else -> {
                vm.totalMarginLiveData.observe(owner, Observer {
                    updateDepositText(null)
                })
                vm.spotMarginDetailLiveData.observe(owner, Observer {
                    // The detail-card path needs both entered text and a non-null
                    // deopsitInfoCardDTO. It then shows the toggle, uses the card's button text
                    // with the formatted diffDepositInButton as subtitle, and displays the card's
                    // totalDeposit. Otherwise it hides the toggle and rebuilds the same title and
                    // subtitle rules as the default branch of updateTitles.
                    if (vm.hasInputText() && it?.deopsitInfoCardDTO != null) {
                        binding.iconMarginDetails.visibility = View.VISIBLE
                        setTitleText(
                            it.button,
                            "¥" + PriceFormatter.formatAmountWithFlags(3, it.diffDepositInButton, null)
                        )
                        updateDepositText(it.totalDeposit)
                    } else {
                        binding.iconMarginDetails.gone()
                        val title = if (vm.isPersonalSeller()) "确认出售" else "支付保证金"
                        val subTitle = if (vm.price <= 0) "" else sellerBidModel?.bidSellerBasicDTO?.depositRuleDto?.commentWithoutDeposit ?: ""
                        setTitleText(title, subTitle)
                        updateDepositText(null)
                    }
                })
                // The toggle label only mirrors marginVisibleLiveData. The click writes the
                // negated value back, treating null as false, and this observer then shows the
                // result.
                vm.marginVisibleLiveData.observe(owner, Observer {
                    binding.iconMarginDetails.text = if (it) context.getString(R.string.hide) else context.getString(R.string.show)
                })
                binding.iconMarginDetails.setDefaultClickListener {
                    vm.marginVisibleLiveData.setValueIfChanged(!(vm.marginVisibleLiveData.value ?: false))
                }
            }
        }

        // This observer is registered for every type, after the type-specific observers. A price
        // change rebuilds the title through updateTitles and can replace button text set by the
        // margin-detail observer.
        vm.priceLiveData.observe(owner, Observer {
            updateTitles()
        })
        binding.btSubmit.setDefaultClickListener {
            // 构建所需的按钮来源及信息等数据
            val map = ArrayMap<String, Any>(8)
            map["sku_id"] = vm.bidParams.skuId
            map["button_title"] = binding.btSubmit.text?.toString() ?: ""
            map["source_name"] = vm.bidParams.from
            map["bid_type"] = vm.bidParams.biddingType
            map["page_type"] = ""
            map["page_version"] = "1"
            SensorTracker.track("trade_common_click", "572", "1691", map)
            vm.submitClickEvent.value = "submit"
        }
    }
}
