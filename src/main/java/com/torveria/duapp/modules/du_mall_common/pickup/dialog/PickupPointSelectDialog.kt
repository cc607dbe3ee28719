package com.torveria.duapp.modules.du_mall_common.pickup.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.mall.pickup.FirstUsComparator
import app.mall.pickup.PickupAreaSorter
import app.safety.SafetyCheckable
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.databinding.DialogPickupPointViewBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaCodeModel
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaInfoModel
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointModel
import com.torveria.duapp.modules.du_mall_common.pickup.view.PickupPointAddressItemView
import com.torveria.duapp.modules.du_mall_common.pickup.view.PickupPointAreaItemView

class PickupPointSelectDialog : MallBaseBottomDialog(), SafetyCheckable {
    private lateinit var binding: DialogPickupPointViewBinding

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Disable
    }

    override fun isIncomeDialog(): Boolean {
        return true
    }

    private val provinceCodeArg by lazy {
        arguments?.getString("provinceCode")
    }

    private val cityCodeArg by lazy {
        arguments?.getString("cityCode")
    }

    private val districtCodeArg by lazy {
        arguments?.getString("districtCode")
    }
    private val courierStationCodeArg by lazy {
        arguments?.getString("courierStationUniqueCode")
    }
    private val receiveRegionCodeArg by lazy {
        arguments?.getString("receiveRegionCode")
    }

    @JvmField
    internal var selectedAreaCode: PickupPointAreaCodeModel? = null

    /**
     * Starts at 0, so the first tap on a level view with a non-zero id always opens the list.
     */
    private var selectedViewId: Int = DEFAULT_VALUE
    private val allPickupPoints = ArrayList<PickupPointModel>()
    private val filteredPickupPoints = ArrayList<PickupPointModel>()
    private val adapter = NormalModuleAdapter(false, 0)
    @JvmField
    internal var pendingAreaCode: PickupPointAreaCodeModel = PickupPointAreaCodeModel()

    override fun initView(contentView: View?) {
        // The binding's fields follow its constructor's (alphabetical) order of the layout ids: titleText holds the
        // confirm button (btnConfirm), confirmText the title (tvTitle), the three area items area/city/province.
        binding.confirmText.text = context?.getString(R.string.address_confirm) ?: ""
        binding.titleText.text = context?.getString(R.string.pick_up_point_tips) ?: ""
        binding.titleText.setDefaultClickListener {
            binding.pickupPointListView.getSelectModel()
            dismiss()
        }
        binding.searchIcon.setDefaultClickListener {
            dismiss()
        }
        binding.clearIcon.setDefaultClickListener {
            dismiss()
        }
        activity?.let {
            adapter.delegate(PickupPointAreaInfoModel::class.java) { viewGroup ->
                PickupPointAddressItemView(it) { item ->
                    item.selected = !item.selected
                    // Whatever the toggle above did, afterwards only items equal to the clicked
                    // one stay selected.
                    adapter.items.forEach { any ->
                        if (any is PickupPointAreaInfoModel) {
                            any.selected = any == item
                        }
                    }
                    adapter.notifyDataSetChanged()
                    this.binding.pointRecyclerView.visibility = View.GONE
                    val hasChild = item.children?.isNotEmpty() == true
                    // If the first child has children of its own, the clicked item is a province;
                    // if it only has children, it is a city; otherwise it is a district.
                    val hasThird = hasChild && item.children?.get(0)?.children != null && item.children?.get(0)?.children?.isNotEmpty() == true
                    if (hasThird) {
                        val regionChild = item.children
                        // 三级
                        binding.thirdAreaItemView.apply {
                            setLabel(item.name)
                            resetStyle()
                            pendingAreaCode.provinceCode = item.code
                            pendingAreaCode.provinceName = item.name
                        }
                        selectCity(regionChild)
                    } else if (hasChild) {
                        // 这个分支是一级、二级都有
                        // 二级
                        val regionChild = item.children
                        binding.secondAreaItemView.apply {
                            setLabel(item.name)
                            resetStyle()
                            pendingAreaCode.cityCode = item.code
                            pendingAreaCode.cityName = item.name
                        }
                        selectArea(regionChild)
                    } else {
                        binding.areaItemView.apply {
                            setLabel(item.name)
                            resetStyle()
                            pendingAreaCode.areaCode = item.code
                            pendingAreaCode.areaName = item.name
                        }
                        // Picking a district finishes the chain, so the pickup points are reloaded
                        // for the new area.
                        selectedAreaCode = pendingAreaCode
                        allPickupPoints.clear()
                        filteredPickupPoints.clear()
                        binding.searchEditText.setText("")
                        loadPickupPoints()
                    }

                }
            }
            binding.pointRecyclerView.layoutManager = LinearLayoutManager(it)
            binding.pointRecyclerView.adapter = adapter

            binding.thirdAreaItemView.setDefaultClickListener {
                // 省
                binding.secondAreaItemView.resetStyle()
                binding.areaItemView.resetStyle()
                refreshAreaList(binding.thirdAreaItemView, PickupAreaSorter.provinceList)
            }
            binding.secondAreaItemView.setDefaultClickListener { // 市
                binding.thirdAreaItemView.resetStyle()
                binding.areaItemView.resetStyle()
                refreshAreaList(binding.secondAreaItemView, PickupAreaSorter.cityList)
            }

            binding.areaItemView.setDefaultClickListener { // 区
                binding.thirdAreaItemView.resetStyle()
                binding.secondAreaItemView.resetStyle()
                refreshAreaList(binding.areaItemView, PickupAreaSorter.districtList)
            }
        }

        binding.pickupPointListView.initView(this)

        binding.searchEditText.addAfterTextChangedListener { editable ->
            val query = editable.toString().trim()
            filterPickupPoints(query)
        }

        // Set from the station code before the area request is issued; an absent argument becomes
        // an empty string.
        PickupAreaSorter.currentKeyword = courierStationCodeArg ?: ""

        // 获取自提点区域信息
        MallCommonApi.getPickupPointAreaInfo(
            provinceCodeArg, cityCodeArg, districtCodeArg, courierStationCodeArg, receiveRegionCodeArg,
            PickupPointAreasCallback(this)
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated unattached and added by hand only when asked; with attachToParent true and a
        // null container this throws.
        var view = inflater.inflate(R.layout.dialog_pickup_point_view, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        binding = DialogPickupPointViewBinding.bind(view)
        return binding
    }

    private fun filterPickupPoints(query: String) {
        // An empty query shows every loaded point. Otherwise matching is a case-insensitive
        // substring match on the station name or the detail address; a null field never matches.
        if (query.isEmpty()) {
            filteredPickupPoints.clear()
            filteredPickupPoints.addAll(allPickupPoints)
        } else {
            val lowercaseQuery = query.lowercase()
            filteredPickupPoints.clear()
            filteredPickupPoints.addAll(allPickupPoints.filter { point ->
                (point.courierStationName?.lowercase()?.contains(lowercaseQuery) == true) ||
                        (point.detailAddress?.lowercase()?.contains(lowercaseQuery) == true)
            })
        }
        this.binding.pickupPointListView.setData(filteredPickupPoints)
    }

    private fun refreshAreaList(
        view: PickupPointAreaItemView,
        list: List<PickupPointAreaInfoModel>?
    ) {
        list?.let { areaList ->
            if (view.toggle()) {
                this.binding.pointRecyclerView.visibility =
                    if (selectedViewId == view.id && this.binding.pointRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (this.binding.pointRecyclerView.visibility == View.VISIBLE) {
                    val sortedList = areaList.sortedWith(FirstUsComparator())
                    // 首字母与前一项不同时才显示首字母
                    sortedList.forEachIndexed { index, item ->
                        if (index != 0) {
                            // For example, sorted initials A, A, B give false for the second A and
                            // true for B; the first item keeps its existing flag.
                            item.initialCharShow = item.firstUs != sortedList[index - 1].firstUs
                        }
                    }
                    adapter.replaceItems(sortedList)
                }
                selectedViewId = view.id
            }
        }
    }

    private fun loadPickupPoints() {
        val provinceName = selectedAreaCode?.provinceName
        val cityName = selectedAreaCode?.cityName
        val districtName = selectedAreaCode?.areaName
        MallCommonApi.getPickupPointList(provinceName, cityName, districtName, courierStationCodeArg, receiveRegionCodeArg, object : ToastErrorCallback<List<PickupPointModel>>(this) {
            override fun onSuccess(points: List<PickupPointModel>?) {
                super.onSuccess(points)
                // A null result leaves the cleared list in place. On success the current search
                // text is reapplied, so a query typed during loading still filters.
                points?.let {
                    allPickupPoints.clear()
                    allPickupPoints.addAll(it)
                    val query = binding.searchEditText.text.toString().trim()
                    filterPickupPoints(query)
                }
            }
        })

    }

    private fun selectArea(list: List<PickupPointAreaInfoModel>?) {
        if (list.isNullOrEmpty()) return
        // When nothing in the list is marked selected, the last entry is chosen, so the district
        // label is never left blank for a non-empty list.
        var selectedArea = list.find { it.selected } ?: list[list.size - 1]
        selectedArea.selected = true
        val areaName = selectedArea.name
        // 选中区县
        binding.areaItemView.apply {
            setLabel(areaName)
            setEnable(list.size > 1)
        }
        pendingAreaCode.areaCode = selectedArea.code
        pendingAreaCode.areaName = areaName

        // Re-marks the shared province, city and district lists against pendingAreaCode and
        // narrows cityList and districtList to the children of the matched province and city, so
        // reopening a level shows the current choice.
        PickupAreaSorter.provinceList?.forEach {
            it.selected =
                pendingAreaCode.provinceCode == it.code

            if (pendingAreaCode.provinceCode == it.code) {
                PickupAreaSorter.cityList = it.children
            }
        }
        PickupAreaSorter.cityList?.forEach {
            it.selected =
                pendingAreaCode.cityCode == it.code
            if (pendingAreaCode.cityCode == it.code) {
                PickupAreaSorter.districtList = it.children
            }
        }

        PickupAreaSorter.districtList?.forEach {
            it.selected = pendingAreaCode.areaCode == it.code
        }

        // This shares the pendingAreaCode instance, so later edits to pendingAreaCode also show
        // through selectedAreaCode.
        selectedAreaCode = pendingAreaCode
        allPickupPoints.clear()
        filteredPickupPoints.clear()
        // Clearing the search box before loading means the query reapplied in loadPickupPoints
        // starts empty.
        binding.searchEditText.setText("")
        loadPickupPoints()
    }

    private fun selectCity(list: List<PickupPointAreaInfoModel>?) {
        if (list.isNullOrEmpty()) return
        // When no city is marked selected, the last one is taken; its children then drive the
        // district step.
        val selectedCity = list.find { it.selected } ?: list[list.size - 1]
        selectedCity.selected = true
        val cityName = selectedCity.name
        // 选中市级
        binding.secondAreaItemView.apply {
            setLabel(cityName)
            setEnable(list.size > 1)
        }
        pendingAreaCode.cityCode = selectedCity.code
        pendingAreaCode.cityName = cityName
        PickupAreaSorter.districtList = selectedCity.children
        selectArea(selectedCity.children)
    }

    /**
     * PickupAreaSorter holds the area lists statically, so they are dropped here and a later
     * dialog does not open on stale lists.
     */
    override fun onDestroy() {
        super.onDestroy()
        PickupAreaSorter.provinceList = null
        PickupAreaSorter.cityList = null
        PickupAreaSorter.districtList = null
    }

    override fun isSafety(): Boolean {
        return isFragmentAlive
    }

    override fun onStart() {
        super.onStart()
        // Resizes the window when the keyboard opens for the search box.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
