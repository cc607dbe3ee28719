/*
 * Shows one image full-screen with a progress bar, optional pinch zoom and a bottom sheet for
 * saving the picture or adding it as an emoji. initData reads the arguments and resolves imageUrl;
 * initView reads canScale and imageUrl, so initData must have set them before it runs. initView
 * loads the file through DuImage into the SubsamplingScaleImageView and hides the progress bar on
 * success or failure. Saving goes through requestSavePermission, then savePhoto, which runs
 * SavePhotoStep1 on an IO thread and hands its result to SavePhotoStep2 or SavePhotoStep3 on the
 * main thread; the resulting disposable is disposed in onDestroyView.
 */
package com.torveria.duapp.libs.seller_homes.photo_view

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.router.ServiceLocator
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.ImageViewModel
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.seller_homes.databinding.FragmentPicturePreviewOldBinding
import com.torveria.duapp.modules.router.service.trenddetails.ITrendDetailsService
import com.davemorrissey.labs.subscaleview.ImageSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @Description : 图片预览
 */
class PicturePreviewFragment : BaseFragment() {
    var imageViewModel: ImageViewModel? = null
    var canScale = false
    var addCustomEmoji = false


    /**
     * Built once, on first access, so the addCustomEmoji value at that moment fixes the items:
     * when it is true the items are 0 for the emoji action and 1 for saving; when it is false the
     * only item is 0 for saving.
     */
    val saveImageDialog by lazy {
        val dialog = BottomListDialog(requireActivity())

        //添加到自定义表情
        val savePosition = if (addCustomEmoji) 1 else 0
        if (addCustomEmoji) {
            dialog.addItem(0, "添加到表情")
        }

        dialog.addItem(savePosition, "保存图片")
        dialog.showCancelButton()
        dialog.listener = BottomListDialog.ItemClickListener { position ->
            when (position) {
                // Position 0 means the emoji action only when addCustomEmoji is true; otherwise it
                // is the save item.
                0 -> {
                    if (addCustomEmoji) {
                        ServiceLocator.getService(ITrendDetailsService::class.java)?.addCustomEmoji(context, imageUrl)
                    } else {
                        requestSavePermission(this)
                    }
                }
                // Reached only in emoji mode, where saving sits at index 1.
                1 -> {
                    requestSavePermission(this)
                }
            }
        }
        dialog
    }

    var dismissCallback: (() -> Unit)? = null
    var imageUrl: String = ""
    /**
     * Assigned in createViewBinding; any access before that throws because the property is
     * lateinit.
     */
    lateinit var binding: FragmentPicturePreviewOldBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Always inflates without attaching, whatever attachToParent says.
        binding = FragmentPicturePreviewOldBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_picture_preview_old
    }

    override fun onDestroyView() {
        // Clears the listener and frees the decoded tiles before super runs, then disposes any
        // pending save so its callbacks do not arrive after the view is gone.
        binding.ivPicture.setOnImageEventListener(null)
        binding.ivPicture.recycle()
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun initView() {
        // Stays visible until the loadFile failure callback, onImageLoaded or onImageLoadError
        // hides it.
        binding.pbPicture.visibility = View.VISIBLE
        val imgView = binding.ivPicture
        // Every touch goes to gestureDetector, and its return value decides whether the touch
        // counts as consumed.
        imgView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // 最大放大级别
        imgView.maxScale = 10f
        //开启缩放图片
        imgView.isZoomEnabled = canScale
        //加载图片
        DuImage.loadFile(
            imageUrl,
            {
                // Applies EXIF rotation so that rotated photos display upright.
                binding.ivPicture.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
                binding.ivPicture.setImage(ImageSource.uri(Uri.fromFile(it)))
            },
            {
                binding.pbPicture.visibility = View.GONE
            }
        )
        binding.ivPicture.setOnImageEventListener(
            object : SubsamplingScaleImageView.OnImageEventListener {

                override fun onReady() {}

                override fun onImageLoaded() {
                    binding.pbPicture.visibility = View.GONE
                }

                override fun onPreviewLoadError(e: Exception?) {}

                override fun onImageLoadError(e: Exception?) {
                    binding.pbPicture.visibility = View.GONE
                }

                override fun onTileLoadError(e: Exception?) {}

                override fun onPreviewReleased() {}

            }
        )
    }

    override fun initData(bundle: Bundle?) {
        arguments?.let { args ->
            imageViewModel = args.getParcelable("image")
            canScale = args.getBoolean("canScale", false)
            addCustomEmoji = args.getBoolean("add_custom_emoji", false)
        }
        // Prefers originUrl and falls back to url. For example, an originUrl of "" with a url of
        // "a.jpg" gives "a.jpg", and if both are null the result is "".
        imageUrl = imageViewModel?.originUrl.takeUnless { it.isNullOrEmpty() } ?: imageViewModel?.url.orEmpty()
    }


    var disposable: Disposable? = null
    override fun onPause() {
        // Resets zoom and pan so that returning to the page shows the whole image again.
        binding.ivPicture.resetScaleAndCenter()
        super.onPause()
    }

    /**
     * imageview 常规手势监听
     */
    val gestureDetector by lazy { GestureDetector(context, PreviewGestureListener(this)) }

    /**
     * 解码并保存当前图片
     */
    private fun savePhoto() {
        // The emitted 0 is only a trigger. subscribeOn moves the decode and the write onto the IO
        // scheduler, and observeOn delivers the path or the error on the main thread.
        disposable = Observable.just(0)
            .map(SavePhotoStep1(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SavePhotoStep2, SavePhotoStep3)
    }


    companion object {

        @JvmStatic
        fun requestSavePermission(fragment: PicturePreviewFragment) {
            // Returns without doing anything if the fragment is detached or its activity is
            // finishing.
            val activity = fragment.activity ?: return
            if (activity.isFinishing) {
                return
            }
            // On API 30 and later the list is empty; on API 29 and earlier WRITE_EXTERNAL_STORAGE
            // is requested.
            val permissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                arrayOf<String>()
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            val helper = RxPermissionsHelper(activity)
            helper.addPermissions(permissions, null)
            // savePhoto is started only from this completion callback.
            helper.onComplete = Runnable {
                fragment.savePhoto()
            }
            helper.requestAll()
        }

        const val DEFAULT_CODE = 0
    }

}
