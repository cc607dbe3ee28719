/*
 * Shows community photos as a full-screen dialog whose ViewPager holds one
 * CommunityPhotoItemFragment per PhotoItemModel. onCreate reads saved state and then the
 * arguments, and initView wires up the page indicator, the arrows, the similar-image button and,
 * when the params allow it, shake detection. The inner adapter builds the item fragments, caches
 * them by position and tracks the primary one. The back key and any dismissal both pass the exit
 * to the current item fragment's gesture controller. While the view exists, live photo playback in
 * the activity's view model is switched off, and many steps dereference the binding with !!.
 */
package com.torveria.duapp.photoviewer.fragment

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import events.EventDispatcher as EventBusHelper
import photoviewer.cache.ReferenceCache
import com.torveria.duapp.common.dialog.BaseDialogFragment
import androidx.fragment.app.viewModels
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.photoviewer.R
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerDialogFragmentPhotoBinding
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.bean.ShakeSimilarEvent
import com.torveria.duapp.photoviewer.controller.AccelerometerController
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.PhotoPageParamsBean
import com.torveria.duapp.photoviewer.photoLoader.FrescoPhotoLoader
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import com.torveria.duapp.photoviewer.viewmodel.LivePhotoPlayViewModel
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel
import photoviewer.config.EventListenerFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社区图片预览
 */
class CommunityPhotoDialogFragment : BaseDialogFragment(), DialogInterface.OnKeyListener {
    /**
     * Set in onCreateViewBinding and still read after super.onDestroyView to detach the adapter,
     * so it is never cleared back to null.
     */
    private var binding: PhotoviewerDialogFragmentPhotoBinding? = null

    // item Fragment
    private var pagerAdapter: PhotoPageAdaPater? = null
    /**
     * Holds the index of the first page to show. It is passed to every item fragment, and
     * onSaveInstanceState writes the pager's current item back under the same key.
     */
    private var currentPage: Int = 0
    private var isForum = false
    /**
     * Looked up in ReferenceCache by photoPageId in initView, called with each newly selected
     * position, and released in onDestroy.
     */
    private var pageChangeCallback: LifecycleReference<(Int) -> Unit>? = null
    private var pageParams: PhotoPageParamsBean? = null
    private var accelerometer: AccelerometerController? = null
    /**
     * Given to whichever item fragment the adapter makes primary, and taken back from the one that
     * was primary before.
     */
    private val itemCallback: CommunityPhotoItemFragment.PageListener = EmptyItemCallback()
    private var photoItems: ArrayList<PhotoItemModel> = arrayListOf()
    private var sourceType: SourceType = SourceType.Default
    /**
     * Lazy, so the listener is built from sourceType as it stands at first use in onCreate, after
     * saved state and arguments have both set it.
     */
    private val eventListener by lazy { EventListenerFactory.create(sourceType) }
    /**
     * A value of -1 means no id was supplied; the id is also the key used to look up the
     * page-change callback.
     */
    private var photoPageId = -1L
    private var clickTime = -1L
    /**
     * A value of -1 means no swipe has started; the first scroll-state change stamps it, and
     * onPageSelected resets it.
     */
    private var pageStartTime = -1L
    private val photoLoader = FrescoPhotoLoader()
    /**
     * Scoped to this fragment and given the page params in onCreate, so its similar-image checks
     * see the same image list.
     */
    private val viewModel by viewModels<PhotoDialogViewModel>()

