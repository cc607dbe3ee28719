/*
 * Renders one wallet finance product card from a WalletFinanceProductGuideModule and reports its
 * exposure and click events. update casts the incoming data, stores it in module, fills titles,
 * button, price and promotion texts, builds at most one tag view, and installs a click listener
 * that tracks and then opens the module's jumpUrl. run reads the stored module to send the
 * exposure event. Both tracking paths branch on isFq(): one sends block-content events with "1012"
 * and block_content_code, the other sends product events keyed by productType and code.
 * createViewBinding must run before update, since update writes to binding directly.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import app.router.RouterHelper
import app.router.ServiceLocator
import app.span2.CenteredImageSpan
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletFinanceProductGuideBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductGuideModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductMarketItemType
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_account.wallet.view.custom.WalletNormalTagView
import com.torveria.duapp.modules.du_mall_account.wallet.view.custom.WalletOverdueTagView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.utils.extension.FinanceViewExt
import com.torveria.duapp.modules.router.service.IMallCustomerService

/**
 * Typed as WalletBaseView<Any?>, so update accepts untyped data and the concrete type is enforced
 * only by the cast in update.
 */
class WalletFinanceProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {



    companion object {

        const val DEFAULT_TYPE = 0
    }

    /**
     * Assigned only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemWalletFinanceProductGuideBinding

    /**
     * Last module passed to update; it stays null until then, which makes run do nothing.
     */
    private var module: WalletFinanceProductGuideModule? = null

    override fun run() {
        // Returns without tracking when update has not stored a module yet.
        val module = this.module ?: return
        if (module.isFq()) {
            // finance_tag joins the text of non-null market items with ";", dropping null items
            // and null texts: texts "A", null, "B" give "A;B", and a null list gives "".
            val properties = ViewHelper.createArrayMap(
                8,
                "block_content_title",
                module.mainTitle ?: "",
                "finance_tag",
                module.marketItems?.filterNotNull()?.mapNotNull { it.text }
                    ?.joinToString(";") ?: ""
            )
            properties.put("finance_entrance", module.financeEntrance ?: "")
            properties.put("is_new_version", "1")
            // walletViewModel is inherited from WalletBaseView.
            properties.put("page_version", walletViewModel.getMerchantFlag())
            properties.put("content_info", GsonHelper.toJson(module.promotionBanner?.operationSpmObject))
            properties.put("user_status", module.userBuriedStatus ?: "")
            properties.put("finance_info", module.financeInfo ?: "")
            properties.put("block_content_code", module.code ?: "")
            // This branch also sends block_content_code, which the other branch sends as tgt_id
            // instead.
            SensorTracker.track("common_wallet_block_content_exposure", "246", "1012", properties)
        } else {
            // When isFq() is false the card is tracked as a product, with productType and code as
            // tgt_name and tgt_id.
            val properties = ViewHelper.createArrayMap(
                8,
                "tgt_name",
                module.productType ?: "",
                "tgt_id",
                module.code ?: ""
            )
            properties.put(
                "finance_tag",
                module.marketItems?.filterNotNull()?.mapNotNull { it.text }
                    ?.joinToString(";") ?: ""
            )
            properties.put("finance_entrance", module.financeEntrance ?: "")
            properties.put("is_new_version", "1")
            properties.put("page_version", walletViewModel.getMerchantFlag())
            properties.put("content_info", GsonHelper.toJson(module.promotionBanner?.operationSpmObject))
            properties.put("user_status", module.userBuriedStatus ?: "")
            properties.put("finance_info", module.financeInfo ?: "")
            // Passes an empty third argument where the other branch passes "1012".
            SensorTracker.track("finance_app_exposure", "246", "", properties)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates with attachment false, whatever attachToParent is, and keeps the result
        // in binding for update.
        binding =
            ItemWalletFinanceProductGuideBinding.inflate(inflater, parent, false)
        return binding
    }

    // 设置推广标签、推广文案及底部分割线是否可见
    private fun setTagsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden promotion row takes no space.
        val visibleClassify = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.bottomLine.visibility = visibleClassify
        binding.tvPromotionTag.visibility = visibleClassify
        binding.tvPromotionText.visibility = visibleClassify
    }

