/*
 * Shows an important-notice block in the wallet and sends the same tracking fields on exposure and
 * on click. update casts the untyped data to the notice module, keeps it for run, binds the two
 * titles and sets a click handler that tracks the click and then opens the module's jump URL. run
 * reports nothing until update has stored a module.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_account.databinding.ItemWalletImportanceNoticeViewBinding
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletImportanceNoticeModule
import com.torveria.duapp.modules.du_mall_account.wallet.view.base.WalletBaseView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class ImportanceNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WalletBaseView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Set only in createViewBinding, so update must come after it or the lateinit access throws.
     */
    private lateinit var binding: ItemWalletImportanceNoticeViewBinding

    private var module: WalletImportanceNoticeModule? = null

    //曝光
    override fun run() {
        module?.let {
            // Null titles count as empty, so mainTitle "A" with no subTitle gives "A".
            val blockContentTitle = (it.mainTitle ?: "") + (it.subTitle ?: "")
            ArrayMap<String, Any>(8).apply {
                put("block_content_title", blockContentTitle)
                put("finance_entrance", it.financeEntrance ?: "")
                put("is_new_version", "1")
                // page_version is read from the view model when the event is sent, not when the
                // data was bound.
                put("page_version", walletViewModel.getMerchantFlag())
                put("user_status", it.userBuriedStatus ?: "")
                put("finance_info", it.financeInfo ?: "")
                put("block_content_code", it.code ?: "")
                SensorTracker.track(
                    "common_wallet_block_content_exposure",
                    "246",
                    "8180",
                    this
                )
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is ignored, and the binding is always inflated without attaching to
        // parent.
        binding = ItemWalletImportanceNoticeViewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(t: Any?) {
        // Any other type throws ClassCastException here, before anything is bound.
        t as WalletImportanceNoticeModule
        super.update(t)
        module = t
        binding.tvTitle.text = t.mainTitle
        binding.subTitle.text = t.subTitle

        // The handler uses this call's t rather than the module field.
        setDefaultClickListener {
            //埋点
            val blockContentTitle = (t.mainTitle ?: "") + (t.subTitle ?: "")
            ArrayMap<String, Any>(8).apply {
                put("block_content_title", blockContentTitle)
                put("finance_entrance", t.financeEntrance ?: "")
                put("is_new_version", "1")
                put("page_version", walletViewModel.getMerchantFlag())
                put("user_status", t.userBuriedStatus ?: "")
                put("finance_info", t.financeInfo ?: "")
                put("block_content_code", t.code ?: "")
                SensorTracker.track(
                    "common_wallet_block_content_click",
                    "246",
                    "8180",
                    this
                )
            }
            // Opened only after the click has been tracked, with no extra bundle.
            RouterHelper.openUrlWithBundle(context, t.jumpUrl, null)
        }

    }
}
