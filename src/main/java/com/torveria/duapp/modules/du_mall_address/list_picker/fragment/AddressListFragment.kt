/*
 * Builds a list page of user addresses and spreads its behavior across callbacks held by a
 * ListPickerPageCallback. The fragment inflates and binds its views by hand. In initData it
 * registers a refresh callback, a top-views callback and one scene callback chosen by the page's
 * sceneType. After that, activity results, event-bus events, load-state changes and loaded data go
 * to each registered listener that is an AlBaseViewCallback. Address data comes from
 * AddressListViewModel, and as an AddressRepository the fragment answers lookups by id from the
 * last published list.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.fragment

import address.AddressCallback
import address.AddressRepository
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_address.databinding.FragmentMallAddressListBinding
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressManagerTopNotifyBinding
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.AlBaseViewCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.AlRefreshCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.AlTopViewsCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.ListPickerPageCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlBaseSceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlFloatConfirmOrderSceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlMFSRetrieveSceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlModifyOrderSceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlNormalSceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlSellerGoodsFlowRetrieveSceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlSellerModifySceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.callback.scene.AlSellerRetrieveOrderSceneCallback
import com.torveria.duapp.modules.du_mall_address.list_picker.vm.AddressListViewModel
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.model.UsersAddressModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 统一地址列表组件Fragment(模块:交易)
 */
class AddressListFragment : BaseFragment(), AddressRepository {
    /**
     * Set to null in onDestroyView, so whoever sets it must not expect it to outlive the
     * fragment's view.
     */
    var viewLifecycleListener: AddressCallback? = null
    /**
     * Assigned only when createViewBinding finds every required view; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMallAddressListBinding
    val viewModel by viewModels<AddressListViewModel>()
    /**
     * Holds every callback added in initData; the fragment reaches the callbacks only through its
     * listeners list, filtered to AlBaseViewCallback.
     */
    val callbackManager = ListPickerPageCallback()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        root: Boolean
    ): ViewBinding? {
        // Inflated without attaching to the container; the root is later cast to LinearLayout, so
        // the layout's root must be one.
        val view = inflater.inflate(2131493432, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.layout_base_list_header_message
        // Required children are looked up one at a time, and id is updated before each lookup; the
        // first null falls through to the throw below. For example, if only smartLayout is absent,
        // id holds R.id.smartLayout when the exception is built.
        val layoutBaseListHeaderMessage = ViewBindings.findChildViewById<ViewStub>(view, R.id.layout_base_list_header_message)
        if (layoutBaseListHeaderMessage != null) {
            id = R.id.layout_order_notify
            val layoutOrderNotify = ViewBindings.findChildViewById<View>(view, R.id.layout_order_notify)
            if (layoutOrderNotify != null) {
                // The notify view gets its own nested binding before the remaining lookups run.
                val notifyBinding = LayoutAddressManagerTopNotifyBinding.bind(layoutOrderNotify)
                id = R.id.placeholderLayout
                // The placeholder only has to exist; it is not passed into the binding.
                if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                    id = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    if (recyclerView != null) {
                        id = R.id.smartLayout
                        val smartLayout = ViewBindings.findChildViewById<DuSmartLayout>(view, R.id.smartLayout)
                        if (smartLayout != null) {
                            return FragmentMallAddressListBinding(
                                view as LinearLayout,
                                layoutBaseListHeaderMessage,
                                notifyBinding,
                                recyclerView,
                                smartLayout
                            ).also {
                                // Storing the binding here sets the lateinit field before the
                                // caller receives the return value.
                                binding = it
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, before any view exists. The results are observed later in
        // initData through LiveData, which hands its latest value to a new observer.
        viewModel.fetchData()
    }

    override fun refresh() {
        callbackManager.listeners.forEach {
            if (it is AlBaseViewCallback) it.onAddClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded unchanged so the callbacks can handle results of screens they started.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached entries are dropped with the view, although the view model itself outlives it.
        viewModel.cacheMap.clear()
        viewLifecycleListener = null
    }

    override fun onResume() {
        super.onResume()
        val pageParams = viewModel.pageParams
        val properties = ArrayMap<String, Any?>(8)
        // A null title or sub-order number is sent as an empty string; referrer source and page
        // type are passed as they are.
        properties["content_title"] = pageParams.pageTitle ?: ""
        properties["referrer_source"] = pageParams.referrerSource
        properties["page_type"] = pageParams.sensorPageType
        properties["order_no"] = pageParams.subOrderNo ?: ""
        SensorTracker.track("trade_address_pageview", "1681", "", properties)
    }

    /**
     * EventBus calls this on the main thread, so every listener may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverEvent(event: SCEvent) {
        callbackManager.listeners.forEach {
            if (it is AlBaseViewCallback) it.onReceiverEvent(event)
        }
    }

    override fun initView() {
        callbackManager.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val refreshCallback = AlRefreshCallback(this)
        val topViewsCallback = AlTopViewsCallback(this)
        // Picks exactly one scene callback. For example, sceneType 5 gives
        // AlFloatConfirmOrderSceneCallback, while 2, 0 or any other unlisted value gives
        // AlNormalSceneCallback. Only type 1 sets isNeedSynInfo.
        var sceneCallback: AlBaseSceneCallback = when (viewModel.pageParams.sceneType) {
            1 -> {
                AlModifyOrderSceneCallback(this).apply {
                    isNeedSynInfo = true
                }
            }
            3 -> AlMFSRetrieveSceneCallback(
                this
            )
            4 -> AlSellerModifySceneCallback(this)
            5 -> AlFloatConfirmOrderSceneCallback(this)
            6 -> AlSellerGoodsFlowRetrieveSceneCallback(
                this
            )
            7 -> AlSellerRetrieveOrderSceneCallback(
                this
            )
            else -> AlNormalSceneCallback(this)
        }
        // All three values are non-null, so all are kept and added in this order: refresh, top
        // views, scene.
        listOfNotNull<AlBaseViewCallback>(refreshCallback, topViewsCallback, sceneCallback).forEach {
            callbackManager.addListener(it)
        }
        // Runs after every listener is added, so each one can receive the saved state.
        callbackManager.onCreate(savedInstanceState)
        // The three lambdas go to observeLoadResult in this order. The first retries through
        // onRetry, the second tells listeners a refresh ended, and the third tells them one
        // started and then calls onRefresh2.
        observeLoadResult(viewModel.pageResult, viewLifecycleOwner, {
            onRetry()
        }, {
            callbackManager.listeners.forEach {
                if (it is AlBaseViewCallback) it.onRefreshEnd()
            }
        }, {
            callbackManager.listeners.forEach {
                if (it is AlBaseViewCallback) it.onRefreshStart()
            }
            onRefresh2()
        })
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a recreated
        // view registers a new observer.
        viewModel.addressListLiveData.observeSafely(viewLifecycleOwner) { model ->
            // A failed load publishes no model, and then the callbacks keep what they show.
            model ?: return@observeSafely
            callbackManager.listeners.forEach {
                if (it is AlBaseViewCallback) it.onDataLoaded(model)
            }
        }
    }

    override fun onVisible() {
        callbackManager.listeners.forEach {
            if (it is AlBaseViewCallback) it.onAddClick()
        }
    }

    override fun onInvisible() {
        viewModel.fetchData()
    }

    override fun getAddress(addressId: Long): UsersAddressModel? {
        // Searches only the last published model. It returns null when nothing has loaded yet,
        // when the list is null or when no id matches. With duplicate ids, the first match wins.
        return viewModel.addressListLiveData.value?.list?.find {
            it.userAddressId == addressId
        }
    }
}
