/*
 * Base view for the WX score modules. It extends AbsModuleView for model type T and gives each
 * subclass a WxScoreViewModel. The view model comes from the hosting activity's ViewModelStore, so
 * sibling views share one instance. It also implements Callback2 with an empty run that subclasses
 * override when needed.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_account.viewmodel.WxScoreViewModel

open class WxScoreBaseView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<T>(context, attrs, defStyleAttr), Callback2 {

    // ViewModel shared with the hosting activity
    val viewModel: WxScoreViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            WxScoreViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    override fun run() {
        //子View可按需重写
    }
}
