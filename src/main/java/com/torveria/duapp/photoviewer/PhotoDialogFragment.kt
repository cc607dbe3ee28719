/*
 * Shows a full-screen dialog that pages through a list of photos in a ViewPager, with one
 * PhotoFragmentOnlyForDialog per page created by the inner adapter. onCreate merges saved state
 * and arguments into the page list, current page and source type, then registers the event
 * listener, the optional photo listener and EventBus. initView wires up the pager, the arrow
 * buttons, the similar-image button, the shake controller and the view model observers. Each page
 * change refreshes the indicator, the arrows, the AIGC label, the description texts and an
 * optional callback looked up by photoPageId. The back key and dismissal both ask the current page
 * to exit.
 */
package com.torveria.duapp.photoviewer

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus
import photoviewer.cache.ReferenceCache
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.common.bean.LivePhoto
import com.torveria.duapp.common.dialog.BaseDialogFragment
import androidx.fragment.app.viewModels
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerDialogFragmentPhotoBinding
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IPhotoListener
import com.torveria.duapp.photoviewer.bean.ShakeSimilarEvent
import com.torveria.duapp.photoviewer.controller.AccelerometerController
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.PhotoPageParamsBean
import com.torveria.duapp.photoviewer.photoLoader.FrescoPhotoLoader
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import com.torveria.duapp.photoviewer.viewmodel.PhotoDialogViewModel
import photoviewer.config.EventListenerFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnKeyListener so that back presses reach onKey, which hands them to the current page
 * instead of letting the dialog close itself.
 */
class PhotoDialogFragment() : BaseDialogFragment(), DialogInterface.OnKeyListener {

    //显示的总图片列表
    private var itemModels = arrayListOf<PhotoItemModel>()

    //当前页面
    private var currentPage = 0

    /**
     * -1 means no click time was supplied. It is restored from saved state or arguments and passed
     * to every page in its arguments.
     */
    private var clickTime: Long = -1

    /**
     * Indexed by page position. getItem passes the entry for each position, or null when the outer
     * list is shorter than the page list.
     */
    var livePhotoLists: ArrayList<ArrayList<LivePhoto>>? = null

    /**
     * Indexed by page position like livePhotoLists. When both lists are null, onScaleChanged
     * leaves the description untouched.
     */
    var primaryTexts: List<String>? = null
    var secondaryTexts: List<String>? = null
    /**
     * Key for looking up the page-change callback in ReferenceCache. It is -1 when absent and is
     * written to saved state so a recreated dialog finds the same callback.
     */
    private var photoPageId: Long = -1

    /**
     * Released in onDestroy. It is invoked on each page selection only while its referent is still
     * present.
     */
    private var pageChangeCallbackRef: LifecycleReference<(Int) -> Unit>? = null

    private var isForum = false

    private var accelerometerController: AccelerometerController? = null

    /**
     * Chooses which listener EventListenerFactory builds, so it must be final before
     * eventListenerLazy is first read in onCreate.
     */
    private var sourceType: SourceType = SourceType.Default
    private var pageParams: PhotoPageParamsBean? = null

    /**
     * Lazy, so the factory runs only after onCreate has read sourceType from the bundle and
     * arguments; reading it earlier would build the listener for the default type.
     */
    private val eventListenerLazy = lazy { EventListenerFactory.create(sourceType) }

    /**
     * Assigned in onCreateViewBinding. Any method that touches it must run after the view is
     * created.
     */
    private lateinit var binding: PhotoviewerDialogFragmentPhotoBinding
    /**
     * Assigned in onCreate, before any view callback uses it.
     */
    private lateinit var pagerAdapter: PhotoPageAdaPater

    //图片加载器
    private val photoLoader = FrescoPhotoLoader()
    /**
     * Set only on the first scroll-state change; later changes leave it as it is.
     */
    private var scrollStartTime: Long = -1

    override fun getThemeStyle(): Int = 2131821641

    fun setupContentView() = Unit

