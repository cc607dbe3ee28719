/*
 * Shows one SKU's after-sale guarantee service in a batch-bid card: a title, content, help icon, a
 * protocol switch with protocol links, and an optional warehouse auto-bid switch. The layout is
 * inflated through createBinding, and onCreate then binds it each time the SKU live data emits.
 * The agreement state is shared with the SKU view model through skuIdList, which holds the agreed
 * service type, and priceChecked, which holds the auto-bid switch. The nested callable classes
 * chain a server report through informProtocolState and then call updateProtocolState, which keeps
 * the switch, the link row, the model's selected flag and skuIdList in step.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.AgreeProtocolCallback
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.noback.api.NoBackProtocolRepository
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuServiceV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel
import java.util.LinkedList

class BatchBidSkuServiceViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {
    /**
     * Set only in createBinding, so the live-data observer and updateProtocolState depend on
     * inflation having already run.
     */
    private lateinit var binding: LayoutBatchBidSkuServiceV3Binding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Always inflates unattached, whatever attachToParent is, and keeps the binding for later
        // use.
        return LayoutBatchBidSkuServiceV3Binding.inflate(inflater, parent, false).apply {
            binding = this
        }
    }

    /**
     * 曝光
     */
    override fun onExposureChanged() {
        // The title falls back to "" and the SKU id to 0L, so the event is still sent when the
        // model or view model is missing.
        val title = this.skuBiddingInfoModel?.serviceInfoDTO?.serviceInfoV3?.cancelToJsDTO?.contents?.firstOrNull()?.content ?: ""
        val skuId = skuViewModel?.getSkuId() ?: 0L
        // Reports "1" only when the service is explicitly selected; a null selected flag counts as
        // "0".
        val status = if (this.skuBiddingInfoModel?.serviceInfoDTO?.serviceInfoV3?.cancelToJsDTO?.selected == true) "1" else "0"
        val pageType = viewModel.pageType

        val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", title, "sku_id")
        map["status"] = status
        map["page_type"] = pageType
        SensorTracker.track("trade_sell_block_exposure", "572", "4300", map)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer runs on every emission, so each step below must reset any state left by the
        // previous SKU model.
        skuViewModel?.skuLiveData?.observe(owner) { data : BatchBidSkuModel? ->
            val serviceInfo = data?.serviceInfoDTO?.serviceInfoV3?.cancelToJsDTO ?: run {
                gone()
                return@observe
            }
            visibility = View.VISIBLE

            binding.tvTitle.text = serviceInfo.contents?.firstOrNull()?.title
            // Listeners are set again on each emission, so they always capture the latest
            // serviceInfo.
            binding.tvTitle.setDefaultClickListener {
                // A null or empty link leaves the title click without effect.
                if (serviceInfo.tailLinkUrl.isNullOrEmpty()) return@setDefaultClickListener
                RouterHelper.openUrlWithBundle(context, serviceInfo.tailLinkUrl, null)
            }
            binding.tvContent.text = serviceInfo.contents?.firstOrNull()?.content
            ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dpToPx(6), binding.iconQuestion, !serviceInfo.tailLinkUrl.isNullOrEmpty())
            binding.iconQuestion.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, serviceInfo.tailLinkUrl, null)
            }

            // The auto-bid row shows only when auto-bid info exists and the guarantee is already
            // agreed.
            binding.llToWhInv.isVisible = serviceInfo.normalToWhInvAutoBidServiceInfo != null && serviceInfo.isAgreeGuaranteeOption == true

            binding.tvWhInvTitle.text = serviceInfo.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText

            binding.switchWhInv.isChecked = serviceInfo.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid ?: false

            // Without auto-bid info, priceChecked keeps its earlier value rather than being
            // cleared.
            if (serviceInfo.normalToWhInvAutoBidServiceInfo != null) {
                skuViewModel?.priceChecked = serviceInfo.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid
            }

            binding.switchWhInv.setOnSwitchStateChangeListener { isChecked ->
                skuViewModel?.priceChecked = isChecked
            }

            // Copies the server's agreement flag into selected, which then drives the visibility
            // of the link row below.
            serviceInfo.selected = serviceInfo.isAgreeGuaranteeOption
            binding.switchProtocol.isChecked = serviceInfo.isAgreeGuaranteeOption ?: false
            binding.switchProtocol.setOnTouchListener(SwitchProtocolTouchListener(serviceInfo, this@BatchBidSkuServiceViewV3))


            // The list holds the service type only when agreed, and "" stands in for a null type,
            // the same key that updateProtocolState adds and removes.
            val list = arrayListOf<String>().also { if (serviceInfo.isAgreeGuaranteeOption == true) it.add(serviceInfo.serviceType ?: "") }
            skuViewModel?.skuIdList = list

            //创建协议标签
            val protocols = serviceInfo.protocols

            // Cleared first so a repeated emission does not stack duplicate labels. For example,
            // two protocols produce three TextViews: the prefix label, then one link per protocol.
            binding.flProtocolLink.removeAllViews()
            if (protocols.isNotEmpty()) {
                binding.flProtocolLink.addView(TextView(context).apply {
                    text = "开启即同意"
                    textSize = 10f
                    setTextColor(ContextCompat.getColor(context, 2131099921))
                    setPadding(0, 0, ScreenUtils.dpToPx(4), 0)
                })

                protocols.forEach {
                    binding.flProtocolLink.addView(TextView(context).apply {
                        // Each protocol is a pair: first is the shown text and second is the URL
                        // opened in the browser.
                        text = it.first
                        textSize = 10f
                        setTextColor(ContextCompat.getColor(context, 2131099906))
                        setDefaultClickListener {
                            RouterHelper.openBrowser(context, it.second)
                        }
                    })
                }
            }
            binding.flProtocolLink.isVisible = serviceInfo.selected == true
            // A blacklisted SKU disables every direct child of the root and drops the protocol
            // links.
            if (serviceInfo.isBlackListDisabled) {
                val layout = binding.root
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    child.isEnabled = false
                }
                binding.flProtocolLink.removeAllViews()
                binding.flProtocolLink.isGone = true
                //icon的触摸事件单独放开
                binding.iconQuestion.isEnabled = true
            } else {
                // Re-enables the children, because a view that was earlier bound to a blacklisted
                // SKU would otherwise stay disabled.
                for (i in 0 until binding.root.childCount) binding.root.getChildAt(i).isEnabled = true
            }
            // Non-empty blacklist text replaces the content text even when isBlackListDisabled is
            // false.
            if (!serviceInfo.blackListDisabledText.isNullOrEmpty()) {
                binding.tvContent.text = serviceInfo.blackListDisabledText
            }

            binding.tvContent.setTextColor(
                if (!serviceInfo.isBlackListDisabled) Color.parseColor("#14151a")
                else Color.parseColor("#aaaabb")
            )
            // Exposure starts only after the card is bound, so onExposureChanged reads the current
            // model.
            viewExposureHelper.startExposure(true)
        }
    }


    /**
     * Reports agree ("1") or disagree ("0") for the service type and SKU. The callback runs only
     * from onSuccess, so a failed request leaves the UI unchanged.
     */
    fun informProtocolState(isAgree: Boolean, type: String, callback : () -> Unit) {
        if (!isViewAlive()) return
        val context = context ?: return
        NoBackProtocolRepository.informAvoidBackProtocol(type, if (isAgree) "1" else "0", skuViewModel?.getSkuId(), object : ToastErrorCallback<Any>(context) {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                callback.invoke()
            }
        })
    }

    /**
     * Adapts an optional callback to a dialog button handler and ignores the dialog and the
     * clicked view.
     */
    internal class ShowProtocolAlertListener1(private val callback: (() -> Unit)?) : (CommonDialog2, View?) -> Unit {
        override fun invoke(p1: CommonDialog2, p2: View?) {
            callback?.invoke()
        }
    }
    internal class ShowProtocolAlertListener2(private val callback: (() -> Unit)?) : (CommonDialog2, View?) -> Unit {
        override fun invoke(p1: CommonDialog2, p2: View?) {
            callback?.invoke()
        }
    }

    /**
     * Turning the protocol off: it reports disagreement and unchecks the UI only after the server
     * accepts.
     */
    internal class SwitchProtocol1(private val view: BatchBidSkuServiceViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            view.informProtocolState(false, content.type()) {
                updateProtocolState(view, content, false)
            }
        }
    }
    /**
     * Turning the protocol on: it calls the agree API with an empty list and passes along a
     * callback that reports agreement and then checks the UI. Nothing happens if the view is no
     * longer alive.
     */
    internal class SwitchProtocol2(private val view: BatchBidSkuServiceViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            val callback: () -> Unit = {
                view.informProtocolState(true, content.type()) {
                    updateProtocolState(view, content, true)
                }
            }
            if (view.isViewAlive()) {
                val list = LinkedList<Map<String, String>>()
                NoBackProtocolRepository.agreeAvoidBackProtocol(list, AgreeProtocolCallback(content, callback, view.context))
            }
        }
    }

    /**
     * Checks the UI directly, with no server call.
     */
    internal class SwitchProtocol3(private val view: BatchBidSkuServiceViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            updateProtocolState(view, content, true)
        }
    }

    companion object {
        /**
         * Keeps four pieces of state in step: the link row, the switch, content.selected and
         * skuIdList. Turning on appends the type, and turning off removes one matching entry.
         */
        private fun updateProtocolState(view: BatchBidSkuServiceViewV3, content: AfterSaleContentV2, open: Boolean) {
            view.binding.flProtocolLink.isVisible = open
            view.binding.switchProtocol.setChecked(open)
            content.selected = open
            val list = view.skuViewModel?.skuIdList
            if (open) {
                list?.add(content.serviceType ?: "")
            } else {
                list?.remove(content.serviceType ?: "")
            }
            // A null list in the view model is replaced with an empty one.
            view.skuViewModel?.skuIdList = list ?: arrayListOf()
            // This mirrors the condition in onCreate: the auto-bid row follows the switch only
            // when auto-bid info exists.
            if (content.normalToWhInvAutoBidServiceInfo != null) {
                view.binding.llToWhInv.isVisible = open
            }
        }
    }
}
