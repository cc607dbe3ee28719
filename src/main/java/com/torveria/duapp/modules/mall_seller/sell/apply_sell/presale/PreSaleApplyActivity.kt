/*
 * Runs the presale application screen for one product, identified by spuId. The Android lifecycle
 * calls onCreate, onStart and onResume, which hand off to PreSaleApplyActivityBoostWeave; that
 * code calls back through the companion helpers into the private superOn methods. initView2
 * requests delivery-time options for spuId, and the results reach the view model. initData
 * observes the view model and fills the form list. It also turns the apply button on or off. When
 * tapped, the button checks three entries in the view model's params map, adds spuId and submits
 * the map.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.mall_seller.databinding.ActivityPreSaleApplyBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.model.InputFormModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.view.PreSaleFormView
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.vm.PreSaleApplyCallback
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.vm.PreSaleApplyViewModel
import app.display.ScreenUtils

@Route(path = "/seller/PreSaleApplyActivityPage")
class PreSaleApplyActivity : BaseLeftBackActivity() {

    /**
     * The injector in PreSaleApplyActivityARouterAutowired.kt copies the "spuId" long extra into
     * this field; -1 stays when the extra is absent.
     */
    @Autowired
    @JvmField
    var spuId: Long = -1L

    private val viewModel: PreSaleApplyViewModel by viewModels()
    private val adapter by lazy { DuModuleAdapter(0) }
    /**
     * Assigned only in createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException, so initData depends on the view binding being created
     * first.
     */
    lateinit var binding: ActivityPreSaleApplyBinding

    /**
     * Companion functions may call the class's private superOn methods, so these static helpers
     * are the weave code's only route to the framework super calls.
     */
    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun invokeSuperOnCreate(activity: PreSaleApplyActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun invokeSuperOnStart(activity: PreSaleApplyActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun invokeSuperOnResume(activity: PreSaleApplyActivity) {
            activity.superOnResume()
        }
    }

    /**
     * Leaving the foreground issues the same delivery-time request as initView2.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, stores the result in binding and returns it.
        ActivityPreSaleApplyBinding.inflate(inflater, container, false).also {
            binding = it
            return it
        }
    }

    override fun initView2() {
        // The result goes to viewModel through PageLoadCallback; if no extra was passed, the
        // request carries spuId -1.
        SellerFacade.getPreSellDeliveryTimeOptions(spuId, BaseViewModel.PageLoadCallback(viewModel, true))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // The three handlers are passed by position, so observeLoadResult decides when retry,
        // load-more and refresh each run.
        viewModel.pageResult.observeLoadResult(this,
            {
                onRetry()
            },
            {
                onLoadMore()
            },
            {
                onRefresh2()
            })

        // A null inputList becomes an empty list, which clears the form.
        viewModel.deliveryTimeData.observe(this) { model ->
            adapter.setItems(model.inputList ?: emptyList())
        }

        viewModel.enabledData.observe(this) { enable: Boolean ->
            binding.tvApply.isEnabled = enable
        }

        binding.recyclerForm.addItemDecoration(
            DuLinearDividerDecoration(
                this,
                dividerSize = ScreenUtils.dp2px(8)
            )
        )

        //表单填写
        adapter.delegate.run {
            // Items of type InputFormModel are drawn by PreSaleFormView; the registration is done
            // before the adapter is attached.
            registerView(InputFormModel::class.java, 1, null, -1, true, null, null, null, null) {
                PreSaleFormView(this@PreSaleApplyActivity)
            }
        }

        binding.recyclerForm.adapter = adapter

        //申请报名
        binding.tvApply.setDefaultClickListener {
            // Checks run in order: day, then inventoryQuantity, then predictPrice. The first one
            // that is null or 0 shows its toast and stops the submit. For example, day=5 with
            // inventoryQuantity=0 shows only the inventory toast and sends nothing.
            if (viewModel.params["day"] == null || viewModel.params["day"] == 0) {
                ToastUtils.showToast("请输入预计发货时间")
            } else if (viewModel.params["inventoryQuantity"] == null || viewModel.params["inventoryQuantity"] == 0) {
                ToastUtils.showToast("请输入预计库存总数")
            } else if (viewModel.params["predictPrice"] == null || viewModel.params["predictPrice"] == 0) {
                ToastUtils.showToast("请输入预估出价")
            } else {
                val model = viewModel
                val params = model.params
                // spuId is written into the shared params map just before sending, so the request
                // includes it; it also stays in the map afterwards.
                params["spuId"] = spuId
                SellerFacade.applyPreSell(params, PreSaleApplyCallback(model))
            }
        }
    }

    /**
     * Each lifecycle override passes control to the weave method, which times the matching super
     * call and reports it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PreSaleApplyActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        PreSaleApplyActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PreSaleApplyActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

}
