/*
 * Shows a warning notice row on the ask-price detail page, hidden whenever the activity-scoped
 * view model's current model has no warnNoticeTip. The layout is inflated and bound once in init.
 * A LiveData observer tied to this view's lifecycle owner then sets the icon text and toggles
 * visibility on every model update.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdServiceTipsBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2

class APDServiceTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_FLAG = 0
    }


    // View model shared with the hosting activity
    private val tipsViewModel: AskPriceDetailViewModel2 by requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    private val tipsBinding: LayoutApdServiceTipsBinding

    init {
        // Inflated with attachToParent false and added explicitly, so the inflated root is the
        // view cast to ConstraintLayout below, not this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_apd_service_tips, this, false)
        addView(view)
        // Construction fails at once if the layout lacks the service_tips child, and the message
        // names the missing ID.
        val serviceTips = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.service_tips)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.service_tips)
            )
        tipsBinding = LayoutApdServiceTipsBinding(view as ConstraintLayout, serviceTips)

        tipsViewModel.modelLiveData.observe(ViewLifecycleHelper.getLifecycleOwner(this)) {
            val warnNoticeTip = it.extraDTO?.warnNoticeTip
            // Null and empty tips are handled the same way: the whole view becomes GONE, so it
            // takes no space in the parent.
            if (warnNoticeTip.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                tipsBinding.tipsIcon.updateIconAndText(
                    warnNoticeTip,
                    null,
                    resources.getString(2131755690)
                )
                visibility = View.VISIBLE
            }
        }
    }

}
