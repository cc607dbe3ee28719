/*
 * Starts UPC scan flows for one activity and product id. At construction it registers on the app
 * event bus, unregisters when the activity is destroyed, and starts a scan whenever a
 * SellerValidPageEvent is posted on the activity's page bus. Each scan records a fresh request id,
 * stores it in the activity-scoped SellValidViewModel and opens the scanner. The companion shows a
 * UPC tip dialog whose action codes are dispatched to a callback, a rescan or an assistance
 * request. RN messages start a scan only when they carry this helper's session id.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.event.MallRNMessageEvent
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.extension.doOnDestroy
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel
import com.torveria.duapp.modules.du_mall_common.seller.SellerValidPreCheckHelper
import com.torveria.duapp.modules.du_mall_common.seller.dialog.UPCValidTipDialog
import com.torveria.duapp.modules.du_mall_common.seller.vm.SellValidViewModel
import app.router.RouterHelper
import java.util.UUID
import events.EventDispatcher as AppEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pageevent.SellerValidPageEvent

class SellerValidHelper(
    activity: AppCompatActivity,
    val spuId: Long
) {
    val activity: FragmentActivity = activity
    /**
     * The view model comes from the activity's store, so other users in the same activity share
     * it, and it is only created on the first access to value.
     */
    val viewModel: ViewModelLazy<SellValidViewModel> = ViewModelLazy<SellValidViewModel>(
        SellValidViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )
    /**
     * This callback is invoked only for dialog action 1, and nothing happens if it is null.
     */
    var callback: ValidTipCallback? = null

    // 页面内接收RN消息
    val sessionId = UUID.randomUUID().toString()

    /**
     * Overwritten by every startScan call, together with requestId.
     */
    var pendingSpuId: Long? = null
    var requestId: String? = null

    interface ValidTipCallback {
        fun onAction()
    }

    companion object {
        fun showUpcOptimizeValidTips(helper: SellerValidHelper) {
            // Maps dialog action codes to handlers. Action 0 maps to null, so it, like any code
            // that is not in the map, does nothing.
            val map = linkedMapOf<Int, ((SellerUpcOptimizeValidModel) -> Unit)?>(
                0 to null,
                1 to { vo ->
                    helper.callback?.let {
                        vo.spuId
                        vo.logoUrl
                        it.onAction()
                    }
                },
                2 to { vo ->
                    helper.startScan(vo.spuId)
                },
                6 to { vo ->
                    SellerValidPreCheckHelper(helper.activity, vo.spuId, vo).requestAssistance()
                }
            )
            val dialog = UPCValidTipDialog()
            dialog.arguments = bundleOf(
                "data" to null,
                "spuId" to helper.spuId,
                "bizSceneCode" to "APP_BID_PRODUCT_CONFIRM",
                "priorPageSource" to ""
            )
            // For example, action 2 calls startScan with the dialog model's spuId rather than the
            // helper's own spuId.
            dialog.onVersionSelected = fun(action: Int, vo: SellerUpcOptimizeValidModel) {
                map[action]?.invoke(vo)
            }
            MallBaseDialog.showDialog(dialog, helper.activity)
        }
    }

    init {
        //监听scan结果
        if (AppEventBus.getDefault().isRegistered(this).not()) AppEventBus.getDefault().register(this)
        // Unregistering on destroy stops the bus from holding this helper after the activity is
        // gone.
        activity.doOnDestroy {
            AppEventBus.getDefault()
                .takeIf { eventBus -> eventBus.isRegistered(this@SellerValidHelper) }
                ?.unregister(this@SellerValidHelper)
        }
        // The observer is tied to the activity's lifecycle and ignores the event's contents. It
        // always scans the helper's own spuId.
        PageEventBus.getInstanceFromOwner(activity)
            .of(SellerValidPageEvent::class.java)
            .observe(activity) { event ->
                startScan(spuId)
            }
    }

    /**
     * 开始校验
     */
    fun startScan(spuId: Long) {
        // Every scan gets a new random id, so a late result from an earlier scan can be told apart
        // through the view model.
        val newRequestId = UUID.randomUUID().toString()
        this.pendingSpuId = spuId
        this.requestId = newRequestId
        viewModel.value.validationMessage = newRequestId
        RouterHelper.openScanCode(activity, 1088, true)
    }

    // 监听RN消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(sCEvent: SCEvent) {
        // All three checks must pass. Because sessionId is random for each helper, messages sent
        // to other helpers' sessions are ignored.
        if (sCEvent is MallRNMessageEvent && sCEvent.id == sessionId && sCEvent.message == "mall_seller_upc_scan") {
            startScan(spuId)
        }
    }
}