    override fun getThemeStyle(): Int = R.style.PhotoDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage", DEFAULT_INDEX)
            sourceType = savedInstanceState.getParcelable("sourceType") ?: SourceType.Default
            photoPageId = savedInstanceState.getLong("photoPageId", -1L)
            clickTime = savedInstanceState.getLong("clickTime", -1L)
        }
        // Arguments are read after the saved state, so whenever they exist they replace the
        // restored source type, id and click time; the page comes from them only on a fresh
        // start. getInt and getLong fall back to their defaults even when a key is missing.
        arguments?.apply {
            pageParams = getParcelable("photoPageModel")
            if (savedInstanceState == null) currentPage = getInt("currentPage", DEFAULT_INDEX)
            sourceType = getParcelable("sourceType") ?: SourceType.Default
            isForum = pageParams?.isForum ?: false
            // A missing list leaves an empty one, so getCount returns 0 and no pages are built.
            photoItems = getParcelableArrayList("itemDataArrayList") ?: arrayListOf()
            photoPageId = getLong("photoPageId", -1L)
            clickTime = getLong("clickTime", -1L)
        }
        viewModel.photoPageParamsBean = pageParams
        context?.apply {
            eventListener.init(this)
        }
        // Using the child fragment manager ties the item fragments to this dialog's lifecycle.
        pagerAdapter = PhotoPageAdaPater(childFragmentManager)
        lifecycle.addObserver(eventListener)
        // Registering here lets onEnableShakeEvent receive ShakeSimilarEvent until onDestroyView
        // unregisters it.
        EventBusHelper.getInstance().register(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflated without attaching; the same binding is returned to the base class and kept for
        // later use.
        binding = PhotoviewerDialogFragmentPhotoBinding.inflate(inflater, container, false)
        return binding!!
    }

    fun initData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window edge to edge: a transparent background, no padding, no
        // translucent bars, layout behind a transparent status bar, match-parent size, and on
        // Android P and later, drawing into short-edge display cutouts.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            decorView.setPadding(0, 0, 0, 0)
            clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // Key presses go to onKey, which takes over the back key.
        dialog?.setOnKeyListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(view: View?) {
        // Live photo playback stays off in the activity-scoped view model while this view exists;
        // onDestroyView turns it back on.
        activity?.getActivityViewModel(LivePhotoPlayViewModel::class.java)
            ?.setCanPlayLivePhoto(false)
        pageChangeCallback = ReferenceCache.get(photoPageId)

        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only the first state change of a swipe stamps the start time; the -1 reset in
                // onPageSelected arms it again for the next swipe.
                if (pageStartTime < 0L) {
                    pageStartTime = System.currentTimeMillis()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pagerAdapter?.run {
                    // currentFragment is whichever fragment the adapter last made primary. The
                    // newly selected page has its scale reset only if instantiateItem has already
                    // cached it.
                    currentFragment?.fitImageToCenter()
                    fragmentCache[position]?.apply {
                        resetScale()
                        val time = System.currentTimeMillis() - pageStartTime
                    }
                }
                pageStartTime = -1L
                // 选中页面 判断当前页面是否显示以图搜图
                updateSimilarButton(position)
                // 切换不同页面时，更新角标
                binding!!.pageIndicator.text = String.format("%d/%d", position + 1, photoItems.size)
                // With 5 photos at position 4, the indicator reads 5/5 and the next arrow gets
                // true, which setArrowEnabled turns into a color_66 tint and a disabled view.
                setArrowEnabled(binding!!.previousArrow, position == 0)
                setArrowEnabled(binding!!.nextArrow, position + 1 == photoItems.size)

                pageChangeCallback?.referent?.invoke(position)
            }
        })

        // The indicator and arrows are also set here because assigning currentItem on a fresh
        // pager may not report a selection for the first page.
        binding!!.pageIndicator.text = String.format("%d/%d", currentPage + 1, photoItems.size)
        // 初始化页面
        binding!!.viewPager.adapter = pagerAdapter
        // 对应传来的与页面位置
        binding!!.viewPager.currentItem = currentPage
        // Read back from the pager, which clamps the index to the adapter's range, rather than
        // taken from currentPage.
        setArrowEnabled(binding!!.previousArrow, binding!!.viewPager.currentItem == 0)
        setArrowEnabled(
            binding!!.nextArrow, binding!!.viewPager.currentItem + 1 == photoItems.size
        )

        binding!!.previousArrow.setDefaultClickListener {
            // The pager clamps out-of-range indexes, and the arrow at an edge is already disabled
            // by setArrowEnabled.
            binding!!.viewPager.currentItem = binding!!.viewPager.currentItem - 1
        }

        binding!!.nextArrow.setDefaultClickListener {
            binding!!.viewPager.currentItem = binding!!.viewPager.currentItem + 1
        }

        // Shake detection is created only when the params allow it; onEnableShakeEvent toggles it
        // later and does nothing if it was never created.
        if (pageParams?.canShakeShowSimilar == true) {
            accelerometer = AccelerometerController(this).apply {
                this.shakeCallback = {
                    // 摇一摇
                    if (binding!!.shakeTipView.visibility != View.VISIBLE) {
                        binding!!.shakeTipView.visibility = View.VISIBLE
                        findSimilar()
                        val currentPageIndex = binding!!.viewPager.currentItem
                        pageParams?.photoPageImageBeanList?.getOrNull(currentPageIndex)
                    }
                }
            }
        }

        binding!!.similarButton.setDefaultClickListener {
            // The loading view and the click-blocking touch layer appear only when the current
            // page has a similar bean, and they stay up until photoPageCanTouchLiveData reports
            // true.
            binding!!.similarLoadingView.visibility = View.GONE
            val currentPageIndex = binding!!.viewPager.currentItem
            val curSimilarBean =
                pageParams?.photoPageImageBeanList?.getOrNull(currentPageIndex)
            if (curSimilarBean != null) {
                binding!!.similarTouchLayer.isClickable = true
                binding!!.similarLoadingView.visibility = View.VISIBLE
                findSimilar()
            }
        }

        // Each new result re-evaluates the button for the page currently shown.
        viewModel.similarResultLiveData.observe(
            viewLifecycleOwner, Observer { similarEntranceModel ->
                updateSimilarButton(binding!!.viewPager.currentItem)
            })

        viewModel.photoPageCanTouchLiveData.observe(viewLifecycleOwner, Observer { canTouch ->
            if (canTouch) {
                binding!!.similarLoadingView.visibility = View.GONE
                binding!!.similarTouchLayer.isClickable = false
            }
        })
    }

    private fun updateSimilarButton(position: Int) {
        // With no bean for the position, the button keeps whatever visibility it had before.
        val similarBean = pageParams?.photoPageImageBeanList?.getOrNull(position)
        if (similarBean != null) {
            val canShowSimilar = viewModel.imageIsShowSimilarButton(similarBean.originUrl)
            binding!!.similarButton.visibility = if (canShowSimilar) View.VISIBLE else View.GONE
            binding!!.similarButton.visibility
        }
    }

    private fun findSimilar() {
        val viewWandHvalues = intArrayOf(0, 0)
        // Returns early when the current pager index has no photo item.
        val item = photoItems.getOrNull(binding!!.viewPager.currentItem) ?: return
        val url = item.bigImgUrl
        // Only the image bounds are decoded to get its width and height
        photoLoader.getImageFile(url, {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(it.path, options)
            viewWandHvalues[0] = options.outWidth
            viewWandHvalues[1] = options.outHeight
        }, {

        })

        val viewWidth = binding!!.viewPager.width
    }

    /**
     * A true flag marks an edge page: the arrow is tinted color_66 and disabled. A false flag
     * tints it color_ff and enables it. Nothing happens once the fragment has no context.
     */
    private fun setArrowEnabled(view: ImageView, enable: Boolean) {
        context?.let {
            val arrowColor = ContextCompat.getColor(
                it, if (enable) R.color.color_66 else R.color.color_ff
            )
            view.setColorFilter(
                PorterDuffColorFilter(
                    arrowColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
            view.isEnabled = !enable
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 不兼容屏幕旋转,在变化中直接关闭掉
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the callback survives if only the
        // view is recreated.
        pageChangeCallback?.release()
    }

    override fun onDestroyView() {
        activity?.getActivityViewModel(LivePhotoPlayViewModel::class.java)
            ?.setCanPlayLivePhoto(true)
        super.onDestroyView()
        // Runs after super.onDestroyView, so the binding must still be non-null at this point.
        binding!!.viewPager.adapter = null
        dialog?.setOnKeyListener(null)
        EventBusHelper.getInstance().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal by any route also runs the current page's exit, if a primary fragment exists.
        pagerAdapter?.currentFragment?.run {
            doExit(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableShakeEvent(enableShakeShowSimilar: ShakeSimilarEvent) {
        // Delivered on the main thread; the controller is null unless shake detection was enabled
        // in initView.
        accelerometer?.setShakeEnabled(enableShakeShowSimilar.enableShake)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed. Returning true stops the dialog's own back handling, so
        // closing is left to the current item fragment's exit.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            pagerAdapter?.currentFragment?.run {
                doExit(this)
            }
            true
        } else {
            false
        }
    }

    /**
     * Logs through the item fragment's logger and then asks its gesture controller to exit.
     */
    private fun doExit(fragment: CommunityPhotoItemFragment) {
        fragment.getLogger().i("clickGoBack.")
        fragment.gestureController.exit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the pager's live position rather than currentPage, using the keys that onCreate
        // reads.
        outState.putInt("currentPage", binding!!.viewPager.currentItem)
        outState.putParcelable("sourceType", sourceType)
        outState.putLong("photoPageId", photoPageId)
        outState.putLong("clickTime", clickTime)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the primary page reach the resumed state;
     * the other pages stop at started.
     */
    inner class PhotoPageAdaPater(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Keyed by pager position. Entries are added in instantiateItem and dropped in
         * destroyItem, and the whole map is cleared when restored state arrives.
         */
        val fragmentCache: HashMap<Int, CommunityPhotoItemFragment> = hashMapOf()

        var currentFragment: CommunityPhotoItemFragment? = null

        override fun getItem(position: Int): Fragment {
            // A position with no item gets an empty PhotoItemModel. Each fragment also receives
            // isForum, its own position, the starting page and the click time.
            val item = photoItems.getOrNull(position) ?: PhotoItemModel()
            val fragment = CommunityPhotoItemFragment.create(
                item, isForum, position, currentPage, clickTime,
            )
            fragment.controllerCallback = object : CommunityPhotoItemFragment.ControllerCallback {
                override fun onShow() {
                    // onShow closes the whole dialog, while onHide only hides the content layout.
                    dismiss()
                }

                override fun onHide() {
                    binding!!.contentLayout.visibility = View.GONE
                }
            }
            fragment.clickListener = object : CommunityPhotoItemFragment.ClickListener {
                override fun onTap(view: View, imgUrl: String) {
                    // Both overloads of longClickCallBack are called, one without the position and
                    // one with it, before the debug layout hook runs.
                    eventListener.longClickCallBack(view, imgUrl)
                    eventListener.longClickCallBack(view, imgUrl, position)
                   fragment.debugLayout(view, imgUrl, position)
                }
            }
            return fragment
        }

        override fun getCount(): Int {
            return photoItems.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The base class reuses a fragment the manager already holds, and only the first
            // fragment seen for a position is cached.
            val fragment = super.instantiateItem(container, position) as CommunityPhotoItemFragment
            if (!fragmentCache.containsKey(position)) {
                fragmentCache[position] = fragment
            }
            return fragment
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            super.restoreState(state, loader)
            if (state != null) {
                // Restored fragments are re-added through instantiateItem, so the stale map is
                // emptied first.
                fragmentCache.clear()
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragmentCache.remove(position)
            // The listener is cleared so a destroyed page stops reporting to itemCallback.
            if (`object` == currentFragment) {
                currentFragment?.pageListener = null
                currentFragment = null
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentFragment?.pageListener = null
            // The cast holds because getItem only creates CommunityPhotoItemFragment. The listener
            // moves to the new fragment before the base class updates the primary item.
            currentFragment = `object` as CommunityPhotoItemFragment
            currentFragment?.pageListener = itemCallback
            super.setPrimaryItem(container, position, `object`)
        }

        override fun finishUpdate(container: ViewGroup) {
            try {
                // Any error from committing the pending fragment transaction is printed and
                // swallowed instead of propagating out of the pager's update.
                super.finishUpdate(container)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    class EmptyItemCallback : CommunityPhotoItemFragment.PageListener

}
