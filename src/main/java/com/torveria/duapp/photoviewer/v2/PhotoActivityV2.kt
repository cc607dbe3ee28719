/*
 * Shows a swipeable full-screen photo viewer built from intent extras: the list of PhotoItemModel,
 * the start page, an indicator flag and a source type. The source type picks an IEventListener
 * that registers page providers, wraps the root view with a mask and receives lifecycle,
 * long-click, shake and activity-result events. The inner FragmentStatePagerAdapter builds one
 * page per item, either a provider's own Fragment or a PhotoFragmentV2, and keeps the primary page
 * as the controller for back presses and mask callbacks. Page changes update the "n/total" label
 * and arrow tints, and are passed to a callback looked up in ReferenceCache and released when the
 * activity finishes or is destroyed.
 */
package com.torveria.duapp.photoviewer.v2

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.photoviewer.databinding.ActivityPhotoViewerV2Binding
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener
import com.torveria.duapp.photoviewer.controller.PhotoShakeController
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import photoviewer.config.EventListenerFactory
import app.log2.AppLogger
import photoviewer.cache.ReferenceCache

class PhotoActivityV2 : FragmentActivity() {

    private var showIndicator = true
    private var currentPage: Int = 0
    private var sourceType: SourceType = SourceType.Default
    private var items = ArrayList<PhotoItemModel>()
    /**
     * Filled by eventListener.registerPageCreator in onCreate and keyed by pageType; an item whose
     * type has no entry counts as ready.
     */
    private val pageCreators = HashMap<Int, PhotoPageProvider>()
    /**
     * Lazy so the listener is built on first use in onCreate, after sourceType has been read from
     * the intent; any earlier access would build it for SourceType.Default.
     */
    private val eventListener: IEventListener<SourceType> by lazy { EventListenerFactory.create(sourceType) }
    /**
     * Items that pass the readiness filter; their count is the total in the position label and the
     * upper bound updatePageIndicator accepts.
     */
    private val pageItems = ArrayList<PhotoItemModel>()
    private var from: Int = DEFAULT_VALUE
    private var lifecycleRef: LifecycleReference<(Int) -> Unit>? = null
    private lateinit var binding: ActivityPhotoViewerV2Binding

    /**
     * Handed to each primary page controller in setPrimaryItem: onStart hides the indicator while
     * a mask shows, and onDismiss restores it unless there is exactly one item.
     */
    val photoMaskCallback = object : PhotoFragmentV2.Callback2 {
        override fun onDismiss() {
            binding.indicator.isVisible = showIndicator && items.size != 1
            eventListener.onPhotoMaskVisible(items.isNotEmpty())
        }

        override fun onStart() {
            binding.indicator.isVisible = false
            eventListener.onPhotoMaskVisible(false)
        }

    }