    override fun update(data: Any?) {
        // data must be a WalletFinanceProductGuideModule; any other value, including null, makes
        // this cast throw.
        val module = data as WalletFinanceProductGuideModule
        super.update(module)
        this.module = module
        binding.tvMainTitle.text = module.mainTitle
        // The right text group is hidden for both null and "".
        if (module.rightText.isNullOrEmpty()) {
            binding.rightTextGroup.visibility = View.GONE
        } else {
            binding.rightTextGroup.visibility = View.VISIBLE
            binding.tvRightText.text = module.rightText
        }
        binding.tvSubTitle.text = module.subTitle

        // INVISIBLE, unlike the GONE used elsewhere, keeps the button's space so the layout does
        // not shift when it has no text.
        binding.tvButton.visibility = if (module.buttonText.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.tvButton.text = module.buttonText
        // The listener captures this call's local module, so clicks always use the data from the
        // update that installed it.
        setDefaultClickListener {
            if (module.isFq()) {
                // onFinanceApplyEntry runs only when the jump URL contains the apply-process route
                // and the user status equals the SUCCESS, REPAYING_BILL or OVERDUE_BILL status.
                if (module.jumpUrl?.contains("/router/financial_stage/ApplyProcessNodePage") == true
                    && (module.userBuriedStatus == AuthStatusEnum.SUCCESS.status ||
                            module.userBuriedStatus == AuthStatusEnum.REPAYING_BILL.status ||
                            module.userBuriedStatus == AuthStatusEnum.OVERDUE_BILL.status)
                ) {
                    ServiceLocator.getService(IMallCustomerService::class.java).onFinanceApplyEntry()
                }
                // Click payloads use the same keys as the exposure payloads in run for each
                // branch; only the event names differ.
                val properties = ViewHelper.createArrayMap(
                    8,
                    "block_content_title",
                    module.mainTitle ?: "",
                    "finance_tag",
                    module.marketItems?.filterNotNull()?.mapNotNull { it.text }
                        ?.joinToString(";") ?: ""
                )
                properties.put("finance_entrance", module.financeEntrance ?: "")
                properties.put("is_new_version", "1")
                properties.put("page_version", walletViewModel.getMerchantFlag())
                properties.put("content_info", GsonHelper.toJson(module.promotionBanner?.operationSpmObject))
                properties.put("user_status", module.userBuriedStatus ?: "")
                properties.put("finance_info", module.financeInfo ?: "")
                properties.put("block_content_code", module.code ?: "")
                SensorTracker.track("common_wallet_block_content_click", "246", "1012", properties)
            } else {
                val properties = ViewHelper.createArrayMap(
                    8,
                    "tgt_name",
                    module.productType ?: "",
                    "tgt_id",
                    module.code ?: ""
                )
                properties.put(
                    "finance_tag",
                    module.marketItems?.filterNotNull()?.mapNotNull { it.text }
                        ?.joinToString(";") ?: ""
                )
                properties.put("finance_entrance", module.financeEntrance ?: "")
                properties.put("is_new_version", "1")
                properties.put("page_version", walletViewModel.getMerchantFlag())
                properties.put("content_info", GsonHelper.toJson(module.promotionBanner?.operationSpmObject))
                properties.put("user_status", module.userBuriedStatus ?: "")
                properties.put("finance_info", module.financeInfo ?: "")
                SensorTracker.track("finance_app_click", "246", "", properties)
            }

            // Navigation follows tracking in both branches, so the event is recorded before the
            // page opens.
            RouterHelper.openUrlWithBundle(
                context,
                module.jumpUrl,
                null
            )
        }
        binding.tvPrice.text = module.digital

        //决定显示
        val MBCardTag = module.promotionBanner?.operationInfo?.mBCardTag
        val MBCardText = module.promotionBanner?.operationInfo?.mBCardText
        if (MBCardTag.isNullOrEmpty().not() || MBCardText.isNullOrEmpty().not()) {
            setTagsVisible(true)
            // Overrides the VISIBLE that setTagsVisible just set, so an empty tag stays hidden
            // while the text shows.
            binding.tvPromotionTag.visibility =
                if (MBCardTag.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvPromotionTag.text = MBCardTag
            binding.tvPromotionText.text = MBCardText
        } else {
            setTagsVisible(false)
        }


        // 展示营销活动 只取一个卡片来展示
        val filterNotNull = module.marketItems?.filterNotNull()
        // Null or empty after dropping null items hides the whole tag container.
        if (filterNotNull.isNullOrEmpty()) {
            binding.tagContainer.visibility = View.GONE
        } else {
            binding.tagContainer.visibility = View.VISIBLE
            // Clears any tag added by an earlier update before adding the new one.
            binding.tagContainer.removeAllViews()
            // 逾期标签
            val filter = filterNotNull.filter { it.type == WalletFinanceProductMarketItemType.OVERDUE.type }
            if (filter.isNotEmpty()) {
                val marketItem = filter.firstOrNull()
                val tagView: WalletOverdueTagView =
                    WalletOverdueTagView(context = context)
                tagView.binding.tagLayout.shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#4DFF4D57"))
                tagView.binding.ivTagIcon.setImageResource(R.drawable.ic_wallet_overdue_tag)
                tagView.binding.tvTagText.setPadding(0, 0, 0, 0)
                tagView.binding.tvTagText.text = marketItem?.text
                FinanceViewExt.addChildView(binding.tagContainer, tagView, false, false, 0, 0, 0)
            } else {
                //市场活动标签
                val filterNotNull2 =
                    filterNotNull.filter { it.type == WalletFinanceProductMarketItemType.INCREASE_BALANCE.type
                            || it.type ==  WalletFinanceProductMarketItemType.REDUCE_RATE.type
                             || it.type == WalletFinanceProductMarketItemType.NATIONAL_SUBSIDY.type }
                if(filterNotNull2.isNotEmpty()){
                    // 正常标签
                    val tagView: WalletNormalTagView =
                        WalletNormalTagView(context = context)
                    if (filterNotNull2.isNotEmpty()) {
                        tagView.binding.tvTagText.setBackgroundResource(2131231577)
                        tagView.binding.tvTagText.setTextColor(Color.parseColor("#16A5AF"))
                        // SpannedString makes an immutable copy of the built text and its spans.
                        tagView.binding.tvTagText.text = SpannedString(SpannableStringBuilder().apply {
                            // Separators go only between items: texts A, B, C become "A", space,
                            // icon, space, "B", space, icon, space, "C", with nothing after the
                            // last.
                            filterNotNull2.forEachIndexed { index, marketItem ->
                                append(marketItem.text)
                                if (index < filterNotNull2.size -1) {
                                    append(" ")
                                    // 标签之间插入分隔图标
                                    val imageSpan = CenteredImageSpan(
                                        tagView.context,
                                        2131231874
                                    )
                                    // start is taken before the placeholder space is appended, so
                                    // the span covers exactly that one character, [start, start +
                                    // 1).
                                    val start = length
                                    append(" ")
                                    // The icon span replaces the placeholder space; the plain
                                    // spaces on each side keep it apart from the texts.
                                    setSpan(imageSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    append(" ")
                                }
                            }
                        })
                    }
                    // Added only when at least one matching item exists.
                    FinanceViewExt.addChildView(binding.tagContainer, tagView, false, false, 0, 0, 0)
                }
            }
        }
    }

}
