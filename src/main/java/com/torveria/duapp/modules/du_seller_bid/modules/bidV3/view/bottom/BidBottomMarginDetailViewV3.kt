/*
 * A bottom sheet that slides its content up from 226dp below into place to open and back down to
 * close, while a mask behind it is dimmed or cleared. Whether it is open follows the Boolean
 * vm.marginVisibleLiveData, and what it lists follows vm.spotMarginDetailLiveData. The close icon,
 * the mask and a model without a deposit card all close it by writing false to that Boolean rather
 * than by calling closeDetail, so the observer is the single place that runs the animations.
 * createViewBinding must run before onCreate or either animator is used, because all of them read
 * the lateinit binding.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSpotBidMarginDetailBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.MarginDetail
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.view.SpotBidMarginDetailItemView

/**
 * Bottom panel for margin details. Its open/close state follows vm.marginVisibleLiveData, and its
 * content follows vm.marginDetailModel.
 */
class BidBottomMarginDetailViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Measured in dp and converted to pixels when each animator is first built; the closed
         * position of the content is this far below its laid-out spot.
         */
        private const val SLIDE_DISTANCE = 226
        private const val OPEN_DURING = 220L
        private const val CLOSE_DURING = 150L

        /**
         * Dims the mask at the start of opening, so the page is covered while the content is still
         * sliding in, and applies the same colour again at the end.
         */
        private class MarginDetailFadeInListener(private val context: Context, private val view: BidBottomMarginDetailViewV3) :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.binding.maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_07))
            }

            override fun onAnimationEnd(animation: Animator) {
                view.binding.maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_07))
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }

        /**
         * Clears the mask only in onAnimationEnd, which Android also calls after a cancel, so a
         * cut-short close still leaves the mask transparent.
         */
        private class MarginDetailFadeOutListener(private val context: Context, private val view: BidBottomMarginDetailViewV3) :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                view.binding.maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }
        }

        /**
         * On registration it receives the current value if one is set, so a stored false runs the
         * close animation right away.
         */
        private class MarginDetailObserver(private val view: BidBottomMarginDetailViewV3) : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                view.apply {
                    if (t) {
                        openDetail()
                    } else {
                        closeDetail()
                    }
                }

            }
        }

        /**
         * A null model and a model without deposit card both request closing, so the panel never
         * stays open over stale or empty content.
         */
        private class MarginDetailAltObserver(private val view: BidBottomMarginDetailViewV3) : Observer<SpotBidMarginDetailModel?> {
            override fun onChanged(t: SpotBidMarginDetailModel?) {
                if (t?.deopsitInfoCardDTO != null) {
                    renderDepositInfo(view, t)
                } else {
                    // No deposit card to show, so close the detail panel
                    view.vm.marginVisibleLiveData.setValueIfChanged(false)
                }

            }
        }


        fun renderDepositInfo(view: BidBottomMarginDetailViewV3, info: SpotBidMarginDetailModel) {
            val dto = info.deopsitInfoCardDTO ?: return
            view.binding.tvTitle.text = dto.title
            // A null detail list becomes an empty list, which clears the old rows.
            view.adapter.setItems(dto.depositDetailList ?: emptyList())
        }
    }

    lateinit var binding: LayoutSpotBidMarginDetailBinding

    private val adapter by lazy {
        DuModuleAdapter()
    }

    /**
     * Lazy, so it is built on first open after the binding exists; its listener holds this view.
     */
    private val openAnimation by lazy {
        ObjectAnimator.ofFloat(
            binding.clRootContent,
            View.TRANSLATION_Y,
            ScreenUtils.dpToPx(SLIDE_DISTANCE).toFloat(),
            0f
        ).apply {
            duration = OPEN_DURING
            addListener(MarginDetailFadeInListener(context, this@BidBottomMarginDetailViewV3))
        }
    }

    private val closeAnimation by lazy {

        ObjectAnimator.ofFloat(
            binding.clRootContent,
            View.TRANSLATION_Y,
            0f,
            ScreenUtils.dpToPx(SLIDE_DISTANCE).toFloat(),
        ).apply {
            duration = CLOSE_DURING
            addListener(MarginDetailFadeOutListener(context, this@BidBottomMarginDetailViewV3))
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        boolean: Boolean
    ): LayoutSpotBidMarginDetailBinding {
        // Always inflates with attachToParent false, whatever the boolean argument is, and keeps
        // the binding for the animators and onCreate.
        return LayoutSpotBidMarginDetailBinding.inflate(inflater, parent, false).also { binding = it }
    }


    fun closeDetail() {
        // Cancelling a running open fires its end callback, which dims the mask again, before the
        // close starts and later clears it.
        openAnimation.cancel()
        closeAnimation.start()
    }

    fun openDetail() {
        // Cancelling a running close fires its end callback, which clears the mask, and then the
        // open start callback dims it again.
        closeAnimation.cancel()
        openAnimation.start()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each MarginDetail item in the adapter is drawn by a new SpotBidMarginDetailItemView.
        adapter.delegate.registerView(MarginDetail::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            SpotBidMarginDetailItemView(parent.context)
        }
        binding.recyclerView.adapter = adapter
        binding.iconClose.setDefaultClickListener {
            vm.marginVisibleLiveData.setValueIfChanged(false)
        }
        binding.maskView.setDefaultClickListener {
            vm.marginVisibleLiveData.setValueIfChanged(false)
        }
        // The visibility observer is registered before the content observer, so a missing deposit
        // card that writes false is handled by an observer already in place.
        vm.marginVisibleLiveData.observe(owner, MarginDetailObserver(this))
        vm.spotMarginDetailLiveData.observe(owner, MarginDetailAltObserver(this))
    }
}
