/*
 * Renders a wallet promotion banner from a WalletPromotionBannerModule. update casts the bound
 * data and shows the content layout only when an image URL is present. It then applies an optional
 * aspect ratio, loads the image, and installs a click handler that sends a click event and opens
 * the first action's page URL. The module is kept in a field so that run can later report an
 * exposure event. Both events build the same eight-entry property map; they differ only in the
 * event name and in how a missing URL is handled.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletPromotionBannerBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPromotionBannerModule
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat
import app.router.RouterHelper
import kotlin.jvm.JvmOverloads

class WalletPromotionBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    WalletBaseView<Any>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemWalletPromotionBannerBinding
    /**
     * Set by update and read by run; it stays null until the first update, and until then run
     * reports nothing.
     */
    private var module: WalletPromotionBannerModule? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflated unattached, whatever attachToRoot says; the binding is kept so that
        // update can reach its views.
        binding = ItemWalletPromotionBannerBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any) {
        // Unchecked cast: data of any other type throws ClassCastException.
        val item = data as WalletPromotionBannerModule
        item.let { viewTyping ->
            super.update(viewTyping)
            // Stored before the image check, so run still sees the module when the banner is
            // hidden.
            module = viewTyping
            viewTyping.operationInfo?.imgUrl.let {
                // A null or empty image URL hides the whole content layout, and that branch
                // installs no click listener.
                if(it?.isNotEmpty() == true){
                    binding.contentLayout.isVisible = true
                    viewTyping.operationInfo?.imgSize?.let {
                        if (it.isNotEmpty()) {
                            binding.img.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                // The imgSize text is used directly as a ConstraintLayout
                                // dimension ratio, e.g. "16:9"; an empty value leaves the current
                                // ratio unchanged.
                                dimensionRatio = it
                            }
                        }
                    }
                    binding.img.loadImageCompat(it, null)
                    setDefaultClickListener{
                        // Takes the pageUrl of the first non-null action; with no actions it is
                        // null.
                        val pageUrl = viewTyping.operationInfo!!.actionList?.filterNotNull()?.firstOrNull()?.pageUrl
                        // Only the tracked URL falls back to empty text; the router call below
                        // still receives the possibly-null pageUrl.
                        val linkUrl = pageUrl ?: ""
                        val map = ArrayMap<String, Any>(8).apply {
                            put("block_content_title", "")
                            put("block_content_position", 1)
                            put("jump_content_url", linkUrl)
                            // A missing or non-string financeEntrance value is recorded as empty
                            // text.
                            put("finance_entrance", viewTyping.operationSpmObject?.get("financeEntrance") as? String ?: "")
                            put("is_new_version", "1")
                            put("page_version", walletViewModel.getMerchantFlag())
                            // The whole spm object is serialized to JSON as a single property.
                            put("content_info", GsonHelper.toJson(viewTyping.operationSpmObject))
                            put("finance_info", viewTyping.financeInfo ?: "")
                        }
                        SensorTracker.track("common_wallet_block_content_click", "246", "999", map)

                        RouterHelper.openUrlWithBundle(context, pageUrl, null)
                    }
                }else{
                    binding.contentLayout.isVisible = false
                }
            }
        }
    }

    // Reports the banner exposure when it links to a page
    override fun run() {
        // Same lookup as the click handler; when there is no URL, or no update has happened yet,
        // no exposure is reported.
        val url = module?.operationInfo?.actionList?.filterNotNull()?.firstOrNull()?.pageUrl
        if(url.isNullOrEmpty()) return
        val map = ArrayMap<String, Any>(8).apply {
            put("block_content_title", "")
            put("block_content_position", 1)
            put("jump_content_url", url)
            put("finance_entrance", module?.operationSpmObject?.get("financeEntrance") as? String ?: "")
            put("is_new_version", "1")
            put("page_version", walletViewModel.getMerchantFlag())
            put("content_info", GsonHelper.toJson(module?.operationSpmObject))
            put("finance_info", module?.financeInfo ?: "")
        }
        SensorTracker.track("common_wallet_block_content_exposure", "246", "999", map)
    }
}
