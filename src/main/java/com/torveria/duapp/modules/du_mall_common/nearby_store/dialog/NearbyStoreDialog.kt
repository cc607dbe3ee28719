package com.torveria.duapp.modules.du_mall_common.nearby_store.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.host.HostConfig
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ArrayMapHelper
import com.torveria.duapp.common.helper.address.AddressDialogLauncher
import com.torveria.duapp.common.helper.address.model.AddressSelectedModel
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.api.unwrap
import com.torveria.duapp.modules.du_mall_common.databinding.DialogNearbyStoreBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBottomSheetBehavior
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.map.NavigationMapHelper
import com.torveria.duapp.modules.du_mall_common.model.PagingResult
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.NearbyStoreItem
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.NearbyStoreOtherAreaDividerModel
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.navigationLatLngOrNull
import com.torveria.duapp.modules.du_mall_common.nearby_store.view.NearbyStoreItemView
import com.torveria.duapp.modules.du_mall_common.nearby_store.view.NearbyStoreOtherAreaDividerView
import com.torveria.duapp.modules.du_mall_common.paging.PagingConfig
import com.torveria.duapp.modules.du_mall_common.paging.PagingHelper
import com.torveria.duapp.modules.du_mall_common.paging.PagingSource
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import kotlinx.coroutines.cancel
import app.display.ScreenUtils

class NearbyStoreDialog : MallBaseBottomSheetDialog() {

    /**
     * Missing arguments fall back to 0, an empty string or false.
     */
    private val skuId by lazy { arguments?.getLong("key_sku_id") ?: 0L }
    private val spuId by lazy { arguments?.getLong("key_spu_id") ?: 0L}
    private val orderId by lazy { arguments?.getString("key_order_id").orEmpty() }
    private val sourceName by lazy { arguments?.getString("key_source_name").orEmpty() }
    private val swipeDismissEnabled by lazy { arguments?.getBoolean("key_swipe_dismiss_enabled") ?: false }
    private lateinit var pagingHelper: PagingHelper<NearbyStoreItem>
    private val adapter = NormalModuleAdapter()
    private val initProvince by lazy { arguments?.getString("key_province") ?: "" }
    private val initCity by lazy { arguments?.getString("key_city") ?: "" }
    private val initDistrict by lazy { arguments?.getString("key_district") ?: "" }

    @JvmField
    internal var provinceName: String? = null
    @JvmField
    internal var cityName: String? = null
    @JvmField
    internal var districtName: String? = null
    /**
     * Lazy because requireActivity() only works once the fragment is attached. Regions are picked
     * down to district level.
     */
    private val provinceSelectUtil by lazy {
        AddressDialogLauncher(requireActivity()).apply {
            regionType = "district"
            selectCallback = NearbyStoreAddressCallback(this@NearbyStoreDialog)
        }
    }
    private var hasExposed = false
    private lateinit var binding: DialogNearbyStoreBinding

    private val edgeToEdgeCallback = object : EdgeToEdgeCallback {
        override fun shouldPadBottom(): Boolean = false
        override fun isWebDialog(): Boolean = true
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return DialogNearbyStoreBinding.inflate(inflater, container, attachToParent).also {
            binding = it
        }
    }

    override fun getEdgeToEdge(): EdgeToEdgeCallback = edgeToEdgeCallback

    override fun getContentHeight(): Int = ScreenUtils.dpToPx(650)

    override fun getBackgroundDrawable(): Drawable? = context?.let {
        ContextCompat.getDrawable(it, R.drawable.mall_common_bg_nearby_store)
    }

