/*
 * Shows a full-screen dialog in which the user swipes through photos, each shown by a
 * ScalePhotoFragmentOnlyForDialog page that the inner pager adapter creates. onCreate reads the
 * start page, source type, photo models and titles from arguments and saved state, then builds the
 * adapter. initView attaches the adapter to the ViewPager and wires the arrow buttons. Each page
 * change updates currentPage, then the position text, title, arrow states and the registered page
 * listener. The back key and dismissal both go through the page the adapter last marked as
 * primary.
 */
package com.torveria.duapp.photoviewer.scaleView

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.libs.photoviewer.R
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerActivityPhotoScaleBinding
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.reference.LifecycleReference
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder
import photoviewer.config.EventListenerFactory
import photoviewer.cache.ReferenceCache

/**
 * Dialog hosting a swipeable pager of [ScalePhotoFragmentOnlyForDialog] pages,
 * together with the position, title and previous/next arrow controls.
 */
class ScalePhotoDialogFragment: BaseDialogFragment(), DialogInterface.OnKeyListener {
    private val emptyMarker = EmptyMarker()
    lateinit var binding: PhotoviewerActivityPhotoScaleBinding
    /**
     * Sets the page count in getCount and the upper bound used for the position text and the right
     * arrow; onCreate replaces it from arguments.
     */
    var itemDataList: ArrayList<PhotoItemModel> = arrayListOf()
    /**
     * Zero-based index of the shown page, taken from saved state first and from arguments
     * otherwise, then kept in sync by onPageSelected.
     */
    var currentPage = 0
    private var imgTitleList: ArrayList<String> = arrayListOf()
    /**
     * Looked up in ReferenceCache by the "photoPageId" argument in initView, called with every
     * newly selected position and released in onDestroy.
     */
    var pageListener : LifecycleReference<((position: Int) -> Unit)>? = null
    lateinit var pageAdapter: PhotoPageAdaPater
    private var sourceType: SourceType = SourceType.Default
    /**
     * Built from sourceType on first access, so that access must come after onCreate has read
     * sourceType from arguments, or the Default type is used.
     */
    private val eventListener = lazy { EventListenerFactory.create(sourceType) }

    override fun getThemeStyle(): Int {
        return R.style.Theme_PhotoViewer_Dialog
    }

    override fun setupWindow() {
    }

