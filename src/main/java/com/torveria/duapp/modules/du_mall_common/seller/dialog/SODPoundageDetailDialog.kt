/*
 * Shows a bottom-anchored dialog with a title and an image loaded from a URL, built through
 * newInstance, which packs the title, the content URL and an empty order id into the arguments
 * bundle. onCreateViewBinding inflates the layout and keeps the binding, which initView then uses
 * to wire the close icon, set the title and load the image. setupWindow sizes and places the
 * window. Each resume sends a page-view tracking event with the title and order id.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.databinding.DialogPoundageDetailBinding
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils

class SODPoundageDetailDialog : BaseDialogFragment() {

    private var _binding: DialogPoundageDetailBinding? = null
    /**
     * Throws if read before onCreateViewBinding has run, so only use it from initView onward.
     */
    private val binding get() = _binding!!

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The view is never attached to the container here, whatever the caller asks for.
        return DialogPoundageDetailBinding.inflate(inflater, container, false).also {
            _binding = it
        }
    }

    /**
     * Lazy, so the arguments are read on first use; a missing bundle or key gives null.
     */
    private val title by lazy { arguments?.getString(TITLE_KEY) }
    private val orderId by lazy { arguments?.getString(ORDER_ID_KEY) }
    private val contentUrl by lazy { arguments?.getString(CONTENT_URL_KEY) }

    override fun setupWindow() {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Full width, a fixed height of 412 dp converted to pixels, pinned to the bottom edge.
            params.height = ScreenUtils.dpToPx(412)
            params.gravity = Gravity.BOTTOM
            // Assigning the params back to the window is what applies the changes.
            window.attributes = params
        }
    }

    override fun initView(view: View?) {
        binding.closeIcon.setClickListener {
            // Unlike dismiss, this does not throw if the state has already been saved.
            dismissAllowingStateLoss()
        }
        binding.dialogTitle.text = title
        // With no URL, the image view is left empty.
        contentUrl?.let { url ->
            val options = binding.imageContent.loadUrl(url)
            options.autoSize = true
            options.bindView()
        }
    }

    override fun onResume() {
        super.onResume()
        SensorTracker.track(
            "trade_seller_pageview",
            "1678",
            "",
            TrackMapFactory.newTrackMap(
                8,
                "block_content_title",
                title.orEmpty(),
                "order_id",
                orderId.orEmpty()
            )
        )
    }

    companion object {
        private const val TITLE_KEY = "title_key"
        private const val CONTENT_URL_KEY = "content_url_key"

        private const val ORDER_ID_KEY = "order_id_key"

        fun newInstance(
            title: String?,
            contentUrl: String?,
        ): SODPoundageDetailDialog {
            return SODPoundageDetailDialog().apply {
                arguments = bundleOf(
                    TITLE_KEY to title,
                    CONTENT_URL_KEY to contentUrl,
                    ORDER_ID_KEY to ""
                )
            }
        }
    }

}