    override fun initView(view: View?) {
        // When swiping is off, dragging and hiding are locked. Each dialog type holds its behavior
        // in a different place.
        if (!swipeDismissEnabled) {
            when (val currentDialog = dialog) {
                is MallBaseBottomSheetDialog.StickyBottomSheetDialog -> {
                    currentDialog.behavior?.draggable = false
                    currentDialog.behavior?.hideable = false
                }

                is MallBaseBottomSheetDialog.AnimatedWindowDialog -> {
                    this.view?.also { fragmentView ->
                        val params =
                            (fragmentView.parent as View).layoutParams as? CoordinatorLayout.LayoutParams
                                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                        (params.behavior as? MallBottomSheetBehavior)?.apply {
                            draggable = false
                            hideable = false
                        }
                            ?: throw IllegalArgumentException("The view is not associated with MyBehavior")
                    }
                }
            }

        }

        // Blank initial names become null, so they are neither sent as filters nor shown in the
        // address text.
        provinceName = initProvince.takeIf { it.isNotBlank() }
        cityName = initCity.takeIf { it.isNotBlank() }
        districtName = initDistrict.takeIf { it.isNotBlank() }
        binding.tvClose.setDefaultClickListener {
            dismissAllowingStateLoss()
        }

        binding.ivFilter.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/164e0cb9-958d-bce6-048c-df7735d32ece-42-42.png")
            .load()

        adapter.delegate.registerView(
            clazz = NearbyStoreItem::class.java,
            creator = { parent ->
                NearbyStoreItemView(parent.context).apply {
                    // The click does nothing when the store has no usable coordinates.
                    onNavigationClick = { model, position ->
                        model.navigationLatLngOrNull()?.let {
                            val latitude = it.first
                            val longitude = it.second
                            val map = ArrayMapHelper.create(8, "current_page", "4268", "block_type", "1003")
                            map.put("block_content_position", position)
                            map.put("order_id", orderId)
                            map.put("spu_id", spuId)
                            map.put("button_title", "\u53bb\u5bfc\u822a")
                            map.put("source_name", sourceName)
                            SensorTracker.track("trade_common_click", "4268", "1003", map)

                            this@NearbyStoreDialog.context?.let { ctx ->
                                NavigationMapHelper.showNavigationDialog(
                                    ctx,
                                    model.storeName ?: "",
                                    latitude,
                                    longitude
                                )
                            }
                        }
                    }
                }
            }
        )

        adapter.delegate.registerView(
            clazz = NearbyStoreOtherAreaDividerModel::class.java,
            creator = { parent ->
                NearbyStoreOtherAreaDividerView(parent.context)
            }
        )

        binding.rvStoreList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStoreList.adapter = adapter
        // The helper takes rvStoreList, so it is built after the list's layout manager and adapter
        // are set.
        pagingHelper = initPagingHelper()
        pagingHelper.itemsLiveData.observe(viewLifecycleOwner) {
            // Only the first other-area item gets a divider before it and keeps isOtherArea =
            // true; later ones are copied with false. [A, B(other), C(other)] becomes [A, divider,
            // B(true), C(false)].
            adapter.setItems(buildList {
                var hasAddedOtherAreaDivider = false
                it.forEach { newItem -> 
                    val isOtherArea = newItem.isOtherArea && !hasAddedOtherAreaDivider
                    if(isOtherArea) {
                        hasAddedOtherAreaDivider = true
                        add(NearbyStoreOtherAreaDividerModel)
                    }
                    add(newItem.copy(isOtherArea = isOtherArea))
                }
            })

            // 曝光埋点
            if (!hasExposed && it.isNotEmpty()) {
                hasExposed = true
                val map = ArrayMapHelper.create(8, "current_page", "4268", "block_type", "9333")
                map.put("order_id", orderId)
                map.put("spu_id", spuId)
                map.put("source_name", sourceName)
                SensorTracker.track("trade_common_exposure", "4268", "9333", map)
            }
        }
        updateAddressText()
        binding.clCityFilter.setDefaultClickListener {
            // 打点
            val map = ArrayMapHelper.create(8, "current_page", "4268", "block_type", "1003")
            map.put("block_content_position", 0)
            map.put("order_id", orderId)
            map.put("spu_id", spuId)
            map.put("button_title", "\u7b5b\u9009")
            map.put("source_name", sourceName)
            SensorTracker.track("trade_common_click", "4268", "1003", map)
            provinceSelectUtil.run {
                // The picker opens preselected with the current names; the code fields are left
                // null.
                selectedModel = AddressSelectedModel(
                    provinceName,
                    null,
                    cityName,
                    null,
                    districtName,
                    null,
                    null,
                    null
                )
                showDialog()
            }
        }

        // The first load runs last, after the observer and the initial region names are in place,
        // because loadPage reads those names.
        pagingHelper.refresh()
    }

    private fun updateAddressText() {
        // Null and blank parts are dropped and repeated names joined once: ("X", "X", "Y") shows
        // "X/Y".
        val fullAddressText = listOfNotNull(provinceName, cityName, districtName)
            .filter { it.isNotBlank() }
            .distinct()
            .joinToString(separator = "/")
        binding.tvCityName.text = fullAddressText
    }

    /**
     * create paging helper
     */
    private fun initPagingHelper(): PagingHelper<NearbyStoreItem> {
        val config = PagingConfig(20, 14)
        val dataSource = object : PagingSource<NearbyStoreItem> {
            override suspend fun loadPage(cursor: String?, size: Int): PagingResult<NearbyStoreItem> {
                val data = unwrap(
                    MallCommonApi.getNearbyStoreList(
                        skuId = skuId,
                        lastId = cursor.orEmpty(),
                        pageSize = size,
                        provinceName = provinceName,
                        cityName = cityName,
                        districtName = districtName
                    )
                )
                // A null response becomes an empty page with a null cursor, which leaves no next
                // page to request.
                if (data == null) {
                    return PagingResult(emptyList(), null)
                }
                // A null or blank cursor means the first page. Only that page sets the store count
                // and reveals the city filter. If the first page is empty, the filter stays
                // hidden.
                if (cursor.isNullOrBlank()) {
                    binding.tvStoreCount.text = data.storeCountDesc.orEmpty()
                    if (data.list.orEmpty().isNotEmpty()) {
                        binding.clCityFilter.visibility = View.VISIBLE
                    }
                }

                // The server's lastId is the cursor for the next request.
                return PagingResult(data.list.orEmpty(), data.lastId)
            }
        }
        return PagingHelper(
            recyclerView = binding.rvStoreList
                ?: throw IllegalStateException("RecyclerView must be set"),
            dataSource = dataSource,
            config = config,
            placeholderLayout = binding.placeholderLayout
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initView creates pagingHelper, so it may be uninitialized if the view was torn down
        // first.
        if (::pagingHelper.isInitialized) {
            pagingHelper.run {
                // loadPage writes to binding, so the helper's jobs and scope are cancelled and its
                // state reset, keeping a late page from touching a destroyed view.
                requestVersion += 1
                isLoading = false
                loadJob?.cancel(null)
                loadJob = null
                scope.cancel()
                nextCursor = null
            }
        }
    }

    /**
     * Page views are tracked on every resume, unlike the one-time block exposure.
     */
    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    /**
     * 页面曝光
     */
    private fun trackPageView() {
        val map = ArrayMapHelper.create(8, "current_page", "4268", "order_id", orderId)
        map.put("spu_id", spuId)
        map.put("source_name", sourceName)
        SensorTracker.track("trade_common_pageview", "4268", "", map)
    }
}