    /**
     * The page callback is released before finishing, and the zero transitions remove the exit
     * animation.
     */
    override fun finish() {
        lifecycleRef?.release()
        super.finish()
        overridePendingTransition(0, 0)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoViewerV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        showIndicator = intent.getBooleanExtra("showIndicator", true)
        currentPage = intent.getIntExtra("currentPage", 0)
        sourceType =
            intent.getParcelableExtra("sourceType") ?: SourceType.Default
        intent.getIntExtra("resultCode", -1)
        intent.getStringExtra("resultPageKey")
        items = intent.getParcelableArrayListExtra("ItemDataArrayList") ?: ArrayList()
        from = intent.getIntExtra("from", DEFAULT_VALUE)

        eventListener.init(this)

        // Must run before the filter below, because readiness is read from the map this call
        // fills.
        eventListener.registerPageCreator(pageCreators)

        // Drop items whose page creator exists but is not ready
        pageItems.addAll(items.filter {
            pageCreators[it.pageType]?.isReady() ?: true
        })

        binding.indicator.isVisible = showIndicator

        binding.leftArrow.setClickListener {
            val tarIndex = binding.pvPhotoViewPager.currentItem - 1
            if (tarIndex >= 0) {
                binding.pvPhotoViewPager.setCurrentItem(tarIndex, true)
            }
        }
        binding.rightArrow.setClickListener {
            val tarIndex = binding.pvPhotoViewPager.currentItem + 1
            // The upper bound is the last index of items, which the pager holds in full.
            if (tarIndex <= items.size - 1) {
                binding.pvPhotoViewPager.setCurrentItem(tarIndex, true)
            }
        }

        // Same filter as pageItems, kept local so the page listener can map a pager position to a
        // visible position; with [a, b, c] and b not ready, selecting c gives index 1 and the
        // label "2/2".
        val visibleList = items.filter { pageCreators[it.pageType]?.isReady() ?: true }

        binding.pvPhotoViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                // An out-of-range position yields null, indexOf then returns -1 and
                // updatePageIndicator leaves the label as it was.
                val selectedItem = items.getOrNull(currentPage)
                updatePageIndicator(
                    pageIndex = visibleList.indexOf(selectedItem),
                )
                // The external callback receives the raw pager position, not the visible index
                // used for the label.
                lifecycleRef?.referent?.invoke(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.pvPhotoViewPager.currentItem = currentPage
        updatePageIndicator(
            pageIndex = visibleList.indexOf(items.getOrNull(currentPage)),
        )

        binding.pvPhotoViewPager.adapter = pagerAdapter
        // Repeated after the adapter is attached so the start page is applied once the pager has
        // pages.
        binding.pvPhotoViewPager.currentItem = currentPage

        eventListener.initFragmentActivityMask(
            this,
            null,
            binding.photoViewerRoot
        )

        // A missing photoPageId extra looks up -1; every later use goes through safe calls, so a
        // null result only skips the callback.
        lifecycleRef = ReferenceCache.get<(Int) -> Unit>(
            intent.getLongExtra("photoPageId", -1L)
        )

        lifecycle.addObserver(eventListener)
        // The shake controller is added as a lifecycle observer only when the listener asks for
        // shake handling, and its events go back to the listener.
        if (eventListener.isShake()) {
            val photoShakeController =
                PhotoShakeController(this) { eventListener.onShakeCallback(it) }
            lifecycle.addObserver(photoShakeController)
        }
        StatusBarUtil.setDarkNavigationBar(this)
    }

    @SuppressLint("StringFormatInvalid", "ResourceType")
    private fun updatePageIndicator(pageIndex: Int) {
        // Indexes of -1 or beyond the visible count leave the label and arrows untouched.
        if (pageIndex < 0 || pageIndex >= pageItems.size) {
            return
        }
        // For pageIndex 0 of 3 this shows "1/3", dims the left arrow and keeps the right arrow in
        // the full color.
        binding.pvTvPosition.text =
            String.format("%d/%d", pageIndex + 1, pageItems.size)
        val successColor = ContextCompat.getColor(this, 2131100754)
        val failedColor = Color.parseColor("#80FFFFFF")
        binding.leftArrow.setColorFilter(
            if (pageIndex <= 0) failedColor else successColor,
            PorterDuff.Mode.SRC_IN
        )
        binding.rightArrow.setColorFilter(
            if (pageIndex >= pageItems.size - 1) failedColor else successColor,
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun onBackPressed() {
        // Back is handed to the current page controller without calling super, so with no primary
        // page a back press does nothing.
        pagerAdapter.pageController?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventListener.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Built during construction; the inner class reads items lazily, and onCreate replaces items
     * before attaching this adapter.
     */
    private val pagerAdapter = PhotoPageAdaPater(supportFragmentManager)

    inner class PhotoPageAdaPater(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        var pageController: PhotoPageController? = null

        // Counts every item, including ones left out of pageItems, so pager positions are indices
        // into items.
        override fun getCount(): Int {
            return items.size
        }

        // One shared lambda so every page, and the ready callback in setPrimaryItem, closes the
        // activity the same way.
        private val finishCallback: () -> Unit = {
            finish()
        }

        override fun getItem(position: Int): Fragment {
            // A position with no item gets an empty PhotoItemModel.
            val item = items.getOrNull(position) ?: PhotoItemModel()
            // Only an item with customData whose provider listener is a Fragment gets that
            // provider's page; every other item falls through to a PhotoFragmentV2.
            if (item.customData != null) {
                val pageController = pageCreators[item.pageType]?.listener
                pageController?.let { { finish() } }
                if (pageController is Fragment) {
                    return pageController
                }
            }
            val fragment = PhotoFragmentV2.Factory.create(
                item,
                position,
                currentPage,
                from = from,
                finishCallback = finishCallback
            )
            fragment.clickListener = object : PhotoFragmentV2.ClickListener {
                override fun onClick(view: View, clickName: String) {
                    // The listener gets each click twice, once without and once with the page
                    // position.
                    eventListener.longClickCallBack(view, clickName)
                    eventListener.longClickCallBack(view, clickName, position)
                }
            }
            // Once the fragment's view is bound, the listener sets up its mask for it.
            fragment.onViewBound = { photoFragmentV2, type, template ->
                eventListener.initPhotoMask(photoFragmentV2, type, template)
            }
            return fragment
        }

        override fun finishUpdate(container: ViewGroup) {
            // Any throwable from committing the pending fragment transaction is printed and
            // swallowed rather than crashing the activity.
            try {
                super.finishUpdate(container)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // The old controller is released before the new primary object takes its place; the
            // cast requires every page object to implement PhotoPageController.
            pageController?.release()
            pageController = `object` as PhotoPageController?
            pageController?.setListener(photoMaskCallback)
            // When the page reports ready, the shared callback finishes the activity.
            pageController?.addOnReadyCallback(finishCallback)
            super.setPrimaryItem(container, position, `object`)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.tag("PhotoPage").info("onResume----------------------------------------------")
    }

    override fun onPause() {
        super.onPause()
        AppLogger.tag("PhotoPage").info("onPause----------------------------------------------")
    }

    override fun onDestroy() {
        AppLogger.tag("PhotoPage").info("onDestroy----------------------------------------------")
        // Released here as well so the callback is dropped even when the activity is destroyed
        // without finish.
        lifecycleRef?.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Fallback for the "from" extra, passed unchanged to every PhotoFragmentV2.
         */
        const val DEFAULT_VALUE = 0
    }
}
