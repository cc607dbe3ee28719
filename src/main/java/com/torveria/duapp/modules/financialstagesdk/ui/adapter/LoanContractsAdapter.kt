/*
 * Binds each LoanContractsInfo row to its contract name and opens the contract when the row is
 * tapped. A non-empty contractUrl goes to the configured preloadTask sender. Otherwise the
 * templateNo is sent to AgreementFacade.queryAgreementUrl, and a LoanContractLoadCallback receives
 * the result. bizScene is adapter-level state that is read at click time, not at bind time. Each
 * click passes through a per-listener debounce, and every path, including ignored and no-op
 * clicks, ends by reporting the click to the analytics helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import app.applystatus.AgreementFacade
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAgreementListBinding
import com.torveria.duapp.modules.financialstagesdk.model.LoanContractsInfo

class LoanContractsAdapter : DuDelegateInnerAdapter<LoanContractsInfo>() {
    /**
     * Passed to queryAgreementUrl only on the template path. It may stay null, and a value set
     * after binding still applies because it is read when the row is tapped.
     */
    @JvmField
    var bizScene: String? = null
    /**
     * Inflates the row without attaching it to parent, as RecyclerView expects. The inner holder
     * class is used so that clicks can reach bizScene.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<LoanContractsInfo> {
        return LoanContractsViewHolder(
            ItemFsAgreementListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class LoanContractsViewHolder(binding: ItemFsAgreementListBinding) :
        DuViewHolder<LoanContractsInfo>(binding.root) {
        @JvmField
        val binding: ItemFsAgreementListBinding

        override fun onBind(i: Int, info: LoanContractsInfo) {
            binding.tvContractName.text = info.contractName ?: ""
            // A new listener is installed on every bind, so lastClickTime starts again at 0 for
            // the data the row currently shows.
            itemView.setOnClickListener(object : View.OnClickListener {
                var lastClickTime: Long = 0L

                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // 500ms 内的重复点击不处理
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        // A suppressed click is still reported to the analytics helper before
                        // returning.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    // The time is stamped before any work starts, so a tap at 1300 ms after one at
                    // 1000 ms is dropped (300 < 500) even if the first request has not finished.
                    lastClickTime = SystemClock.elapsedRealtime()
                    val contractUrl = info.contractUrl
                    if (!TextUtils.isEmpty(contractUrl)) {
                        // If no preloadTask is configured, a non-empty URL does nothing, and the
                        // template fallback is not tried.
                        val taskSender = FinancialStageKit.config.preloadTask
                        if (taskSender != null) {
                            contractUrl?.let {
                                taskSender.sendEvent(
                                    itemView.context, if (it.startsWith("http")) it else "https:$it", info.contractName
                                )
                            }
                        }
                    } else {
                        // Reached only when contractUrl is null or empty. Without a templateNo,
                        // the click does nothing except the tracking call.
                        val templateNo = info.templateNo
                        if (templateNo != null) {
                            // The five nulls fill positional parameters that are not used here.
                            // The callback is given this holder, the row's info and the item
                            // view's context.
                            AgreementFacade.queryAgreementUrl(
                                templateNo, null, null, null, null, null, info.channelCode, info.contractNo, bizScene,
                                LoanContractLoadCallback(this@LoanContractsViewHolder, info, itemView.context)
                            )
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }

        /**
         * binding is assigned from the constructor parameter here, so it is set before any onBind
         * call.
         */
        init {
            this.binding = binding
        }
    }
}
