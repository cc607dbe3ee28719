/*
 * Builds the merchant center's scrolling page. The constructor gives a RecyclerView a vertical
 * LinearLayoutManager and a DuModuleAdapter, registers a view factory for each section model
 * class, and starts exposure tracking on the list. buildItems turns one
 * IndividualMerchantInfoModel into an ordered list of those section models, with ModuleEmptyModel
 * spacers between many of them, and passes the list to the adapter in a single setItems call. The
 * announcement response's biddingGray flag decides whether the announcement, order and tool
 * sections use their V2 forms, and where the notice and banner content appears. The delegate
 * observes the owner's lifecycle from construction and stops observing on destroy.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import app.emptymarker.NoOpObserver
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.ModuleEmptyModel
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleSectionExposureHelper
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view.SwitchingObserver
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AdvIn
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AnnouncementMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.BidTaskModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.BiddingMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.DataCenterMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.DataCenterModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.DepositMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IllegalMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IndividualMerchantInfoModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.ItemMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantClassTool
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantPostItem
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantPostTool
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantTool
import com.torveria.duapp.modules.mall_seller.merchant.center.model.NewTask
import com.torveria.duapp.modules.mall_seller.merchant.center.model.NewTaskV2
import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.ResourceMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.TaskMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.ToolMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.WrongInfoResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.view.AnnouncementMenuModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.BidTaskItemModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.DataCenterMenuModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.DepositApplyMenuModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.DepositMenuModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCAnnouncementViewV2
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCBannerView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCBidTaskView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCClassView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCCommunityView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCDataStatisticsView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCDepositApplyView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCDepositView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCIdentityInfoView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCNewTaskViewV2
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCNoticeView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCNoviceTaskView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCOrderView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCOrderViewV2
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCPopupTipsView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCSaleManageViewV2
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCSaleView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCToolsAndBannerView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCToolsView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCSaleModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCToolsAndBannerModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.MerchantIdentityModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.MerchantToolsModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.NewTaskModelV2
import com.torveria.duapp.modules.mall_seller.merchant.center.view.NoticeModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.NoviceTaskModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.OrderMenuModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.OrderMenuModelV2
import com.torveria.duapp.modules.mall_seller.merchant.center.view.PopupTipsModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.ResourceMenuModel
import com.torveria.duapp.modules.mall_seller.merchant.center.view.SaleManageModelV2

/**
 * All setup runs in the constructor. The activity supplies the layout manager's context and the
 * page event bus. The lifecycleOwner bounds the lifecycle observer, the exposure helper and the
 * bus subscription, so it must be the owner whose destruction should end this delegate.
 */
