/*
 * Binds the overlay of the photo dialog: page counter, previous/next arrows, find-similar button
 * and the AI notice. The view model is resolved lazily from the fragment's ViewModelStore. The
 * view pager in communityTrendBinding supplies the current position for arrows, notice and similar
 * button. initViews observes with viewLifecycleOwner, so it needs the fragment's view to exist. No
 * lifecycle callbacks are overridden.
 */
package com.torveria.duapp.photoviewer.controller

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.photoviewer.R
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerDialogFragmentPhotoCommunityTrendBinding
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewrDialogFragmentPhotoInteractBinding
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import com.torveria.duapp.photoviewer.fragment.PhotoViewFragment
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.SimilarEntranceModel
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel

class PhotoViewerInteractComponent(
    val fragment: PhotoViewFragment,
    val interactBinding: PhotoviewrDialogFragmentPhotoInteractBinding,
    val communityTrendBinding: PhotoviewerDialogFragmentPhotoCommunityTrendBinding
) : DefaultLifecycleObserver {
    /**
     * The view model is created or fetched with the fragment's factory and a null key when value
     * is first read.
     */
    private val viewModelLazy = ViewModelLifecycleAwareLazy(
        fragment,
        { getViewModel(fragment.viewModelStore, PhotoDialogViewModel::class.java, fragment.getViewModelFactory(), null) })

    val viewModel: PhotoDialogViewModel
        get() = viewModelLazy.value

    fun initViews() {
        with(interactBinding) {
            // One-based counter: currentPage 0 of 5 items shows "1/5". The counter reads the view
            // model's page while the arrows read the pager.
            tvIndex.text = String.format("%d/%d", viewModel.currentPage + 1, viewModel.itemDataArrayList.size)
            val atFirstPage = communityTrendBinding.pvPhotoViewPager.currentItem == 0
            updateArrowState(ivPrePic, atFirstPage)
            // With 5 items, item 4 gives 4 + 1 == 5, the last page; with one item both arrows
            // count as at an end.
            val atLastPage = communityTrendBinding.pvPhotoViewPager.currentItem + 1 == viewModel.itemDataArrayList.size
            updateArrowState(ivNextPic, atLastPage)
            updateAigcNotice()
            ivPrePic.setDefaultClickListener {
                // Depends on updateArrowState having disabled this arrow on the first page, and
                // the next arrow on the last page.
                communityTrendBinding.pvPhotoViewPager.currentItem -= 1
            }
            ivNextPic.setDefaultClickListener {
                communityTrendBinding.pvPhotoViewPager.currentItem += 1
            }
            ivSimilar.setDefaultClickListener {
                // Only posts a request; whoever observes clickFindSimilarLiveData acts on it.
                viewModel.clickFindSimilarLiveData.value = true
            }
            viewModel.similarResultLiveData.observe(fragment.viewLifecycleOwner, Observer<SimilarEntranceModel?> {
                // The similar button is updated before the notice because the notice's placement
                // depends on whether ivSimilar is visible.
                updateSimilarButton(communityTrendBinding.pvPhotoViewPager.currentItem)
                updateAigcNotice()
            })

            // A single image needs no scroll indicator.
            if (viewModel.itemDataArrayList.size == 1) {
                llScrollIndicator.isVisible = false
            }
        }
    }

    fun updateArrowState(arrowView: ImageView, atEndPage: Boolean) {
        // Does nothing when the fragment has no context.
        val context = fragment.context ?: return
        // End pages tint the arrow with the tertiary colour and disable it; other pages tint it
        // white and enable it.
        val colorRes = if (atEndPage) R.color.color_tertiary_content else R.color.color_ffffff
        arrowView.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
        arrowView.isEnabled = !atEndPage
    }

    fun updateAigcNotice() {
        with(interactBinding) {
            // A notice text from the page params takes priority over the per-item AIGC flag and is
            // shown on every page.
            if (viewModel.photoPageParamsBean?.aiNotice.isNotEmpty()) {
                tvAiNotice.isVisible = true
                tvAiNotice.text = viewModel.photoPageParamsBean?.aiNotice
            } else {
                // The item at the pager's current position must be a PhotoItemModel for this cast
                // to succeed.
                val item = viewModel.itemDataArrayList[communityTrendBinding.pvPhotoViewPager.currentItem] as PhotoItemModel
                if (item.isAigc) {
                    tvAiNotice.isVisible = true
                    tvAiNotice.text = DuDCGlobal.getContext().getString(R.string.photo_maybe_aigc)
                    // With the similar button shown, the notice sits directly above it, aligned to
                    // the layout start. Its TOP and END anchors are cleared so the row placement
                    // from the other branch does not also apply.
                    if (ivSimilar.isVisible) {
                        val set = ConstraintSet()
                        set.clone(constraintLayout)
                        set.clear(tvAiNotice.id, ConstraintSet.TOP)
                        set.clear(tvAiNotice.id, ConstraintSet.END)
                        set.connect(tvAiNotice.id, ConstraintSet.BOTTOM, ivSimilar.id, ConstraintSet.TOP)
                        set.connect(tvAiNotice.id, ConstraintSet.START, constraintLayout.id, ConstraintSet.START)
                        set.applyTo(constraintLayout)
                    } else {
                        val set = ConstraintSet()
                        set.clone(constraintLayout)
                        // Without the button, the notice shares tvIndex's row, spanning from the
                        // layout start to the previous arrow.
                        set.connect(tvAiNotice.id, ConstraintSet.BOTTOM, tvIndex.id, ConstraintSet.BOTTOM)
                        set.connect(tvAiNotice.id, ConstraintSet.TOP, tvIndex.id, ConstraintSet.TOP)
                        set.connect(tvAiNotice.id, ConstraintSet.END, ivPrePic.id, ConstraintSet.START)
                        set.connect(tvAiNotice.id, ConstraintSet.START, constraintLayout.id, ConstraintSet.START)
                        set.applyTo(constraintLayout)
                    }
                } else {
                    tvAiNotice.isVisible = false
                }
            }
        }
    }

    fun updateSimilarButton(position: Int) {
        with(interactBinding) {
            //是否展示类似按钮
            val photoImageBean = viewModel.photoPageParamsBean?.photoPageImageBeanList?.getOrNull(position) ?: return
            val isShow = viewModel.imageIsShowSimilarButton(photoImageBean.originUrl)
            ivSimilar.isVisible = isShow
        }
    }
}