    /**
     * Consumes the back key by returning true, so the dialog does not close itself; closing goes
     * through the current page's go-back handler instead.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageAdapter.primaryDialog?.goBackHandler?.onClickGoBack()
            return true
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentPage", currentPage)
        outState.putStringArrayList("imgTitleList", imgTitleList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage")
            imgTitleList = savedInstanceState.getStringArrayList("imgTitleList") ?: arrayListOf()
        }
        arguments?.run {
            // When arguments exist, currentPage still prefers the saved value, but the titles read
            // below replace any restored from saved state.
            currentPage = savedInstanceState?.getInt("currentPage") ?: getInt("currentPage", 0)
            sourceType = getParcelable("sourceType") ?:SourceType.Default
            val isForum = getBoolean("isForum")
            itemDataList = getParcelableArrayList("itemDataArrayList") ?: arrayListOf()
            imgTitleList = getStringArrayList("imgTitleList") ?: arrayListOf()
        }
        context?.let {
            // This is the first read of the lazy listener, so it is created with the sourceType
            // just read.
            eventListener.value.init(it)
        }
        // Uses childFragmentManager so the page fragments belong to this dialog rather than to its
        // host.
        pageAdapter = PhotoPageAdaPater(childFragmentManager)
        lifecycle.addObserver(eventListener.value)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Sets the window before super.onCreateView builds the content: transparent background, no
        // padding, full-screen layout behind the system bars and, on Android P and later, drawing
        // into short-edge display cutouts.
        dialog?.run {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setPadding(0, 0, 0, 0)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                val attributes = attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                this.attributes = attributes
            }
        }
        dialog?.setOnKeyListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
    ): ViewBinding {
        binding = PhotoviewerActivityPhotoScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(rootView: View?) {
        val id = arguments?.getLong("photoPageId", -1L)
        pageListener = ReferenceCache.get(id ?: -1L)
        // Looks up the system navigation bar height so the arrow and position row sits above it.
        // The bottom margin is that height plus 10dp: a 48px bar at density 2.75 gives 48 + 27 =
        // 75px, because 27.5 is truncated.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight: Int = resources.getDimensionPixelSize(resourceId)
        binding.pvNavigationContainer.apply {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0,
                    0, 0, navigationBarHeight+TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, ScreenMetricsHolder.displayMetrics).toInt()
            )
            layoutParams = params
        }
        // Each arrow moves one page with animation; the arrows are also disabled at the first and
        // last pages by updateArrows.
        binding.pvTvLeftArrow.setOnClickListener { binding.pvPhotoViewPager.apply { setCurrentItem(currentItem - 1,true) } }
        binding.pvTvRightArrow.setOnClickListener { binding.pvPhotoViewPager.apply { setCurrentItem(currentItem + 1,true) } }
        updateArrows()
        binding.pvPhotoViewPager.apply {
            adapter = pageAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    updatePosition()
                    updateTitle()
                    updateArrows()
                    pageListener?.referent?.invoke(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
            })
            // The listener is added first so a jump to a non-zero page is reported. The explicit
            // updates below cover page 0, where the item does not change and no selection callback
            // fires.
            currentItem = currentPage
            updatePosition()
            updateTitle()
            updateArrows()
        }
    }

    /**
     * Disables and greys the left arrow on page 0, and the right arrow when currentPage >= size -
     * 1. With 3 photos, page 2 disables only the right arrow. With an empty list, size - 1 is -1,
     * so both arrows are disabled.
     */
    private fun updateArrows() {
        context?.run {
            binding.apply {
                pvTvLeftArrow.apply {
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@run, if (currentPage == 0 ) R.color.photoviewer_scale_arrow_color_disable else R.color.photoviewer_scale_arrow_color_enable))
                    isEnabled = !(currentPage == 0)
                }
                pvTvRightArrow.apply {
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@run, if (currentPage >= (itemDataList.size-1) ) R.color.photoviewer_scale_arrow_color_disable else R.color.photoviewer_scale_arrow_color_enable))
                    isEnabled = !(currentPage >= (itemDataList.size-1))
                }
            }
        }
    }

    /**
     * A page without a title entry yields null from getOrNull. The label is shown only when
     * isNotEmpty accepts the value; otherwise it is removed from the layout.
     */
    private fun updateTitle() {
        val title = imgTitleList.getOrNull(currentPage)
        if (title.isNotEmpty()) {
            binding.pvTvName.text = title
            binding.pvTvName.visibility = View.VISIBLE
        } else {
            binding.pvTvName.visibility =  View.GONE
        }
    }

    /**
     * Shows the position as one-based over the total: index 0 of 5 photos shows "1/5", and an
     * empty list shows "1/0".
     */
    private fun updatePosition() {
        binding.pvTvPosition.run {
            val curPage = currentPage + 1
            val maxPage = itemDataList.size
            text = String.format("%d/%d", curPage, maxPage)
        }
    }

    /**
     * Releases the page listener reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the listener reference from onPageSelected once the dialog is destroyed.
        pageListener?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal also runs the current page's go-back handler; this is skipped while no page
        // has been made primary yet.
        pageAdapter.primaryDialog?.goBackHandler?.onClickGoBack()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page is resumed, and
     * neighbouring pages stop at STARTED.
     */
    inner class PhotoPageAdaPater(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var primaryDialog : ScalePhotoFragmentOnlyForDialog? = null

        /**
         * Any throwable from committing the page transaction in super is printed and then
         * discarded, so it does not propagate to the ViewPager.
         */
        override fun finishUpdate(container: ViewGroup) {
            try {
                super.finishUpdate(container)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // Records the selected page for onKey and onDismiss; it stays null until the pager
            // first sets a primary item.
            primaryDialog = `object` as ScalePhotoFragmentOnlyForDialog?
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getItem(position: Int): Fragment {
            // A position outside the list gets an empty PhotoItemModel instead of throwing.
            val photoItemModel = itemDataList.getOrNull(position) ?: PhotoItemModel()
            // Passes the dialog's currentPage at the moment the page is built, not this page's own
            // position.
            val currentPagePosition = currentPage
            val showAsGif = false
            val arguments = Bundle().apply {
                putParcelable("mPhotoItemModel", photoItemModel)
                putInt("currentPage", currentPagePosition)
                putBoolean("showAsGif", showAsGif)
            }
            // Sets the process-wide preferred bitmap config each time a page is built: RGB_565
            // only on Android P devices whose manufacturer is huawei, and ARGB_8888 everywhere
            // else.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.MANUFACTURER.lowercase() == "huawei") {
                SubsamplingScaleImageView.setPreferredBitmapConfig(
                        Bitmap.Config.RGB_565)
            } else {
                SubsamplingScaleImageView.setPreferredBitmapConfig(
                        Bitmap.Config.ARGB_8888)
            }
            return ScalePhotoFragmentOnlyForDialog().apply {
                this.arguments = arguments
                // A page asking to go back dismisses the whole dialog, which in turn triggers
                // onDismiss.
                goBackListener = object : ScalePhotoFragmentOnlyForDialog.OnGoBackListener{
                    override fun onGoBack() {
                        this@ScalePhotoDialogFragment.dismiss()
                    }
                }
            }
        }

        override fun getCount(): Int {
            return itemDataList.size
        }
    }

    /**
     * Empty marker object held by this dialog.
     */
    private class EmptyMarker
}