class IMCAdapterDelegate(
    activity: AppCompatActivity,
    @JvmField val lifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView,
    @JvmField val adapter: DuModuleAdapter
) : DefaultLifecycleObserver {
    @JvmField
    val exposureHelper: MallModuleSectionExposureHelper

    init {
        // Registering here, before anything else, means onDestroy below runs when the owner is
        // destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
        // One ItemSpace instance, holding 8dp converted to pixels, is shared by every registration
        // that passes it. The first four registrations pass null in that slot instead, so
        // identity, data center, new task V2 and popup tips sections get no ItemSpace.
        val itemSpace = ItemSpace(0, 0, ScreenUtils.dpToPx(8), 3)
        // Each registration maps a model class to a factory lambda that builds its section view
        // from the parent's context. buildItems must add an instance of a registered class for a
        // section to be shown. Apart from the last slot, the positional arguments are identical in
        // every call.
        adapter.delegate.registerView(MerchantIdentityModel::class.java, 1, null, -1, true, null, null, null, null) {
            IMCIdentityInfoView(it.context)
        }
        adapter.delegate.registerView(DataCenterMenuModel::class.java, 1, null, -1, true, null, null, null, null) {
            IMCDataStatisticsView(it.context)
        }
        adapter.delegate.registerView(NewTaskModelV2::class.java, 1, null, -1, true, null, null, null, null) {
            IMCNewTaskViewV2(it.context)
        }
        adapter.delegate.registerView(PopupTipsModel::class.java, 1, null, -1, true, null, null, null, null) {
            IMCPopupTipsView(it.context)
        }
        adapter.delegate.registerView(SaleManageModelV2::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCSaleManageViewV2(it.context)
        }
        adapter.delegate.registerView(NoviceTaskModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCNoviceTaskView(it.context)
        }
        adapter.delegate.registerView(BidTaskItemModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCBidTaskView(it.context)
        }
        adapter.delegate.registerView(NoticeModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCNoticeView(it.context)
        }
        adapter.delegate.registerView(AnnouncementMenuModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCAnnouncementViewV2(it.context)
        }
        adapter.delegate.registerView(ResourceMenuModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCBannerView(it.context)
        }
        adapter.delegate.registerView(IMCSaleModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCSaleView(it.context)
        }
        adapter.delegate.registerView(OrderMenuModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCOrderView(it.context)
        }
        adapter.delegate.registerView(OrderMenuModelV2::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCOrderViewV2(it.context)
        }
        adapter.delegate.registerView(DepositApplyMenuModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCDepositApplyView(it.context)
        }
        adapter.delegate.registerView(DepositMenuModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCDepositView(it.context)
        }
        adapter.delegate.registerView(MerchantToolsModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCToolsView(it.context)
        }
        adapter.delegate.registerView(IMCToolsAndBannerModel::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCToolsAndBannerView(it.context)
        }
        // MerchantPostTool and MerchantClassTool are response types registered directly.
        // buildItems therefore adds those response objects to the list as they are, without a
        // wrapper model.
        adapter.delegate.registerView(MerchantPostTool::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCCommunityView(it.context)
        }
        adapter.delegate.registerView(MerchantClassTool::class.java, 1, null, -1, true, null, null, null, itemSpace) {
            IMCClassView(it.context)
        }
        // In LinearLayoutManager, orientation 1 is VERTICAL, and false keeps the normal,
        // non-reversed order. Both the layout manager and the adapter are set before the exposure
        // helper is created on this recycler view.
        recyclerView.layoutManager = LinearLayoutManager(activity, 1, false)
        recyclerView.adapter = adapter
        exposureHelper = MallModuleSectionExposureHelper(lifecycleOwner, recyclerView, adapter)
        exposureHelper.enableViewAppear()
        // The bus is looked up from the activity, but the observation is bound to lifecycleOwner.
        // Delivery therefore follows that owner's lifecycle, not the activity's.
        PageEventBus.getInstanceFromOwner(activity).of(NoOpObserver::class.java).observe(lifecycleOwner, SwitchingObserver(this, 2))
    }

    /**
     * Rebuilds the whole list on every call, and each call replaces the adapter's previous
     * contents. A section is added only when its response, plus any subfield it needs, is present.
     * For example, a model with only orderMenuResponse set and no announcement yields
     * [OrderMenuModel, ModuleEmptyModel]. Every other check fails, and the non-gray spacer is
     * skipped because both the announcement and resource responses are null.
     */
    fun buildItems(model: IndividualMerchantInfoModel) {
        val list = ArrayList<Any>()
        // A null announcement response counts as not bidding gray. That case therefore takes every
        // non-gray branch below.
        val announcementMenuResponse: AnnouncementMenuResponse? = model.announcementMenuResponse
        // Bidding-gray merchants get the V2 announcement, order and tool sections
        val isBiddingGray = announcementMenuResponse != null && announcementMenuResponse.biddingGray
        val merchantMenuResponse: MerchantMenuResponse? = model.merchantMenuResponse
        if (merchantMenuResponse != null) {
            val toolMenuResponse: ToolMenuResponse? = model.toolMenuResponse
            // The identity section is shown whenever merchantMenuResponse exists. The message
            // center part comes from the tools response and may be null.
            list.add(MerchantIdentityModel(merchantMenuResponse, toolMenuResponse?.merchantMessageCenterResponse))
        }
        val dataCenterMenuResponse: DataCenterMenuResponse? = model.dataCenterMenuResponse
        if (dataCenterMenuResponse != null) {
            val dataList: List<DataCenterModel>? = dataCenterMenuResponse.dataList
            // The data center section needs a non-null, non-empty dataList. No spacer is added
            // after it.
            if (dataList != null && !dataList.isEmpty()) {
                list.add(DataCenterMenuModel(dataCenterMenuResponse))
            }
        }
        // In the gray path, the announcement section sits near the top, right after the data
        // center, and needs a non-empty noticeList. The non-gray path instead adds a NoticeModel
        // further down, after the novice task, whenever the response exists.
        if (isBiddingGray) {
            val announcementMenuResponse2: AnnouncementMenuResponse? = model.announcementMenuResponse
            val noticeList = announcementMenuResponse2?.noticeList
            if (!(noticeList == null || noticeList.isEmpty())) {
                val announcementMenuResponse3: AnnouncementMenuResponse? = model.announcementMenuResponse
                if (announcementMenuResponse3 != null) {
                    list.add(AnnouncementMenuModel(announcementMenuResponse3))
                    list.add(ModuleEmptyModel(0, 3))
                }
            }
        }
        val illegalMenuResponse: IllegalMenuResponse? = model.illegalMenuResponse
        if (illegalMenuResponse != null) {
            val wrongInfoResponse: WrongInfoResponse? = illegalMenuResponse.wrongInfoResponse
            // The popup tips section appears only when showBubble is true. Like the data center,
            // it is followed by no spacer.
            if (wrongInfoResponse != null && wrongInfoResponse.showBubble) {
                list.add(PopupTipsModel(wrongInfoResponse))
            }
        }
        val taskMenuResponse: TaskMenuResponse? = model.taskMenuResponse
        if (taskMenuResponse != null) {
            val newTaskV2: NewTaskV2? = taskMenuResponse.newTaskV2
            if (newTaskV2 != null) {
                list.add(NewTaskModelV2(newTaskV2))
                list.add(ModuleEmptyModel(0, 3))
            }
        }
        val itemMenuResponse: ItemMenuResponse? = model.itemMenuResponse
        // The sale management section is keyed on v2Result alone. Its task argument comes from
        // taskMenuResponse and may be null, for example when the model has no task response.
        if (itemMenuResponse != null && itemMenuResponse.v2Result != null) {
            val taskMenuResponse2: TaskMenuResponse? = model.taskMenuResponse
            list.add(SaleManageModelV2(taskMenuResponse2?.task, itemMenuResponse.v2Result))
            list.add(ModuleEmptyModel(0, 3))
        }
        val taskMenuResponse3: TaskMenuResponse? = model.taskMenuResponse
        if (taskMenuResponse3 != null) {
            val sellRateBiddingTask: BidTaskModel? = taskMenuResponse3.sellRateBiddingTask
            if (sellRateBiddingTask != null) {
                val title: String? = sellRateBiddingTask.title
                // isNullOrBlank also rejects whitespace-only titles, so a title of "  " skips the
                // bid task section.
                if (!title.isNullOrBlank()) {
                    list.add(BidTaskItemModel(sellRateBiddingTask))
                    list.add(ModuleEmptyModel(0, 3))
                }
            }
        }
        val taskMenuResponse4: TaskMenuResponse? = model.taskMenuResponse
        if (taskMenuResponse4 != null) {
            val newTask: NewTask? = taskMenuResponse4.newTask
            if (newTask != null) {
                list.add(NoviceTaskModel(newTask))
                list.add(ModuleEmptyModel(0, 3))
            }
        }
        // The non-gray path shows the notice and banner sections here. The gray path shows the
        // resource response later, inside the combined tools and banner section.
        if (!isBiddingGray) {
            val announcementMenuResponse4: AnnouncementMenuResponse? = model.announcementMenuResponse
            if (announcementMenuResponse4 != null) {
                list.add(NoticeModel(announcementMenuResponse4))
            }
            val resourceMenuResponse: ResourceMenuResponse? = model.resourceMenuResponse
            if (resourceMenuResponse != null) {
                val advInList: List<AdvIn>? = resourceMenuResponse.advInList
                if (!(advInList == null || advInList.isEmpty())) {
                    list.add(ResourceMenuModel(resourceMenuResponse))
                }
            }
            // This spacer depends on which responses exist, not on which sections were added. For
            // example, no announcement plus a resource response with an empty advInList adds this
            // spacer but no section before it.
            if (!(model.announcementMenuResponse == null && model.resourceMenuResponse == null)) {
                list.add(ModuleEmptyModel(0, 3))
            }
        }
        val biddingMenuResponse: BiddingMenuResponse? = model.biddingMenuResponse
        if (biddingMenuResponse != null) {
            list.add(IMCSaleModel(biddingMenuResponse))
            list.add(ModuleEmptyModel(0, 3))
        }
        val orderMenuResponse: OrderMenuResponse? = model.orderMenuResponse
        if (orderMenuResponse != null) {
            // The gray choice picks the V2 order view. Either variant is followed by a spacer.
            if (isBiddingGray) {
                list.add(OrderMenuModelV2(orderMenuResponse))
            } else {
                list.add(OrderMenuModel(orderMenuResponse))
            }
            list.add(ModuleEmptyModel(0, 3))
        }
        val depositMenuResponse: DepositMenuResponse? = model.depositMenuResponse
        if (depositMenuResponse != null) {
            // Signed consign merchants get the deposit section, and all others get the deposit
            // application section. Exactly one of the two is added whenever a deposit response
            // exists.
            if (depositMenuResponse.isSignedConsign) {
                list.add(DepositMenuModel(depositMenuResponse))
            } else {
                list.add(DepositApplyMenuModel(depositMenuResponse))
            }
            list.add(ModuleEmptyModel(0, 3))
        }
        val toolMenuResponse2: ToolMenuResponse? = model.toolMenuResponse
        if (toolMenuResponse2 != null) {
            if (isBiddingGray) {
                val merchantManageTool: MerchantTool? = toolMenuResponse2.merchantManageTool
                if (merchantManageTool != null) {
                    // The gray path merges management tools with the resource response, which may
                    // be null. otherTool is not shown in this branch.
                    list.add(IMCToolsAndBannerModel(merchantManageTool, model.resourceMenuResponse))
                }
            } else {
                val merchantManageTool2: MerchantTool? = toolMenuResponse2.merchantManageTool
                if (merchantManageTool2 != null) {
                    // The flag is true only when no otherTool block follows, so the last tools
                    // block always gets true. For example, with both tools present the list gets
                    // (manage, false) then (other, true). With only the management tool it gets
                    // (manage, true).
                    list.add(MerchantToolsModel(merchantManageTool2, toolMenuResponse2.otherTool == null))
                }
                val otherTool: MerchantTool? = toolMenuResponse2.otherTool
                if (otherTool != null) {
                    list.add(MerchantToolsModel(otherTool, true))
                }
            }
            // Added whenever a tool response exists, even if neither tools block was added above.
            list.add(ModuleEmptyModel(0, 3))
            val merchantPost: MerchantPostTool? = toolMenuResponse2.merchantPost
            if (merchantPost != null) {
                val postItemResponses: List<MerchantPostItem>? = merchantPost.postItemResponses
                // Requires a non-empty list whose first element is non-null. A list starting with
                // a null entry hides the post section.
                if (postItemResponses != null && postItemResponses.firstOrNull() != null) {
                    list.add(merchantPost)
                    list.add(ModuleEmptyModel(0, 3))
                }
            }
            val merchantClassResponse: MerchantClassTool? = toolMenuResponse2.merchantClassResponse
            if (merchantClassResponse != null) {
                // The class section gets no spacer of its own. The closing spacer below follows
                // it, so the list ends with a spacer whenever a tool response exists.
                list.add(merchantClassResponse)
            }
            list.add(ModuleEmptyModel(0, 3))
        }
        // Called even when nothing qualified, so an empty model clears every section.
        adapter.setItems(list)
    }

    /**
     * Removes the observer from the same lifecycleOwner it was added to in init. The owner
     * parameter is not used.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
