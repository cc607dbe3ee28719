/*
 * Base frame layout for the batch bid screens. It takes its view model from the host activity's
 * store, so every such view in one activity shares one BatchBidViewModelV2. It registers with
 * ViewLifecycleHelper and fills itself from a binding or a layout id.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2

open class BatchBidBaseViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    open val layoutId: Int
        get() = 0
    private val viewModelLazy = requireActivity().let { activity ->
        ViewModelLazy(
            BatchBidViewModelV2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    val viewModel by viewModelLazy

    init {
        ViewLifecycleHelper.register(this)
    }

    init {
        // Runs inside the base constructor, so subclass overrides of createBinding and layoutId
        // execute before the subclass's own properties are set and must not read them. A non-null
        // binding wins; with no binding and layoutId 0 the view stays empty.
        val binding = createBinding(LayoutInflater.from(context), this, false)
        if (null != binding) {
            addView(binding.root)
        } else if (layoutId != 0) {
            inflate(layoutId, true)
        }
    }

    open fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        return null
    }

    /**
     * Reads the current value on each access; null until confirmModel has been set.
     */
    val batchConfirmModel: BatchBidConfirmModelV2?
        get() = viewModel.confirmModel.value
}
