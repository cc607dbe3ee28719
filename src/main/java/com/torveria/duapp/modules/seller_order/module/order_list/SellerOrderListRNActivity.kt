/*
 * Hosts a React Native seller order list in a single fragment and passes app events on to it or to
 * deposit screens. The starting tab arrives as tabId, which the injector fills from the intent and
 * initData passes to the fragment's params. onEvent routes every event. A retrieval message is
 * stored in pendingEvent and sent after a 300 ms delay only while started is true. A later confirm
 * message combines that stored event with the chosen address. started becomes true after
 * super.onStart and false in onStop, and each lifecycle override goes through the timing wrappers,
 * which call back into the companion and then into super.
 */
package com.torveria.duapp.modules.seller_order.module.order_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.event.DistributionOrderEvent
import com.torveria.duapp.common.event.DistributionOrderNewEvent
import com.torveria.duapp.common.event.DistributionOrderV589Event
import com.torveria.duapp.common.event.MallRNMessageEvent
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.model.seller.GoodsFlowRetrieveAddressModel
import com.torveria.duapp.modules.du_mall_common.order.activity.BaseScreenshotFeedbackActivity
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.router.service.seller.IDepositService
import com.torveria.duapp.modules.seller_order.module.databinding.ActivitySellerOrderListRnBinding
import com.torveria.model.event.MessageEvent
import app.router.ServiceLocator

@Route(path = "/order/seller/orderListRn")
class SellerOrderListRNActivity: BaseScreenshotFeedbackActivity(){

    /**
     * The starting tab is 0 unless the intent carries a "tabId" int extra and the injector has run
     * before initData reads this field.
     */
    @Autowired
    @JvmField
    var tabId: Int = 0
    /**
     * Holds the last retrieval message. Its bizNo, uniqueCode and warehouseZoneCode are read by
     * the delayed send and by the confirm branch.
     */
    var pendingEvent: MallRNMessageEvent? = null
    /**
     * True from just after super.onStart until onStop, and it gates the delayed retrieval send.
     */
    var started = false

    override fun getPageName(): String {
        return "卖家订单列表页"
    }

