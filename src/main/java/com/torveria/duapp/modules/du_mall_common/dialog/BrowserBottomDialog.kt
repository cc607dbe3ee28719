/*
 * Shows a dialog pinned to the bottom of the screen that displays a title and loads a URL in an
 * embedded web view. DialogLauncher packs the title and URL into the fragment arguments.
 * onCreateView copies them into fields before handing off to the base class. initView then builds
 * a web controller, loads the URL and puts the controller's view into the frame layout. The pause,
 * resume and destroy callbacks are forwarded to that controller.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutBrowerBottomDialogBinding
import ui.holder.SecondaryTaskHolder
import webfactory.WebControllerFactory

/**
 * 底部弹出页面
 */
class BrowserBottomDialog : BaseDialogFragment() {

    private lateinit var binding: LayoutBrowerBottomDialogBinding
    private var title = ""
    private var url = ""
    /**
     * Stays null until initView runs with an attached activity, so the lifecycle overrides use
     * safe calls and do nothing before then.
     */
    private var webController: AbstractWebViewController? = null


    override fun initView(view: View?) {
        binding.tvTitle.text = title
        binding.icClose.setClickListener {
            dismiss()
        }
        // With no activity, no controller is created and the frame stays empty.
        activity?.let {
            // 加载web
            val webController: AbstractWebViewController = WebControllerFactory.create(it)
            SecondaryTaskHolder.secondaryTask?.logMessage("WebViewBuilder", "buildFromNew()")
            webController.attachActivity(it)
            webController.lazyOnPreRender2()
            // Kept in the field so onPause, onResume and onDestroy act on this same controller.
            this.webController = webController
            webController.loadUrl(url)
            this.webController?.getView()?.let {
                binding.frameLayout.addView(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webController?.destroy()
    }

    override fun onPause() {
        super.onPause()
        webController?.pause()
    }

    override fun onResume() {
        super.onResume()
        webController?.resume()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // binding is lateinit, so reading it in initView before this assignment throws.
        binding = LayoutBrowerBottomDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getThemeStyle(): Int {
        return 2131821109
    }

    override fun setupWindow() {
        // Leaves the window unchanged when the dialog has no window.
        val window = dialog?.window ?: return
        val lp = window.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Together with MATCH_PARENT width and WRAP_CONTENT height, this anchors the sheet
        // full-width at the bottom edge.
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 接收传入参数
        arguments?.let {
            // Missing keys fall back to empty strings, so an absent URL is still passed to
            // loadUrl.
            title = it.getString("strTitle", "")
            url = it.getString("strUrl", "")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    object DialogLauncher {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String, url: String) {
            // These keys must match the ones read in onCreateView.
            val arguments = bundleOf(
                "strTitle" to title,
                "strUrl" to url
            )
            val dialog = BrowserBottomDialog()
            dialog.arguments = arguments
            dialog.show(fragmentManager, null)
        }
    }
}
