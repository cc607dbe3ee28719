/*
 * Shows a tabbed, level-by-level address picker and keeps no address data of its own:
 * ProvinceDataHelper loads levels, tracks the path and searches, and this fragment turns its
 * LiveData into list rows, path chips and search-bar visibility. Taps on rows, hot cities, path
 * chips and search text are forwarded to the helper. Setup options arrive in the arguments bundle
 * written by newInstance. When the helper emits a finished address, it goes to the overseas
 * listener or the plain callback, and a close event is then posted on the event bus.
 */
package com.torveria.duapp.common.helper.address.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.host.HostConfig
import com.torveria.duapp.common.helper.address.AddressSelectCallback
import com.torveria.duapp.common.helper.address.ProvinceDataHelper
import com.torveria.duapp.common.helper.address.adapter.AddressSelectV2Adapter
import com.torveria.duapp.common.helper.address.model.AddressFilter
import com.torveria.duapp.common.helper.address.model.CloseAddressDialogEvent
import com.torveria.duapp.common.helper.AddressSelectListener
import com.torveria.duapp.common.utils.databinding.FragmentAddressSelectTabBinding
import com.torveria.duapp.common.utils.livebus.LiveEventBus

/**
 * 地址选择 Tab Fragment V3
 *
 * 职责:
 * - 持有 View Binding 和 Adapter
 * - 收集 [ProvinceDataHelper] 的 LiveData 并驱动 UI 更新
 * - 将 UI 交互(点击/搜索)转换为 [ProvinceDataHelper] 方法调用
 *
 * 业务数据管理(加载/导航/搜索)全部委托给 [ProvinceDataHelper]。
 */
class AddressSelectTabFragmentV3 : Fragment() {

    /**
     * Set in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: FragmentAddressSelectTabBinding
    /**
     * Stays null until initView runs in onViewCreated; every call on it goes through ?. so earlier
     * calls do nothing.
     */
    internal var provinceDataHelper: ProvinceDataHelper? = null

    /** 初始化传入的地址筛选参数 */
    private var addressFilter: AddressFilter? = null

    /** 地址选择回调 */
    var selectCallback: AddressSelectCallback? = null

    /** 海外地址选择监听 */
    var overseasCallback: AddressSelectListener? = null

