/*
 * Shows the benefits of a MerchantRightsAndInterestsInfo as pages of a looping gallery banner
 * paired with a LineIndicator. createViewBinding inflates the layout and stores the binding, and
 * it has to run before the init block, because init reads the lateinit binding to configure the
 * banner and attach the one adapter. Each onChanged call replaces the adapter's data and schedules
 * a one-shot pre-draw task with the banner and this view. Each page shows a title, content text
 * and an optional animation loaded from the benefit's vapUrl.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyChartLabelFormatter
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewBannerBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewBannerItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRightsAndInterestsInfo
import com.torveria.duapp.modules.mall_seller.widget.LineIndicator
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class MerchantApplyNewBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsModuleView<MerchantRightsAndInterestsInfo>(context, attrs, defStyleAttr) {


    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned as a side effect of createViewBinding; reading it before that call throws.
     */
    lateinit var binding: LayoutMerchantApplyNewBannerBinding
    @JvmField
    var initialized = false
    /**
     * One adapter for the view's whole life, starting empty; onChanged swaps its data instead of
     * creating a new adapter.
     */
    private val bannerAdapter = MerchantApplyBannerAdapter(emptyList())

    @JvmField
    var gradeSelectedChanged: ((MerchantRightsAndInterestsInfo.Benefit, Int) -> Unit)? = null

    init {
        // The binding's banner, typed for the benefit adapter.
        @Suppress("UNCHECKED_CAST")
        val banner = binding.banner as Banner<MerchantRightsAndInterestsInfo.Benefit, MerchantApplyBannerAdapter>
        // The banner starts at the first item.
        banner.setAdapter(bannerAdapter)
        banner.setBannerGalleryEffect(12, 12, 1f)
        // Interval in milliseconds, so auto-looping moves to the next page every 4 seconds.
        banner.setLoopTime(4000)
        // Ties the banner's looping to the host activity's lifecycle.
        banner.addBannerLifecycleObserver(requireActivity())
        // false keeps the LineIndicator where the layout places it instead of adding it into the
        // banner.
        banner.setIndicator(binding.indicator, false)
        banner.setIndicatorNormalColorRes(2131100758)
        banner.setIndicatorSelectedColorRes(2131100081)
        // 0.5dp converted to pixels, rounded
        banner.setIndicatorRadius(
            (BaseApplication.getInstance().resources.displayMetrics.density * 0.5f + 0.5f).toInt()
        )
        // Page changes are passed to a RecentBuyChartLabelFormatter that holds this view.
        banner.addOnPageChangeListener(RecentBuyChartLabelFormatter(this))
    }

    // Inflates the layout and binds its required child views
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The view is always inflated detached, whatever attachToParent says, and the root is
        // later cast to LinearLayout, so the layout's root must be one.
        val view = inflater.inflate(R.layout.layout_merchant_apply_new_banner, parent, false)
        // id follows the lookup being tried, so when one fails the exception names the view that
        // was not found.
        var id = R.id.lineIndicator
        val indicator = ViewBindings.findChildViewById<LineIndicator>(view, R.id.lineIndicator)
        if (indicator != null) {
            id = R.id.merchantApplyNew
            val banner = ViewBindings.findChildViewById<Banner<*, *>>(view, R.id.merchantApplyNew)
            if (banner != null) {
                // Storing the binding here is what lets init and onChanged read it.
                return LayoutMerchantApplyNewBannerBinding(view as LinearLayout, indicator, banner)
                    .also { binding = it }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onChanged(value: MerchantRightsAndInterestsInfo) {
        // Null benefits leave the current pages in place; an empty list clears them.
        value.benefits?.let {
            bannerAdapter.setDatas(it)
            // The runnable runs once, just before the next draw after the new pages are laid out,
            // and then the listener removes itself.
            OneShotPreDrawListener.add(
                binding.banner,
                MerchantApplyBannerTransformRunnable(binding.banner, this)
            )
        }

    }


    /**
     * Keeps the item binding so onBindView can reach the animation and text views without looking
     * them up again.
     */
    inner class MerchantApplyBannerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = LayoutMerchantApplyNewBannerItemBinding.bind(view)
    }


    inner class MerchantApplyBannerAdapter(list: List<MerchantRightsAndInterestsInfo.Benefit>) :
        BannerAdapter<MerchantRightsAndInterestsInfo.Benefit, MerchantApplyBannerViewHolder>(list) {
        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): MerchantApplyBannerViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_merchant_apply_new_banner_item, parent, false)
            return MerchantApplyBannerViewHolder(LayoutMerchantApplyNewBannerItemBinding.bind(itemView).root)
        }

        override fun onBindView(
            holder: MerchantApplyBannerViewHolder,
            data: MerchantRightsAndInterestsInfo.Benefit,
            position: Int,
            size: Int
        ) {
            data.run {
                val url = vapUrl
                // return@run only leaves the run block, so the title and content below are set
                // even when there is no animation URL.
                if (url.isNullOrEmpty()) {
                    holder.binding.animationView.reset()
                    return@run
                }
                holder.binding.animationView.setUrl(url)
                holder.binding.animationView.startAnimation()
            }
            holder.binding.titleText.text = data.title
            holder.binding.contentText.text = data.content
        }

    }

}
