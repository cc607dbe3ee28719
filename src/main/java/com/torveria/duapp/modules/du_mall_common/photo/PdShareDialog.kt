/*
 * Shows a bottom-sheet share panel whose buttons pass a numeric code, and for some a SHARE_MEDIA
 * value, to shareListener, which decides what each tap does. When the content view is created,
 * setupShareView first inflates a separate poster view and fills in the QR code from qrCodeUrl.
 * The click handlers are then wired through the lazily cached binding. Callers set fields such as
 * qrCodeUrl, shareConfig, photoSaver and shareListener before the sheet is shown. shareByPlatform
 * turns shareConfig into shareRequest, onDestroyView detaches that request's callback, and
 * copyToClipboard and Cancel close the sheet.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.sheet.BaseBottomSheetDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.screenshot.QrCodeGenerator
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutPdShareDialogBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.share.ShareGlobals
import com.torveria.duapp.modules.share.ShareParams
import com.torveria.duapp.modules.share.ShareRequestBuilder
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import com.torveria.duapp.modules.share.entity.ShareLauncher
import app.debug.EnvFlags
import app.display.ScreenUtils
import app.log2.AppLogger
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PdShareDialog : BaseBottomSheetDialogFragment() {

    override fun getLayoutId(): Int = R.layout.layout_pd_share_dialog

    /**
     * Runs setupShareView before wiring clicks, so shareView exists by the time any listener
     * fires. Every handler uses a safe call, so with no shareListener a tap does nothing, and only
     * Cancel dismisses the sheet itself.
     */
    override fun onContentViewCreated(contentView: View?) {
        setupShareView()

        binding?.similarCircleView?.setDefaultClickListener {
            // This tap and the copy tap both pass a null media, so the listener can tell them
            // apart only by the code.
            shareListener?.onShareResult(
                1001,
                null
            )
        }

        binding?.saveCircleView?.setDefaultClickListener {
            shareListener?.onShareResult(
                8,
                com.torveria.duapp.modules.share.constance.SHARE_MEDIA.ALBUM
            )
        }

        binding?.copyCircleView?.setDefaultClickListener {
            shareListener?.onShareResult(
                7,
                null
            )
        }

        binding?.wechatPlatformView?.setDefaultClickListener {
            shareListener?.onShareResult(
                1,
                com.torveria.duapp.modules.share.constance.SHARE_MEDIA.WEIXIN
            )
        }

        binding?.wechatCirclePlatformView?.setDefaultClickListener {
            shareListener?.onShareResult(
                2,
                com.torveria.duapp.modules.share.constance.SHARE_MEDIA.WEIXIN_CIRCLE
            )
        }

        binding?.qqPlatformView?.setDefaultClickListener {
            shareListener?.onShareResult(
                4,
                com.torveria.duapp.modules.share.constance.SHARE_MEDIA.QQ
            )
        }

        binding?.cancelText?.setDefaultClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Invoked on every onResume, including the first one after the sheet appears.
     */
    var resumeCallback: (() -> Unit)? = null

    var shareView: View? = null
    var productImage: ImageView? = null
    var qrCodeUrl: String? = null
    var qrCodeImage: ImageView? = null
    var qrDescView: TextView? = null

    /**
     * shareView is inflated with no parent and is not added to the sheet. The QR code, 44 dp
     * square, is drawn only if qrCodeUrl was set before the content view was created. Otherwise
     * the QR image and text keep whatever visibility the layout gives them. Each call replaces
     * shareView and its three child references.
     */
    fun setupShareView() {
        shareView = layoutInflater.inflate(
            R.layout.layout_pd_photo_save_dialog, null, false
        )
        productImage = shareView?.findViewById(R.id.ivProduct)
        qrCodeImage = shareView?.findViewById(R.id.ivQrCode)
        qrDescView = shareView?.findViewById(R.id.tvQrDesc)
        qrCodeUrl?.let {
            val bitmap =
                QrCodeGenerator.createQrCodeBitmap(ScreenUtils.dpToPx(44f), it)
            qrCodeImage?.isVisible = true
            qrCodeImage?.setImageBitmap(bitmap)
            qrDescView?.isVisible = true
        }
        shareView?.let {
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(it, ScreenUtils.dpToPx(2), -1)
        }
    }

    var shareBitmap: Bitmap? = null

    var shareListener: ShareCallback? = null

    @JvmField
    var shareConfig: ShareParams? = null
    val shareHelper = lazy { ShareRequestBuilder() }
    var shareRequest: ShareLauncher? = null

    /**
     * Both shareByPlatform and SavePhotoCallback read this, so it must be assigned first. In
     * shareByPlatform, a missing value raises an exception that the catch there logs.
     */
    lateinit var photoSaver: app.share.callback.ShareCallback

    @JvmField
    var copyText: String? = null

    // Caches the binding on the fragment view's tag; failures are reported and yield null.
    val binding: LayoutPdShareDialogBinding? by object :
        ReadOnlyProperty<Any?, LayoutPdShareDialogBinding?> {
        // Any failure is printed and then either rethrown in debug builds or reported and turned
        // into null. With no view yet, the result is null and nothing is cached on the tag.
        override fun getValue(thisRef: Any?, property: KProperty<*>): LayoutPdShareDialogBinding? {
            val result = runCatching {
                val tag = view?.getTag(R.id.fragmentViewBindingTag)
                var viewBinding = tag as? LayoutPdShareDialogBinding
                if (viewBinding == null) {
                    viewBinding = view?.let { LayoutPdShareDialogBinding.bind(it) }
                    view?.setTag(R.id.fragmentViewBindingTag, viewBinding)
                }
                viewBinding
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                e.printStackTrace()
                if (EnvFlags.isDebug) {
                    throw e
                }
                if ("community_viewBinding_exception".isNotEmpty()) {
                    BM.community().reportException("community_viewBinding_exception", e, null)
                }
            }
            return result.getOrNull()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeCallback?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, a pending share request no longer delivers results to this
        // fragment.
        shareRequest?.callback = null
    }

    /**
     * Only builds and stores the launcher for shareMedia from shareConfig; nothing here starts it.
     */
    suspend fun shareByPlatform(shareMedia: SHARE_MEDIA) {
        try {
            // If build throws, the error is logged and shareRequest keeps its previous value. build
            // is static on ShareRequestBuilder.
            shareRequest = ShareRequestBuilder.build(
                shareMedia, activity, shareConfig, photoSaver
            )
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("分享报错", e)
            e.printStackTrace()
        }
    }

    fun copyToClipboard(text: String?) {
        try {
            val clipboardManager =
                ShareGlobals.appContext.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the try block, so the success toast and dismissal happen even when
        // writing the clip failed.
        ToastUtils.showToast(R.string.pd_share_copy_success.getStringRes())
        dismissAllowingStateLoss()
    }

    /**
     * Used where a Boolean callback is expected: true is forwarded to photoSaver as a cancel for
     * ALBUM, and false as an error with no throwable.
     */
    class SavePhotoCallback(private val dialog: PdShareDialog) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            if (p1) {
                dialog.photoSaver.onShareCancel(SHARE_MEDIA.ALBUM)
            } else {
                dialog.photoSaver.onShareError(SHARE_MEDIA.ALBUM, null)
            }
        }
    }
}
