/*
 * Drives the overlay drawn over a photo pager: a page counter, a dot indicator, an AI-content
 * notice, a find-similar button, a close button and a bottom product area. Its data comes from
 * PhotoDialogViewModel, which is fetched lazily from the fragment's view model store. The current
 * position is read from the pager in the trend binding. updateView is the entry point: it rebuilds
 * the indicator, fills the counter, lays out the bottom area for the product type, refreshes the
 * button and notice, and registers observers and click listeners. Those observers then fade or
 * slide parts of the overlay whenever the dialog state reports scaling or scrolling.
 */
package com.torveria.duapp.photoviewer.controller

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.view.CLimitIndicator
import com.torveria.duapp.libs.du_component.util.mapFunction
import com.torveria.duapp.libs.du_component.util.mapProperty
import com.torveria.duapp.libs.du_component.util.skipInitialValue
import com.torveria.duapp.libs.photoviewer.R
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerDialogFragmentPhotoCommunityTrendBinding
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewrDialogFragmentPhotoInteractV2Binding
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import com.torveria.duapp.photoviewer.model.ProductType
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogState
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel
import app.display.ScreenUtils

/**
 * The pager position is always read from trendBinding, while every view this class changes is
 * reached through interactBinding.
 */
class PhotoViewerInteractComponentV2(
    val fragment: Fragment,
    @JvmField val interactBinding: PhotoviewrDialogFragmentPhotoInteractV2Binding,
    val trendBinding: PhotoviewerDialogFragmentPhotoCommunityTrendBinding
) : DefaultLifecycleObserver {

    /**
     * Uses the fragment's own view model store together with the factory built for that fragment.
     * The lookup waits until viewModel is first read.
     */
    internal val viewModelLazy = ViewModelLifecycleAwareLazy(fragment) {
        getViewModel(
            fragment.viewModelStore,
            PhotoDialogViewModel::class.java,
            getViewModelFactory(fragment),
            null
        )
    }

    /**
     * Goes through the lazy holder on each read instead of caching the result in a field.
     */
    val viewModel: PhotoDialogViewModel
        get() = viewModelLazy.value

    /**
     * updateView resets this to null first. Later in that method it is added to extraContainer at
     * full width and wrapped height, but only if it is non-null at that point.
     */
    var extraView: View? = null

    /**
     * One instance is shared by every fade and slide below. Each of those animations runs for 250
     * ms and slows toward its end.
     */
    val interpolator = DecelerateInterpolator()


    /**
     * The observer is added as soon as the component is built, so the fragment lifecycle reaches
     * it without any further call.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * A non-empty notice from the page parameters takes priority and is shown for every page. Only
     * when there is none does the current item's isAigc flag decide, either showing a fixed string
     * resource or hiding the text. The item is looked up in itemDataArrayList by the pager's
     * current index, so that list must cover the index.
     */
    fun updateAigcNotice() {
        if (viewModel.photoPageParamsBean?.aiNotice.isNotEmpty()) {
            interactBinding.aiNoticeText.visibility = View.VISIBLE
            interactBinding.aiNoticeText.text = viewModel.photoPageParamsBean?.aiNotice
            return
        }
        val type = viewModel.itemDataArrayList[trendBinding.pvPhotoViewPager.currentItem].isAigc
        if (type) {
            interactBinding.aiNoticeText.visibility = View.VISIBLE
            interactBinding.aiNoticeText.text =
                DuDCGlobal.getContext().getString(R.string.photo_view_aigc_notice_tip)
        } else {
            interactBinding.aiNoticeText.visibility = View.GONE
        }
    }


    /**
     * Colors the find-similar button for the image under the pager. It uses full white when the
     * view model allows a search for that image's originUrl, and the dimmer color_99FFFFFF
     * otherwise. If the position falls outside photoPageImageBeanList, or the fragment has no
     * context, the button is left unchanged.
     */
    fun updateSimilarButton() {
        val currentPosition = trendBinding.pvPhotoViewPager.currentItem
        viewModel.photoPageParamsBean?.photoPageImageBeanList?.getOrNull(currentPosition)
            ?.let { bean ->
                val isShowButton = viewModel.imageIsShowSimilarButton(bean.originUrl)
                fragment.context?.let { context ->
                    if (isShowButton) {
                        interactBinding.findSimilarButton.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_FFFFFF
                            )
                        )
                        // The first argument to setTintColor is 0 for ProductType.NONE and 1 for
                        // every other type. This holds in both the enabled and the dimmed branch;
                        // only the color differs between them.
                        if (viewModel.photoPageParamsBean?.productType == ProductType.NONE) {
                            interactBinding.findSimilarButton.setTintColor(
                                0,
                                ContextCompat.getColor(context, R.color.color_FFFFFF)
                            )
                        } else {
                            interactBinding.findSimilarButton.setTintColor(
                                1,
                                ContextCompat.getColor(context, R.color.color_FFFFFF)
                            )
                        }
                    } else {
                        interactBinding.findSimilarButton.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_99FFFFFF
                            )
                        )
                        if (viewModel.photoPageParamsBean?.productType == ProductType.NONE) {
                            interactBinding.findSimilarButton.setTintColor(
                                0,
                                ContextCompat.getColor(context, R.color.color_99FFFFFF)
                            )
                        } else {
                            interactBinding.findSimilarButton.setTintColor(
                                1,
                                ContextCompat.getColor(context, R.color.color_99FFFFFF)
                            )
                        }
                    }
                }
                if (interactBinding.findSimilarButton.visibility == View.VISIBLE) {
                }
            }
    }


    /**
     * Can run more than once. Each run clears extraView, re-registers the indicator as the pager's
     * page listener, and rebuilds the dots only when the page or the count changed.
     */
    fun updateView() {
        extraView = null
        with(interactBinding) {
            extraContainer.visibility = View.VISIBLE
            val pager = trendBinding.pvPhotoViewPager

            with(indicator) {

                setShadowLayer(false)

                val bean = viewModel.photoPageParamsBean
                val images = bean?.photoPageImageBeanList
                // The size is 0 when either the parameters or their image list is absent.
                val size = if (bean == null || images == null) {
                    0
                } else {
                    images.size
                }

                // Removing before adding keeps the indicator registered only once on the pager,
                // however often updateView runs.
                pager.removeOnPageChangeListener(this)
                pager.addOnPageChangeListener(this)

                val adapter = pager.adapter

                val page = viewModel.currentPage
                // ignoreCount pages are left out of the dots. For example, 8 images with
                // ignoreCount 1 give 7 dots.
                val count: Int = size - ignoreCount
                val manager = drawer
                // Rebuild the dots only when the count or the current page changed
                if (manager.selectedIndex != page || manager.pageCount != count) {
                    if (adapter != null) {
                        // MIN_VALUE and MAX_VALUE mark an unbounded window. No dot index can equal
                        // either value, so no dot is shrunk and no position is shifted.
                        manager.windowStart = Int.MIN_VALUE
                        manager.windowEnd = Int.MAX_VALUE
                        manager.pageCount = count
                        manager.selectedIndex = page
                        val dots = manager.dots
                        dots.clear()
                        val maxVisible = maxCount
                        // A window is only computed when there are more pages than maxCount. Near
                        // the start, with current at most maxCount - 2, the window ends at
                        // maxCount - 1 and windowStart stays unbounded. For example, maxCount 5,
                        // 10 pages and page 3 give windowEnd 4.
                        if (manager.pageCount > maxVisible) {
                            val current = manager.selectedIndex
                            if (current <= maxVisible - 2) {
                                manager.windowEnd = maxVisible - 1
                            } else {
                                // Otherwise the window starts one page before the current one and
                                // is moved back until it fits. With maxCount 5 and 10 pages, page
                                // 5 gives start 4 and end 8. Page 8 starts at 7 and steps back to
                                // 5, so its window ends at 9, the last index; windowEnd then stays
                                // MAX_VALUE and the last dot keeps full size.
                                var start = current - 1
                                // Step back until the visible window ends before the last dot
                                while (maxCount + start - 1 >= manager.pageCount) {
                                    start--
                                }
                                manager.windowStart = start
                                val end = maxCount - 1 + start
                                if (end != manager.pageCount - 1) {
                                    manager.windowEnd = end
                                }
                            }
                        }
                        // One dot per page is stored under its index. When a window is set,
                        // positions are taken relative to windowStart, so the window's first dot
                        // sits at slot 0 and earlier dots get negative slots.
                        for (index in 0 until manager.pageCount) {
                            val dot = CLimitIndicator.Dot()
                            dot.y = manager.dotRadius.toFloat()
                            val left = manager.windowStart
                            if (left == Int.MIN_VALUE) {
                                dot.x = manager.getDotPosition(index)
                            } else {
                                dot.x = manager.getDotPosition(index - left)
                            }
                            // Dots at the edges of the visible window are scaled
                            if (index != manager.windowStart && index != manager.windowEnd) {
                                dot.radius = manager.dotRadius.toFloat()
                            } else {
                                // scaleRatio applies to at most two dots: the ones at windowStart
                                // and at windowEnd.
                                dot.radius = manager.dotRadius * scaleRatio
                            }
                            dots.put(index, dot)
                        }
                        if (shape == CLimitIndicator.SHAPE_SKEW) {
                            // For dotRadius 10 this gives ceil(3.2) = 4. CIRCLE would give 20, and
                            // any other shape leaves the offset as it is.
                            manager.edgeOffset = Math.ceil((manager.dotRadius * 2 * 0.16f).toDouble()).toInt()
                        } else if (shape == CLimitIndicator.SHAPE_CIRCLE) {
                            manager.edgeOffset = manager.dotRadius * 2
                        }
                    }
                    // Layout is requested whenever the page or the count changed, even when the
                    // pager has no adapter and the dots were left as they were.
                    requestLayout()
                }
            }

            // Shows a 1-based page out of the size of itemDataArrayList; for example, currentPage
            // 2 with 5 items reads 3/5. This total comes from a different list than the dot count
            // does.
            pageCount.text =
                String.format("%d/%d", viewModel.currentPage + 1, viewModel.itemDataArrayList.size)

            val view = extraView
            if (view != null) {
                extraContainer.addView(view)
                view.layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Both refreshes read the pager's current item, so they reflect whichever page the
            // pager shows at this moment.
            updateSimilarButton()
            viewModel.currentPage
            updateAigcNotice()

            // For ProductType.NONE the indicator is centred vertically in bottomContainer by tying
            // its top and bottom to the container's, then given 8 dp above and 34 dp below.
            // extraContainer, made visible at the start of this method, is hidden again here.
            if (viewModel.photoPageParamsBean?.productType == ProductType.NONE) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(root)
                constraintSet.connect(
                    indicator.id,
                    ConstraintSet.TOP,
                    bottomContainer.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    indicator.id,
                    ConstraintSet.BOTTOM,
                    bottomContainer.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(root)
                (indicator.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = ScreenUtils.dpToPx(34)
                    topMargin = ScreenUtils.dpToPx(8)
                    // Assigning the params back is what makes the view apply the changed margins.
                    indicator.layoutParams = this
                }
                extraContainer.visibility = View.GONE
                bottomContainer.setBackgroundResource(R.drawable.bcc_rectangle_radius_24_e6303030)

                // The button gets a 20 dp icon in the first of its four drawable slots, 18 dp of
                // side padding and 4 dp between icon and text. Its text size uses dip units, so it
                // does not follow the system font scale.
                fragment.context?.let { context ->
                    findSimilarButton.drawables = arrayOf(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bcc_ic_find_similar
                        ), null, null, null
                    )
                    findSimilarButton.drawableWidths = intArrayOf(ScreenUtils.dpToPx(20f), 0, 0, 0)
                    findSimilarButton.drawableHeights = intArrayOf(ScreenUtils.dpToPx(20f), 0, 0, 0)
                    findSimilarButton.invalidate()
                    findSimilarButton.setPadding(ScreenUtils.dpToPx(18f), 0, ScreenUtils.dpToPx(18f), 0)
                    findSimilarButton.drawablePaddings[0] = ScreenUtils.dpToPxRounded(4f)
                    findSimilarButton.invalidate()
                    findSimilarButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
                multiProductView.visibility = View.GONE
            } else if (viewModel.photoPageParamsBean?.productType == ProductType.SINGLE_TYPE) {
                singleTypeView.visibility = View.VISIBLE
                multiProductView.visibility = View.GONE
            } else {
                multiProductView.visibility = View.VISIBLE
            }

            // A single item hides both the counter and the dots. Nothing in this method makes them
            // visible again for larger lists.
            if (viewModel.itemDataArrayList.size == 1) {
                pageCount.visibility = View.GONE
                indicator.visibility = View.GONE
            }

            // When similar-search results arrive, the button colors are recomputed for the current
            // page. All observers here are bound to the fragment's view lifecycle, so they stop
            // along with its view.
            viewModel.similarResultLiveData.observe(fragment.viewLifecycleOwner) {
                updateSimilarButton()
            }
            // Skipping the initial value means attaching the observer does not by itself fade the
            // overlay; only values emitted after registration have an effect.
            viewModel.state.skipInitialValue()
                .mapProperty(PhotoDialogState::isScaled)
                .observe(fragment.viewLifecycleOwner) { scaled ->
                    when {
                        scaled -> {
                            // The state is read again here for animateScaleHide and is expected to
                            // be non-null, since it has just emitted. With the flag set, the root
                            // fades out over 250 ms and the end action runs afterwards. Without
                            // it, any running fade is cancelled first so it cannot raise alpha
                            // back, and the root is then hidden at once.
                            if (viewModel.state.value!!.animateScaleHide) {
                                root.animate()
                                    .alpha(0f)
                                    .setDuration(250L)
                                    .setInterpolator(interpolator)
                                    .withEndAction(DownloadStartRunnable(this@PhotoViewerInteractComponentV2, 0))
                                    .start()
                            } else {
                                root.animate().cancel()
                                root.alpha = 0f
                                root.visibility = View.GONE
                            }
                        }

                        else -> {
                            // The root is made visible before fading in, because the immediate
                            // hide branch leaves it GONE.
                            root.visibility = View.VISIBLE
                            root.animate()
                                .alpha(1f)
                                .setDuration(250L)
                                .setInterpolator(interpolator)
                                .start()
                        }
                    }
                }

            // The bottom area hides while the state is either scaled or scrolled, sliding down by
            // its own current height. When neither holds, it is set visible and slides back to a
            // translation of 0.
            viewModel.state.skipInitialValue()
                .mapFunction { it.isScaled || it.isScrolled }
                .observe(fragment.viewLifecycleOwner) { hideBottom ->
                    when {
                        hideBottom -> {
                            bottomContainer.animate()
                                .translationY(bottomContainer.height.toFloat())
                                .setDuration(250L)
                                .setInterpolator(interpolator)
                                .withEndAction(WalletEntranceRunnable(this@PhotoViewerInteractComponentV2, 0))
                                .start()
                        }

                        else -> {
                            bottomContainer.visibility = View.VISIBLE
                            bottomContainer.animate()
                                .translationY(0f)
                                .setDuration(250L)
                                .setInterpolator(interpolator)
                                .start()
                        }
                    }
                }

            // Unlike the two observers above, this one does not skip the initial value, so it also
            // handles whatever value is present when it is attached.
            viewModel.state.mapProperty(PhotoDialogState::isScrolled)
                .observe(fragment.viewLifecycleOwner) { hide ->
                    when {
                        hide -> {
                            // A fade-out only starts from a visible notice; a notice that is GONE
                            // stays as it is.
                            if (aiNoticeText.visibility == View.VISIBLE) {
                                aiNoticeText.animate()
                                    .alpha(0f)
                                    .setDuration(250L)
                                    .setInterpolator(interpolator)
                                    .withEndAction(StartRunnable(this@PhotoViewerInteractComponentV2, 0))
                                    .start()
                            }
                        }

                        else -> {
                            // The notice is recomputed for the current page before fading in,
                            // since the page may have changed while scrolling. If the result is
                            // hidden, no fade runs.
                            updateAigcNotice()
                            if (aiNoticeText.visibility == View.VISIBLE) {
                                aiNoticeText.animate()
                                    .alpha(1f)
                                    .setDuration(250L)
                                    .setInterpolator(interpolator)
                                    .start()
                            }
                        }
                    }
                }

            closeButton.setDefaultClickListener {
                viewModel.dismiss()
            }
            // A click repeats the check from updateSimilarButton for the current page. An allowed
            // image posts true to clickFindSimilarLiveData; otherwise a hint toast is shown. A
            // position outside the image list does nothing.
            findSimilarButton.setDefaultClickListener {
                val currentPosition = trendBinding.pvPhotoViewPager.currentItem
                viewModel.photoPageParamsBean?.photoPageImageBeanList?.getOrNull(currentPosition)
                    ?.let { bean ->
                        val isShowButton = viewModel.imageIsShowSimilarButton(bean.originUrl)
                        if (isShowButton) {
                            viewModel.clickFindSimilarLiveData.value = true
                        } else {
                            ToastUtils.showToast(
                                fragment.resources.getString(R.string.photo_find_similar_make_tips)
                            )
                        }
                    }
            }
        }
    }
}
