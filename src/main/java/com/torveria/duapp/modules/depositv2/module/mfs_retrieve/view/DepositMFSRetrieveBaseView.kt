/*
 * Base FrameLayout for the MFS retrieve views. It gets an MFSConfirmRetrieveViewModel from the
 * hosting activity's store, so sibling views built on this base share one instance. During
 * construction it hands itself to ViewLifecycleHelper.register, and subclasses override
 * DefaultLifecycleObserver callbacks such as onCreate.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSConfirmRetrieveViewModel

open class DepositMFSRetrieveBaseView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?=null,
    defaultStyle: Int = 0
) : FrameLayout(context, attributeSet, defaultStyle), DefaultLifecycleObserver {

    // View model shared with the hosting activity
    @JvmField
    val viewModelLazy = requireActivity().let { activity ->
        ViewModelLazy(
            MFSConfirmRetrieveViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Each read goes through ViewModelLazy, which fetches the instance from the activity's store
     * on first access and returns that same instance afterwards.
     */
    val viewModel:MFSConfirmRetrieveViewModel
        get() = viewModelLazy.value

    /**
     * This runs before any subclass property initializer or init block, so every subclass is
     * registered before its own setup code runs.
     */
    init {
        ViewLifecycleHelper.register(this)
    }
}
