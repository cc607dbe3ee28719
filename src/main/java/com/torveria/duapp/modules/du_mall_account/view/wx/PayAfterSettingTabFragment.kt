package com.torveria.duapp.modules.du_mall_account.view.wx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_account.databinding.FragmentPayAfterSettingBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.AliScoreNewHandleModel
import com.torveria.duapp.modules.du_mall_account.model.wx.AliScoreUseInfoModel
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterSettingTabModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreBannerModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreCloseModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreNewHandleModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreNewQaBottomModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOldHandleModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOldQaBottomModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOldQaTitleModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOnlyUseInfoModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreSettingOldQAModel
import com.torveria.duapp.modules.du_mall_account.viewmodel.WxScoreViewModel
import com.torveria.duapp.modules.du_mall_common.base.MallBaseFragment
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper

class PayAfterSettingTabFragment : MallBaseFragment() {
    /**
     * Assigned only in createViewBinding, and initView reads it, so createViewBinding must run
     * before initView.
     */
    private lateinit var binding: FragmentPayAfterSettingBinding
    private var tabModel: PayAfterSettingTabModel? = null
    /**
     * Scoped to the host activity, so every tab in that activity reads the same scoreSettingModel
     * and tracking fields.
     */
    private val viewModel: WxScoreViewModel by activityViewModels()
    private val moduleAdapter = NormalModuleAdapter(false, 0)
    /**
     * One list reused across emissions: it is cleared and refilled in place each time, then passed
     * to setItems.
     */
    private val items = ArrayList<Any>()

    /**
     * Created in initView after the adapter is attached, and unsuspended each time new rows are
     * set.
     */
    private var exposureHelper: MallModuleExposureHelper? = null

