/*
 * Shows a centered popup described by a PopupReachModel read from the fragment arguments under
 * "model", and reports taps and exposures to SensorTracker. Each lifecycle override forwards to
 * PopupReachDialog_boostWeave, which times the call and comes back through the companion Impl
 * functions to the private super wrappers, so the base class behaviour still runs.
 * onCreateViewBinding builds and stores the binding, which initView then uses to load images and
 * attach the close and main tap handlers, each of which dismisses the dialog. The model is
 * lateinit and only initView assigns it, so onResumeImpl reads it on the assumption that initView
 * has already run and found a model.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.router.RouterHelper

import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.putNonEmpty
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.DialogPopupReachBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupReachModel

class PopupReachDialog : BaseDialogFragment() {

    /**
     * Assigned only inside onCreateViewBinding; initView reads it, so the binding must be built
     * first.
     */
    lateinit var binding: DialogPopupReachBinding

    /**
     * Set only in initView from the "model" argument; the click handlers and onResumeImpl all read
     * it.
     */
    lateinit var model: PopupReachModel

    override fun onCreate(savedInstanceState: Bundle?) {
        PopupReachDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return PopupReachDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onStart() {
        PopupReachDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PopupReachDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Builds the binding by hand and returns the same instance it stores in the binding field.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The view is inflated with attach set to false whatever attachToParent says, and the root
        // is later cast to FrameLayout.
        val view = inflater.inflate(2131493294, container, false)
        // missingId is moved forward before each lookup, so the exception names the first child
        // that was not found; for example, if dialogClose is found but secondImageLoader is not,
        // the message names secondImageLoader.
        var missingId = R.id.dialogClose
        val dialogClose = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.dialogClose)
        if (dialogClose != null) {
            missingId = R.id.secondImageLoader
            val dialogIv = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.secondImageLoader)
            if (dialogIv != null) {
                missingId = R.id.divider
                val dialogJump = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (dialogJump != null) {
                    binding = DialogPopupReachBinding(view as FrameLayout, dialogClose, dialogIv, dialogJump)
                    return binding
                }
            }
        }
        // Reached only when a required child lookup returns null; getResourceName turns the id
        // into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View?) {
        // Touching outside the popup does not dismiss it; only the close view or the main tap
        // does.
        dialog?.setCanceledOnTouchOutside(false)
        // With no arguments, or no parcelable under "model", initView returns before any image or
        // listener is set up and model stays uninitialized.
        val bundle = arguments ?: return
        model = bundle.getParcelable<PopupReachModel>("model") ?: return
        // Reports the popup to the seller backend each time initView runs with a model.
        SellerFacade.clickPopupReach(model.popupId, MerchantCenterUnitCallback())
        binding.secondImageLoader.loadUrl(model.styleUrl).start()
        // closeFlag 2: the popup shows a close button
        binding.firstImageLoader.visibility =
            if (model.closeFlag == 2) View.VISIBLE else View.GONE
        // The close listener is attached only in the same case that makes the view visible, so a
        // hidden close view has no handler.
        if (model.closeFlag == 2) {
            binding.firstImageLoader.setClickListener {
                // Dismisses first, then sends one content click event and one seller-central click
                // event with the close button title.
                dismiss()
                SensorTracker.track(
                    "trade_block_content_click",
                    "309",
                    "676",
                    ArrayMap<String, Any>(8)
                )
                val blockContentTitle = ""
                val buttonTitle = "关闭"
                val popupId = model.popupId.toSafeString()
                // A null name is sent as an empty string.
                val popupName = model.name.orEmpty()
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "309",
                    "1",
                    ViewHelper.createArrayMap(
                        8,
                        "block_content_title", blockContentTitle,
                        "button_title", buttonTitle
                    ).also {
                        it["popup_id"] = popupId
                        it["popup_name"] = popupName
                    }
                )
            }
        }
        // Every tap on this view dismisses the popup and sends an exposure event and a content
        // click event; the skipFlag check only decides whether the URL is opened and the jump
        // click event is sent first.
        binding.divider.setClickListener {
            // skipFlag 2: tapping the popup opens skipUrl
            if (model.skipFlag == 2) {
                // Runs before dismiss, so requireContext is called while the dialog is still
                // showing.
                RouterHelper.openUrl(requireContext(), model.skipUrl, null)
                val blockContentTitle = ""
                val buttonTitle = "跳转"
                val popupId = model.popupId.toSafeString()
                val popupName = model.name.orEmpty()
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "309",
                    "1",
                    ViewHelper.createArrayMap(
                        8,
                        "block_content_title", blockContentTitle,
                        "button_title", buttonTitle
                    ).also {
                        it["popup_id"] = popupId
                        it["popup_name"] = popupName
                    }
                )
            }
            dismiss()
            val blockContentTitle = ""
            val popupId = model.popupId.toSafeString()
            val popupName = model.name.orEmpty()
            SensorTracker.track(
                "trade_seller_central_block_exposure",
                "309",
                "1",
                ViewHelper.createArrayMap(
                    8,
                    "block_content_title", blockContentTitle,
                    "popup_id", popupId
                ).also {
                    it["popup_name"] = popupName
                }
            )
            val contentMap = ArrayMap<String, Any>(8)
            // A null skipUrl becomes an empty string before it reaches putNonEmpty.
            val jpContentUrl = model.skipUrl.orEmpty()
            contentMap.putNonEmpty("jump_content_url" to jpContentUrl)
            SensorTracker.track(
                "trade_block_content_click",
                "309",
                "1",
                contentMap
            )
        }
        // The close icon is loaded whether or not the close view is visible.
        binding.firstImageLoader.loadUrl(SellerResourceUrls.SellerImageUrls.imcPopupCloseIcon).start()
    }

    override fun onResume() {
        PopupReachDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    /**
     * Centers the window and sizes it to its content, with no decor padding and no clipping to the
     * decor outline, so the popup keeps its own size and shape.
     */
    override fun setupWindow() {
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            decorView.clipToOutline = false
        }
    }

    /**
     * These private wrappers let the companion Impl functions reach the base class lifecycle code,
     * since a super call can only be made from inside the class.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Lifecycle bodies that the weaver wraps with timing
    companion object {
        /**
         * Calls the base onResume first, then sends a content exposure event and a seller-central
         * exposure event, so both events repeat each time the dialog resumes.
         */
        @JvmStatic
        fun onResumeImpl(dialog: PopupReachDialog) {
            dialog.superOnResume()
            val contentMap = ArrayMap<String, Any>(8)
            // Reads the lateinit model, which throws if initView never assigned it.
            val jpContentUrl = dialog.model.skipUrl.orEmpty()
            contentMap.putNonEmpty("jump_content_url" to jpContentUrl)
            SensorTracker.track(
                "trade_block_content_exposure",
                "309",
                "1",
                contentMap
            )
            val blockContentTitle = ""
            val popupId = dialog.model.popupId.toSafeString()
            val popupName = dialog.model.name.orEmpty()
            SensorTracker.track(
                "trade_seller_central_block_exposure",
                "309",
                "1",
                ViewHelper.createArrayMap(
                    8,
                    "block_content_title", blockContentTitle,
                    "popup_id", popupId
                ).also {
                    it["popup_name"] = popupName
                }
            )
        }

        @JvmStatic
        fun onCreateImpl(dialog: PopupReachDialog, savedInstanceState: Bundle?) {
            dialog.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun onStartImpl(dialog: PopupReachDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun onCreateViewImpl(
            dialog: PopupReachDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun onViewCreatedImpl(dialog: PopupReachDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }
}
