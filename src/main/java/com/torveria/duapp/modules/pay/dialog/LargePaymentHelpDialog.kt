/*
 * Shows a bottom dialog that hosts a web page for large-payment help, with a title, a close button
 * and a customer-service icon. The model is read from the "largePaymentHelp" argument in onCreate,
 * which the fragment lifecycle runs before the view callbacks that read it. The binding built in
 * onCreateViewBinding is wired in initView, and onViewCreated puts a web fragment for the model's
 * url into the frame container. The window is held at 500 dp high on setup and on every
 * configuration change.
 */
package com.torveria.duapp.modules.pay.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import app.router.ServiceLocator
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.LargePaymentHelpModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.LayoutLargePaymentHelpBinding
import com.torveria.duapp.modules.pay.util.DialogWindowHelper

class LargePaymentHelpDialog : BaseDialogFragment() {
    /**
     * Set only by onCreateViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutLargePaymentHelpBinding

    @JvmField
    var listener: LargePaymentHelpListener? = null

    @JvmField
    var model: LargePaymentHelpModel? = null


    override fun getThemeStyle(): Int {
        return com.torveria.duapp.modules.pay.R.style.SizeBottomDialog
    }

    override fun initView(view: View?) {
        binding.imgClose.setOnClickListener {
            // Dismisses without throwing even if the host's state is already saved.
            dismissAllowingStateLoss()
        }
        // The service icon hands the click to the listener's onHidden (it opens customer service).
        binding.imgPayCustomerService.setOnClickListener(LargePaymentHelpActionListener(this))
        binding.tvTitle.text = model?.title ?: ""
        binding.imgPayCustomerService.loadUrl(PayImageUrls.CUSTOMER_SERVICE_ICON).start()

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(
            com.torveria.duapp.modules.pay.R.layout.layout_large_payment_help,
            container,
            false
        )
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.frameLayout
        // Nested checks stop at the first child that is null, leaving its id in id for the error
        // below.
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (frameLayout != null) {
            id = R.id.imgClose
            val imgClose = ViewBindings.findChildViewById<IconFontTextView>(view, id)
            if (imgClose != null) {
                id = R.id.imgPayCustomerService
                val imgPayCustomerService = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
                if (imgPayCustomerService != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTitle != null) {
                        id = R.id.view_divider
                        val viewDivider = ViewBindings.findChildViewById<View>(view, id)
                        if (viewDivider != null) {
                            // The root view must be a ShapeConstraintLayout, or this cast throws
                            // ClassCastException.
                            binding = LayoutLargePaymentHelpBinding(
                                view as ShapeConstraintLayout,
                                frameLayout,
                                imgClose,
                                imgPayCustomerService,
                                tvTitle,
                                viewDivider
                            )
                            return binding
                        }
                    }
                }
            }
        }
        // If, say, imgClose is missing, id still holds R.id.imgClose and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.let {
            val layoutParams = it.attributes
            // Fixed 500 dp height, full width, anchored to the bottom edge.
            layoutParams.height = ScreenUtils.dpToPx(500f)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }
        // Resizes again with the same 500 dp height after the attributes are set.
        DialogWindowHelper.resizeDialog(requireActivity(), null, dialog, ScreenUtils.dpToPx(500f))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplied so rotation or other configuration changes keep the 500 dp sizing.
        DialogWindowHelper.resizeDialog(requireActivity(), null, dialog, ScreenUtils.dpToPx(500f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the saved bundle that may hold the flag written in onSaveInstanceState.
        DialogWindowHelper.handleDialogRestore(activity, savedInstanceState, this)
        model = arguments?.getParcelable("largePaymentHelp")
    }

    override fun onResume() {
        super.onResume()
        listener?.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null model or url becomes an empty string before the web fragment is requested.
        ServiceLocator.getWebService().getWebFragment(model?.url.orEmpty())
            .let {
                // replace, not add, keeps a single web fragment in the container if the view is
                // created again.
                childFragmentManager.beginTransaction().replace(com.torveria.duapp.modules.pay.R.id.frameLayout, it, "dialog_web")

                    .commitAllowingStateLoss()
            }
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * onShown is called from onResume; onHidden is not called directly in this class.
     */
    interface LargePaymentHelpListener {
        fun onShown()
        fun onHidden()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val context = activity
        // The flag is written only when an activity is attached and the pay-float config equals
        // "1"; its value is the size check's result.
        if (context != null && FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean(
                "KEY_FLAG_DISMISS_ON_RESTORE",
                DialogSizeHelper.isDialogSizeValid(context)
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
