/*
 * A tab item view that inflates ItemHomeTabBinding into itself and follows the activity-scoped
 * HomeViewModel as a lifecycle observer. The icon loads the selected image when the current tab
 * key matches navigateItem's key, and the unselected image otherwise. The message count drives a
 * badge shown only on the reception tab. Both observers read navigateItem on every update, so it
 * should be set before they fire.
 */
package com.torveria.duapp.libs.seller_homes.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.libs.seller_homes.databinding.ItemHomeTabBinding
import com.torveria.duapp.libs.seller_homes.home.model.NavigateItemModel
import com.torveria.duapp.libs.seller_homes.home.viewmodel.HomeViewModel

class HomeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Inflated with attachToParent false, so the root is added explicitly through addView.
     */
    val binding =
        ItemHomeTabBinding.inflate(LayoutInflater.from(context), this, false)
            .also {
                addView(it.root)
            }
    var navigateItem: NavigateItemModel? = null

    /**
     * Lazy and scoped to the host activity, so every tab in that activity observes the same state.
     */
    private val viewModel: HomeViewModel by requireActivity().viewModels()

    init {
        ViewLifecycleHelper.register(this)
    }

    //LifeCycle
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.currentSelectedTab.observe(owner) {
            // With no navigateItem the key is null, so the tab counts as selected only when the
            // emitted key is also null.
            val selected = it == navigateItem?.key
            if (selected) {
                binding.icon.loadUrl(navigateItem?.selectedResourceUrl)?.bindView()
            } else {
                binding.icon.loadUrl(navigateItem?.unselectedResourceUrl)?.bindView()
            }
        }
        viewModel.messageCount.observe(owner) { count ->
            if (count > 99) {
                binding.tvNum.text = "99+"
            } else {
                binding.tvNum.text = count.toString()
            }
            // The badge appears only for a positive count on the tab keyed "reception"; zero or
            // negative counts hide it on every tab.
            binding.tvNum.visibility = if (count > 0) {
                if (navigateItem?.key == "reception") View.VISIBLE else View.GONE
            } else View.GONE
        }
    }

}
