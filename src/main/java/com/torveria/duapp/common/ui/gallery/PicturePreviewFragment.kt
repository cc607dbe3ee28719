/*
 * Shows a single local image file in a zoomable view, with a progress bar until it loads, and
 * offers a bottom dialog to save it or optionally add it as an emoji. initData reads the image
 * model and flags from the arguments and picks the URL, and initView then loads that file into the
 * image view. The touch, gesture, image-event and dialog listeners all receive this fragment and
 * act through its shared fields. clickSaveImage sends tracking events, asks for storage
 * permission, and runs the save step once the permission request completes; onDestroyView detaches
 * and recycles the view.
 */
package com.torveria.duapp.common.ui.gallery

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.torveria.duapp.common.bean.ImageViewModel
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.common.photo.databinding.FragmentPicturePreviewOldBinding
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.DuStoragePermissionType
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import com.davemorrissey.labs.subscaleview.ImageSource
import legacy.VersionTwoReporter
import tracking.DataStatistics

class PicturePreviewFragment : BaseFragment() {
    lateinit var binding: FragmentPicturePreviewOldBinding

    @JvmField
    var imageViewModel: ImageViewModel? = null

    @JvmField
    var canScale = false

    @JvmField
    var addCustomEmoji = false

    @JvmField
    var onCloseCallback: (() -> Unit)? = null

    @JvmField
    var disposable: io.reactivex.disposables.Disposable? = null

    @JvmField
    var imageUrl = ""
    /**
     * Built on first access, so the emoji flag must already be read from the arguments;
     * requireActivity throws if the fragment is not attached at that moment.
     */
    val saveImageDialog by lazy {
        BottomListDialog(requireActivity()).apply {
            if (addCustomEmoji) {
                addItem(0, "添加到表情")
            }
            // "save" follows the optional "add to emoji" entry
            addItem(if (addCustomEmoji) 1 else 0, "保存图片")
            showCancelButton()
            listener = PreviewSaveItemListener(this, this@PicturePreviewFragment)
        }
    }
    val gestureDetector by lazy {
        GestureDetector(context, PreviewGestureListener(this))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The view is never attached here, whatever attachToParent says; the caller adds it.
        binding = FragmentPicturePreviewOldBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        // The listener is cleared before recycle so no image event reaches a view whose bitmap is
        // being released.
        binding.ivPicture.setOnImageEventListener(null)
        binding.ivPicture.recycle()
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onPause() {
        // Zoom and pan are reset whenever the fragment pauses, so the image shows at its default
        // scale when it returns.
        binding.ivPicture.resetScaleAndCenter()
        super.onPause()
    }

    override fun initView() {
        binding.pbPicture.visibility = View.VISIBLE
        val image = binding.ivPicture
        image.setOnTouchListener(PreviewTouchListener(this))
        image.maxScale = 10f
        image.isZoomEnabled = canScale

        // Relies on imageUrl having been set by initData; the first callback gets a File and shows
        // it with EXIF rotation, while the second one only hides the progress bar.
        DuImage.loadFile(imageUrl, {
            binding.ivPicture.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
            binding.ivPicture.setImage(ImageSource.uri(Uri.fromFile(it)))
        }, {
            binding.pbPicture.visibility = View.GONE
        })
        binding.ivPicture.setOnImageEventListener(PreviewImageEventListener(this))

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without arguments, every field keeps its default: no image, zoom off, no emoji entry.
        val bundle = arguments
        if (bundle != null) {
            imageViewModel = bundle.getParcelable("image")
            canScale = bundle.getBoolean("canScale", false)
            addCustomEmoji = bundle.getBoolean("add_custom_emoji", false)
        }
        // originUrl wins over url. Example: originUrl "" and url "a.jpg" gives "a.jpg", and if
        // both are null or empty, or there is no model, the result is "".
        imageUrl = imageViewModel?.run {
            when {
                !originUrl.isNullOrEmpty() -> originUrl
                !url.isNullOrEmpty() -> url
                else -> ""
            }
        } ?: ""
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun clickSaveImage(fragment: PicturePreviewFragment) {
            DataStatistics.trackClick("200200", "38", null)
            VersionTwoReporter.onEvent(
                fragment.context,
                "previewPhoto",
                "version_1",
                "savePhoto"
            )
            val activity = fragment.activity
            // The permission and save path is skipped when the activity is gone or finishing, but
            // the tracking below still runs.
            if (activity != null && !activity.isFinishing) {
                val permissionsHelper = RxPermissionsHelper(activity)
                val storageType = DuStoragePermissionType.MEDIA_ALL
                // Above Android Q the array is empty, so the helper is called with no permission
                // to request.
                permissionsHelper.addPermissions(
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) arrayOf() else arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), null
                )
                // The save runs from the helper's completion hook, after the request finishes.
                permissionsHelper.onComplete = PreviewSaveRunnable(fragment)
                permissionsHelper.requestAll()
            }

            // This event is sent on every call, whether or not the save was started.
            val properties = ArrayMap<String, String>(8).apply {
                put("current_page", "666")
                put("block_content_title", "保存图片")
            }
            PeldalioAnalyzeFactory.instance.trackEvent("community_comment_emoji_save_click", properties)
        }
    }
}
