package com.torveria.duapp.modules.du_finance_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.router.ServiceLocator

import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_finance_common.databinding.LayoutFinanceBrowerBottomDialogBinding
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * @Description: 底部浏览器弹框
 *
 */
class FinanceBrowserBottomDialog : BaseDialogFragment() {
    private var title = ""
    private var url = ""
    private var dialogHeight = 0
    private lateinit var binding: LayoutFinanceBrowerBottomDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Missing arguments leave title and url empty and dialogHeight at 0, which later selects
        // the 72% height fallback.
        arguments?.let {
            title = it.getString("strTitle", "")
            url = it.getString("strUrl", "")
            dialogHeight = it.getInt("dialogHeight", DEFAULT_VALUE)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getThemeStyle(): Int {
        // Absent or false "slideStyle" picks the second theme, so only an explicit true selects
        // the slide style.
        return if (arguments?.getBoolean("slideStyle") == true) {
            2131820893
        } else {
            2131821109
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = LayoutFinanceBrowerBottomDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(view: View?) {
        binding.text.text = title
        binding.image.setClickListener {
           dismiss()
        }
        val instance = ServiceLocator.getWebService().newWebFragment(url)
        // commitAllowingStateLoss does not throw if state was already saved, but the web fragment
        // may be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.frameLayout, instance).commitAllowingStateLoss()
    }

    override fun setupWindow() {
        // Without a dialog window there is nothing to size.
        val window = dialog?.window ?: return
        val attributes = window.attributes
        // Non-positive heights fall back to 72% of the screen, e.g. 2000 px tall gives 1440 px.
        attributes.height = if (dialogHeight > 0) dialogHeight else (DimenUtils.heightPixels * 0.72f).toInt()
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
