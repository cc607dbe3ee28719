/*
 * Bottom dialog that shows a title and embeds a web page named in its arguments. initView wires
 * both buttons to dismiss and reads the model lazily. It then puts the web fragment into the
 * layout's frame, using the binding made earlier in onCreateViewBinding. Lifecycle overrides go
 * through SellerCommonWebViewDialog_boostWeave for timing.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSellerCommonWebviewDialogBinding
import app.display.ScreenUtils
import app.router.ServiceLocator

class SellerCommonWebViewDialog : MallBaseBottomDialog() {

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Content
    }


    override fun getMinHeight(): Int {
        return maxHeight
    }
    /**
     * Computed once when the instance is built, then truncated: a screen height of 2400 gives
     * 1800, and 2401 also gives 1800.
     */
    private val maxHeight: Int = (ScreenUtils.screenHeight * 0.75f).toInt()

    override fun getBackgroundDrawable(): Drawable? {
        // Null when the dialog is not attached to a context.
        return context?.let {
            ContextCompat.getDrawable(it, 2131230875)
        }
    }


    /**
     * Read on first access and then kept; null if there are no arguments, or if KEY_DATA is
     * missing or not this model type.
     */
    private val model by lazy {
        arguments?.get("KEY_DATA") as? SellerShipWebViewDialogModel
    }

    /**
     * binding is set by onCreateViewBinding, so this must run after it, or the non-null assertions
     * throw.
     */
    override fun initView(view: View?) {
        binding!!.icClose.setDefaultClickListener {
            dismiss()
        }
        binding!!.tvOk.setDefaultClickListener {
            dismiss()
        }
        model?.let {
            binding!!.tvDialogTitle.text = it.title
            // Without a model or an activity, no web fragment is added; a null h5Url is passed as
            // an empty string.
            activity?.let { _ ->
                val fragment = ServiceLocator.getWebService().getWebFragment(it.h5Url ?: "")
                // Replace removes any fragment already in the frame. commitAllowingStateLoss lets
                // the commit go through even after state is saved, though that change may then not
                // be restored.
                childFragmentManager.beginTransaction()
                    .replace(R.id.frameLayout, fragment, "SellerShipWebViewDialog")
                    .commitAllowingStateLoss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        SellerCommonWebViewDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SellerCommonWebViewDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        SellerCommonWebViewDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SellerCommonWebViewDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SellerCommonWebViewDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Private, so that only the companion bodies, which cannot use super themselves, reach the
     * parent onResume and onViewCreated.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val defaultCode = 0x00

        @JvmStatic
        fun onResumeBody(dialog: SellerCommonWebViewDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun onViewCreatedBody(dialog: SellerCommonWebViewDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }

    private var binding: LayoutSellerCommonWebviewDialogBinding? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = LayoutSellerCommonWebviewDialogBinding.inflate(inflater, container, attachToRoot)
        return binding
    }


}