    /**
     * Scoped to this fragment. It receives pageParams in onCreate and supplies the similar-image
     * state and touch-blocking state.
     */
    private val viewModel: PhotoDialogViewModel by viewModels()

    /**
     * Must be set before onCreate to be registered as a lifecycle observer. onDestroyView clears
     * it.
     */
    var photoListener: IPhotoListener? = null

    private val markerState = PhotoDialogMarker()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Saved state is read first. It is non-null only when the dialog is recreated.
        bundle?.let {
            currentPage = it.getInt("currentPage")
            sourceType = it.getParcelable<SourceType>("sourceType") ?: SourceType.Default
            photoPageId = it.getLong("photoPageId", -1)
            clickTime = it.getLong("clickTime", -1)
        }

        // Arguments are read after the saved state, so any value present in both comes from the
        // arguments, except the current page, which is kept from the saved state.
        arguments?.let {
            pageParams = it.getParcelable<PhotoPageParamsBean>("photoPageModel")
            // currentPage is taken from the arguments only on a fresh start, so a restored dialog
            // reopens on the page it last showed.
            if (bundle == null) currentPage = it.getInt("currentPage")
            sourceType = it.getParcelable<SourceType>("sourceType") ?: SourceType.Default
            // isForum is false whenever pageParams is missing.
            isForum = pageParams?.isForum == true
            // A missing list gives an empty one, so getCount returns 0.
            itemModels =
                it.getParcelableArrayList<PhotoItemModel>("itemDataArrayList") ?: arrayListOf()
            photoPageId = arguments?.getLong("photoPageId", -1) ?: -1
            clickTime = arguments?.getLong("clickTime", -1) ?: -1
        }
        viewModel.photoPageParamsBean = pageParams

        // The event listener is initialised only when a context is attached; the lifecycle
        // observer is added either way.
        context?.also { context ->
            eventListenerLazy.value.init(context)
        }
        // Uses childFragmentManager, so each page's parentFragment is this dialog fragment.
        pagerAdapter = PhotoPageAdaPater(childFragmentManager)