    override fun initView2() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // tabId is copied into the fragment's params here, so later changes to the field do not
        // reach the RN page.
        val fragment = MiniApi.newFragment(MiniOption("DuTMerchantModuleRN", params = bundleOf("tabId" to tabId), entrySceneId = "SellerOrderListManagePage"))
        transaction.add(R.id.contentView, fragment, "RnFragment")
        // Unlike a plain commit, this does not throw if state has already been saved.
        transaction.commitAllowingStateLoss()

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored, and the layout is always inflated detached from parent.
        val view = inflater.inflate(2131493063, parent, false)
        // If contentView, the container the RN fragment is added to, is missing, this fails at
        // once with its resource name.
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.contentView)
            )
        // The layout root must be a ConstraintLayout, or the cast throws.
        return ActivitySellerOrderListRnBinding(view as ConstraintLayout, layout)
    }

    /**
     * Each branch is a separate if, so an event is tested against all of them. The confirm branch
     * can return early, which skips every branch below it.
     */
    override fun onEvent(event: SCEvent) {
        if (event is MallRNMessageEvent && event.message == "GoodFlowBid95SuccessToDeWU") {
            // Sends only the event name to the RN side, addressed by the id stored under
            // MERCHANT_SELLER_ORDER_RN_UUID, which may be null.
            ServiceLocator.getReactNativeService().sendEvent(
                bundleOf(
                    "name" to "GoodFlowBid95SuccessToDeWU"
                ), MmkvUtils.get("", "MERCHANT_SELLER_ORDER_RN_UUID", null) as String?
            )
        }

        if (event is MallRNMessageEvent && event.message == "GoodFlowRetrievalToDeWU") {
            // The event is stored even when the page is not started, so a later confirm can still
            // use it, but then the retrieval message itself is not sent.
            pendingEvent = event

            if (started) {
                // The lambda reads pendingEvent when it runs, not when it is scheduled, so two
                // retrieval events within 300 ms both send the second event's fields.
                runDelayed(this, 300) {
                    ServiceLocator.getReactNativeService().sendEvent(
                        bundleOf(
                            "name" to "GoodFlowRetrievalToDeWU",
                            "bizNo" to pendingEvent?.bizNo,
                            "uniqueCode" to pendingEvent?.uniqueCode,
                            "warehouseZoneCode" to pendingEvent?.warehouseZoneCode
                        ), MmkvUtils.get("", "MERCHANT_SELLER_ORDER_RN_UUID", null) as String?
                    )
                }
            }
        }

        if (event is MessageEvent && event.message == "GoodsFlowRetrieveConfirm") {
            // A confirm that arrives with no earlier retrieval message is dropped, since bizNo,
            // uniqueCode and warehouseZoneCode would be missing.
            if (pendingEvent == null) {
                return
            }
            // If result is not a GoodsFlowRetrieveAddressModel, model is null, isNullOrEmpty is
            // true and nothing is sent, and the same happens for a null or empty serialNumber.
            val model = event.result as? GoodsFlowRetrieveAddressModel
            if (!model?.serialNumber.isNullOrEmpty()) {
                ServiceLocator.getReactNativeService().sendEvent(
                    bundleOf(
                        "name" to "GoodsFlowRetrieveConfirm",
                        "bizNo" to pendingEvent?.bizNo,
                        "uniqueCode" to pendingEvent?.uniqueCode,
                        "warehouseZoneCode" to pendingEvent?.warehouseZoneCode,
                        "addressId" to model?.addressId,
                        "serialNumber" to model?.serialNumber
                    ), MmkvUtils.get("", "MERCHANT_SELLER_ORDER_RN_UUID", null) as String?
                )
            }
        }

        if (event is MallRNMessageEvent && event.message == "GoodFlowDistributionToDeWU") {
            // Opens the same deposit agreement as the DistributionOrderEvent branch, but takes
            // pageSource as the source.
            ServiceLocator.getService<IDepositService>(IDepositService::class.java)
                .openDepositAgreement(this, event.bizNo, event.uniqueCode, event.pageSource)
        }

        if (event is DistributionOrderEvent) {
            ServiceLocator.getService<IDepositService>(IDepositService::class.java)
                .openDepositAgreement(this, event.bizNo, event.uniqueCode, event.requestSource)
        }
        if (event is DistributionOrderNewEvent) {
            ARouter.getInstance()
                .build("/deposit/DistributionConfirmPage")
                .withBoolean("isFloating", true)
                .withString("bizNo", event.bizNo)
                .withString("uniqueCode", event.uniqueCode)
                .withString("source", event.requestSource ?: "")
                .withParcelable("model", null)
                .navigation(this)
        }
        if (event is DistributionOrderV589Event) {
            // Unlike the agreement branches, this opens the deposit page and also passes type and
            // pollingTime.
            ServiceLocator.getService<IDepositService>(IDepositService::class.java)
                .openDepositPage(this, event.bizNo, event.uniqueCode, event.requestSource, event.type, event.pollingTime)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after super has filled it, so a recreated activity gets none of that
        // state, including the saved fragment state.
        outState.clear()
    }

    override fun onStop() {
        super.onStop()
        // Cleared after super.onStop, so retrieval events that arrive while the page is stopped
        // are stored but not scheduled for sending.
        started = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is not called here. The wrapper reaches it through invokeOnCreate and
        // superOnCreate.
        SellerOrderListRNActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SellerOrderListRNActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SellerOrderListRNActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges let the companion reach the superclass lifecycle methods, because
     * super can only be called from inside the class.
     */
    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnResume() {
        super.onResume()
    }

    // Lifecycle bodies, run by the timing wrappers in SellerOrderListRNActivityBoostWeave
    companion object {
        @JvmStatic
        fun invokeOnStart(activity: SellerOrderListRNActivity) {
            activity.superOnStart()
            // Set only after super.onStart returns, so a retrieval event handled during
            // super.onStart is stored but not sent.
            activity.started = true
        }

        @JvmStatic
        fun invokeOnCreate(activity: SellerOrderListRNActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun invokeOnResume(activity: SellerOrderListRNActivity) {
            activity.superOnResume()
        }
    }

}
