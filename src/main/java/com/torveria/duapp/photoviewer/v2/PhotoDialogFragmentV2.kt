/*
 * Shows a full-screen photo viewer dialog that pages through the PhotoItemModel list passed in the
 * fragment arguments. initView reads the arguments and creates the event listener for the source
 * type. It then keeps only pages whose provider is absent or ready for the "n/m" indicator, and
 * wires the arrows and ViewPager so currentPage and the indicator stay in step. The inner adapter
 * builds one page fragment per entry and hands the primary page's controller the shared callbacks.
 * The event listener is built lazily from sourceType, so its first use must come after the
 * arguments are read.
 */
package com.torveria.duapp.photoviewer.v2

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerDialogFragmentPhotoV2Binding
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener
import com.torveria.duapp.photoviewer.controller.PhotoShakeController
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import photoviewer.config.EventListenerFactory
import photoviewer.cache.ReferenceCache

class PhotoDialogFragmentV2 : BaseDialogFragment() {

    /**
     * Assigned in onCreateViewBinding; being lateinit, any access before that throws.
     */
    private lateinit var binding: PhotoviewerDialogFragmentPhotoV2Binding

    override fun getThemeStyle(): Int = 2131821641

    override fun initView(view: View?) {

        // Missing keys fall back to defaults: indicator shown, first page, and an empty page list.
        arguments?.apply {
            showIndicator = getBoolean("showIndicator", true)
            currentPage = getInt("currentPage", 0)
            from = getInt("from", 0)
            sourceType = getParcelable("sourceType") ?: SourceType.Default
            pages = getParcelableArrayList("ItemDataArrayList") ?: arrayListOf()
        }

        // This is the first access to the lazy listener, so it is created here for the sourceType
        // just read.
        eventListener.init(requireContext())
        // The provider map is handed over before the filters below, which look providers up by
        // pageType.
        eventListener.registerPageCreator(pageCreators)

        // A page is kept when no provider exists for its type or its provider is ready; for
        // example, types [0, 5, 0] with provider 5 not ready leave 2 visible pages.
        visiblePages.addAll(pages.filter {
            val creator = pageCreators[it.pageType]
            creator == null || creator.isReady()
        })


        binding.indicator.isVisible = showIndicator
        // Steps back one page with smooth scrolling; on the first page nothing happens.
        binding.leftArrow.setClickListener {
            val page = binding.pvPhotoViewPager
            if (page != null) {
                if (page.currentItem >= 1) {
                    page.setCurrentItem(page.currentItem - 1, true)
                }
            }
        }
        // Bounded by the full page list, so with 3 pages it only moves from position 0 or 1.
        binding.rightArrow.setClickListener {
            val page = binding.pvPhotoViewPager
            if (page != null) {
                if (page.currentItem < pages.size - 1) {
                    page.setCurrentItem(page.currentItem + 1, true)
                }
            }
        }

        // Indicator numbers are indexes into this filtered list, not ViewPager positions.
        val lastPages = pages.filter {
            val creator = pageCreators[it.pageType]
            creator == null || creator.isReady()
        }

        binding.pvPhotoViewPager.apply {
            eventListener.initViewPager(this)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // With pages [A, B, C] where B is filtered out, selecting C at position 2 gives
                // index 1 and shows "2/2"; selecting B gives -1, which hides the indicator.
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    val selectedItem = pages.getOrNull(position)
                    updateIndicator(lastPages.indexOf(selectedItem))
                    // Calls the caller's page callback held in ReferenceCache, if one was found
                    // for the page id.
                    pageSelectedRef?.referent?.invoke(position)
                    eventListener.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            setCurrentItem(currentPage)
        }

        updateIndicator(lastPages.indexOf(pages.getOrNull(currentPage)))
        binding.pvPhotoViewPager.adapter = pageAdapter
        binding.pvPhotoViewPager.setCurrentItem(currentPage)


        // The callback reference is looked up by photoPageId, which is -1 when the argument is
        // absent.
        val pageId = arguments?.getLong("photoPageId", -1L) ?: -1L
        pageSelectedRef = ReferenceCache.get(pageId)
        lifecycle.addObserver(eventListener)
        eventListener.initFragmentActivityMask(requireActivity(), this, binding.photoViewerRoot)


        context?.let {
            // A shake controller is created only when the listener enables shaking, and it follows
            // this fragment's lifecycle as an observer.
            if (eventListener.isShake()) {
                val shakeController = PhotoShakeController(it) { controller ->
                    eventListener.onShakeCallback(controller)
                }
                lifecycle.addObserver(shakeController)
            }
        }
    }

