/*
 * Builds a category-filtered deposit focus list screen: a search icon, a tab row of level-one
 * categories, a row of level-two filter chips and a DepositFocusListFragment in the container.
 * Calling fetchData fills categoryLevel1List, and its observer rebuilds the tabs. Picking a tab
 * writes currentCategory, which rebuilds the chips. Tab picks and chip toggles both set refresh to
 * true, so the shared view model is the only link between the filters and the list. Page views and
 * clicks are reported to SensorTracker, each carrying source.
 */
package com.torveria.duapp.modules.depositv2.module.apply

import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal
import com.torveria.duapp.libs.layout.dsl.helper.paddingVertical
import com.torveria.duapp.modules.deposit.databinding.ActivityDepositFocusListBinding
import com.torveria.duapp.modules.depositv2.module.apply.fragment.DepositFocusListFragment
import com.torveria.duapp.modules.depositv2.module.apply.model.CategoryLevelModel
import com.torveria.duapp.modules.depositv2.module.apply.viewmodel.DepositFocusFilterViewModel
import com.torveria.duapp.modules.depositv2.module.search.common.DepositSearchSceneType
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils

@Route(path = "/deposit/collectListPage")
class DepositFocusListActivity : BaseLeftBackActivity() {
    /**
     * Set inside createViewBinding, so it must run before initView reads any view from it.
     */
    lateinit var binding: ActivityDepositFocusListBinding

    /**
     * Injected by the router under the "source" key; a null value is sent as an empty string in
     * every tracking map.
     */
    @Autowired(name = "source")
    @JvmField
    var source: String? = null

    val viewModel by viewModels<DepositFocusFilterViewModel>()

    /**
     * Lazy so that one instance is created and handed to the fragment transaction.
     */
    private val containerFragment by lazy { DepositFocusListFragment() }

    /**
     * Lets the tab listener skip tracking for the first selection event and report every later
     * one.
     */
    private var firstTabSelection = true

    /**
     * Data is requested again each time the screen leaves the foreground, not only on first load.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()
    }

    override fun initData() {
        viewModel.fetchData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 搜索
        binding.iconSearch.setDefaultClickListener {
            // Opens search in the focus-list scene, then logs the click with the caller's source.
            MallRouteNavigator.openDepositSearch(
                this, DepositSearchSceneType.DEPOSIT_FOCUS_LIST_SEARCH.scene
            )
            SensorTracker.track(
                "trade_sell_block_click",
                "2541",
                "2",
                ArrayMap<String, Any>(8).apply { put("prior_page_source", source.orEmpty()) }
            )
        }
        // 替换fragment
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, containerFragment)
            .commitAllowingStateLoss()
        // loading
        viewModel.pageResult.observeLoadResult(this, onLoading = {
            onRetry()
        }, onSuccess = {
            onLoadMore()
        }, onFailure = {
            binding.placeholderLayout.setNetworkHintContent(it.msg.orEmpty())
            onRefresh2()
        })
        // 一级分类tab列表
        viewModel.categoryLevel1List.observe(this, Observer {
            val list = it
            // Tabs are rebuilt from scratch on each emission; the second addTab argument selects
            // the tab whose item is flagged selected.
            binding.tabLayout.removeAllTabs()
            list.forEach { item ->
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().apply {
                        setTitle(item.categoryLevel1Name)
                        // The model is kept on the tab so the selection listener can read it back
                        // as currentCategory.
                        tag = item
                    }, item.selected == true
                )
            }
        })
        // 二级分类列表
        viewModel.currentCategory.observe(this, Observer {
            // A null category returns before removeAllViews, so the previous chips stay on screen.
            it ?: return@Observer
            binding.filterLayout.removeAllViews()
            it.activityTypeList?.forEach forEach@{ item ->
                binding.filterLayout.addView(ShapeTextView(this).let { view ->
                    val selected =
                        ((viewModel.filterList.value)?.contains(item.code)) == true
                    view.text = item.name
                    paddingHorizontal(ScreenUtils.dpToPx(5), view)
                    paddingVertical(ScreenUtils.dpToPx(8), view)
                    view.textSize = 12f
                    view.paint.isFakeBoldText = true
                    view.setTextColor(
                        Color.parseColor(
                            if (selected)
                                "#14151A"
                            else
                                "#AAAABB"
                        )
                    )
                    view.shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
                    view.shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#F9F9FB"))
                    view.shapeViewHelper.applyBackground()
                    view.setDefaultClickListener {
                        // Selection is checked again at click time rather than reusing the value
                        // from build time, because filterList may have changed since then.
                        val isSelected = ((viewModel.filterList.value)?.contains(item.code)) == true
                        // The same list is changed in place and then assigned back, so the
                        // assignment notifies filterList observers; a missing list starts empty.
                        val filterList = viewModel.filterList.value ?: ArrayList()
                        if (isSelected) {
                            filterList.remove(item.code)
                            view.setTextColor(Color.parseColor("#AAAABB"))
                        } else {
                            // A null code is stored as an empty string, so it never matches a
                            // later contains(null) check on that chip.
                            filterList.add(item.code.orEmpty())
                            view.setTextColor(Color.parseColor("#14151A"))
                        }
                        viewModel.filterList.value = filterList
                        // 触发刷新
                        viewModel.refresh.value = true
                        val map = ArrayMap<String, Any>(8).apply {
                            put("prior_page_source", source.orEmpty())
                            put("level_1_tab_title", viewModel.currentCategory.value?.categoryLevel1Name.orEmpty())
                        }
                        // The level-two title comes from filterSensorList, not from the chip that
                        // was just clicked.
                        map.put("level_2_tab_title", viewModel.filterSensorList.value.orEmpty())
                        SensorTracker.track("trade_sell_block_click", "2541", "505", map)
                    }
                    view
                })
            }
        })
        // 一级tab切换
        binding.tabLayout.addOnTabSelectedListener { tab ->
            viewModel.currentCategory.value = tab?.tag as? CategoryLevelModel

            // 触发刷新
            viewModel.refresh.value = true
            // Example: if the first event picks the flagged tab, it only clears the flag; a later
            // switch to another tab is logged under "796".
            if (!firstTabSelection) {
                SensorTracker.track(
                    "trade_sell_block_click",
                    "2541",
                    "796",
                    ArrayMap<String, Any>(8).apply {
                        put("prior_page_source", source.orEmpty())
                        put("level_1_tab_title", tab?.text.toSafeString())
                    }
                )
            } else {
                firstTabSelection = false
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // attachToParent is ignored and false is always passed; the inflated binding is cached
        // before it is returned.
        return ActivityDepositFocusListBinding.inflate(
            inflater,
            parent,
            false
        ).apply { binding = this }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from search or another page counts as a new page
        // view.
        SensorTracker.track(
            "trade_sell_pageview",
            "2541",
            "",
            ArrayMap<String, Any>(8).apply { put("prior_page_source", source.orEmpty()) }
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
