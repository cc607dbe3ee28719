/*
 * Base class for the cashier's row views. Each instance reaches the host Activity's CcViewModel
 * through mViewModel, so all rows read and write one shared state. Each row builds its ViewBinding
 * through the createBinding hook, which returns null unless a subclass overrides it.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModelLazy
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

open class CcBaseView<T>  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<T>(context, attrs, defStyleAttr), Callback2 {

    // 构造时取宿主 Activity，与其共享 CcViewModel
    val mViewModel: CcViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            CcViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /** The row's view binding; AbsModuleView adds its root when the view is created. */
    open fun createBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ViewBinding? = null

    /**
     * Sends AbsModuleView's binding request on to createBinding with its parameters unchanged, so
     * subclasses only override that hook.
     */
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): ViewBinding? =
        createBinding(inflater, group, attachToRoot)

    override fun run() {
        val isReady = mViewModel.isReady

    }
}
