/*
 * Shows a full-screen, swipeable gallery of images inside a dialog. The dialog is opened by route
 * with a JSON list of images, a start index and two flags. The lifecycle overrides hand off to
 * PictureDialogFragmentBoostWeaver, which times them and calls restoreArguments (arguments and
 * saved state), createWindowView (window styling) and the dispatch methods. initView parses the
 * JSON, fills a ViewPager2 with one PicturePreviewFragment per image and keeps an "n/total" label
 * in step with the page. The current page lives in pageIndex, which the page callback updates and
 * onSaveInstanceState stores so a recreated dialog reopens on the same image.
 */
package com.torveria.duapp.libs.seller_homes.photo_view

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.bean.ImageViewModel
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.seller_homes.databinding.FragmentDialogPictureOldBinding
import java.util.Locale

@Route(path = "/photo_viewer_old/galley/PicsPage")
class PictureDialogFragment : BaseDialogFragment() {


    /**
     * 图片资源
     */
    @Autowired
    @JvmField
    var picture = ""

    /**
     * Zero-based index of the shown image, taken from the "index" argument or from saved state and
     * overwritten on every page change.
     */
    @Autowired
    @JvmField
    var pageIndex: Int = defaultIndex

    /**
     * Forwarded to every page under the key "canScale".
     */
    @Autowired
    @JvmField
    var canScale = true

    /**
     * Forwarded to every page under the key "add_custom_emoji".
     */
    @Autowired
    @JvmField
    var addToCustomEmoji = false

    private lateinit var binding: FragmentDialogPictureOldBinding

    /**
     * Empty until initView parses picture; its size gives both the page count and the label's
     * total.
     */
    private var images = listOf<ImageViewModel>()

    /**
     * Held so that onDestroy can unregister the same instance that initView registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun getThemeStyle(): Int = 2131821032

    override fun setupWindow() {}

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Boolean): ViewBinding? {
        // Stored for initView and onDestroy, and returned so the base class can use it as the
        // dialog's content.
        binding = FragmentDialogPictureOldBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(view: View) {
        // If parsing yields null, the gallery gets zero pages and the label is hidden.
        images = GsonHelper.fromJson(
            picture,
            object : TypeToken<List<ImageViewModel>>() {}.type,
            "GsonHelper_fromJson"
        ) as List<ImageViewModel>? ?: listOf()
        binding.vpPicture.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = images.size
            override fun createFragment(position: Int): Fragment {
                val image = images[position]
                // Copies the flags when each page is built, so a page gets the values current at
                // that moment.
                val canScale = canScale
                val addToCustomEmoji = addToCustomEmoji

                // RGB_565 is used only on Android 9 devices whose lowercased manufacturer equals
                // "huawei"; every other device gets ARGB_8888.
                val bitmapConfig =
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && TextUtils.equals(
                            Build.MANUFACTURER.lowercase(Locale.getDefault()),
                            "huawei"
                        )
                    ) {
                        Bitmap.Config.RGB_565
                    } else {
                        Bitmap.Config.ARGB_8888
                    }

                // This is a static setter, so it also affects scale-image views created elsewhere
                // after this point, and it runs again on every page creation.
                SubsamplingScaleImageView.setPreferredBitmapConfig(bitmapConfig)

                // The child's argument keys differ from the routing keys: "image", "canScale" and
                // "add_custom_emoji".
                val fragment = PicturePreviewFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("image", image)
                        putBoolean("canScale", canScale)
                        putBoolean("add_custom_emoji", addToCustomEmoji)
                    }
                    // Lets a single page close the whole dialog.
                    dismissCallback = {
                        this@PictureDialogFragment.dismiss()
                    }
                }
                return fragment
            }
        }
        // Built once per fragment instance and reused if initView runs again, so onDestroy has one
        // instance to unregister.
        if (pageChangeCallback == null) {
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    pageIndex = position
                    // For example, selecting position 2 of 5 images shows "3/5".
                    binding.tvPosition.text = String.format("%d/%d", position + 1, images.size)
                }
            }
        }

        pageChangeCallback?.let {
            // Registered before the jump below so the callback sees that page change.
            binding.vpPicture.registerOnPageChangeCallback(it)
        }
        binding.vpPicture.setCurrentItem(pageIndex, false)
        binding.tvPosition.text = String.format("%d/%d", pageIndex + 1, images.size)
        // The label is hidden when there are zero images or one image.
        binding.tvPosition.visibility = if (images.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Body of [onCreate], invoked through the weaver.
     */
    fun restoreArguments(savedInstanceState: Bundle?) {
        // Runs as the body of onCreate, so the real super.onCreate must be called here first.
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // "index" is the key written by onSaveInstanceState.
            pageIndex = it.getInt("index")
        }
        // The arguments' index is the first page; a restored dialog keeps the page it showed.
        // Missing keys fall back to index 0, scaling on and emoji off.
        arguments?.let {
            picture = it.getString("pic", "")
            if (savedInstanceState == null) pageIndex = it.getInt("index", 0)
            canScale = it.getBoolean("isCanScale", true)
            addToCustomEmoji = it.getBoolean("addToCustomEmoji", false)
        }
    }

    /**
     * Body of [onCreateView], invoked through the weaver.
     */
    fun createWindowView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // If there is no dialog or window yet, the styling is skipped.
        val dialogWindow = dialog?.window
        dialogWindow?.let {
            it.setBackgroundDrawable(ColorDrawable(0xFF000000.toInt()))
            it.decorView?.setPadding(0, 0, 0, 0)
            // Turns off the translucent bars and hides the status bar while keeping a stable
            // layout.
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Both the window background and the status bar are opaque black.
            it.statusBarColor = 0xFF000000.toInt()
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            // On Android 9 and newer, content extends into short-edge display cutouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The attributes are assigned back so that the width, height and cutout changes take
            // effect.
            it.attributes = params
        }
        // The view is inflated only after the window has been configured.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Gives the weaver a path to the real super.onStart; calling onStart itself would re-enter the
     * weaver. The other dispatch methods do the same for their callbacks.
     */
    fun dispatchStart() {
        super.onStart()
    }

    fun dispatchResume() {
        super.onResume()
    }

    fun dispatchViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        // The callback is non-null only after initView, so binding is already initialized when it
        // is used here. Nulling the callback prevents a second unregister.
        pageChangeCallback?.let {
            binding.vpPicture.unregisterOnPageChangeCallback(it)
            pageChangeCallback = null
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current page under "index" for restoreArguments.
        outState.putInt("index", pageIndex)
    }

    override fun show(manager: FragmentManager, tag: String?) {

        // Resets DialogFragment's private mDismissed and mShownByMe flags to false by reflection;
        // if that fails, the exception is printed and showing goes on.
        try {
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.set(this, false)
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val fragmentTransaction = manager.beginTransaction()
        // An already-added fragment is shown again, and otherwise it is added under the tag.
        // commitAllowingStateLoss does not throw after state is saved, and super.show is not
        // called.
        if (isAdded) {
            fragmentTransaction.show(this).commitAllowingStateLoss()
        } else {
            fragmentTransaction.add(this, tag).commitAllowingStateLoss()
        }
    }

    // Lifecycle callbacks are routed through the weaver, which records their timing.
    override fun onCreate(savedInstanceState: Bundle?) {
        // The weaver times restoreArguments between two timestamps.
        PictureDialogFragmentBoostWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return PictureDialogFragmentBoostWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        PictureDialogFragmentBoostWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PictureDialogFragmentBoostWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PictureDialogFragmentBoostWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

}
