/*
 * Hosts a generic search result screen whose work is split across four helper objects for sorting,
 * filtering, the product feed and the rest. Each helper is registered with a composite page
 * callback that passes init-view and init-data events on to them. Callers configure the fragment
 * through public fields before it initialises: an optional FlowBus handed to the view model,
 * factories and an adapter hook handed to the feed helper, and listeners for the bound view and
 * the view model. The type parameter M fixes the product item model shared by the factories and
 * the click callbacks.
 */
package com.torveria.duapp.modules.du_mall_common.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.modules.du_mall_common.databinding.FragmentUniversalSearchResultBinding
import com.torveria.duapp.modules.du_mall_common.search.func.UniversalFeedFunc
import com.torveria.duapp.modules.du_mall_common.search.func.UniversalFilterFunc
import com.torveria.duapp.modules.du_mall_common.search.func.UniversalOtherFunc
import com.torveria.duapp.modules.du_mall_common.search.func.UniversalSortFunc
import com.torveria.duapp.modules.du_mall_common.search.model.FieldShowConfig
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSRViewModel
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusCore
import com.torveria.duapp.modules.du_mall_common.utils.page.CompositePageCallback
import com.torveria.duapp.modules.du_mall_common.utils.page.FragmentViewCallback
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductListConfig
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.DefaultProductItemView
import app.product.list.ProductViewBuilder
import kotlin.LazyThreadSafetyMode

/**
 *
 * <b>Description</b>: 通用搜索结果页<br>
 *
 * <b>Details</b>: 通用搜索结果页<br>
 *
 */
class UniversalSearchResultFragment<M : BaseProductItemModel> : BaseFragment() {

    /**
     * Set in createViewBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentUniversalSearchResultBinding

    // Provided Start.

    // 业务额外注入的FlowBus
    var flowBus: FlowBusCore? = null

    /**
     * Read only once, when feedFunc is first created, together with itemViewFactory,
     * adapterConfigurator and viewBoundListener; assignments made after that do not reach the feed
     * helper.
     */
    var productFactory: (() -> ProductListConfig<M>)? = null
    var itemViewFactory: (() -> ProductViewBuilder<M, DefaultProductItemView<M>>)? = null
    var adapterConfigurator: (((NormalModuleAdapter, View,
            itemImageClick: (M, ValueObserver<M>) -> Unit,
            onClick: (M, ValueObserver<M>) -> Unit,
            rightViewConfig: () -> FieldShowConfig?) -> Unit))? = null

    var viewBoundListener: (View.() -> Unit)? = null

    // Provided End.

    private val callbackDispatcher = CompositePageCallback()

    /**
     * Invoked with the view model as receiver during initData, after the helpers are registered
     * and before their init-data callbacks run.
     */
    var viewModelListener: (UniversalSRViewModel.() -> Unit)? = null

    private val viewModel by viewModels<UniversalSRViewModel>()
    /**
     * Lazy with no synchronisation, so the first access must happen on a single thread; each
     * helper receives this fragment.
     */
    internal val sortFunc by lazy(LazyThreadSafetyMode.NONE) {
        UniversalSortFunc(this)
    }
    private val filterFunc by lazy(LazyThreadSafetyMode.NONE) {
        UniversalFilterFunc(this)
    }
    internal val feedFunc by lazy(LazyThreadSafetyMode.NONE) {
        UniversalFeedFunc(this, productFactory, itemViewFactory, adapterConfigurator, viewBoundListener)
    }
    private val otherFunc by lazy(LazyThreadSafetyMode.NONE) {
        UniversalOtherFunc(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = FragmentUniversalSearchResultBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // The bus is bound before the init-view dispatch, and flowBus may still be null at this
        // point.
        viewModel.bindFlowBus(flowBus)
        callbackDispatcher.dispatchInitView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Accessing each lazy helper here creates it, so feedFunc captures the provided factories
        // at this point unless it was accessed earlier.
        arrayOf<FragmentViewCallback>(
            sortFunc,
            filterFunc,
            feedFunc,
            otherFunc
        ).forEach {
            callbackDispatcher.addCallback(it)
        }
        viewModel.apply {
            viewModelListener?.invoke(this)
        }
        callbackDispatcher.dispatchInitData(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

}
