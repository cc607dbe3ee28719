/*
 * Shows a share button for a repayment share card and sends the card to WeChat when it is tapped.
 * update sets the label from helpTip, or from a string resource when helpTip is null. It then
 * installs a debounced click listener that captures the current card, using the binding that
 * createViewBinding stored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinShareCardBinding
import com.torveria.duapp.modules.financialstagesdk.helper.WeChatShareHelper
import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard
import app.resource.ResourceStrings

class RepaymentMinShareCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentMinBaseView<FsRepayShareCard>(context, attrs, defStyleAttr) {

    override fun update(data: FsRepayShareCard) {
        super.update(data)
        binding.tvShare.text = data.helpTip ?: ResourceStrings.getString(2131755448)
        // Each update installs a new listener, so lastClickTime starts over and the captured data
        // is always the latest card.
        binding.tvShare.setOnClickListener(object : OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View?) {
                // 500ms 内的重复点击不处理
                val interval = 500L
                // Example: taps at 1000 ms and 1300 ms of elapsed time, and the second is ignored
                // (300 < 500); a tap at 1600 ms is 600 ms after the last accepted one and shares.
                if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
                    return
                }
                // The time is recorded before sharing, so a repeat tap during the share call is
                // still ignored.
                lastClickTime = SystemClock.elapsedRealtime()
                (context as? Activity)?.apply {
                    // Sharing needs an Activity; when the context is not one, the tap is consumed
                    // and nothing is shared.
                    WeChatShareHelper.shareCardToWeChat(this, data)
                }
            }

        })
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // false is passed whatever attachToParent says.
        return ViewFsRepaymentMinShareCardBinding.inflate(
            layoutInflater,
            parent,
            false
        ).also {
            binding = it
        }
    }

    /**
     * Set only by createViewBinding; update throws if it runs before that.
     */
    private lateinit var binding: ViewFsRepaymentMinShareCardBinding
}
