/*
 * Shows a seller grade page made of a top header with a grade banner and a draggable bottom sheet
 * that lists growth items in a RecyclerView. createViewBinding must run before initView and
 * initData, because it assigns the three lateinit bindings they read. initView sets up the sheet
 * and registers one view factory per model class on the shared adapter. It also reacts to banner
 * selections by pushing the chosen grade's rights into the view model and repainting the header.
 * initData observes the view model's page result, grade lists, rights and item list, and feeds the
 * items into the adapter.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.du_hawk.channels.LiveDataObserverAdapter
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.GradeObserver
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.GuideFunctionObserver
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellerGradeInfoBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoBottomBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoTopBinding
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.DuLogoModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GrowthMonthModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GrowthTaskLabelModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.AccelerateGrowthTaskLabelView
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.AgTaskButtonModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.AgTaskButtonView
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.AgTaskProgressModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.AgTaskProgressView
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.CurrMonthDataView
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.DuLogoView
import com.torveria.duapp.modules.mall_seller.merchant.grade.vm.GradeInfoPageViewModel
import app.router.RouterHelper
import app.display.StatusBarUtils

@Route(path = "/order/seller/grade")
class SellerGradeInfoActivity : BaseLeftBackActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }
    /**
     * Assigned only in createViewBinding; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySellerGradeInfoBinding
    lateinit var bottomBinding: LayoutSellerGradeInfoBottomBinding
    lateinit var topBinding: LayoutSellerGradeInfoTopBinding
    /**
     * Scoped to this activity through the viewModels delegate, so the same instance survives
     * configuration changes.
     */
    val viewModel by viewModels<GradeInfoPageViewModel>()

    @JvmField
    var exposureHelper: MallModuleExposureHelper? = null
    /**
     * The view factories are registered on this adapter in initView, and the pageItemsLiveData
     * observer replaces its items.
     */
    val adapter = NormalModuleAdapter()
    /**
     * Lazy so that BottomSheetBehavior.from runs only after bottomBinding is assigned; from throws
     * if the sheet's layout params do not carry a BottomSheetBehavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> by lazy {
        BottomSheetBehavior.from(bottomBinding.rootView)
    }
    @JvmField
    var lastState: Int = -1

    override fun initData() {
        viewModel.pageResult.observeLoadResult(this,
            {
                showLoading(true)
                onRetry()
            },
            {
                showLoading(false)
                onLoadMore()
                // The !! throws NullPointerException if this callback receives a result whose data
                // is null.
                val data = it.data!!
                binding.tvRule.isVisible = data.gradeRule.isNullOrEmpty().not()
                // The listener captures this result's data, so each later result rebinds it to its
                // own rule link; when the rule is empty the view is hidden.
                binding.tvRule.setDefaultClickListener {
                    RouterHelper.openBrowser(this, data.gradeRule)
                }
            },
            {
                showLoading(true)
                onRefresh2()
            })

        viewModel.gradesLiveData.observe(this, GradeObserver(this, 2))

        viewModel.gradeRightsLiveData.observe(this, LiveDataObserverAdapter(this, 3))

        // A null list becomes empty, so the adapter is cleared instead of failing.
        viewModel.pageItemsLiveData.observe(this, GuideFunctionObserver(1) { it: List<Any>? ->
            adapter.setItems(it.orEmpty())
        })
    }

    override fun applyStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, null)
        StatusBarUtil.setStatusBarDarkModeIfPresent(this, true)
        StatusBarUtils.setStatusBarDarkMode(window, true, true)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        onRetry()
        showLoading(true)

        bottomSheetBehavior.addBottomSheetCallback(GradeInfoBottomSheetCallback(this))
        // The tap toggles only between expanded and collapsed; while dragging, settling or in any
        // other state it does nothing.
        bottomBinding.ivArrow.setDefaultClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Posting defers the peek computation until after layout, when the measured heights are
        // known.
        binding.root.post(BottomSheetPeekRunnable(this))

        bottomBinding.rvBottomItems.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Each registration maps a model class to a factory. Some factories build with the
        // parent's context (it.context), others with the activity.
        adapter.delegate.registerView(GrowthMonthModel::class.java) {
            CurrMonthDataView(it.context)
        }
        adapter.delegate.registerView(DuLogoModel::class.java) {
            DuLogoView(it.context)
        }
        adapter.delegate.registerView(GrowthTaskLabelModel::class.java) {
            AccelerateGrowthTaskLabelView(this)
        }
        adapter.delegate.registerView(AgTaskButtonModel::class.java) {
            // The button's callback reloads the whole page through fetchData, which republishes
            // the observed LiveData.
            AgTaskButtonView(this) {
                viewModel.fetchData()
            }
        }
        adapter.delegate.registerView(AgTaskProgressModel::class.java) {
            AgTaskProgressView(this)
        }
        bottomBinding.rvBottomItems.adapter = adapter
        exposureHelper =
            MallModuleExposureHelper(this, bottomBinding.rvBottomItems, adapter, false).apply {
                setEnabled(true)
            }

        binding.toolbar.post(GradeInfoTopHeightSyncer(this))
        // The second argument is ignored. A null model leaves both the rights and the header
        // background unchanged.
        topBinding.gradesBannerView.gradeSelectedChanged = { model, _ ->
            if (model != null) {
                /**
                 * 当用户选择级别切换时需要同步切换权益信息
                 */
                viewModel.gradeRightsLiveData.value = model.right
                val colorArray = model.backGradientColorArray
                if (colorArray.isNullOrEmpty()) {
                    topBinding.root.background = ColorDrawable(Color.BLACK)
                } else {
                    // Colors are stacked top to bottom in list order; for example, ["#FF0000",
                    // "oops"] yields a gradient from red to black.
                    val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArray.map { colorStr ->
                        try {
                            Color.parseColor(colorStr)
                        } catch (e: Throwable) {
                            Color.BLACK
                        }
                    }.toIntArray())
                    topBinding.root.background = drawable
                }
            }
        }

        setTitle("示例App商家等级")
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean): ViewBinding? {
        // attachToParent is ignored and false is always passed; the caller decides where the root
        // view goes.
        val binding = ActivitySellerGradeInfoBinding.inflate(layoutInflater, parent, false)
        this.binding = binding
        this.bottomBinding = binding.includeBottomInfo
        this.topBinding = binding.includeTopInfo
        return binding
    }

    /**
     * onLeaveForeground triggers a fresh fetchData.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()
    }

    fun showLoading(show: Boolean) {
        // The loading state is applied via a post on the toolbar, so it runs after the currently
        // queued layout work rather than immediately.
        binding.toolbar.post(GradeInfoStatusBarRunnable(this, show))
    }

    /**
     * Posted once the page is laid out: the bottom sheet peeks up to the foot of the top header,
     * the way the merchant apply page's PeekHeightAdjuster does.
     */
    private class BottomSheetPeekRunnable(private val activity: SellerGradeInfoActivity) : Runnable {
        override fun run() {
            // For example, with a root of 2000 px and a header of 800 px, the sheet peeks at 1200
            // px; a zero or negative result keeps the behavior's existing peek height.
            val peekHeight = activity.binding.root.measuredHeight - activity.topBinding.root.measuredHeight
            if (peekHeight > 0) {
                activity.bottomSheetBehavior.peekHeight = peekHeight
            }
        }
    }
}
