/*
 * Shows a full-screen dialog with a screenshot preview and a QR code for a share URL, and lets the
 * user save the card or share it. initView reads the arguments, sizes and loads the images and
 * builds the QR code off the main thread, then wires the buttons, all inside one lifecycle-bound
 * coroutine. setupWindow enlarges the window and sets how the dialog is dismissed. Saving and
 * sharing both turn a view into a bitmap through captureView. The view fields are bound in
 * initView and read later by listeners, so any missing id leaves its field null and its feature
 * silently skipped.
 */
package com.torveria.duapp.common.utils.screenshot

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.share.ShareController
import com.torveria.duapp.modules.share.ShareParams
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import com.torveria.duapp.modules.share.util.RxPermissionsHelper
import com.torveria.duapp.modules.share.util.SavePicRunnable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import app.display.ScreenUtils as DensityUtils

class CommunityScreenShotDialog : BaseDialogFragment() {

    private var similarImageView: ImageView? = null
    private var similarTextView: TextView? = null
    private var likeImageView: DuImageLoaderView? = null
    private var contentView: View? = null
    private var qrCodeImageView: ImageView? = null
    private var publishTipsView: TextView? = null
    private var saveImageView: ImageView? = null
    private var weixinImageView: ImageView? = null
    private var douyinImageView: ImageView? = null
    private var publishImageView: ImageView? = null
    private var publishTextView: TextView? = null
    private var callbackTextView: TextView? = null
    private var closeImageView: ImageView? = null
    private var logoImageView: DuImageLoaderView? = null
    /**
     * Filled from "key_path" with no default, so it can become null; it is then handed as-is to
     * likeImageView.loadUrl.
     */
    private var imagePath: String? = ""
    /**
     * Public, but whenever an arguments bundle exists initView overwrites shareUrl and
     * showPublishEntry with the bundle values or the defaults "" and true, so values set directly
     * before showing are lost in that case.
     */
    var shareUrl: String = ""
    var showPublishEntry = true

    override fun getThemeStyle(): Int {
        return 2131821014
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return 2131494419
    }

