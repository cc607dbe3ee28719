/*
 * Shows a deposit pick-up reservation's detail as a list of typed module views fed by
 * DepositPickUpDetailViewModel. initView registers one view factory per model class and adds the
 * cancel and modify button handlers. initData then observes dataList into the adapter and observes
 * pageResult, which drives the bottom buttons, the twice-pay bar, an optional one-time cancel flow
 * and a page-view event, before calling fetchData. Both methods read the lateinit binding that
 * only createViewBinding assigns. Reloads come later from onLeaveForeground, GuideMargin and
 * RefreshDataEvent, and a RefreshDataEvent also makes a back press return result code 1222.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage

import app.router.RouterHelper
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import events.EventDispatcher as EventHub
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.modules.deposit.databinding.ActivityDepositPickUpDetailBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.helper.CancelPickUpHelper
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.AppointmentOrderBean
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.CollectionCodeModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.CollectionLockerGuideModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.CommonTextDTO
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.ConsignmentModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositDeliverMultiModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositDeliverReplacementModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositSellQueryAllModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositSellReplaceOrRefundTitleModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliverFeeModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionCodeView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionDescListModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionDescListView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionLockerView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailAddressModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailAddressView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailDeliveryFeeView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailExpressInfoView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailInfoView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailMoreProductView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailNoticeInfoView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailPickUpInfoView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailProductTitleView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailProductView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailStatusView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryExpressInfoModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryMoreProductModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryOrderInfoModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryProductModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryStatusModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositPickUpQueryAllView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositPickUpReplacementOrRefundTitleView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositPickUpReplacementTitleView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositPickUpReplacementView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositPickupWeightView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DepositTwicePayView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.PickUpDetailProductView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.button.CancelReservationButtonHandler
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.button.ModifyReservationButtonHandler
import com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel.DepositPickUpDetailViewModel
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonListViewV2
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.rn.utils.AesEncryptor
import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent
import app.guide.model.GuideMargin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both paths resolve to this activity, so the reservation detail route and the pick-up detail
 * route open the same page.
 */
@Route(extPath = ["/deposit/PickUpDetailPage", "/order/ReservationDetailPageV2"])
class DepositPickUpDetailActivity : BaseLeftBackActivity() {

    @Autowired
    @JvmField
    var cancelPickUp: Boolean = false

    /**
     * Created on first access in initView, and the same instance is later handed to the
     * RecyclerView in initData.
     */
    private val adapter by lazy { DuModuleAdapter() }
    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes and
     * the observers in initData see its current values.
     */
    private val viewModel by viewModels<DepositPickUpDetailViewModel>()

    /**
     * Set by any RefreshDataEvent and read only in onBackPressed. It is never reset, so a single
     * refresh is enough for the page to report a change.
     */
    private var resultChanged = false
    /**
     * Lets the first successful load skip the page-view event if onResume already sent one.
     */
    private var pageTracked = false