    private var showIndicator = true
    /**
     * A position in pages, not in visiblePages; onPageSelected keeps it current.
     */
    private var currentPage = 0
    private var from = 0
    private var sourceType: SourceType = SourceType.Default
    private var pageSelectedRef: LifecycleReference<Function1<Int, Unit>>? = null
    private val visiblePages = arrayListOf<PhotoItemModel>()
    private var pages = arrayListOf<PhotoItemModel>()
    /**
     * Providers keyed by pageType; used both for readiness filtering and for custom page
     * fragments.
     */
    private val pageCreators = hashMapOf<Int, PhotoPageProvider>()
    private val eventListener: IEventListener<SourceType> by lazy {
        EventListenerFactory.create(sourceType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent full-screen window laid out behind the system bars
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            // On API 28 and above, content may also extend into the short-edge display cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // A zero dim keeps whatever is behind the dialog undimmed.
            attributes.dimAmount = 0f
            window.attributes = attributes
        }
        // Back key events on the dialog go to DialogBackKeyListener.
        val keyListener = DialogBackKeyListener(this)
        dialog?.setOnKeyListener(keyListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The attachToRoot parameter is ignored; the view is always inflated unattached.
        return PhotoviewerDialogFragmentPhotoV2Binding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    /**
     * Left empty on purpose: the window is configured in onCreateView instead.
     */
    override fun setupWindow() {

    }


    /**
     * position is an index into visiblePages. Out-of-range values, including -1 from indexOf, hide
     * the indicator. Otherwise the text is one-based, so index 0 of 3 shows "1/3". The left arrow
     * is dimmed on the first page and the right arrow on the last.
     */
    private fun updateIndicator(position: Int) {
        context ?: return
        if (position < 0 || position >= visiblePages.size) {
            binding.indicator.isVisible = false
            return
        }
        binding.indicator.isVisible = eventListener.alwaysShowIndicator()
        binding.pvTvPosition.run {
            text = "%d/%d".format(position + 1, visiblePages.size)
        }

        context?.let {
            val enableColor = ContextCompat.getColor(it, 2131100754)
            val disableColor = Color.parseColor("#80FFFFFF")
            binding.leftArrow.setColorFilter(if (position > 0) enableColor else disableColor, PorterDuff.Mode.SRC_IN)
            binding.rightArrow.setColorFilter(if (position < visiblePages.size - 1) enableColor else disableColor, PorterDuff.Mode.SRC_IN)
        }
    }

    inner class PhotoPageAdaPater(manager: FragmentManager) : FragmentStatePagerAdapter(manager, 1) {

        @JvmField var currentController: PhotoPageController? = null

        private val finishCallback = {
            dismissAllowingStateLoss()
        }

        /**
         * Any exception from committing the fragment transaction is printed and swallowed, so
         * paging carries on.
         */
        override fun finishUpdate(container: ViewGroup) {
            try {
                super.finishUpdate(container)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        override fun getCount(): Int {
            return pages.size
        }


        /**
         * The previous controller is released before the new primary page takes the page callback
         * and the dismiss-on-ready callback. The cast requires every page object to be a
         * PhotoPageController.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            currentController?.release()
            currentController = `object` as PhotoPageController
            currentController?.setListener(pageCallback)
            currentController?.addOnReadyCallback(finishCallback)
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getItem(position: Int): Fragment {
            // A single click on the image is passed to all three listener callbacks, with the page
            // position and a scale of 1f.
            val clickListener = object : PhotoFragmentV2.ClickListener {
                override fun onClick(view: View, imagePath: String) {
                    eventListener.longClickCallBack(view, imagePath)
                    eventListener.longClickCallBack(view, imagePath, position)
                    eventListener.longClickCallbackWithImageInfo(view, imagePath, 1f)
                }
            }

            // An out-of-range position yields an empty model rather than failing.
            val data = pages.getOrNull(position) ?: PhotoItemModel()
            // For pages with custom data, a provider whose listener is itself a Fragment supplies
            // the page instead of PhotoFragmentV2.
            if (data.customData != null) {
                val photoPageCustomProvider = pageCreators[data.pageType]
                val fragmentListener = photoPageCustomProvider?.getListener()
                if (fragmentListener is Fragment) {
                    return fragmentListener
                }
            }

            // Each page receives its own position, the starting page, the from value and the
            // callback that dismisses the dialog.
            return PhotoFragmentV2.Factory.create(data, position, currentPage, from, finishCallback).apply {
                this.clickListener = clickListener
                this.onViewBound = eventListener::initPhotoMask
            }
        }
    }

    /**
     * Created without synchronization on first access, which happens in initView on the main
     * thread.
     */
    val pageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PhotoPageAdaPater(childFragmentManager)
    }

    /**
     * While a page gesture is in progress, the indicator and mask are hidden. On dismiss the
     * indicator returns unless it was turned off or there is only one page, and the mask returns
     * if any pages exist.
     */
    private val pageCallback = object : PhotoFragmentV2.Callback2 {
        override fun onStart() {
            binding.indicator.isVisible = false
            eventListener.onPhotoMaskVisible(false)
        }

        override fun onDismiss() {
            binding.indicator.isVisible = if (!showIndicator || pages.size == 1) false else true
            eventListener.onPhotoMaskVisible(pages.size > 0)
        }

    }

    companion object {
        const val defaultFlag = 0
    }
}
