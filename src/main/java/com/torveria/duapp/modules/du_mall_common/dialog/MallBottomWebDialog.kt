/*
 * A draggable bottom-sheet dialog that shows a title, a close icon, an optional confirm area and a
 * web page placed in a frame. Its settings come from a MallBottomWebDialogModel read lazily from
 * the arguments bundle under "KEY_DATA". Close and confirm both send a label through
 * resultCallback and then dismiss. The lateinit binding is set only in onCreateViewBinding, so
 * initView and the inset callback throw if they run before it.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.OrderDialogOrderDeliveryChannelBinding
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.display.ScreenUtils
import app.router.ServiceLocator

class MallBottomWebDialog : MallBaseBottomDialog() {

    lateinit var binding: OrderDialogOrderDeliveryChannelBinding

    /**
     * Runs after super.onResume on every resume; when it is null, nothing happens.
     */
    var onResumeCallback: (() -> Unit)? = null

    var resultCallback: ((String) -> Unit)? = null

    /**
     * Evaluated once, on first access. It is null when there are no arguments, the key is missing,
     * or the value is another type; initView then sets no title and no web page, and it hides the
     * confirm area.
     */
    private val model: MallBottomWebDialogModel? by lazy {
        arguments?.get("KEY_DATA") as? MallBottomWebDialogModel
    }

    override fun onResume() {
        super.onResume()
        onResumeCallback?.invoke()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        // `also` stores the binding before returning it, which the lateinit field depends on.
        return OrderDialogOrderDeliveryChannelBinding.inflate(inflater, container, attach).also { binding = it }
    }

    companion object {

        const val INITIAL_STATE = 0
    }

    /** The edge-to-edge options of web dialogs: reported as web dialogs, and their content keeps the bottom inset itself. */
    interface WebDialogEdgeToEdgeOptions : EdgeToEdgeCallback

    override fun getAutoFit(): AutoFit = AutoFit.Content

    override fun isDraggable(): Boolean = true

    override fun getBackgroundDrawable(): Drawable? {
        // Returns no background when the dialog has no context.
        return context?.run { ContextCompat.getDrawable(this, R.drawable.du_component_base_bg_dialog_top_radius_12dp_fe) }
    }

    private val edgeToEdgeCallback: EdgeToEdgeCallback = object : WebDialogEdgeToEdgeOptions {
        // Each call sets the padding from constants plus the current inset, so repeated calls
        // never add up; with density 3 and a 48 px inset, the bottom padding is 36 + 48 = 84 px.
        override fun onInsetsChanged(top: Int, bottom: Int) {
            // Keep the confirm area above the bottom inset
            binding.dialogConfirm.setPadding(
                ScreenUtils.dpToPx(15f),
                ScreenUtils.dpToPx(12f),
                ScreenUtils.dpToPx(15f),
                ScreenUtils.dpToPx(12f) + bottom
            )
        }
    }

    override fun getEdgeToEdge(): EdgeToEdgeCallback = edgeToEdgeCallback

    override fun initView(view: View?) {
        // Sends the fixed close label, not a model value.
        binding.imgClose.setDefaultClickListener {
            resultCallback?.invoke("关闭")
            dismiss()
        }
        // The area is visible only when a model exists and showSureBtn is true.
        binding.dialogConfirm.visibility = if (model?.showSureBtn == true) View.VISIBLE else View.GONE
        model?.let {
            if (it.showSureBtn) {
                // The click below uses the same fallback, so the reported text always matches the
                // button label.
                binding.btnConfirm.text = it.sureBtnContent ?: getStringRes(R.string.mall_service_deal_success)
                binding.dialogConfirm.setDefaultClickListener {
                    resultCallback?.invoke(it.sureBtnContent ?: getStringRes(R.string.mall_service_deal_success))
                    dismiss()
                }
            }
        }
        model?.apply {
            binding.tvTitle.text = title
            // Inside run, `this` is the activity, but childFragmentManager resolves to the
            // dialog's own manager. The step is skipped while the dialog is detached, and a null
            // h5Url becomes an empty string.
            activity?.run {
                //弹框的情况调用这个吗
                val webFragment = ServiceLocator.getWebService().getWebFragment(h5Url ?: "")
                childFragmentManager.beginTransaction().replace(
                    R.id.frameLayout,
                    webFragment,
                    this@MallBottomWebDialog.javaClass.simpleName
                ).commitAllowingStateLoss()
            }
        }
    }
}
