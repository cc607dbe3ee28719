/*
 * Renders one search-result module as a topic card built from a BrandExhibitionInfo. Construction
 * inflates the layout, paints a gradient behind it and notifies the search service. Each update
 * call then sizes the card, fills images and text from topicInfo and installs a click listener. A
 * tap opens a route for the topic id, carrying the community search id from the activity-scoped
 * view model.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.common_search.model.BrandExhibitionInfo
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.du_common_search.databinding.ViewSearchResourceTopicBinding

class SearchResourceTopicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<BrandExhibitionInfo>(context, attrs, defStyleAttr) {

    // View model shared with the hosting activity
    private val activityVM: CommonSearchResultViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            CommonSearchResultViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Inflated without attaching and then added by hand, so the inflated root becomes a child of
     * this view and binding.root refers to it.
     */
    val binding: ViewSearchResourceTopicBinding = ViewSearchResourceTopicBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_search_resource_topic, this, false)
            .also { addView(it) }
    )

    init {
        // The colors assignment comes after setColor, so the fill is a left-to-right fade from
        // opaque white to transparent white, with 2-pixel corners.
        binding.bg.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            cornerRadius = 2f
            colors = intArrayOf(
                Color.parseColor("#ffffff"),
                Color.parseColor("#00ffffff")
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }

        ServiceLocator.getSearchService().onViewInitialized()
    }


    fun getModel(): BrandExhibitionInfo? {
        return data as BrandExhibitionInfo?
    }

    override fun update(model: BrandExhibitionInfo) {
        super.update(model)
        // Root height and the bg top margin both take the search service's banner height, which is
        // queried separately for each.
        binding.root.updateLayoutParams {
            model.imageBannerInfo
            height =
                ServiceLocator.getSearchService().getBannerHeight()
        }
        binding.bg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            model.imageBannerInfo
            topMargin =
                ServiceLocator.getSearchService().getBannerHeight()

        }
        val topicInfo = model.topicInfo
        binding.bg1.loadUrl(topicInfo?.bgImage).setAutoPlayAnimations(true).bindView()
        binding.image1.loadUrl(topicInfo?.thumbnail).setAutoPlayAnimations(true).bindView()
        // A null title leaves just the prefix: title "run" gives "#run", and null gives "#".
        binding.tvTitle1.text = "#" + topicInfo?.title.orEmpty()
        binding.tvSubTitle2.text = topicInfo?.subTitle
        // Each update replaces the listener, capturing that model's topicInfo. When the topic or
        // its id is null a tap does nothing, and communitySearchId is read at tap time, not at
        // bind time.
        setDefaultClickListener {
            topicInfo?.topicId?.toLong()?.let {
                SearchRouteBuilder.build(it, "/trend/LabelGroupPagePage", "tagId")
                    .withString(
                        "communitySearchId",
                        activityVM.communitySearchId
                    )
                    .navigation(getContext())
            }
        }

    }

    // No-op: clicks are handled by the listener set in update
    fun setTopicClickListener(clickListener: View.OnClickListener) {

    }

    companion object {

        const val DEFAULT_OFFSET = 0

    }

}
