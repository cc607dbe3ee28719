package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentMinViewModel

/**
 * Base of the rows of the minimum-repayment page: inflates the row from [createViewBinding] (or
 * [getLayoutId]), keeps the last model it was given, and shares the page's [RepaymentMinViewModel].
 */
abstract class RepaymentMinBaseView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ValueObserver<T> {

    /** The page's view model, owned by the hosting activity. */
    val viewModel: RepaymentMinViewModel by (context as ComponentActivity).let { activity ->
        ViewModelLazy(
            RepaymentMinViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    var data: T? = null

    /**
     * Runs before subclass property initializers: the binding is created detached and added here.
     */
    init {
        val binding = createViewBinding(LayoutInflater.from(context), this, false)
        if (binding != null) {
            addView(binding.root)
        } else if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this)
        }
    }

    open fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? = null

    open fun getLayoutId(): Int = 0

    override fun update(data: T) {
        this.data = data
    }

    open fun onEvent(type: Int, data: T) {
    }

    open fun onPageResume() {
    }

    open fun onPagePause() {
    }
}
