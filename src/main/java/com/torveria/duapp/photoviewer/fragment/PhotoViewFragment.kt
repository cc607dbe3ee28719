/*
 * Shows a swipeable pager of photos inside a host screen, built from the arguments (item list,
 * start page, page params, source type) and held in PhotoDialogViewModel. The lifecycle overrides
 * hand off to PhotoViewFragment_boostWeave, which times and calls the perform* methods.
 * performOnCreate reads state and creates the adapter before performOnViewCreated wires the pager
 * to it, so that order is required. Each page selection updates whichever interaction component
 * showProductStyle chose and forwards the index to a callback found in ReferenceCache by
 * photoPageId. The fragment closes by removing itself on a Dismiss side effect, an item's onShow
 * or a configuration change.
 */
package com.torveria.duapp.photoviewer.fragment

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus
import photoviewer.cache.ReferenceCache
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerDialogFragmentPhotoCommunityTrendBinding
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener
import com.torveria.duapp.photoviewer.bean.ShakeSimilarEvent
import com.torveria.duapp.photoviewer.controller.AccelerometerController
import com.torveria.duapp.photoviewer.controller.PhotoViewerInteractComponent
import com.torveria.duapp.photoviewer.controller.PhotoViewerInteractComponentV2
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.PhotoPageParamsBean
import com.torveria.duapp.photoviewer.photoLoader.FrescoPhotoLoader
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import com.torveria.duapp.photoviewer.viewmodel.LivePhotoPlayViewModel
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogSideEffect
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel
import photoviewer.config.EventListenerFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhotoViewFragment : Fragment() {

    /**
     * Assigned by FragmentMethodWeaver_onCreateView before onViewCreated runs; the page listener,
     * the observers and DismissCallback read it, so reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhotoviewerDialogFragmentPhotoCommunityTrendBinding

    /**
     * Created in performOnCreate; performOnViewCreated and the page listener expect it to exist
     * already.
     */
    private lateinit var pagerAdapter: PhotoPageAdaPater

    /**
     * Copied from pageParams.isForum in performOnCreate and passed to every item fragment; false
     * when there are no params.
     */
    private var isForum = false

    /**
     * Looked up in performOnViewCreated, invoked with each selected position and released in
     * onDestroy.
     */
    private var pageChangeCallback: LifecycleReference<Function1<Int, Unit>>? = null

    private var pageParams: PhotoPageParamsBean? = null

    //是否需要摇一摇相似款
    private var accelerometerController: AccelerometerController? = null

    /**
     * At most one of the two interaction components is created, chosen by
     * pageParams.showProductStyle; the other stays null, which is why every use goes through ?.
     */
    private var interactComponentV2: PhotoViewerInteractComponentV2? = null

    private var interactComponent: PhotoViewerInteractComponent? = null

    /**
     * Must hold its final value before eventListener is first read, because the lazy delegate
     * reads it only once.
     */
    internal var sourceType: SourceType = SourceType.Default

    /**
     * First built during performOnCreate by init or addObserver; changing sourceType later does
     * not rebuild it.
     */
    private val eventListener: IEventListener<SourceType> by lazy {
        EventListenerFactory.create(sourceType)
    }
    /**
     * -1 means no id was passed; it is the ReferenceCache key for pageChangeCallback.
     */
    private var photoPageId = -1L
    /**
     * -1 when absent; forwarded unchanged to each item fragment.
     */
    private var clickTime = -1L
    /**
     * 触发滑动的时间戳
     */
    private var pageScrollTime = -1L
    /**
     * Used only by onFindSimilarClick to fetch the large image file.
     */
    private val photoLoader = FrescoPhotoLoader()

    /**
     * Uses this fragment's own viewModelStore, so the state lives and dies with this fragment, not
     * with the activity.
     */
    private val photoDialogViewModel: PhotoDialogViewModel by ViewModelLifecycleAwareLazy(this) {
        getViewModel(viewModelStore, PhotoDialogViewModel::class.java, getViewModelFactory(this), null)
    }

    /**
     * Runs in place of a plain onCreate body. Arguments are applied after saved state, so they win
     * whenever they exist: saved currentPage 3 with argument currentPage 0 leaves 0, and a missing
     * photoPageId argument resets the id to -1.
     */
    fun performOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            photoDialogViewModel.currentPage = it.getInt("currentPage", DEFAULT_INDEX)
            this.sourceType = it.getParcelable("sourceType") ?: SourceType.Default
            this.photoPageId = it.getLong("photoPageId", -1L)
        }
        arguments?.let {
            pageParams = it.getParcelable("photoPageModel")
            photoDialogViewModel.currentPage = it.getInt("currentPage", DEFAULT_INDEX)
            this.sourceType = it.getParcelable("sourceType") ?: SourceType.Default
            isForum = pageParams?.isForum ?: false
            // A missing list becomes empty, so getCount returns 0 and the pager shows no pages.
            photoDialogViewModel.itemDataArrayList =
                it.getParcelableArrayList("itemDataArrayList") ?: arrayListOf()
            photoPageId = it.getLong("photoPageId", -1L)
            clickTime = it.getLong("clickTime", -1L)
        }
        // Set even when null so the view model always sees the same params as this fragment.
        photoDialogViewModel.photoPageParamsBean = pageParams
        // init is skipped without a context, but the listener is still added as a lifecycle
        // observer below.
        context?.let {
            eventListener.init(it)
        }
        // childFragmentManager ties the item fragments to this fragment's lifecycle.
        pagerAdapter = PhotoPageAdaPater(childFragmentManager)
        lifecycle.addObserver(eventListener)
        // Registers onEnableShakeEvent. The unregister call is in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Expects binding to be inflated and pagerAdapter created. Live-photo playback on the activity
     * view model is turned off while this view exists; onDestroyView turns it back on.
     */
    fun performOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoDialogViewModel.isFeedDetail = true
        activity?.let {
            getActivityViewModel(it, LivePhotoPlayViewModel::class.java).canPlayLivePhoto = false
        }

        // Looked up again on every view creation, so a recreated view gets the current cache entry
        // for photoPageId.
        pageChangeCallback = ReferenceCache.get(photoPageId)
        binding.pvPhotoViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Only the first state change after a selection is recorded; onPageSelected resets
                // the value to -1, so the next drag records a new time.
                if (pageScrollTime < 0) {
                    pageScrollTime = System.currentTimeMillis()
                }
            }

            override fun onPageSelected(position: Int) {
                // The fragment last passed to setPrimaryItem is re-fitted, and the newly selected
                // page, if it is in fragmentCache, has its scale reset.
                pagerAdapter.fragment?.fitImageToCenter()
                val f = pagerAdapter.fragmentCache[position]
                if (f != null) {
                    f.resetScale()
                    System.currentTimeMillis()
                }
                pageScrollTime = -1
                interactComponent?.updateAigcNotice()
                interactComponent?.updateSimilarButton(position)
                interactComponent?.apply {
                    // The index is 1-based: position 0 in a list of 5 shows 1/5.
                    val text = String.format(
                        "%d/%d",
                        (position + 1),
                        photoDialogViewModel.itemDataArrayList.size
                    )
                    interactBinding.tvIndex.text = text
                }
                // The previous arrow follows position 0 and the next arrow follows the last
                // position; with 5 items, position 4 gives 4 + 1 == 5.
                interactComponent?.updateArrowState(
                    interactComponent!!.interactBinding.ivPrePic, position == 0
                )
                interactComponent?.updateArrowState(
                    interactComponent!!.interactBinding.ivNextPic,
                    position + 1 == photoDialogViewModel.itemDataArrayList.size
                )

                // Skipped when the reference is absent or its referent is null.
                pageChangeCallback?.referent?.invoke(position)

                interactComponentV2?.updateAigcNotice()
                interactComponentV2?.updateSimilarButton()
                interactComponentV2?.apply {
                    val text = String.format(
                        "%d/%d",
                        (position + 1),
                        photoDialogViewModel.itemDataArrayList.size
                    )
                    interactBinding.pageCount.text = text
                }
            }
        })

        // The listener is added before the adapter, and the adapter is set before currentItem, so
        // the start page from the view model is applied to a populated pager.
        binding.pvPhotoViewPager.adapter = pagerAdapter
        binding.pvPhotoViewPager.currentItem = photoDialogViewModel.currentPage

        pageParams?.let {
            // Shake handling exists only when the params allow it; onEnableShakeEvent can then
            // toggle it. While progressWheel is visible further shakes are ignored, until
            // photoPageCanTouchLiveData hides it.
            if (it.canShakeShowSimilar) {
                accelerometerController = AccelerometerController(this)
                accelerometerController?.shakeCallback = {
                    if (binding.progressWheel.visibility != View.VISIBLE) {
                        binding.progressWheel.visibility = View.VISIBLE
                        onFindSimilarClick()
                        val currentItem = binding.pvPhotoViewPager.currentItem
                        pageParams?.photoPageImageBeanList?.getOrNull(currentItem)
                    }
                }
            }
        }

        // Picks the visible container and the component that handles updates; the page index then
        // goes to tvIndex or pageCount.
        if (pageParams?.showProductStyle == true) {
            binding.photoInteractContainerV2.root.visibility = View.VISIBLE
            binding.photoInteractContainer.root.visibility = View.GONE
            interactComponentV2 = PhotoViewerInteractComponentV2(this, binding.photoInteractContainerV2, binding)
            interactComponentV2?.updateView()
        } else {
            binding.photoInteractContainer.root.visibility = View.VISIBLE
            binding.photoInteractContainerV2.root.visibility = View.GONE
            interactComponent = PhotoViewerInteractComponent(this, binding.photoInteractContainer, binding)
            interactComponent?.initViews()
        }

        // Each emission hides loading. Then, only when the current page has an entry in
        // photoPageImageBeanList, it blocks touches with clickIntercept and shows loading before
        // the lookup runs.
        photoDialogViewModel.clickFindSimilarLiveData.observe(viewLifecycleOwner) {
            binding.llLoading.visibility = View.GONE
            val currentItem = binding.pvPhotoViewPager.currentItem
            pageParams?.photoPageImageBeanList?.getOrNull(currentItem)?.let {
                binding.clickIntercept.isClickable = true
                binding.llLoading.visibility = View.VISIBLE
                onFindSimilarClick()
            }
        }

        // Only Dismiss is handled; all other side effects are ignored here.
        photoDialogViewModel.sideEffect.observe(viewLifecycleOwner) {
            when (it) {
                PhotoDialogSideEffect.Dismiss -> {
                    dismiss()
                }

                else -> Unit
            }
        }

        // True re-enables touches and hides both loading views; false changes nothing.
        photoDialogViewModel.photoPageCanTouchLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.llLoading.visibility = View.GONE
                binding.progressWheel.visibility = View.GONE
                binding.clickIntercept.isClickable = false
            }
        }
    }

    /**
     * Kept so the helper can time it; it only runs the base onStart.
     */
    fun performOnStart() {
        super.onStart()
    }

    fun performOnResume() {
        super.onResume()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the primary page resumed. fragmentCache
     * maps positions to item fragments from instantiateItem until destroyItem, and fragment tracks
     * the current primary page.
     */
    inner class PhotoPageAdaPater(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val fragmentCache = HashMap<Int, CommunityPhotoItemFragment>()

        var fragment: CommunityPhotoItemFragment? = null

        override fun getCount(): Int = photoDialogViewModel.itemDataArrayList.size

        /**
         * A position past the list gets an empty PhotoItemModel instead of throwing. The
         * clickListener set here is replaced when the page becomes primary.
         */
        override fun getItem(position: Int): Fragment {
            return CommunityPhotoItemFragment.create(
                photoDialogViewModel.itemDataArrayList.getOrElse(position) {
                    PhotoItemModel()
                },
                isForum,
                position, photoDialogViewModel.currentPage,
                clickTime
            ).apply {
                controllerCallback = DismissCallback(this@PhotoViewFragment)

                clickListener = ItemLongClickCallback(this@PhotoViewFragment, position, this)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Records the fragment under its position so onPageSelected can find it; the cast
            // assumes getItem produced every page.
            val f = super.instantiateItem(container, position)
            if (!fragmentCache.containsKey(f)) {
                fragmentCache[position] = f as CommunityPhotoItemFragment
            }
            return f
        }

        /**
         * Drops the cache entry, and if this was the primary page, clears its listener so it no
         * longer holds a callback into this fragment.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragmentCache.remove(position)
            if (`object` == fragment) {
                fragment?.clickListener = null
                fragment = null
            }
        }

        /**
         * After saved pages are restored, the old position entries are cleared and refilled as
         * instantiateItem runs again.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            super.restoreState(state, loader)
            if (state != null) {
                fragmentCache.clear()
            }
        }

        /**
         * Any error while committing the pending page transaction is printed and swallowed so the
         * pager keeps running.
         */
        override fun finishUpdate(container: ViewGroup) {
            try {
                super.finishUpdate(container)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // Clears clickListener on the previously recorded page before switching, even
            // when the same page is set again.
            fragment?.clickListener = null
            // The cast assumes every page object is a CommunityPhotoItemFragment; the new primary
            // page gets a fresh callback for its position.
            fragment = `object` as CommunityPhotoItemFragment
            fragment?.clickListener = ItemLongClickCallback(this@PhotoViewFragment, position, `object`)
            super.setPrimaryItem(container, position, `object`)
        }

        /**
         * onTap calls both longClickCallBack overloads on the event listener, then the item's
         * debugLayout, all with the position given when the callback was created.
         */
        internal inner class ItemLongClickCallback(
            private val fragment: PhotoViewFragment,
            private val position: Int,
            private val itemFragment: CommunityPhotoItemFragment
        ) : CommunityPhotoItemFragment.ClickListener {
            override fun onTap(v: View, url: String) {
                fragment.eventListener.longClickCallBack(v, url)
                fragment.eventListener.longClickCallBack(v, url, position)
                itemFragment.debugLayout(v, url, position)
            }
        }

        /**
         * onShow closes the whole viewer; onHide hides both interaction containers, whichever one
         * is in use.
         */
        internal inner class DismissCallback(private val fragment: PhotoViewFragment) :
            CommunityPhotoItemFragment.ControllerCallback {
            override fun onShow() {
                fragment.dismiss()
            }

            override fun onHide() {
                fragment.binding.photoInteractContainer.root.visibility = View.GONE
                fragment.binding.photoInteractContainerV2.root.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper calls performOnCreate and reports its timing.
        PhotoViewFragment_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation happens in the helper, which also sets binding; the returned root becomes this
        // fragment's view.
        return PhotoViewFragment_boostWeave.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The Sensors Analytics hook runs only after performOnViewCreated has finished inside the
        // helper.
        PhotoViewFragment_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        PhotoViewFragment_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        PhotoViewFragment_boostWeave.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Does nothing when the fragment is not attached or the parent manager is destroyed.
     * commitAllowingStateLoss lets the removal go ahead even after state has been saved, for
     * example from a late LiveData callback.
     */
    fun dismiss() {
        if (!isAdded) return
        val fm = parentFragmentManager
        if (fm.isDestroyed) return
        fm.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change closes the viewer; it is not laid out again.
        dismiss()
    }


    /**
     * Matches the register call in performOnCreate and releases the page callback reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback?.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Live-photo playback is turned back on before the base call; clearing the adapter afterwards
     * detaches the pager from its child fragments.
     */
    override fun onDestroyView() {
        activity?.let {
            getActivityViewModel(it, LivePhotoPlayViewModel::class.java).canPlayLivePhoto = true
        }
        super.onDestroyView()
        binding.pvPhotoViewPager.adapter = null
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Delivered on the main thread; it does nothing when the params did not allow shaking, because
     * the controller is then null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableShakeEvent(event: ShakeSimilarEvent) {
        accelerometerController?.setShakeEnabled(event.enableShake)
    }

    /**
     * Returns early when the current index has no item. The size is read in photoLoader's success
     * callback, which writes the width to imgSize[0] and the height to imgSize[1].
     */
    private fun onFindSimilarClick() {
        val currentItem = binding.pvPhotoViewPager.currentItem
        val imgSize = IntArray(2)

        val item = photoDialogViewModel.itemDataArrayList.getOrNull(currentItem) ?: return
        // 只解码图片边界以取得原图宽高
        photoLoader.getImageFile(item.bigImgUrl, {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(it.path, opts)
            imgSize[0] = opts.outWidth
            imgSize[1] = opts.outHeight
        }, {

        })
        binding.pvPhotoViewPager.width
    }

    companion object {
        /**
         * The start page used when neither saved state nor arguments give currentPage.
         */
        private const val DEFAULT_INDEX = 0
    }
}