    override fun initView(view: View?) {
        similarImageView = view?.findViewById(R.id.ivSimilar)
        similarTextView = view?.findViewById(R.id.tvSimilar)
        likeImageView = view?.findViewById(R.id.image_like_screen_shot)
        contentView = view?.findViewById(R.id.imageContent)
        qrCodeImageView = view?.findViewById(R.id.ivCode)
        publishTipsView = view?.findViewById(R.id.tvPublishTips)
        saveImageView = view?.findViewById(R.id.ivSave)
        weixinImageView = view?.findViewById(R.id.ivWeiXin)
        douyinImageView = view?.findViewById(R.id.ivDouYin)
        publishImageView = view?.findViewById(R.id.ivPublish)
        publishTextView = view?.findViewById(R.id.tvPublish)
        callbackTextView = view?.findViewById(R.id.tvCallback)
        closeImageView = view?.findViewById(R.id.ivClose)
        logoImageView = view?.findViewById(R.id.ivLogo)

        arguments?.let {
            imagePath = it.getString("key_path")
            shareUrl = it.getString("key_share_url", "")
            showPublishEntry = it.getBoolean("key_show_publish_entry", true)
        }
        // With the publish entry off, its button, label and tip are hidden at once, so the delayed
        // hide at the end of the coroutine has nothing to do.
        if (showPublishEntry == false) {
            publishImageView?.visibility = View.GONE
            publishTextView?.visibility = View.GONE
            publishTipsView?.visibility = View.GONE
        }

        // Everything after the suspending withContext call runs only once the QR bitmap is ready,
        // so until then the save, share and similar buttons have no click listeners.
        lifecycleScope.launchWhenCreated {
            logoImageView?.loadResource(2131558532)
                ?.bindView()

            publishImageView?.apply {
                // The cast throws ClassCastException if the view's parent is not a
                // ConstraintLayout; reassigning layoutParams afterwards is what makes the new
                // margin take effect.
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                // The top margin is 8% of ScreenUtils.getScreenHeight(); for example, 2000 gives 160.
                layoutParams.topMargin = (ScreenUtils.getScreenHeight() * 0.08).toInt()
                this.layoutParams = layoutParams
            }

            likeImageView?.apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                // ConstraintLayout reads this as "width:height", built from ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight().
                layoutParams.dimensionRatio =
                    "" + ScreenUtils.getScreenWidth() + ": " + ScreenUtils.getScreenHeight()
                this.layoutParams = layoutParams
            }

            likeImageView?.loadUrl(imagePath)
                ?.bindView()

            // QR encoding runs on Dispatchers.Default; lifecycleScope resumes on the main thread,
            // so the bitmap is set on the ImageView from there.
            val qrCode = withContext(Dispatchers.Default) {
                QrCodeGenerator.createQrCodeBitmap(
                    DensityUtils.dpToPx(32f),
                    shareUrl
                )
            }
            qrCodeImageView?.setImageBitmap(qrCode)

            publishImageView?.setDefaultClickListener {

            }

            similarImageView?.setDefaultClickListener{
                dismiss()
            }

            saveImageView?.setDefaultClickListener {
                val activity = this@CommunityScreenShotDialog.activity
                // Captures the whole content card, not just the preview; drawToBitmap throws
                // IllegalStateException if the view has not been laid out yet.
                val bitmap = captureView(false)
                if (activity.isActivityAlive()) {
                    val runnable = SavePicRunnable(this@CommunityScreenShotDialog, activity, null, bitmap)
                    // On API 30 and above the save runs straight away; on API 29 and below it runs
                    // only as the completion of the permission request built here.
                    if (android.os.Build.VERSION.SDK_INT > 29) {
                        runnable.run()
                    } else {
                        RxPermissionsHelper(activity!!).apply {
                            enqueue(null)
                            onCompleted = runnable
                            settingsDialogEnabled = true
                            onCancelSettings = null
                            startRequests()
                        }
                    }
                }
            }

            weixinImageView?.setDefaultClickListener {
                shareTo(SHARE_MEDIA.WEIXIN)
            }

            douyinImageView?.setDefaultClickListener {
                shareTo(SHARE_MEDIA.DOUYIN)
            }

            // The publish tip stays on screen for two seconds and is then hidden, but only if the
            // fragment's lifecycle is still at least CREATED when the delay ends.
            delay(2000)
            if (showPublishEntry) {
                publishTipsView?.visibility = View.GONE
            }
        }
    }

    /**
     * Reads closeImageView and contentView, so it relies on initView having bound them; if they
     * are still null the safe calls skip those listeners.
     */
    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.let {
            val windowParams: WindowManager.LayoutParams = it.attributes
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.dimAmount = 0.8f
            it.attributes = windowParams
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        closeImageView?.setClickListener {
            dismiss()
        }
        // Consuming taps on the card keeps them from reaching the root view's listener below,
        // which would otherwise dismiss the dialog on every tap inside it.
        contentView?.setClickListener {
            //吃掉事件
        }
        view?.setClickListener {
            dismiss()
        }
    }

    /**
     * Does nothing once the fragment is no longer alive. For DOUYIN it sets a PNG format and a
     * mini-program id and shares only the preview image; WEIXIN shares the whole card.
     */
    private fun shareTo(shareMedia: SHARE_MEDIA) {
        if (isFragmentAlive()) {
            val shareController: ShareController = ShareController.create(activity)
            val shareParams = ShareParams()
            if (shareMedia == SHARE_MEDIA.QQ) {
                shareParams.compressFormat = Bitmap.CompressFormat.PNG
            }
            if (shareMedia == SHARE_MEDIA.DOUYIN) {
                shareParams.miniProgramAppId = "示例商城"
                shareParams.compressFormat = Bitmap.CompressFormat.PNG
            }
            shareParams.bitmap = captureView(shareMedia == SHARE_MEDIA.DOUYIN)
            shareParams.clipImage = false
            shareController.request = shareParams
            shareController.listener = CommunityScreenShotListener(this)
            shareController.share(shareMedia)
        }
    }

    /**
     * true renders only likeImageView and false renders contentView; it returns null when the
     * chosen view is not bound.
     */
    private fun captureView(isLikeImage: Boolean): Bitmap? {
        return if (isLikeImage) {
            likeImageView?.drawToBitmap()
        } else {
            contentView?.drawToBitmap()
        }
    }
}
