/*
 * Shows the seller's grades as a gallery-style banner of cards and reports which grade is
 * selected. onChanged loads the grades into GradeBannerAdapter and jumps to the current grade.
 * Just before the banner next draws, it reports the page shown. After that, page changes are
 * reported only once the user has touched the view, which is tracked through userTouched. The init
 * block reads `binding`, so createViewBinding must already have assigned it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.getStringOf
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeCardBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradesBinding
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeItemModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradesModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class GradeBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<GradesModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutSellerGradesBinding
    /**
     * Set by any touch reaching this view and cleared whenever new grades arrive. Because of this,
     * page changes caused by setCurrentItem after a reload are not reported through
     * onPageSelected.
     */
    private var userTouched: Boolean = false
    /**
     * Receives the selected grade and its page position. Calls are skipped while it is null.
     */
    var gradeSelectedChanged: ((GradeItemModel, Int) -> Unit)? = null
    val adapter = GradeBannerAdapter()

    init {
        // The binding's banner, typed for the grade adapter.
        @Suppress("UNCHECKED_CAST")
        val gradeBanner = binding.bannerView as Banner<GradeItemModel, GradeBannerAdapter>
        gradeBanner.setAdapter(adapter, false)
        // The served banner library scrolls with its own interpolator; it has no setter for
        // LinearOutSlowInInterpolator.
        gradeBanner.setBannerGalleryEffect(20, 0, 0.8f)
        gradeBanner.addBannerLifecycleObserver(requireActivity())
        gradeBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Only pages chosen by the user are reported
                if (userTouched) {
                    // Reports only the real data item at the selected position, not one taken from
                    // the model.
                    gradeSelectedChanged?.invoke(adapter.getData(position), position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch passes through here before any child can consume it, so even a tap on a card
        // marks later page changes as user-made until the next onChanged.
        userTouched = true
        return super.dispatchTouchEvent(ev)
    }

    override fun onChanged(data: GradesModel) {
        // A null grades list leaves the view as it is. An empty list still resets the adapter but
        // hides the whole module.
        data.grades?.let { grades ->
            userTouched = false
            visibility = if (grades.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.setDatas(grades)
            binding.bannerView.setCurrentItem(
                grades.indexOfFirst { it.isCurrentGrade() }.coerceAtLeast(defaultPosition), false
            )
            val banner = binding.bannerView
            // Reports the initial selection once, on the next pre-draw after the new data and
            // position apply, whether or not the user has touched the view.
            OneShotPreDrawListener.add(banner) {
                val position = banner.currentItem
                // Skips the callback when the current item is outside the real data. For example,
                // with an empty list, currentItem 0 and realCount 0 give no call.
                if (position < adapter.realCount) {
                    gradeSelectedChanged?.invoke(adapter.getData(position), position)
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_seller_grades, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root is itself the banner, so it fills both the root slot and the banner
        // slot of the binding. Any other root type makes this cast throw.
        val banner = view as Banner<*, *>
        binding = LayoutSellerGradesBinding(banner, banner)
        return binding
    }

    /**
     * Inner class so each holder can reach the outer view, which is used for string lookups and
     * for the rule span.
     */
    inner class GradeBannerAdapter : BannerAdapter<GradeItemModel, GrandBannerViewHolder>(emptyList()) {

        override fun onBindView(
            holder: GrandBannerViewHolder, data: GradeItemModel, position: Int, size: Int
        ) {
            // Cards with a gradeLabel are fully styled. Without one, the run branch hides both
            // images and clears every text, so a reused holder never keeps a previous grade's
            // content.
            data.gradeLabel?.let {
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse, which aborts binding this card.
                val color = Color.parseColor(it.textColorValue)
                holder.binding.bgImage.visibility = View.VISIBLE
                holder.binding.bgImage.setUrl(it.gradeBackUrl)
                // The icon shows only when iconUrl is not blank and this card is the current
                // grade.
                holder.binding.iconImage.visibility =
                    if (!it.iconUrl.isNullOrBlank() && data.isCurrentGrade()) View.VISIBLE else View.GONE
                holder.binding.iconImage.setUrl(it.iconUrl)
                holder.binding.gradeNameText.setTextColor(color)
                holder.binding.gradeNameText.text = it.gradeName
                holder.binding.subTitleText.setTextColor(color)
                holder.binding.thirdTitleText.setTextColor(color)
                // LinkMovementMethod lets clickable spans in the subtitle receive taps.
                holder.binding.subTitleText.movementMethod = LinkMovementMethod.getInstance()
                val spanBuilder = SpannableStringBuilder()
                // For a tip of length 3, end is 3. A space and the rule text plus a trailing space
                // are then appended, and the span covers 3 up to the new length. A final space is
                // appended outside the span.
                spanBuilder.append(it.dataRuleTip).also { builder ->
                    val end = builder.length
                    builder.append(" ".repeat(1)).append("${getStringOf(R.string.check_rule, holder.bannerView)} ".repeat(1))
                        .setSpan(
                            GradeRuleSpan(holder.bannerView),
                            end,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    builder.append(" ".repeat(1))
                }
                // Copied into an immutable SpannedString before being set as the text.
                holder.binding.subTitleText.text = SpannedString(spanBuilder)
                holder.binding.thirdTitleText.text = it.excitationTip
            } ?: run {
                holder.binding.bgImage.visibility = View.GONE
                holder.binding.iconImage.visibility = View.GONE
                holder.binding.gradeNameText.text = null
                holder.binding.subTitleText.text = null
                holder.binding.thirdTitleText.text = null
            }
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): GrandBannerViewHolder {
            // The card layout is bound here only to take its root. The holder binds the same root
            // again for its own binding field.
            return GrandBannerViewHolder(
                rootView = LayoutSellerGradeCardBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_seller_grade_card, parent, false)
                ).root,
                bannerView = this@GradeBannerView
            )
        }

    }

    /**
     * Keeps the outer banner view, which bound cards need as the source for the rule string and
     * for GradeRuleSpan.
     */
    class GrandBannerViewHolder(
        val rootView: View, val bannerView: GradeBannerView
    ) : RecyclerView.ViewHolder(rootView) {
        val binding = LayoutSellerGradeCardBinding.bind(itemView)
    }

    companion object {
        /**
         * Lower bound for the starting page when no grade is marked current.
         */
        const val defaultPosition = 0
    }

}
