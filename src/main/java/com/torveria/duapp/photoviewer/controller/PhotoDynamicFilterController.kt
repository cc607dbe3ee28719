/*
 * Drives the filter overlay on the item's filterView. updateStaticFilter sizes the view and loads
 * the static filter image, or hides and resets it when there is no URL. updateDynamicFilter starts
 * the dynamic animation on resume and stops it on pause, but only after prepared is set. The
 * view's tag records whether the filter got a usable size, and setFilterVisible keeps the view
 * hidden while it is false. setFilterVisible(true) does the first preparation when nothing has
 * been prepared yet.
 */
package com.torveria.duapp.photoviewer.controller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder

class PhotoDynamicFilterController(
    lifecycleOwner: View,
    lifecycleViewModelStoreOwner: Fragment,
    private val binding:PhotoviewerFragmentPhoto2Binding,
) : AbsPhotoController(lifecycleOwner, lifecycleViewModelStoreOwner) {

    /**
     * Set by updateStaticFilter and never cleared; gates every updateDynamicFilter call.
     */
    private var prepared = false

    fun updateStaticFilter() {
        prepared = true
        val screenHeight = ScreenMetricsHolder.screenHeight
        val h = photoItemModel.inImgSize.h
        val w = photoItemModel.inImgSize.w
        val filterImageUrl: String? = photoItemModel.staticFilterUrl
        if (!filterImageUrl.isNullOrEmpty()) {
            binding.filterView.apply {
                val realSizeW = photoItemModel.imgRealSize.x
                val realSizeH = photoItemModel.imgRealSize.y
                // A zero real dimension marks the filter unusable and skips layout, avoiding
                // division by zero; visibility is left as it was.
                if (realSizeW == 0 || realSizeH == 0) {
                    tag = false;
                } else {
                    tag = true;
                    val layoutParams = layoutParams;
                    // Width is set to screenHeight and height keeps the real aspect ratio, e.g.
                    // 1000x1500 with screenHeight 2000 gives 2000x3000.
                    layoutParams.width = screenHeight;
                    layoutParams.height = (realSizeH * screenHeight * 1.0F / realSizeW).toInt();
                    setLayoutParams(layoutParams);
                    visibility = View.VISIBLE
                    showImage(
                        filterImageUrl,
                        DuScaleType.CENTER_CROP,
                    ) }
            }
        } else {
            binding.filterView.apply {
                tag = false;
                visibility = View.GONE
                // A playing engine is reset before the view itself is reset.
                if (isPlaying) {
                    ensureEngine();
                    engine?.run { reset() };
                }
                reset()
            }
        }
    }

    fun updateDynamicFilter(isResume: Boolean) {
        if (!prepared) return;
        binding.filterView?.run {
            // Only a visible filter is started or stopped.
            if (visibility == View.VISIBLE) {
                if (isResume) {
                    // Starts only with a dynamic URL and when not already playing, showing the
                    // static image first beneath the animation.
                    if (photoItemModel.dynamicFilterUrl.isNotEmpty() && !isPlaying) {
                        setAnimationType(type);
                        if (photoItemModel.staticFilterUrl.isNotEmpty()) {
                            showImage(
                                photoItemModel.staticFilterUrl,
                                DuScaleType.CENTER_CROP,
                            )
                        }
                        setUrl(photoItemModel.dynamicFilterUrl);
                        setScaleType(6);
                        setRepeatCount(0);
                        startAnimation();
                    }
                } else {
                    // On pause the static image is shown again and a playing engine is stopped.
                    if (photoItemModel.staticFilterUrl.isNotEmpty()) {
                        showImage(
                            photoItemModel.staticFilterUrl,
                            DuScaleType.CENTER_CROP,
                        )
                    }
                    if (isPlaying) {
                        ensureEngine();
                        engine?.run { onStop() };
                    }
                }
            }
        }
    }

    fun setFilterVisible(visible: Boolean) {
        // A first request to show runs both updates, so visibility then comes from
        // updateStaticFilter.
        if (visible && !prepared) {
            updateStaticFilter();
            updateDynamicFilter(true);
            return;
        }
        binding.filterView?.run {
            // A false tag always hides the view; a true or unset tag follows the visible argument.
            when (tag) {
                false -> visibility = View.GONE
                else -> visibility = if (visible) View.VISIBLE else View.GONE
            };
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        updateDynamicFilter(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        updateDynamicFilter(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding.filterView.run {
            if (isPlaying) {
                ensureEngine();
                engine?.run { reset() };
            }
            reset()
        }

    }
}
