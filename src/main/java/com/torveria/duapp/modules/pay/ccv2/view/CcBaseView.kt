package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

/**
 * Base for the cashier card views. Every subclass shares the one CcViewModel scoped to the host
 * Activity, so state set by one card is visible to the others.
 */
open class CcBaseView<T>  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<T>(context, attrs, defStyleAttr), Callback2 {

    // 构造时取宿主 Activity，与其共享 CcViewModel
    internal val mViewModel: CcViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            CcViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    override fun run() {
        val isReady = mViewModel.isReady

    }
}
