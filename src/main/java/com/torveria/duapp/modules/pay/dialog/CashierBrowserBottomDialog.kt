/*
 * Shows a web page in a full-width dialog pinned to the bottom of the screen, under a title and a
 * close button. The factories pack the title and URL into the arguments, with height 0.
 * onCreateView unpacks them before handing off to the base class, so initView and setupWindow read
 * the stored fields. initView loads the page as a child web fragment, and setupWindow sizes the
 * window.
 */
package com.torveria.duapp.modules.pay.dialog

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
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutCashierBrowerBottomDialogBinding
import com.torveria.duapp.modules.web.component.DuWebFragmentV3
import app.router.ServiceLocator
import app.display.ScreenUtils

class CashierBrowserBottomDialog : BaseDialogFragment() {
    private var binding: LayoutCashierBrowerBottomDialogBinding? = null
    private var title: String = ""
    private var url: String = ""
    private var height: Int = DEFAULT_HEIGHT

    override fun getThemeStyle()= R.style.SizeBottomDialog

    override fun initView(view: View?) {
        try {
            // Removes every 《 and 》 anywhere in the title, so "《Terms》" shows as "Terms".
            binding?.tvTitle?.text = title.replace("《", "").replace("》","")
        } catch (e: Throwable) {
            // A failure while setting the title is ignored
        }
        // The !! relies on onCreateViewBinding having stored the binding already; if it is still
        // null, this line throws.
        binding!!.imgClose.setClickListener {
            dismiss()
        }
        val webFragment: DuWebFragmentV3 = ServiceLocator.getWebService().getWebFragment(url)
        // replace swaps out any fragment already in the container instead of stacking a second
        // page on top of it.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, webFragment, "dialog_web")
            .commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.apply {
            title = getString(KEY_TITLE, "")
            url = getString(KEY_URL, "")
            // A missing height falls back to 0, which setupWindow reads as "no explicit height".
            height = getInt(KEY_HEIGHT, DEFAULT_HEIGHT)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding = LayoutCashierBrowerBottomDialogBinding.inflate(inflater, container, false).also {
        binding = it
    }

    object Factory {
        @JvmStatic
        fun newInstance(title: String, url: String) : CashierBrowserBottomDialog {
            return CashierBrowserBottomDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_URL to url,
                    KEY_HEIGHT to DEFAULT_HEIGHT
                )
            }
        }
    }

    override fun setupWindow() {
        dialog?.window?.let { dialogWindow ->
            dialogWindow.attributes.also {
                var w = height
                // On a 2000 px tall screen the height becomes 1600 px. If the activity is null,
                // setupWindow returns before it applies any attribute.
                if (w <= 0){
                    // Without an explicit height, take 80% of the screen height
                    w = (ScreenUtils.getScreenHeight(activity ?: return) * 0.8).toInt()
                }
                it.height = w
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.BOTTOM
                // The window only picks up the changes once the attributes are assigned back to
                // it.
                dialogWindow.attributes = it
            }
        }
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_URL = "key_url"
        private const val KEY_HEIGHT = "key_height"
        private const val DEFAULT_HEIGHT = 0

        /** The same dialog as [Factory.newInstance], for the callers that reach it through the class. */
        @JvmStatic
        fun newInstance(title: String, url: String): CashierBrowserBottomDialog = Factory.newInstance(title, url)
    }
}