    // Lifecycle callbacks are routed through the weaver, which times the original calls
    override fun onCreate(savedInstanceState: Bundle?) {
        PayAfterSettingTabFragmentWeaver.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return PayAfterSettingTabFragmentWeaver.onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onStart() {
        PayAfterSettingTabFragmentWeaver.onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PayAfterSettingTabFragmentWeaver.onViewCreated(this, view, savedInstanceState)
    }

    override fun getLayoutId() = -1

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored and false is passed, so the inflated view is not added to
        // container here; the binding is stored as a side effect.
        return FragmentPayAfterSettingBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the argument is missing, tabModel stays null, isWx == true fails, and the tab takes
        // the Ali branch everywhere.
        tabModel = arguments?.getParcelable("tabModel")
        // With no activity, no view types are registered and the RecyclerView gets no layout
        // manager or adapter, but the exposure helper and observer below are still set up.
        activity?.let {
            with(moduleAdapter) {
                // Each call maps a row model class to a factory that builds its view from the
                // activity; the lambda's own parameter is unused.
                delegate.registerView(
                    WxScoreOldHandleModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreOldHandleView(it) }
                delegate.registerView(
                    WxScoreOldQaTitleModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreSettingOldQaTitleView(it) }
                delegate.registerView(
                    WxScoreSettingOldQAModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreSettingOldQaItemView(it) }
                delegate.registerView(
                    WxScoreNewHandleModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreNewHandleView(it) }
                delegate.registerView(
                    WxScoreOnlyUseInfoModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreOnlyUseInfoView(it) }
                delegate.registerView(
                    WxScoreBannerModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreBannerView(it) }
                delegate.registerView(
                    WxScoreCloseModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreCloseView(it) }
                delegate.registerView(
                    WxScoreOldQaBottomModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreSettingOldQaBottomView(it) }
                delegate.registerView(
                    WxScoreNewQaBottomModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> WxScoreSettingNewQaBottomView(it) }

                // The Ali tab reuses the Wx QA title, QA item and bottom views, so only these two
                // row types are Ali-specific.
                delegate.registerView(
                    AliScoreNewHandleModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> AliScoreNewHandleView(it) }
                delegate.registerView(
                    AliScoreUseInfoModel::class.java,
                    1, null, -1, true, null, null, null, null
                ) { _ -> AliScoreUseInfoView(it) }
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            binding.recyclerView.adapter = moduleAdapter
        }
        exposureHelper = MallModuleExposureHelper(this, binding.recyclerView, moduleAdapter, false)
        // The emitted value is ignored; rows are rebuilt from viewModel.scoreSettingModel.
        viewModel.scoreModelLivedata.observeSafely(this) {
            // Returns before clearing, so the previous rows stay in the list.
            val model = viewModel.scoreSettingModel ?: return@observeSafely
            // Cleared before the data checks, so an early return below leaves items empty without
            // calling setItems.
            items.clear()
            //微信
            if (tabModel?.isWx == true) {
                val orderData = model.setRepayOrderData ?: return@observeSafely
                // True only when wxCreditData is present and its isWxSign is true; a null value
                // counts as not signed.
                val isWxSign = orderData.wxCreditData?.isWxSign == true
                if (isWxSign) {
                    items.add(WxScoreOnlyUseInfoModel(orderData.wxCreditData))
                } else {
                    // Example rows for a signed user with a banner and two QA entries:
                    // OnlyUseInfo, Banner, QA title, QA 1, QA 2, QA bottom, Close, which is seven
                    // rows. An unsigned user gets NewHandle first and no Close row.
                    items.add(WxScoreNewHandleModel(orderData))
                }
                val bannerData = orderData.advBanners
                // The banner is added only when the flag is set and the banner data is non-null.
                if (orderData.showFinanceBanner && bannerData != null) {
                    items.add(WxScoreBannerModel(bannerData))
                }
                val qaList = orderData.qaList
                if (!qaList.isNullOrEmpty()) {
                    items.add(WxScoreOldQaTitleModel(true))
                    // Sets isNew on the QA objects held by the view model's data, in place, so the
                    // rows are drawn with the new-style QA view.
                    qaList.onEach {
                        it.isNew = true
                    }
                    items.addAll(qaList)
                    items.add(WxScoreNewQaBottomModel(true))
                }
                // The close row comes last and appears only for a signed Wx user.
                if (isWxSign) {
                    items.add(WxScoreCloseModel(model))
                }
            } else {
                // The Ali branch has no banner or close row, and it needs both aliRepayOrderData
                // and creditData to show anything.
                val orderData = model.aliRepayOrderData ?: return@observeSafely
                val aliCreditData = orderData.creditData ?: return@observeSafely
                // A null isSign is treated as not signed.
                if (aliCreditData.isSign == true) {
                    items.add(AliScoreUseInfoModel(aliCreditData))
                } else {
                    items.add(AliScoreNewHandleModel(orderData))
                }
                val qaList = orderData.qaList
                if (!qaList.isNullOrEmpty()) {
                    items.add(WxScoreOldQaTitleModel(true))
                    qaList.onEach {
                        it.isNew = true
                    }
                    items.addAll(qaList)
                    items.add(WxScoreNewQaBottomModel(true))
                }
            }

            moduleAdapter.setItems(items)
            // Exposure tracking is resumed after each rebuild.
            exposureHelper?.setSuspended(false)
        }
    }

    override fun onResume() {
        PayAfterSettingTabFragmentWeaver.onResume(this)
    }

    /**
     * Called by the weaver's onResume. It runs the superclass onResume, then sends the pageview
     * event.
     */
    fun invokeOriginalOnResume() {
        super.onResume()
        val status =
            if (tabModel?.isWx == true) viewModel.trackWxSignStatus else viewModel.trackAliSignStatus
        // A null source is sent as an empty string.
        val source = viewModel.source ?: ""
        // The Ali tab always sends page_type "0"; only the Wx tab uses the view model's value.
        val pageType = if (tabModel?.isWx == true) viewModel.trackPageType else "0"
        val tabName = tabModel?.tabType.orEmpty()
        val map = ViewHelper.createArrayMap(8, "status", status, "source_name", source)
        map.put("page_type", pageType)
        map.put("tab_name", tabName)
        SensorTracker.track("trade_common_pageview", "2673", "", map)
    }

    /**
     * These pass-throughs let the weaver reach the superclass implementations. Calling the
     * overridden methods instead would route back into the weaver and recurse.
     */
    fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeSuperOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    fun invokeSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
