/*
 * Shows a bottom-anchored dialog with a share bitmap and a share icon. create keeps the bitmap in
 * a field and puts the spu id in the arguments. initView reads the id back as a string, logs an
 * exposure event, wires the share click and rounds the content background. The view binding is
 * resolved on each access through BindingProperty and cached in the view's tag. showFromActivity
 * shows the dialog and schedules a runnable for five seconds later.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.ixmenix.hawk.HawkDispatchRunnable
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.databinding.DialogWechatShareBinding
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.debug.EnvFlags
import app.display.ScreenUtils
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class WeChatShareDialog : BaseDialogFragment() {

    companion object Factory {
        /**
         * The bitmap is only assigned to the field, while the id goes into arguments as a Long.
         */
        fun create(shareBitmap: Bitmap, spuId: Long): WeChatShareDialog {
            return WeChatShareDialog().apply {
                this.shareBitmap = shareBitmap
                arguments = Bundle().apply {
                    putLong("KEY_DATA_SPU_ID", spuId)
                }
            }
        }
    }

    @JvmField
    var shareBitmap: Bitmap? = null
    /**
     * Filled in initView from the arguments: null without arguments, "0" if the key is missing.
     */
    @JvmField
    var spuId: String? = null

    private val binding by BindingProperty(this)

    override fun getLayoutId(): Int {
        return R.layout.dialog_wechat_share
    }

    override fun initView(view: View?) {
        spuId = arguments?.getLong("KEY_DATA_SPU_ID")?.toString()

        PeldalioAnalyzeFactory.trackEvent(
            "trade_product_detail_block_exposure", hashMapOf<String, String>().apply {
                put("current_page", "400000")
                put("block_type", "2548")
                // spu_id is added only for a non-null, non-empty id.
                spuId?.let { id ->
                    if (id.isNotEmpty()) {
                        put("spu_id", id)
                    }
                }
            }
        )

        // binding is null before the view exists or when binding failed, so these calls are
        // skipped in those cases.
        binding?.shareIcon?.setOnClickListener(WeChatShareClickListener(this))

        binding?.contentLayout?.let {
            // The corner radius is 8 dp; the fill is white with alpha 0x4D, about 30% opacity.
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
                it,
                ScreenUtils.dpToPx(8f),
                Color.parseColor("#4Dffffff")
            )
        }
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.apply {
            // The 14 dp side padding keeps the content off the screen edges, and the 80 dp bottom
            // padding lifts it above the bottom edge.
            decorView.setPadding(
                ScreenUtils.dpToPx(14f),
                0,
                ScreenUtils.dpToPx(14f),
                ScreenUtils.dpToPx(80f)
            )
            // Gravity.BOTTOM anchors the window to the bottom, so the padding above acts as a
            // bottom gap.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
            }
        }
    }

    class BindingProperty(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Fragment, DialogWechatShareBinding?> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogWechatShareBinding? {
            // Debug builds rethrow binding failures; other builds report them and return null, so
            // callers must handle a missing binding.
            return try {
                bindView()
            } catch (t: Throwable) {
                t.printStackTrace()
                if (EnvFlags.isDebug) {
                    throw t
                } else {
                    BM.community().reportException("community_viewBinding_exception", t, null)
                }
                null
            }
        }

        private fun bindView(): DialogWechatShareBinding? {
            // This returns null when the fragment has no view yet; otherwise the first successful
            // bind is stored in the tag and reused.
            return fragment.view?.getTag(R.id.fragmentViewBindingTag) as? DialogWechatShareBinding
                ?: fragment.view?.run(::inflateBinding)?.also {
                    fragment.view?.setTag(R.id.fragmentViewBindingTag, it)
                }
        }

        /**
         * This binds the already-inflated root, which must be a ConstraintLayout and serves as
         * both root and content layout. i records which id was missing.
         */
        private fun inflateBinding(view : View): DialogWechatShareBinding {
            var i = R.id.ivOk
            // ivOk is only checked for presence, it is not kept in the binding
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivOk) != null) {
                i = R.id.ivWechatShare
                ViewBindings.findChildViewById<ImageView>(view, R.id.ivWechatShare)?.let {
                    return DialogWechatShareBinding(view as ConstraintLayout, it, view)
                }
            }
            // If ivOk is present but ivWechatShare is absent, the message names ivWechatShare; if
            // ivOk is absent, it names ivOk.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        }
    }

    fun showFromActivity(context: Context) {
        // Other context types show nothing and schedule nothing.
        if (context is FragmentActivity) {
            show(context.supportFragmentManager, null)
            // HawkDispatchRunnable receives this dialog and 1, and is posted on the main handler
            // 5000 ms after show.
            DuThreadPool.mainHandler.postDelayed(HawkDispatchRunnable(this, 1), 5000L)
        }
    }
}
