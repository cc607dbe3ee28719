/*
 * Looks up PriceTrendViewModel in the view model store of the activity hosting the view. Views in
 * the same activity therefore share one instance.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.torveria.duapp.common.extension.requireActivity

/** Gets the view model scoped to the activity hosting the view. */
internal class PriceTrendViewModelProvider(private val view: RecentBuyPriceTrendView) : () -> PriceTrendViewModel {
    override fun invoke(): PriceTrendViewModel {
        val activity: ComponentActivity = view.requireActivity()
        // The store creates the model through the default factory on the first get, then returns
        // the stored instance afterward.
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory).get(PriceTrendViewModel::class.java)
    }
}
