/*
 * Base frame layout for the low-price views. On construction it gets AskLowPriceVM from the
 * hosting activity, inflates its content from a subclass's view binding or layout id, and
 * subscribes to the view model's model LiveData. After that, every non-null ALPModel the LiveData
 * emits is passed to renderModel. Subclasses supply content through createBinding or getLayoutId
 * and draw it in renderModel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.lifecycleOwner
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.viewmodel.AskLowPriceVM

open class ALPBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created in init but not resolved there; the instance is fetched on first read of viewModel,
     * which happens when the observer is registered at the end of init.
     */
    private val viewModelLazy: ViewModelLazy<AskLowPriceVM>

    companion object {
        // Sentinel from getLayoutId meaning no layout should be inflated.
        const val NO_LAYOUT = 0
    }

    init {
        val activity = requireActivity()
        // The view model is shared with the hosting activity
        viewModelLazy = ViewModelLazy(
            AskLowPriceVM::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
        // Runs inside the base constructor, before subclass property initializers, so overrides
        // must not depend on subclass fields that have initializers. A non-null binding wins and
        // the layout id is then never consulted.
        val binding = createBinding(LayoutInflater.from(context), this)
        if (binding != null) {
            addView(binding.root)
        } else {
            val layoutId = getLayoutId()
            if (layoutId != NO_LAYOUT) {
                inflate(layoutId, true)
            }
        }
        // The subscription is tied to the lifecycle owner, so renders happen only while that owner
        // is active; null models are ignored.
        viewModel.modelLiveData.observe(lifecycleOwner()) { model ->
            if (model != null) {
                renderModel(model)
            }
        }
    }

    open fun renderModel(model: ALPModel) {

    }

    /**
     * The returned root is added to this view, so implementations should inflate without attaching
     * to the parent.
     */
    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        return null
    }

    open fun getLayoutId(): Int = NO_LAYOUT

    val viewModel: AskLowPriceVM
        get() = viewModelLazy.value
}