    /** 地址列表适配器 */
    private val adapter = AddressSelectV2Adapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddressSelectTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Listeners and observers are attached before the initial restore or root load is started at
     * the end.
     */
    private fun initView() {
        // 绑定 RecyclerView 适配器并设置点击监听
        binding.recyclerView.adapter = adapter
        // Each tap hands the item to the helper, then clears any search so the list leaves search
        // mode.
        adapter.onAddressClick = { address ->
            provinceDataHelper?.selectItem(address)
            clearSearchText()
        }

        // 热门城市点击：直接按 code 恢复选中路径
        adapter.onHotCityClick = { hotCity ->
            provinceDataHelper?.restoreSelectedPath(
                AddressFilter().also {
                    // Only province and city are set, so the restored path stops at city level
                    // with no district or street.
                    it.province = hotCity.province
                    it.provinceCode = hotCity.provinceCode
                    it.city = hotCity.city
                    it.cityCode = hotCity.cityCode
                }
            )
            clearSearchText()
        }

        // 已选记录点击：切换到对应层级的数据
        binding.recordView.switchIndexCallback = { switchIndex ->
            provinceDataHelper?.navigateToLevel(switchIndex)
            clearSearchText()
        }

        // 解析传入参数并创建 ProvinceDataHelper
        addressFilter = arguments?.getParcelable("DEFAULT_MODEL")
        // These keys and defaults must match newInstance; a missing bundle gives false, false and
        // 0.
        val renwuMode = arguments?.getBoolean("DEFAULT_STREET", false) ?: false
        val isHideMore = arguments?.getBoolean("HIDE_DESC", false) ?: false
        val tabCode = arguments?.getInt("key_tab_code", 0) ?: 0
        val showOverseas = addressFilter?.needOverseasAddress
        // The first newInstance never writes this key, so that route always gets "street".
        val maxLevelTag = arguments?.getString("key_max_level") ?: "street"
        // renwuMode feeds showStreetLevel and isHideMore feeds showAddressDesc, passed through
        // unchanged.
        provinceDataHelper = ProvinceDataHelper(
            context = requireContext(),
            showStreetLevel = renwuMode,
            showAddressDesc = isHideMore,
            tabCode = tabCode,
            needOverseasAddress = showOverseas,
            leafAddressType = maxLevelTag
        )
        // 当前页地址列表
        provinceDataHelper?.pageItemsLive?.observe(viewLifecycleOwner) {
            // The whole list is replaced on each emission; an empty list empties the view.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // 已选记录区域:监听统一状态模型,一次性构建所有记录 chip
        provinceDataHelper?.selectionStateLive?.observe(viewLifecycleOwner) { state ->
            binding.recordView.apply {
                // Chips are rebuilt from scratch each time, so nothing is left from an older
                // state.
                recordBinding.recordFlowLayout.removeAllViews()
                if (state.confirmedPath.isNotEmpty()) {
                    visibility = View.VISIBLE
                    // 已确认的追加 chip
                    state.confirmedPath.forEachIndexed { i, confirmed ->
                        val name = confirmed.name ?: ""
                        // Chip i stands for path level i and is highlighted when i equals
                        // displayPageIndex; for example, with province and city confirmed and
                        // displayPageIndex 1, the city chip is highlighted.
                        recordBinding.recordFlowLayout.addView(
                            createTabView(i, name, i == state.displayPageIndex)
                        )
                    }
                    // hasPendingNextLevel 时追加"请选择"占位 chip
                    if (state.hasPendingNextLevel) {
                        // The "请选择" placeholder takes pendingPageIndex, so tapping it asks
                        // navigateToLevel for the level still to be chosen; it is highlighted only
                        // when that level is on screen.
                        recordBinding.recordFlowLayout.addView(
                            createTabView(
                                state.pendingPageIndex,
                                "请选择",
                                state.displayPageIndex == state.pendingPageIndex
                            )
                        )
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }
        // 选中完成：回调结果并关闭弹窗
        provinceDataHelper?.selectedAddressLive?.observe(viewLifecycleOwner) { selected ->
            selected ?: return@observe
            // A null filter, or one whose flag is not true, sends the result to selectCallback.
            if (addressFilter?.needOverseasAddress == true) {
                overseasCallback?.onAddressSelected(selected)
            } else {
                // Null parts are passed as empty strings, so the callback never receives null.
                selectCallback?.onAddressSelected(
                    selected.province ?: "",
                    selected.provinceCode ?: "",
                    selected.city ?: "",
                    selected.cityCode ?: "",
                    selected.district ?: "",
                    selected.districtCode ?: "",
                    selected.street ?: "",
                    selected.streetCode ?: ""
                )
            }
            // Posted after either callback, including when that callback is null, so the dialog
            // closes in both cases.
            LiveEventBus.LiveEventBusHolder.instance.post(CloseAddressDialogEvent())
        }
        // 搜索栏显隐
        provinceDataHelper?.overseasSupportedLive?.observe(viewLifecycleOwner) {
            // Hides or shows only the search container; the search listener stays attached either
            // way.
            binding.searchContainer.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 注册搜索监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit, including the clear done by clearSearchText; a null sequence is
            // sent as "".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 搜索文字变化交给 ProvinceDataHelper 处理
                provinceDataHelper?.checkSearchText(s ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 初始化地址数据
        addressFilter?.let {
            // With a preset filter the helper rebuilds the saved path instead of starting from the
            // top level.
            provinceDataHelper?.restoreSelectedPath(it)
            val url = HostConfig.getHttpsUrl("cdn") +
                "/node-common/7c9ed864-6056-7c01-7684-00694ba88c0a-54-54.png"
            binding.iconSearch.loadUrl(url)
                .apply()
        } ?: run {
            // With no filter the picker starts at the root level.
            provinceDataHelper?.loadRootLevel()
            val url = HostConfig.getHttpsUrl("cdn") +
                "/node-common/7c9ed864-6056-7c01-7684-00694ba88c0a-54-54.png"
            binding.iconSearch.loadUrl(url)
                .apply()
        }
    }

    /**
     * 清空搜索框文字，触发 TextWatcher
     */
    private fun clearSearchText() {
        // Clearing only non-empty text means checkSearchText("") is not called again when the box
        // is already empty.
        if (binding.etSearch.text?.isNotEmpty() == true) {
            binding.etSearch.text?.clear()
        }
    }

    companion object {
        /** 数字常量 0 */
        private const val ZERO_INDEX = 0

        /**
         * 创建 AddressSelectTabFragmentV3 实例 ( 地址选择回调 )
         *
         * @param addressFilter 地址筛选参数
         * @param showStreet 是否显示街道层级
         * @param isBlockMore 是否隐藏描述
         * @param tabCode Tab 标识码
         * @param callback 地址选择回调
         */
        fun newInstance(
            addressFilter: AddressFilter?,
            showStreet: Boolean,
            isBlockMore: Boolean,
            tabCode: Int,
            callback: AddressSelectCallback
        ): AddressSelectTabFragmentV3 {
            // The callback is kept in a field, while the other options go into the arguments
            // bundle read by initView.
            val fragment = AddressSelectTabFragmentV3()
            fragment.selectCallback = callback
            fragment.arguments = Bundle().apply {
                putParcelable("DEFAULT_MODEL", addressFilter)
                putBoolean("DEFAULT_STREET", showStreet)
                putBoolean("HIDE_DESC", isBlockMore)
                putInt("key_tab_code", tabCode)
            }
            return fragment
        }

        /**
         * 创建 AddressSelectTabFragmentV3 实例 ( 海外地址选择监听 )
         *
         * @param addressFilter 地址筛选参数
         * @param showStreet 是否显示街道层级
         * @param isBlockMore 是否隐藏描述
         * @param tabCode Tab 标识码
         * @param listener 海外地址选择监听
         * @param maxLevel 最大选择层级
         */
        fun newInstance(
            addressFilter: AddressFilter?,
            showStreet: Boolean,
            isBlockMore: Boolean,
            tabCode: Int,
            listener: AddressSelectListener,
            maxLevel: String
        ): AddressSelectTabFragmentV3 {
            // Differs from the other factory in using the overseas listener and in also passing a
            // max level.
            val fragment = AddressSelectTabFragmentV3()
            fragment.overseasCallback = listener
            fragment.arguments = Bundle().apply {
                putParcelable("DEFAULT_MODEL", addressFilter)
                putBoolean("DEFAULT_STREET", showStreet)
                putBoolean("HIDE_DESC", isBlockMore)
                putInt("key_tab_code", tabCode)
                // Read by initView as leafAddressType; without it the helper gets "street".
                putString("key_max_level", maxLevel)
            }
            return fragment
        }
    }
}
