/*
 * Base module view that gets an IMCViewModel from the hosting activity's ViewModelStore, so views
 * of the same activity share one instance. It calls onConfigChanged whenever that view model's
 * configurationChangedLiveData emits. Construction calls requireActivity(), so the view has to be
 * created with a context from which it can be obtained.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.mall_seller.merchant.center.viewmodel.IMCViewModel

open class IMCBaseView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<T>(context, attrs, defStyleAttr) {

    // view model shared with the hosting activity
    private val viewModelLazy: ViewModelLazy<IMCViewModel> =
        requireActivity().let { activity ->
            ViewModelLazy(
                IMCViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            )
        }

    /**
     * Resolved on first access, which happens in the init block below, so the view model exists
     * from construction onwards.
     */
    internal val viewModel: IMCViewModel
        get() = viewModelLazy.value

    init {
        with(viewModel.globalStatus) {
            // Observes with this view's lifecycle owner, so updates stop once that owner is
            // destroyed.
            configurationChangedLiveData.observe(ViewLifecycleHelper.requireLifecycleOwner(this@IMCBaseView), Observer {
                onConfigChanged()
            })
        }
    }

    /**
     * No-op by default, and subclasses override it to refresh on configuration changes.
     */
    protected open fun onConfigChanged() {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