    /**
     * Assigned only in createViewBinding. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDepositPickUpDetailBinding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Each registerView maps a model class to a factory for its item view. A model class with
        // no registration here has no view to render it.
        adapter.delegate.registerView(CopywritingModelDetail::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailNoticeInfoView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DeliveryStatusModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailStatusView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(AppointmentOrderBean::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailPickUpInfoView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DeliveryExpressInfoModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailExpressInfoView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(ConsignmentModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositPickupWeightView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DeliverFeeModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailDeliveryFeeView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DeliveryDetailAddressModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailAddressView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(CommonTextDTO::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailProductTitleView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DeliveryProductModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailProductView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(CollectionLockerGuideModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryCollectionLockerView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(CollectionCodeModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryCollectionCodeView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DeliveryCollectionDescListModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryCollectionDescListView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DeliveryMoreProductModel::class.java, 1, null, -1, true, null, null, null, null) {
            // Expanding the collapsed products only forwards the callback value to
            // viewModel.spreadProduct. The list changes through dataList, not by editing the
            // adapter here.
            DeliveryDetailMoreProductView(this@DepositPickUpDetailActivity).apply {
                this.spreadCallback = {
                    viewModel.spreadProduct(it)
                }
            }
        }
        adapter.delegate.registerView(OrderListBean::class.java, 1, null, -1, true, null, null, null, null) {
            PickUpDetailProductView(this@DepositPickUpDetailActivity)
        }

        adapter.delegate.registerView(DeliveryOrderInfoModel::class.java, 1, null, -1, true, null, null, null, null) {
            DeliveryDetailInfoView(this@DepositPickUpDetailActivity)
        }
        adapter.delegate.registerView(DepositDeliverReplacementModel::class.java, 1, null, -1, true, null, null, null, null) {
            // A type of 0 opens this same page for the clicked order, with cancelPickUp forced to
            // false so the new page never starts a cancel. Any other type opens the seller
            // logistic detail with type 1. A null order number or express type is passed as an
            // empty string.
            DepositPickUpReplacementView(it.context, onItemClick = { model, _ ->
                if (model.type == 0) {
                    ARouter.getInstance()
                        .build("/deposit/PickUpDetailPage")
                        .withString("eaNo", model.orderNum ?: "")
                        .withBoolean("cancelPickUp", false)
                        .navigation(this@DepositPickUpDetailActivity)
                } else {
                    RouterBuilder.build(
                        "/order/SellerLogisticDetailPageV3",
                        "subOrderNo", model.orderNum ?: "",
                        "expressType", model.returnExpressType ?: ""
                    )
                        .withInt("type", 1)
                        .navigation(this@DepositPickUpDetailActivity)
                }
            })
        }
        adapter.delegate.registerView(DepositDeliverMultiModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositPickUpReplacementTitleView(it.context, null)
        }

        adapter.delegate.registerView(DepositSellReplaceOrRefundTitleModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositPickUpReplacementOrRefundTitleView(it.context, null)
        }

        adapter.delegate.registerView(DepositSellQueryAllModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            DepositPickUpQueryAllView(parent.context, onItemClick = { model, _ ->
                val map = mapOf("scene" to "SELLER", "sourceNo" to (model.orderNum
                    ?: ""), "expressType" to (model.expressType ?: ""))
                RouterHelper.openMiniProgram(
                    parent.context,
                    "DuTMerchantModuleRN",
                    "MultiSupplementOrderPage",
                    1,
                    GsonHelper.toJson(map)
                )
            })
        }

        // The handlers are added only once. bindButtonHandlers is called again after each
        // setButtons and in onRestart.
        binding.orderButtonListView.addButtonHandler(CancelReservationButtonHandler(this))
        binding.orderButtonListView.addButtonHandler(ModifyReservationButtonHandler(this))
    }

    override fun initData() {
        // Each emitted list replaces the adapter's items as a whole.
        viewModel.dataList.observe(this) {
            adapter.setItems(it)
        }
        viewModel.pageResult.observeLoadResult(
            this, {
                onRetry()
            }, {
                onLoadMore()
                // Only this handler reads the payload. With null data, the button bar and
                // twice-pay bar keep their previous state and no cancel flow starts.
                val data = it.data
                if (data != null) {
                    // Both bars are hidden on every load so that state from an earlier load does
                    // not carry over. twicePayView is shown again only when detailStatus is 20 and
                    // twiceFreight is non-null, for example status 20 with no freight keeps it
                    // hidden.
                    binding.orderButtonListView.gone()
                    binding.twicePayView.gone()
                    binding.orderButtonListView.setButtons(data.buttonList)
                    // The handlers are rebound after setButtons so they apply to the new button
                    // list.
                    binding.orderButtonListView.bindButtonHandlers()
                    val appointmentOrder = data.appointmentOrder
                    if (appointmentOrder?.detailStatus == 20) {
                        val twiceFreight = data.twiceFreight
                        if (twiceFreight != null) {
                            binding.twicePayView.isVisible = true
                            binding.twicePayView.update(twiceFreight)
                        }
                    }

                    // cancelPickUp is cleared when the cancel flow starts, so later reloads from
                    // events and onLeaveForeground do not start it again. When it completes, two
                    // events are posted and the page finishes without a result code.
                    if (cancelPickUp) {
                        cancelPickUp = false
                        // The lambda runs only when the helper reports completion. Until then the
                        // page stays open with cancelPickUp already false.
                        CancelPickUpHelper(this@DepositPickUpDetailActivity).cancelPickUp(data) {
                            EventHub.getDefault().post(RefreshDataEvent())
                            EventHub.getDefault().post(AesEncryptor())
                            finish()
                        }
                    }
                }
                // If onResume found orderIdList null, the event is sent here on the first
                // successful load instead, with an empty string when the list is still null. After
                // that, pageTracked blocks any repeat from this path.
                if (!pageTracked) {
                    pageTracked = true
                    val orderIdList = viewModel.orderIdList
                    SensorTracker.track(
                        "trade_schedule_pickup_pageview", "2050", "",
                        ArrayMap<String, Any>(8).apply { put("order_id_list", orderIdList ?: "") }
                    )
                }
            }, {
                onRefresh2()
            }
        )
        // The adapter is attached before fetchData, so the first dataList emission already has a
        // list to render into.
        binding.recyclerView.setAdapter(adapter)
        viewModel.fetchData()
    }


    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored and false is always passed, so the caller is left to attach the
        // returned root.
        val view = inflater.inflate(2131492934, container, false)
        // Each required child is checked in turn; the id of the first missing one is reported
        var missingId = R.id.orderButtonListView
        val buttonList = ViewBindings.findChildViewById<OrderButtonListViewV2>(view, R.id.orderButtonListView)
        if (buttonList != null) {
            missingId = R.id.placeholderLayout
            // The placeholder and toolbar are only checked for presence and are not kept in the
            // binding. A layout missing either one still fails here.
            if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                missingId = R.id.recyclerView
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recycler != null) {
                    missingId = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                        missingId = R.id.twicePayView
                        val twicePayView = ViewBindings.findChildViewById<DepositTwicePayView>(view, R.id.twicePayView)
                        if (twicePayView != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            binding = ActivityDepositPickUpDetailBinding(
                                view as ConstraintLayout, buttonList, recycler, twicePayView
                            )
                            return binding
                        }
                    }
                }
            }
        }
        // For example, a layout that has the button list and placeholder but no recyclerView
        // reports the recyclerView resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onRestart() {
        super.onRestart()
        // Handlers are rebound when the activity comes back from stopped, in case the buttons need
        // fresh bindings after the user returns.
        binding.orderButtonListView.bindButtonHandlers()
    }

    override fun onBackPressed() {
        // Result code 1222 is set only on a back press after at least one RefreshDataEvent. Pages
        // closed through finish() return no result.
        if (resultChanged) {
            setResult(1222)
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Unlike the load path, this runs on every resume with a known orderIdList and sends the
        // event each time. It also sets pageTracked, so the next load does not send a duplicate.
        val orderIdList = viewModel.orderIdList
        if (orderIdList != null) {
            pageTracked = true
            SensorTracker.track(
                "trade_schedule_pickup_pageview", "2050", "",
                ArrayMap<String, Any>(8).apply { put("order_id_list", orderIdList) }
            )
        }
    }

    override fun onLeaveForeground() {
        // Each call reloads through fetchData and reruns the pageResult handler. The one-time
        // cancel flow does not start again, since cancelPickUp was already cleared.
        viewModel.fetchData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GuideMargin) {
        // Only margin values 1 and 3 trigger a reload, and every other value is ignored.
        if (event.margin == 1 || event.margin == 3) {
            viewModel.fetchData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshDataEvent) {
        // The flag is set before the reload, so even if the reload fails, a later back press still
        // returns 1222.
        resultChanged = true
        viewModel.fetchData()
    }
}
