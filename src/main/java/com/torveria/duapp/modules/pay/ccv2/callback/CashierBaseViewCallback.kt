package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.utils.page.PageViewCallback
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

/**
 * 收银台（Activity级别）ViewCallback基类
 */
open class CashierBaseViewCallback(@JvmField val activity: AppCompatActivity) : PageViewCallback(),
    LifecycleOwner by activity {

    val className = this::class.java.simpleName

    /** [callback] hears the ActivityResult; Java callbacks that implement the raw interface are taken too. */
    @Suppress("UNCHECKED_CAST")
    fun createActivityLauncher(
        callback: ActivityResultCallback<*>
    ): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback as ActivityResultCallback<ActivityResult>
        )
    }

    /**
     * Lazy and scoped to the activity, so every callback of one activity shares the same
     * CcViewModel.
     */
    val viewModelLazy = activity.viewModels<CcViewModel> {
        activity.defaultViewModelProviderFactory
    }

    /**
     * Registered at construction so this callback follows the activity lifecycle from the start.
     */
    init {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    fun getViewModel(): CcViewModel {
        return viewModelLazy.value
    }

    @get:JvmName("viewModelValue")
    val viewModel: CcViewModel get() = viewModelLazy.value

    /** Page-bus observers of a callback that hears page events; run on create. */
    open fun registerLiveBusObservers(savedInstanceState: Bundle?) {
    }

    /** EventBus registration of a callback that hears app events; run on create. */
    open fun registerEventBus() {
    }

    /** Undoes registerEventBus; run on destroy. */
    open fun unregisterEventBus() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLiveBusObservers(savedInstanceState)
        registerEventBus()
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

}
