/*
 * Shows one after-sale protocol row of a seller bid page and turns that protocol on or off through
 * NoBackProtocolRepository. render must run after createViewBinding has set binding. It stores the
 * content and fills the texts, both switches and the protocol links, then applies the
 * blacklist-disabled look. changeProtocolState and the small function classes chain the work: an
 * optional agree call, then sendAvoidBackProtocol, with each step's next action passed as its
 * callback. setProtocolChecked keeps the switch, the link row, content.selected and the tag list
 * in tagsLiveData in step.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.noback.api.NoBackProtocolRepository
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidItemProtocolServiceV3Binding
import com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog.SwitchStateListener
import java.util.LinkedList

class BidProtocolControlItemViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding; render and setProtocolChecked throw if they run before
     * it.
     */
    private lateinit var binding: LayoutNewBidItemProtocolServiceV3Binding

    /** The content last rendered; changeProtocolState acts on it. */
    private var protocolContent: AfterSaleContentV2? = null

    /** The check that the last protocol change reported, built only once the change is asked for. */
    var lastProtocolCheck: SafeReceiveProtocolCheckBo? = null
        private set

    /**
     * Changes the rendered protocol's state. A selected protocol is turned off; otherwise isDirect
     * true turns it on with one request, and false (consent just given in a dialog) agrees first.
     */
    fun changeProtocolState(isDirect: Boolean, type: String, check: () -> SafeReceiveProtocolCheckBo) {
        // With nothing rendered there is no protocol to change, so the call returns before check
        // is run.
        val content = protocolContent ?: return
        // check runs before any request is sent, so lastProtocolCheck is updated even when the
        // request that follows does not succeed.
        lastProtocolCheck = check()
        when {
            // selected is whatever render or setProtocolChecked last set. For example, selected
            // true with isDirect false still sends the "0" request and makes no agree call.
            content.selected == true -> sendAvoidBackProtocol(false, type, DisableProtocolSuccess(this, content))
            isDirect -> sendAvoidBackProtocol(true, type, EnableProtocolSuccess(this, content))
            else -> EnableProtocolAction(this, content).invoke()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The attachToParent argument is ignored, and false is always used.
        binding = LayoutNewBidItemProtocolServiceV3Binding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Checks the protocol locally without sending any request.
     */
    private class EnableProtocolDirect(private val view: BidProtocolControlItemViewV3, private val content: AfterSaleContentV2) :
        () -> Unit {
        override fun invoke() {
            view.setProtocolChecked(content, true)
        }
    }

    /**
     * Ignores the dialog and the clicked view and runs onClick if one was given; with a null
     * onClick the click does nothing.
     */
    private class ShowProtocolAlertListener2(private val onClick: (() -> Unit)?) : (CommonDialog2, View) -> Unit {
        override fun invoke(dialog: CommonDialog2, v: View) {
            if (onClick != null) {
                onClick.invoke()
            }
        }
    }

    /**
     * Behaves the same as ShowProtocolAlertListener2.
     */
    private class ShowProtocolAlertFromMfsListener(private val onClick: (() -> Unit)?) : (CommonDialog2, View) -> Unit {
        override fun invoke(dialog: CommonDialog2, v: View) {
            if (onClick != null) {
                onClick.invoke()
            }
        }
    }

    /**
     * Behaves the same as ShowProtocolAlertListener2.
     */
    private class ShowProtocolAlertListener(private val onClick: (() -> Unit)?) : (CommonDialog2, View) -> Unit {
        override fun invoke(dialog: CommonDialog2, v: View) {
            if (onClick != null) {
                onClick.invoke()
            }
        }
    }

    /**
     * Sends the agree or withdraw flag for type with the current sku id. onSuccess is only handed
     * to SuccessCallback, so that callback decides when it runs.
     */
    fun sendAvoidBackProtocol(isAgree: Boolean, type: String, onSuccess: () -> Unit) {
        // When isViewAlive reports false nothing is sent, so onSuccess is never passed on.
        if (!isViewAlive(this)) {
            return
        }
        context?.let { ctx ->
            NoBackProtocolRepository.informAvoidBackProtocol(
                type,
                if (isAgree) "1" else "0",
                sellerBidModel?.spuBasicDTO?.skuPriceDto?.skuDto?.skuId,
                SuccessCallback(ctx, onSuccess)
            )
        }
    }

    /**
     * Can be called again with new content: flowLayout is cleared and the listeners are replaced,
     * so rows do not pile up.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun render(content: AfterSaleContentV2) {
        protocolContent = content
        binding.apply {
            secondTextView.text = content.contents?.firstOrNull()?.title
            secondTextView.setDefaultClickListener {
                // Only the title checks for an empty tailLinkUrl; the icon's listener below opens
                // it without that check.
                if (!content.tailLinkUrl.isNullOrEmpty()) {
                    RouterHelper.openUrlWithBundle(context, content.tailLinkUrl, null)
                }
            }
            firstTextView.text = content.contents?.firstOrNull()?.content
            ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dpToPx(6), iconFontTextView, !content.tailLinkUrl.isNullOrEmpty())
            iconFontTextView.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, content.tailLinkUrl,null )
            }
            // The auto-bid row shows only when its info exists and the guarantee option is agreed.
            // Afterwards setProtocolChecked ties it to the main switch.
            linearLayout.isVisible=  content.normalToWhInvAutoBidServiceInfo != null && content.isAgreeGuaranteeOption == true
            thirdTextView.text =  content.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText
            secondSwitchView.isChecked = content.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid == true
            if (content.normalToWhInvAutoBidServiceInfo != null) {
                // Written only when the info is present; otherwise the earlier priceChecked value
                // stays.
                vm.priceChecked = content.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid
            }
            secondSwitchView.setOnSwitchStateChangeListener(SwitchStateListener(this@BidProtocolControlItemViewV3))
            // selected is reset from isAgreeGuaranteeOption on every render, which drops any
            // toggle made since the last render.
            content.selected = content.isAgreeGuaranteeOption
            firstSwitchView.isChecked = content.isAgreeGuaranteeOption == true
            // Setting isChecked from code, here or in setProtocolChecked, does not reach this
            // touch listener.
            firstSwitchView.setOnTouchListener(ProtocolSwitchTouchListener(content,this@BidProtocolControlItemViewV3))
            val protocols = content.protocols
            flowLayout.removeAllViews()
            // With an empty list nothing is added, not even the leading label.
            if (protocols.isNotEmpty()) {
                TextView(context).apply {
                    text = "开启即同意"
                    textSize = 10f
                    setTextColor(ContextCompat.getColor(context, 2131099921))
                    setPadding(0, 0, ScreenUtils.dpToPx(4), 0)
                }.also {
                    flowLayout.addView(it)
                }
                // In each pair, first is the link text and second is the URL opened in the
                // browser.
                protocols.forEach {
                    flowLayout.addView(TextView(context).apply {
                        text = it.first
                        textSize = 10f
                        setTextColor(ContextCompat.getColor(context, 2131099906))
                        setDefaultClickListener {
                            RouterHelper.openBrowser(context, it.second)
                        }
                    })
                }
            }
            // The links show only while the protocol is on.
            flowLayout.isVisible = content.selected == true
            // Blacklisted content disables every direct child of rootView and removes and hides
            // the links. Then it enables the icon again so its link still opens.
            if (content.isBlackListDisabled) {
                rootView.children.forEach {
                    it.isEnabled = false
                }
                flowLayout.removeAllViews()
                flowLayout.isVisible =  false
                iconFontTextView.isEnabled = true
            } else {
                rootView.children.forEach {
                    it.isEnabled = true
                }
            }
            // A non-empty blackListDisabledText replaces the content text even when
            // isBlackListDisabled is false.
            if (!content.blackListDisabledText.isNullOrEmpty()) {
                firstTextView.text = content.blackListDisabledText
            }
            // The color depends only on isBlackListDisabled, not on whether the override text was
            // used.
            firstTextView.setTextColor(if (content.isBlackListDisabled) Color.parseColor("#aaaabb") else Color.parseColor("#14151a"))
        }
    }

    /**
     * Sends an agree call with an empty list first. AgreeProtocolCallback gets EnableProtocolStep,
     * which sends the enable request and then checks the switch. Nothing is sent when the view is
     * not alive.
     */
    private class EnableProtocolAction(private val view: BidProtocolControlItemViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            val onSuccess: () -> Unit = EnableProtocolStep(view, content)
            if (isViewAlive(view)) {
                val list = LinkedList<Map<String, String>>()
                NoBackProtocolRepository.agreeAvoidBackProtocol(
                    list,
                    AgreeProtocolCallback(content, onSuccess, view.context)
                )
            }
        }
    }

    /**
     * Sends the withdraw request for content.type(), with unchecking passed as its callback.
     */
    private class DisableProtocolAction(private val view: BidProtocolControlItemViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            view.sendAvoidBackProtocol(false, content.type(), DisableProtocolSuccess(view, content))
        }
    }

    private class EnableProtocolStep(private val view: BidProtocolControlItemViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            view.sendAvoidBackProtocol(true, content.type(), EnableProtocolSuccess(view, content))
        }
    }

    /**
     * Opens authorizationUrl with no bundle.
     */
    private class OpenAuthorizationAction(private val view: BidProtocolControlItemViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            RouterHelper.openUrlWithBundle(view.context, content.authorizationUrl, null)
        }
    }

    /**
     * Callback given to the enable request; it checks the row.
     */
    private class EnableProtocolSuccess(private val view: BidProtocolControlItemViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            view.setProtocolChecked(content, true)
        }
    }

    /**
     * Callback given to the withdraw request; it unchecks the row.
     */
    private class DisableProtocolSuccess(private val view: BidProtocolControlItemViewV3, private val content: AfterSaleContentV2) : () -> Unit {
        override fun invoke() {
            view.setProtocolChecked(content, false)
        }
    }

    companion object {
        /**
         * Declared as an extension inside the class, so the nested classes can call
         * view.setProtocolChecked and it can reach the private binding.
         */
        fun BidProtocolControlItemViewV3.setProtocolChecked(content: AfterSaleContentV2, isChecked: Boolean) {
            binding.apply {
                flowLayout.isVisible = isChecked
                firstSwitchView.isChecked = isChecked
                content.selected = isChecked
                // A copy of the current tags is edited and then posted back. If tagsLiveData holds
                // null, the list is null and null is posted.
                val list = vm.tagsLiveData.value?.toMutableList()
                if (isChecked) {
                    // A null serviceType is stored as an empty string. add does not check for an
                    // existing entry, while remove drops only the first match. For example, with
                    // tags [a], enabling a twice gives [a, a], and one disable then gives [a].
                    list?.add(content.serviceType ?: "")
                } else {
                    list?.remove(content.serviceType ?: "")
                }
                // Assigning value means this must run on the main thread.
                vm.tagsLiveData.value = list
                // Without auto-bid info, the row keeps the visibility that render set.
                if (content.normalToWhInvAutoBidServiceInfo != null) {
                    linearLayout.isVisible = isChecked
                }
            }
        }
    }
}
