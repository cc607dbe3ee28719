/*
 * Shows a full-screen pager of photos described by intent extras, one PhotoFragment per item, with
 * an "n/total" indicator. Page changes update the indicator and reach a callback fetched from
 * ReferenceCache by the photoPageId extra. Long clicks, the photo mask, activity results and
 * lifecycle events go to an IEventListener chosen by sourceType. The adapter tracks the primary
 * fragment and attaches fragmentCallback only to it. On PhotoStateListener.onStart the indicator
 * and mask are hidden; onReset restores them. Back presses are handed to that fragment's exit.
 */
package com.torveria.duapp.photoviewer

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import photoviewer.cache.ReferenceCache
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerActivityPhotoBinding
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import photoviewer.config.EventListenerFactory
import app.log2.AppLogger

open class PhotoActivity : FragmentActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: PhotoviewerActivityPhotoBinding

    /**
     * Looked up in onCreate and released in both finish and onDestroy; referent can be null, so it
     * is invoked through a safe call.
     */
    var pageChangeCallback: LifecycleReference<(Int) -> Unit>? = null
    var currentPosition = 0
    var showIndicator = true

    /**
     * Attached only to the current primary fragment by setPrimaryItem, so only the visible page
     * toggles the indicator and mask.
     */
    val fragmentCallback = object : PhotoFragment.PhotoStateListener {
        override fun onStart() {
            binding.pvTvPosition?.visibility = View.GONE
            eventListener.onPhotoMaskVisible(false)
        }

        override fun onReset() {
            // With showIndicator true, 3 items show the indicator and 1 item hides it; the mask is
            // shown whenever the list is non-empty.
            binding.pvTvPosition?.visibility = if (showIndicator && photoItems.size != 1) View.VISIBLE else View.GONE
            eventListener.onPhotoMaskVisible(photoItems.size > 0)
        }
    }
    val pagerAdapter = PhotoPageAdaPater(supportFragmentManager)

    var photoItems: ArrayList<PhotoItemModel> = ArrayList()
    var sourceType: SourceType = SourceType.Default

    /**
     * Lazy so the factory sees sourceType as set in onCreate; first reading it before that line
     * would fix the listener to Default.
     */
    val eventListener: IEventListener<SourceType> by lazy {
        EventListenerFactory.create(sourceType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoviewerActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showIndicator = intent.getBooleanExtra("showIndicator", true)
        currentPosition = intent.getIntExtra("currentPage", DEFAULT_INDEX)
        sourceType = intent.getParcelableExtra("sourceType") ?: SourceType.Default
        val resultCode = intent.getIntExtra("resultCode", -1)
        val resultPageKey = intent.getStringExtra("resultPageKey")
        // A missing list becomes empty, giving the pager a count of 0.
        photoItems = intent.getParcelableArrayListExtra("ItemDataArrayList") ?: ArrayList()
        binding.pvTvPosition.visibility = if (showIndicator) View.VISIBLE else View.GONE
        binding.pvPhotoViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Display is 1-based: position 2 of 5 items shows "3/5".
                binding.pvTvPosition.text = String.format("%d/%d", position + 1, photoItems.size)
                pageChangeCallback?.referent?.invoke(position)
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
        binding.pvPhotoViewPager.currentItem = currentPosition
        // The indicator for the starting page is set directly; currentPage 0 with 4 items shows
        // "1/4".
        binding.pvTvPosition.text = String.format("%d/%d", currentPosition + 1, photoItems.size)
        binding.pvPhotoViewPager.adapter = pagerAdapter
        // Set again once the adapter is attached; the earlier call ran while the pager had no
        // adapter to select from.
        binding.pvPhotoViewPager.currentItem = currentPosition
        // A missing extra gives -1; the result may be null, which onPageSelected tolerates.
        pageChangeCallback = ReferenceCache.get(intent.getLongExtra("photoPageId", -1L))
        eventListener.init(this)
        // addObserver takes a LifecycleObserver, so the listener also receives this activity's
        // lifecycle events.
        lifecycle.addObserver(eventListener)
        StatusBarUtil.setDarkNavigationBar(this)
        AppLogger.tag("PhotoPage").error("onCreate----------------------------------------------")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.tag("PhotoPage").error("onResume----------------------------------------------")
    }

    override fun onPause() {
        super.onPause()
        AppLogger.tag("PhotoPage").error("onPause----------------------------------------------")
    }

    override fun onDestroy() {
        AppLogger.tag("PhotoPage").error("onDestroy----------------------------------------------")
        // Released here as well as in finish, so the callback is dropped whichever way the
        // activity ends.
        pageChangeCallback?.release()
        super.onDestroy()
    }

    override fun finish() {
        pageChangeCallback?.release()
        super.finish()
        // Zero animation resources turn off the exit transition.
        overridePendingTransition(0, 0)
    }

    /**
     * super is never called: the press is ignored unless the current fragment exists and has a
     * handler, which then runs exit.
     */
    override fun onBackPressed() {
        val fragment = pagerAdapter.currentFragment
        if (fragment?.handler != null) {
            fragment.photoLogger.error("clickGoBack.")
            fragment.exit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, so fragments receive the result first.
        eventListener.onActivityResult(requestCode, resultCode, data)
    }

    inner class PhotoPageAdaPater(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        var currentFragment: PhotoFragment? = null

        override fun getCount(): Int {
            return photoItems.size
        }

        override fun getItem(position: Int): Fragment {
            // An out-of-range position gets an empty model instead of throwing.
            val model = photoItems.getOrNull(position) ?: PhotoItemModel()
            val bundle = bundleOf("mPhotoItemModel" to model)
            val config: android.graphics.Bitmap.Config
            // Huawei on API 28 decodes in RGB_565, 2 bytes per pixel instead of 4; the setting is
            // static, so it applies to every SubsamplingScaleImageView.
            config = if (Build.VERSION.SDK_INT == 28 && Build.MANUFACTURER.lowercase() == "huawei") {
                android.graphics.Bitmap.Config.RGB_565
            } else {
                android.graphics.Bitmap.Config.ARGB_8888
            }
            SubsamplingScaleImageView.setPreferredBitmapConfig(config)
            val fragment = PhotoFragment()
            fragment.arguments = bundle
            fragment.callback = PhotoFragment.PhotoEventCallback { view, actionTag ->
                val defaultIndex = DEFAULT_INDEX
                // Each long click reaches the listener twice, first without and then with the page
                // position.
                eventListener.longClickCallBack(
                    view,
                    actionTag
                )
                eventListener.longClickCallBack(
                    view,
                    actionTag,
                    position
                )
            }
            // Bound to the listener instance, which forces the lazy listener to be created if it
            // is not yet.
            fragment.onBindListener = eventListener::initPhotoMask
            return fragment
        }

        override fun finishUpdate(container: ViewGroup) {
            // Errors while committing fragment changes are printed and swallowed, so the pager
            // keeps running.
            try {
                super.finishUpdate(container)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        override fun setPrimaryItem(
            container: ViewGroup,
            position: Int,
            obj: Any
        ) {
            // The previous fragment is detached first so two pages never drive the indicator at
            // once; the cast holds because getItem only returns PhotoFragment.
            currentFragment?.stateListener = null
            currentFragment = obj as PhotoFragment
            currentFragment?.stateListener = fragmentCallback
            super.setPrimaryItem(
                container,
                position,
                obj
            )
        }
    }
}
