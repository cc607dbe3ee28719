/*
 * Base class for the page's callbacks. Each instance adds itself as an observer of the activity's
 * lifecycle when it is built, and removes itself in onDestroy. The view model is resolved lazily
 * from the activity's store and default factory, so every callback on one activity shares a single
 * AutoBillInstallmentViewModel. Subclasses override initView and initData, and navigateToResult
 * opens the result page.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.event.AutoBillInstallmentSuccessEvent
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentResult
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentActivity
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.vm.AutoBillInstallmentViewModel
import events.EventDispatcher as EventCenter

open class BaseCallBack(
    @JvmField val activity: AutoBillInstallmentActivity
) : DefaultLifecycleObserver {

    val viewModelLazy = ViewModelLazy(
        viewModelClass = AutoBillInstallmentViewModel::class,
        storeProducer = { activity.viewModelStore },
        factoryProducer = { activity.defaultViewModelProviderFactory }
    )

    /**
     * This runs after viewModelLazy is set up, because initializers run in declaration order.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    val viewModel: AutoBillInstallmentViewModel
        get() = viewModelLazy.value


    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun initData() {
    }

    fun navigateToResult(result: AutoBillInstallmentResult) {
        // The success event is posted only for a successful result. A failed result still goes to
        // the result page.
        if (result.success) {
            EventCenter.getInstance().post(AutoBillInstallmentSuccessEvent())
        }
        // The result page receives the result, the floating flag and the entry source, so it can
        // show the same mode.
        ARouter.getInstance().build("/financial_stage/AutoBillInstallmentResultPage")
            .withParcelable("extra_auto_bill_installment_result", result)
            .withBoolean(
                "isFinanceFloating",
                viewModel.financeFloating
            )
            .withString(
                "extra_auto_bill_installment_page_source",
                viewModel.enterSource
            )
            .navigation(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the observer so the lifecycle stops holding this callback after destroy.
        activity.lifecycle.removeObserver(this)
    }

}