        lifecycle.addObserver(eventListenerLazy.value)
        photoListener?.let {
            lifecycle.addObserver(it)
        }
        // Delivers ShakeSimilarEvent to onEnableShakeEvent. onDestroyView unregisters it.
        EventBus.getDefault().register(this)

    }


    /**
     * Configures the dialog window for edge-to-edge full screen before the base class builds the
     * view.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
    ): View? {
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0,0,0,0)
            // Translucent bars are cleared so the app draws the bar backgrounds itself; the layout
            // flags let content extend behind the status bar while insets stay stable.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // The short-edges cutout mode exists only from API 28 (P), so content extends into a
            // display cutout only on those versions.
            if (Build.VERSION.SDK_INT >= 28) {
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The attributes object is assigned back so the width, height and cutout changes take
            // effect.
            window.attributes = attributes
        }
        dialog?.setOnKeyListener(this)

        return super.onCreateView(inflater, group, bundle)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        b: Boolean
    ): ViewBinding {
        // Stores the binding in the field that initView and every other view method read.
        binding = PhotoviewerDialogFragmentPhotoBinding.inflate(layoutInflater, viewGroup, false)
        return binding
    }

    override fun initView(view: View?) {

        //页面滑动
        pageChangeCallbackRef = ReferenceCache.get(photoPageId)
        // On each selection, the handlers below update the similar button first, because
        // updateAigcView chooses its layout from that button's visibility.
        binding.viewPager
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                    }

                    override fun onPageSelected(currentItem: Int) {
                        val currentFragment = pagerAdapter.currentFragment
                        val fragment: PhotoFragmentOnlyForDialog? = pagerAdapter.fragmentCache[currentItem]
                        if (fragment != null) {
                            fragment.parentFragment?.let { parentFragment ->
                                if (parentFragment is PhotoDialogFragment) {
                                    fragment.viewModel.isFirstIn
                                }
                            }
                            val currentTimeMillis = System.currentTimeMillis()
                        }
                        updateSimilarButtonVisibility(currentItem)
                        updateAigcView()
                        updateDescription(currentItem)
                        // The indicator is 1-based. For example, item 2 of 5 pages shows "3/5".
                        binding.pageIndicator.text = String.format(
                                "%d/%d",
                                currentItem + 1, itemModels.size
                        )
                        // isEdge disables the previous arrow on the first page and the next arrow
                        // on the last page. With 5 pages, item 4 disables the next arrow.
                        setArrowEnabled(binding.previousArrow, currentItem == 0)
                        setArrowEnabled(binding.nextArrow, currentItem + 1 == itemModels.size)
                        pageChangeCallbackRef?.referent?.apply {
                            invoke(currentItem)
                        }
                    }

                    override fun onPageScrollStateChanged(i: Int) {
                        if (scrollStartTime < 0) {
                            scrollStartTime = System.currentTimeMillis()
                        }
                    }

                })

        // The indicator starts from the requested page before the adapter is attached; the arrows
        // below read the pager's actual current item.
        binding.pageIndicator.text = String.format(
                "%d/%d", currentPage + 1, itemModels.size
        )
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(currentPage)
        setArrowEnabled(binding.previousArrow, binding.viewPager.getCurrentItem() == 0)
        setArrowEnabled(binding.nextArrow, binding.viewPager.getCurrentItem() + 1 == itemModels.size)

        // The arrows step one page at a time, and setArrowEnabled disables each arrow at its end
        // of the pager.
        binding.previousArrow.setDefaultClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1)
        }
        binding.nextArrow.setDefaultClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1)
        }
        // The shake controller exists only when the page parameters allow it. Otherwise
        // onEnableShakeEvent has nothing to toggle.
        if(pageParams?.canShakeShowSimilar == true){
            //摇一摇控制器
            accelerometerController = AccelerometerController(this)
            accelerometerController?.shakeCallback = {
                if (binding.shakeTipView.getVisibility() != View.VISIBLE) {
                    binding.shakeTipView.setVisibility(View.VISIBLE)
                    loadImageSize()
                    val currentItem = binding.viewPager.getCurrentItem()
                    val imageBean = pageParams?.photoPageImageBeanList?.getOrNull(currentItem)
                }
            }
        }

        binding.similarButton.setDefaultClickListener {
            binding.similarLoadingView.setVisibility(View.GONE)
            val currentItem = binding.viewPager.currentItem
            // Returns early when the current page has no image bean. Otherwise the touch layer is
            // made clickable and the loading view is shown until photoPageCanTouchLiveData reports
            // true.
            pageParams?.photoPageImageBeanList?.getOrNull(currentItem) ?: return@setDefaultClickListener
            binding.similarTouchLayer.isClickable = true
            binding.similarLoadingView.visibility = View.VISIBLE
            loadImageSize()

        }

        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment lives on.
        viewModel.similarResultLiveData.observe(
            viewLifecycleOwner,
            Observer {
                updateSimilarButtonVisibility(binding.viewPager.currentItem)
                updateAigcView()
            }
        )
        viewModel.photoPageCanTouchLiveData.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    binding.similarLoadingView.visibility = (View.GONE)
                    binding.similarTouchLayer.isClickable = (false)
                }
            }
        )

        updateAigcView()
        // Posted so that it runs after the pager has been laid out.
        binding.viewPager.post { loadImageSize() }
    }

    private fun updateSimilarButtonVisibility(position: Int) {
        // When there is no image bean for the position, the method returns and the button keeps
        // its previous visibility.
        val imageBean = pageParams?.photoPageImageBeanList?.getOrNull(position) ?: return
        val isShowSimilarButton = viewModel.imageIsShowSimilarButton(imageBean.originUrl)
        binding.similarButton.visibility = if (isShowSimilarButton) View.VISIBLE else View.GONE
    }

    private fun updateAigcView() {
        // An AIGC page sits above the similar button at the start edge when that button is
        // visible; otherwise it is centred vertically on the page indicator between the content
        // start and the previous arrow.
        if (itemModels[binding.viewPager.getCurrentItem()].isAigc) {
            binding.aigcLabel.visibility = View.VISIBLE
            binding.aigcLabel.setText(DuDCGlobal.getContext().getString(2131757669))
            if (binding.similarButton.getVisibility() == View.VISIBLE) {
                val set = ConstraintSet()
                set.clone(binding.contentLayout)
                // TOP and END are cleared so that only the bottom and start anchors below place
                // the label.
                set.clear(binding.aigcLabel.getId(), ConstraintSet.TOP)
                set.clear(binding.aigcLabel.getId(), ConstraintSet.END)
                set.connect(
                    binding.aigcLabel.getId(),
                    ConstraintSet.BOTTOM,
                    binding.similarButton.getId(),
                    ConstraintSet.TOP
                )
                set.connect(
                    binding.aigcLabel.getId(),
                    ConstraintSet.START,
                    binding.contentLayout.getId(),
                    ConstraintSet.START
                )
                // Applying the cloned set rewrites the constraints for the whole contentLayout.
                set.applyTo(binding.contentLayout)
            } else {
                val set = ConstraintSet()
                set.clone(binding.contentLayout)
                set.connect(
                    binding.aigcLabel.getId(),
                    ConstraintSet.BOTTOM,
                    binding.pageIndicator.getId(),
                    ConstraintSet.BOTTOM
                )
                set.connect(
                    binding.aigcLabel.getId(),
                    ConstraintSet.TOP,
                    binding.pageIndicator.getId(),
                    ConstraintSet.TOP
                )
                set.connect(
                    binding.aigcLabel.getId(),
                    ConstraintSet.END,
                    binding.previousArrow.getId(),
                    ConstraintSet.START
                )
                set.connect(
                    binding.aigcLabel.getId(),
                    ConstraintSet.START,
                    binding.contentLayout.getId(),
                    ConstraintSet.START
                )
                set.applyTo(binding.contentLayout)
            }
        } else {
            binding.aigcLabel.visibility = View.GONE
        }
    }

    private fun loadImageSize() {
        val currentItem = binding.viewPager.getCurrentItem()
        val ints = intArrayOf(0, 0)
        // Returns early when the pager's current item has no model.
        val orNull = itemModels.getOrNull(currentItem) ?: return
        val bigImgUrl = orNull.bigImgUrl
        photoLoader.getImageFile(bigImgUrl, { file ->
            // Only the image bounds are decoded, not the pixels.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.path, options)
            // Width and height arrive through the loader's callback into the shared two-element
            // array.
            ints[0] = options.outWidth
            ints[1] = options.outHeight
        } ) {}
        val width = binding.viewPager.getWidth()
    }

    /**
     * Installed as the primary page's scaleCallback. The description is shown only when
     * updateDescription marked it as having text and the page is not zoomed past its fit scale.
     * With fitScale 1.0, scale 1.5 gives a difference of 0.5 and hides it; returning to 1.0 shows
     * it again. The tiny threshold tolerates float noise.
     */
    private val onScaleChanged = object : Function1<Float, Unit> {

        override fun invoke(scale: Float) {

            if (primaryTexts != null || secondaryTexts != null) {
                val currentFragment = pagerAdapter.currentFragment
                if (currentFragment != null) {
                    val value = scale - currentFragment.fitScale
                    val onScaled = value > 0.0000001f
                    binding.descriptionLayout.visibility =
                            if ((true == binding.descriptionLayout.tag && !onScaled)) View.VISIBLE else View.GONE
                }
            }
        }
    }


    /**
     * Counts retries of positionBottomBar while the image size is unknown. It is reset on success
     * and capped at 10.
     */
    private var retryCount = 0

    /**
     * Places the description just below the image, which is centred vertically. translationY =
     * (viewHeight + imageHeight × fitScale) / 2 + 8dp. For example, with a container height of
     * 2000 and an image height of 1000 at fitScale 1.2, that is (2000 + 1200) / 2 = 1600, plus
     * 8dp.
     */
    fun positionBottomBar() {
        pagerAdapter.currentFragment?.also { currentFragment ->
            val japtr = currentFragment.imageSize
            val sw = japtr[0]
            val sh = japtr[1]
            if (sw > 0 && sh > 0) {
                retryCount = 0
                val viewHeight =
                        currentFragment.binding.container.height.takeIf { it > 0 } ?: currentFragment.screenWidth
                val iy = (viewHeight + sh * currentFragment.fitScale) / 2f
                binding.descriptionLayout.translationY = iy + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, ScreenMetricsHolder.displayMetrics
                ).toInt()
            } else if (retryCount < 10) {
                // The image size is not known yet, try again shortly.
                retryCount++
                binding.descriptionLayout.postDelayed({ positionBottomBar() }, 100)
            }
        }
    }

    // Greys out and disables the arrow when the pager is at that end.
    fun setArrowEnabled(view: ImageView, isEdge: Boolean) {
        // Does nothing when the fragment is detached. SRC_IN tints every opaque pixel of the arrow
        // with one colour.
        val context = context ?: return
        view.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(context, if (isEdge) 2131099929 else 2131100754),
                PorterDuff.Mode.SRC_IN
            )
        )
        view.isEnabled = !isEdge
    }

    fun updateDescription(position: Int) {
        val primary = primaryTexts?.getOrNull(position)
        val secondary = secondaryTexts?.getOrNull(position)
        val hasText = !primary.isNullOrEmpty() || !secondary.isNullOrEmpty()
        // The tag records whether this page has any text; onScaleChanged reads it to decide
        // whether the description may reappear after a zoom. With an empty primary and a non-empty
        // secondary, hasText is true and only the secondary line shows.
        binding.descriptionLayout.tag = hasText
        if (!hasText) {
            binding.descriptionLayout.visibility = View.GONE
            return
        }
        binding.primaryText.visibility = if (!primary.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.primaryText.text = primary ?: ""
        binding.secondaryText.visibility = if (!secondary.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.secondaryText.text = secondary ?: ""
        binding.descriptionLayout.visibility = View.VISIBLE
        // Repositions the layout after it becomes visible, since the position depends on the
        // current page's image.
        positionBottomBar()
    }

    /**
     * Only the current page is resumed. FragmentStatePagerAdapter keeps the saved state of pages
     * it destroys and recreates them through getItem.
     */
    inner class PhotoPageAdaPater(childFragmentManager: FragmentManager) : FragmentStatePagerAdapter(
        childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * Set in setPrimaryItem and cleared in destroyItem. Back handling, dismissal and the
         * description all act on this page.
         */
        var currentFragment: PhotoFragmentOnlyForDialog? = null
        /**
         * Maps each position to its live page fragment. It is filled by instantiateItem and
         * emptied by destroyItem and by a restore.
         */
        val fragmentCache = HashMap<Int, PhotoFragmentOnlyForDialog>()
        override fun getItem(position: Int): Fragment {

            // An out-of-range position gets an empty PhotoItemModel rather than failing.
            val photoItemModel = itemModels.getOrNull(position) ?: PhotoItemModel()
            val livePhoto = livePhotoLists?.getOrNull(position)
            val iLifecycleV2 = PhotoFragmentOnlyForDialog()
            iLifecycleV2.arguments = bundleOf(
                    "photoItemModel" to photoItemModel,
                    "isForum" to isForum,
                    "position" to position,
                    "currentPage" to currentPage,
                    "livePhotoList" to livePhoto,
                    "clickTime" to clickTime
            )
            // onExit closes the whole dialog. onHideOverlay hides the controls and the
            // description.
            iLifecycleV2.exitListener = object : PhotoFragmentOnlyForDialog.ExitListener {
                override fun onExit() {
                    dismiss()
                }

                override fun onHideOverlay() {
                    binding.contentLayout.visibility = View.GONE
                    binding.descriptionLayout.visibility = View.GONE
                }
            }
            iLifecycleV2.viewActionListener = object : PhotoFragmentOnlyForDialog.ViewActionListener {
                override fun onAction(view: View, url: String) {
                    // Both listener overloads are called, then the optional photoListener, all
                    // with the same view.
                    eventListenerLazy.value.longClickCallBack(view, url)
                    eventListenerLazy.value.longClickCallBack(view, url, position)
                    photoListener?.onImageLongClick(position, view)
                }
            }
            // The preferred bitmap config is a static setting on SubsamplingScaleImageView, so it
            // is set again before each page is created. It is RGB_565 for one device manufacturer
            // on API 28 and ARGB_8888 everywhere else.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.MANUFACTURER.lowercase() == "huawei") {
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.RGB_565)
            }else {
                SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888)
            }
            return iLifecycleV2
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment: PhotoFragmentOnlyForDialog =
                    super.instantiateItem(container, position) as PhotoFragmentOnlyForDialog
            if (!(fragmentCache as Map<Any?, PhotoFragmentOnlyForDialog>).containsKey(fragment)) {
                fragmentCache[position] = fragment
            }
            return fragment
        }

        override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {
            // The cache is cleared after a non-null restore; instantiateItem refills it as pages
            // are attached again.
            super.restoreState(parcelable, classLoader)
            if (parcelable != null) {
                fragmentCache.clear()
            }
        }

        override fun getCount(): Int {
            return itemModels.size
        }

        /**
         * The scale callback is detached from a destroyed primary page so it no longer drives the
         * description.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragmentCache.remove(position)
            if (`object` == currentFragment) {
                currentFragment?.apply {
                    this.scaleCallback = null
                }
                currentFragment = null
            }
        }

        /**
         * Moves scaleCallback from the previous primary page to the new one, so only the visible
         * page changes the description's visibility.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentFragment?.apply {
                this.scaleCallback = null
            }
            currentFragment = `object` as PhotoFragmentOnlyForDialog

            currentFragment?.apply {
                markerState.javaClass
            }
            currentFragment?.apply {
                this.scaleCallback = onScaleChanged
            }
            super.setPrimaryItem(container, position, `object`)
        }

        override fun finishUpdate(container: ViewGroup) {
            // Any Throwable from the base finishUpdate is printed and swallowed, so it does not
            // reach the caller.
            try {
                super.finishUpdate(container)
            } catch (nullPointerException: Throwable) {
                nullPointerException.printStackTrace()
            }
        }

    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is dismissed on any configuration change, allowing state loss, rather than
        // being relaid out.
        dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // These values are read back at the start of onCreate when the dialog is recreated.
        bundle.putInt("currentPage", binding.viewPager.getCurrentItem())
        bundle.putParcelable("sourceType", sourceType)
        bundle.putLong("photoPageId", photoPageId)
        bundle.putLong("clickTime", clickTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallbackRef?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter releases the page fragments from the pager before the view goes
        // away.
        binding.viewPager.adapter = null
        photoListener = null
        dialog?.setOnKeyListener(null)
        EventBus.getDefault().unregister(this)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the current page run its own exit, but only when its sentinel is non-null.
        pagerAdapter.currentFragment?.apply {
            if (sentinel != null) {
                logger.i("clickGoBack.")
                exit()
            }
        }
    }

    /**
     * Delivered on the main thread. It does nothing when no shake controller was created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableShakeEvent(event: ShakeSimilarEvent) {
        accelerometerController?.setShakeEnabled(event.enableShake)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed by returning true; whether anything happens depends on
        // the current page's sentinel. Other keys return false and go to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pagerAdapter.currentFragment?.apply {
                if (sentinel != null) {
                    logger.i("clickGoBack.")
                    exit()
                }
            }
            return true
        }
        return false
    }


    class PhotoDialogMarker()
}
