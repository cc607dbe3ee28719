/*
 * Base view for each payment method item, giving subclasses the CcViewModel shared with their host
 * activity.
 */
package com.torveria.duapp.modules.pay.small.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

/**
 * 小支付每个支付支付方式item的view基类
 */
abstract class SCBasePayView<T: Any?>@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<T>(context, attributeSet, defStyleAttr), Callback2 {

    // 与所在Activity共享的CcViewModel
    val mViewModel: CcViewModel by run {
        // The activity is resolved at construction, but the view model is only fetched from the
        // activity's store on the first read of mViewModel.
        val activity = requireActivity()
        ViewModelLazy(
            CcViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    fun findAppCompatActivity(): AppCompatActivity? {
        // Null when the context is a wrapper rather than the activity itself.
        return context as? AppCompatActivity
    }

    override fun run() {

    }
}
