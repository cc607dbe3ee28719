/*
 * Hosts a floating settings screen for batch automatic price following, where the seller turns the
 * feature on or off, picks a follow rule, sets a frequency and sets per-SKU lower limits. Loaded
 * data arrives through BatchAutoFollowPriceViewModel's pageResult and is first overlaid with
 * settings passed in through the view model's params model, then bound into the views. Save checks
 * the form locally, then either asks SellerBidFacade to validate the limits or posts a passing
 * result straight away. The validatePriceLiveData observer then returns a
 * SavedBatchAutoFollowPrice to the caller, or marks the failing rows. Lifecycle entry points go
 * through BatchAutoFollowPriceActivity_boostWeave, which reaches the super methods through the
 * companion helpers.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingHelper
import com.torveria.duapp.modules.du_mall_common.model.seller.SavedBatchAutoFollowPrice
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ScrollViewExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.postSafely
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityAutoFollowPriceBatchBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.helper.AutoFollowPriceFloatingBarContainer
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.BatchAutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice
import callback2.Callback2
import app.display.ScreenUtils

@Route(path = "/order/seller/batchFollowPrice")
class BatchAutoFollowPriceActivity : BaseLeftBackFloatingActivity() {

    /**
     * Assigned only at the end of initView; the data observer calls it, which works because
     * LiveData delivers only once the activity is at least started.
     */
    lateinit var exposureHelper: ScrollViewExposureHelper

    /**
     * Set inside createViewBinding, so it is usable only after the base class has inflated the
     * layout.
     */
    lateinit var binding: ActivityAutoFollowPriceBatchBinding

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun trackPageViewOnResume(activity: BatchAutoFollowPriceActivity) {
            activity.callSuperOnResume()
            SensorTracker.track(
                "trade_sell_pageview",
                "2418",
                "",
                ArrayMap<String, Any>(8).apply { put("page_type", "2") })
        }

        @JvmStatic
        fun onCreateSuper(activity: BatchAutoFollowPriceActivity, bundle: Bundle?) {
            activity.callSuperOnCreate(bundle)
        }

        @JvmStatic
        fun onStartSuper(activity: BatchAutoFollowPriceActivity) {
            activity.callSuperOnStart()
        }
    }

    /**
     * The attachToParent argument is ignored and the binding is always inflated unattached.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? =
        ActivityAutoFollowPriceBatchBinding.inflate(inflater, parent, false).also { binding = it }

    /**
     * Fetches the data again through the view model, in the same way as initView2.
     */
    override fun onLeaveForeground() {
        getViewModel().fetchData()
    }

    val floatingHelperLazy = lazy {
        // The bar container is given a height of 710 dp converted to pixels for the current
        // screen.
        FloatingHelper.createHelper(this, { AutoFollowPriceFloatingBarContainer(this, ScreenUtils.dpToPx(710)) })
    }

    override val floatingHelper: FloatingHelper<*> by floatingHelperLazy

    /**
     * Scoped to this activity's ViewModelStore and created on the first getViewModel call, so
     * every call returns the same instance.
     */
    val viewModelLazy = ViewModelLazy(
        BatchAutoFollowPriceViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory })

    fun getViewModel(): BatchAutoFollowPriceViewModel = viewModelLazy.value

    override fun initView2() {
        getViewModel().fetchData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Exactly one header is shown: the toolbar when the floating helper is not translucent,
        // the floating header when it is.
        binding.toolbar.visibility = if (floatingHelper.translucent) View.GONE else View.VISIBLE
        binding.clFloatHeader.visibility = if (floatingHelper.translucent) View.VISIBLE else View.GONE
        // Finishes without calling setResult, so the caller gets the default cancelled result.
        binding.iconClose.setDefaultClickListener {
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.BatchAutoFollowPriceActivity\$initView\$1",
                "invoke"
            )
            finish()
        }
        binding.saveButton.text = "确认保存"
        binding.saveButton.setDefaultClickListener {
            // The master switch decides the whole flow: when it is off, none of the checks below
            // run and the save passes at once.
            val type = binding.switchView.viewBinding.switchView.isChecked
            // With the master switch on, lowerLimitView must also report an enabled status, or a
            // toast is shown and nothing is saved.
            if (type && !binding.lowerLimitView.getStatus()) {
                ToastUtils.showToast("请先开启功能")
                return@setDefaultClickListener
            }

            if (type) {
                var allPass = true
                // Every row is visited before returning, so each enabled row with an empty price
                // shows its own warning in one pass, not just the first.
                binding.lowerLimitView.itemViews.forEachIndexed { _, view ->
                    with(view) {
                        val followPriceTv: TextView = findViewById(R.id.followPrice)
                        val switchView: ShSwitchView = findViewById(R.id.switchView)
                        if (switchView.isChecked) {
                            if (followPriceTv.text.isNullOrEmpty()) {
                                findViewById<View>(R.id.tvWarningView).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tvWarningView).text = "跟价下限不能为空"
                                allPass = false
                            }
                        }
                    }
                }
                if (!allPass) {
                    // 非法数据提交请求则不放行
                    return@setDefaultClickListener
                }
            }

            // A null rule list also counts as nothing selected, since find on null gives null.
            if (type && binding.typeView.data?.find { it.selected } == null) {
                ToastUtils.showToast("请选择跟价类型")
                return@setDefaultClickListener
            }

            if (type) {
                getViewModel().run {
                    val skuLimitInfo = binding.lowerLimitView.getSkuLimitInfo()
                    val followType = binding.typeView.getFollowType()
                    // Sends one map per enabled SKU limit, with 0 for a missing id or price.
                    // biddingQuantity comes from saleNumMap when that map is non-empty and falls
                    // back to 1 otherwise. For example, with saleNumMap {5: 3}, SKU 5 sends 3 and
                    // SKU 6 sends 1. A null limit list sends an empty list. The response goes to
                    // ValidateAutoFollowPriceCallback together with this activity and the view
                    // model.
                    SellerBidFacade.validataAutoFollowPrice(
                        skuLimitInfo?.filter { it.status }?.map {
                            mapOf(
                                "skuId" to (it.skuId ?: 0L),
                                "lowerLimitPrice" to (it.autoFollowPrice ?: 0L),
                                "biddingQuantity" to if (getParamsModel()?.saleNumMap.isNullOrEmpty().not()) getParamsModel()?.saleNumMap?.get(it.skuId) ?: 1 else 1
                            )
                        }?.toMutableList() ?: mutableListOf(),
                        followType,
                        getParamsModel()?.bidType,
                        getParamsModel()?.bidNo,
                        isSellerPrice,
                        ValidateAutoFollowPriceCallback(this@BatchAutoFollowPriceActivity, this)
                    )
                }
            } else {
                // Skips server validation and posts a passing result, so the observer below saves
                // the switched-off state and finishes.
                getViewModel().validatePriceLiveData.value = ValidateAutoFollowPrice(true)
            }
        }

        // 页面初始化loading态
        getViewModel().run {
            // The loading cover is shown while the value is false and hidden once it is true.
            hideCoverLiveData.observe(this@BatchAutoFollowPriceActivity) { hidden ->
                binding.coverView.visibility = if (hidden) View.GONE else View.VISIBLE
            }
            // observeResult takes three handlers; only the second one reads the loaded data.
            pageResult.observeResult(this@BatchAutoFollowPriceActivity, {
                onRetry()
            }, { result ->
                onLoadMore()
                // A result without data leaves every view as it is and keeps the save button
                // hidden.
                val data = result.data ?: return@observeResult
                // Settings passed in by the caller override the loaded values: status, the
                // selected rule matched by type, and the frequency limit.
                val batchFollowPrice = getParamsModel()?.batchFollowPrice
                if (batchFollowPrice != null) {
                    data.autoFollowPriceStatusInfo?.status = batchFollowPrice.status
                    data.autoFollowPriceRules?.forEach { rule ->
                        rule.selected = rule.type == batchFollowPrice.followType
                    }
                    data.autoFollowPriceFQ?.autoFrequencyLimit = batchFollowPrice.autoFrequencyLimit
                    data.autoFollowPriceSkuLimit?.skuPriceLimits?.forEach { skuLimitInfo ->
                        if (batchFollowPrice.status) {
                            // Only when the passed-in status is on is each SKU's existLimitPrice
                            // replaced by the saved price with the same skuId. A SKU with no saved
                            // entry gets null, even if the server sent a value.
                            skuLimitInfo.existLimitPrice =
                                batchFollowPrice.lowerLimitList?.find { limitInfo -> limitInfo.skuId == skuLimitInfo.skuId }?.autoFollowPrice
                        }
                    }
                }
                data.autoFollowPriceStatusInfo?.let {
                    binding.switchView.update(it)
                }
                data.autoFollowPriceRules?.let {
                    binding.typeView.update(it)
                }
                data.autoFollowPriceFQ?.let {
                    binding.frequencyView.update(it)
                } ?: run {
                    // With no frequency data the section is hidden, and nothing in this code makes
                    // it visible again.
                    binding.frequencyView.visibility = View.GONE
                }
                data.autoFollowPriceSkuLimit?.let {
                    binding.lowerLimitView.update(it)
                }
                // The save button appears only after data has been bound, so save cannot run
                // against empty views.
                binding.saveButton.visibility = View.VISIBLE
                exposureHelper.startExposure(false)
            }, {
                onRefresh2()
            })
        }

        // 页面提交保存结果校验
        getViewModel().run {
            validatePriceLiveData.observe(this@BatchAutoFollowPriceActivity) { validateInfo ->
                if (validateInfo.isPass) {
                    val result = Intent()
                    val followType = binding.typeView.getFollowType()
                    val lowerLimitView = binding.lowerLimitView
                    // Holds the first row's error text when a typed price exceeds that row's
                    // upstream followPrice. Otherwise it holds the follow-type description, so one
                    // field carries either meaning.
                    val lowerLowPriceError = run {
                        // Rows are matched to skuPriceLimits by position, which assumes itemViews
                        // keeps the same order as that list.
                        lowerLimitView.itemViews.forEachIndexed { index, view ->
                            val upstreamLow = lowerLimitView.data?.skuPriceLimits?.getOrNull(index)?.followPrice ?: 0L
                            // The field text is multiplied by 100 to compare with followPrice. For
                            // example, text "12" gives 1200, which is flagged when followPrice is
                            // 1000, and "12.5" gives 1250. Empty or non-numeric text gives 0 and is
                            // never flagged.
                            val handerLow = view.findViewById<TextView>(R.id.followPrice).text.toString().toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: 0L
                            if (upstreamLow > 0L && handerLow > upstreamLow) {
                                return@run "底价高于渠道最低价"
                            }
                        }
                        binding.typeView.getFollowTypeDesc()
                    }
                    result.putExtra(
                        "auto_follow_price_info",
                        SavedBatchAutoFollowPrice(
                            followType,
                            lowerLowPriceError,
                            binding.lowerLimitView.getSkuLimitInfo(),
                            binding.frequencyView.frequencyLimit,
                            isSellerPrice,
                            binding.switchView.viewBinding.switchView.isChecked
                        )
                    )
                    // The caller reads the saved settings from the "auto_follow_price_info" extra
                    // of this RESULT_OK intent.
                    setResult(Activity.RESULT_OK, result)
                    ActivityAop.onPreFinish(
                        this@BatchAutoFollowPriceActivity,
                        "com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.BatchAutoFollowPriceActivity\$initView\$7",
                        "invoke"
                    )
                    finish()
                } else {
                    // Each key is a SKU id as text. Its warning goes on the row at that SKU's
                    // position in skuPriceLimits, again relying on itemViews having the same
                    // order.
                    validateInfo.skuValidTipInfo?.forEach { warningInfo ->
                        with(binding.lowerLimitView) {
                            data?.skuPriceLimits?.indexOfFirst { limitInfo ->
                                limitInfo.skuId == warningInfo.key.toLong()
                            }?.let { index ->
                                itemViews[index].run {
                                    findViewById<View>(R.id.tvWarningView).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tvWarningView).text = warningInfo.value
                                }
                            }
                        }
                    }
                    // bring the warned limits into view
                    binding.scrollView.postSafely {
                        // Posted so the scroll runs after the warning texts have changed the
                        // layout.
                        binding.scrollView.scrollTo(0, binding.lowerLimitView.top)
                    }
                }
            }
        }

        // The exposure callback gets positions that index into this list, and any view at such a
        // position that implements Callback2 is run.
        val exposureViews = listOf(binding.typeView, binding.frequencyView, binding.lowerLimitView)
        exposureHelper = ScrollViewExposureHelper(this, binding.scrollView, exposureViews)
        exposureHelper.exposureDelegate.exposureCallback = { positions ->
            positions.forEach { idx ->
                (exposureViews.getOrNull(idx) as? Callback2)?.run()
            }
        }
        // Marks the floating header as selected once the content scrolls away from the top, and
        // clears it again at scrollY 0.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.clFloatHeader.isSelected = scrollY > 0
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates to the weave class, which calls super.onCreate through onCreateSuper and times
        // it.
        BatchAutoFollowPriceActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        BatchAutoFollowPriceActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BatchAutoFollowPriceActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private super-callers let the companion's static helpers, and through them the weave
     * class, reach the AppCompat lifecycle methods.
     */
    private fun callSuperOnResume() {
        super.onResume()
    }

    private fun callSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun callSuperOnStart() {
        super.onStart()
    }
}
