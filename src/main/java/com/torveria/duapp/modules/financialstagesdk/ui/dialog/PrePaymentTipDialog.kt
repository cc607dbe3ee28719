/*
 * Shows a prepayment tip as a bottom dialog with a title, a scrollable body and a confirm button.
 * Each lifecycle override calls a PrePaymentTipDialogWeaver extension function, which calls a
 * companion dispatch function, which calls a private wrapper around the base-class method.
 * dispatchOnCreate copies three optional strings from the arguments into fields.
 * onCreateViewBinding stores the binding, and onBindView uses the binding and those fields to fill
 * the views and wire dismissal. applyWindowLayout pins the window to the bottom at full width.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsDialogPrePaymentTipBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * 预付款提示弹窗，从底部弹出
 */
class PrePaymentTipDialog : FsBaseDialogFragment() {

    /**
     * Set only in onCreateViewBinding; onBindView reads it, so calling onBindView before a
     * successful binding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutFsDialogPrePaymentTipBinding
    /**
     * These three stay null when the dialog has no arguments or a key is absent, and onBindView
     * then leaves that view's layout text in place.
     */
    private var instruction:String? = null
    private var title:String? = null
    private var confirmText:String? = null

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun dispatchOnCreate(dialog: PrePaymentTipDialog, savedInstanceState: Bundle?) {
            dialog.superOnCreate(savedInstanceState)
            val arguments = dialog.arguments
            if (arguments != null) {
                dialog.instruction = arguments.getString("prepaymentInstruction")
                dialog.title = arguments.getString("prepaymentTitle")
                dialog.confirmText = arguments.getString("prepaymentConfirmBtn")
            }
        }

        @JvmStatic
        fun dispatchOnStart(dialog: PrePaymentTipDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun dispatchOnCreateView(
            dialog: PrePaymentTipDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun dispatchOnResume(dialog: PrePaymentTipDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun dispatchOnViewCreated(dialog: PrePaymentTipDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }

    override fun getThemeResId(): Int {
        return 2131820935
    }

    // 生命周期回调经由织入类转发，以统计各阶段耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        // with brings the weaver's extension functions into scope; the chain ends in
        // super.onCreate and the argument copy, so bypassing it would skip both.
        with(PrePaymentTipDialogWeaver) {
            this@PrePaymentTipDialog.FragmentMethodWeaver_onCreate(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return with(PrePaymentTipDialogWeaver) {
            this@PrePaymentTipDialog.FragmentMethodWeaver_onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onResume() {
        with(PrePaymentTipDialogWeaver) {
            this@PrePaymentTipDialog.FragmentMethodWeaver_onResume()
        }
    }

    override fun onStart() {
        with(PrePaymentTipDialogWeaver) {
            this@PrePaymentTipDialog.FragmentMethodWeaver_onStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(PrePaymentTipDialogWeaver) {
            this@PrePaymentTipDialog.FragmentMethodWeaver_onViewCreated(view, savedInstanceState)
        }
    }

    /**
     * A super call can only be made from inside the instance, so the companion functions go
     * through these wrappers.
     */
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

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // 逐个查找必需的子 View，缺失时抛出异常并带上资源名
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The attachToParent argument is ignored and the view is always inflated unattached.
        val view = inflater.inflate(2131493968, container, false)
        // missingId always holds the id about to be checked, so when a lookup fails it names the
        // first missing view; e.g. with imgClose and scrollContent found but tvAgree absent, the
        // message names tvAgree.
        var missingId = R.id.imgClose
        val imgClose = ViewBindings.findChildViewById<FsIconFontTextView>(view, R.id.imgClose)
        if (imgClose != null) {
            missingId = R.id.scrollContent
            if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollContent) != null) {
                missingId = R.id.tvAgree
                val tvAgree = ViewBindings.findChildViewById<TextView>(view, R.id.tvAgree)
                if (tvAgree != null) {
                    missingId = R.id.tvContent
                    val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
                    if (tvContent != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                        if (tvTitle != null) {
                            // The binding is stored in the field before being returned so
                            // onBindView can use it.
                            return LayoutFsDialogPrePaymentTipBinding.bind(view).also { binding = it }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindView(v: View?) {
        with(binding) {
            imgClose.setOnClickListener {
                // Close and agree both just dismiss; dismissAllowingStateLoss avoids the exception
                // plain dismiss raises after the state has been saved.
                dismissAllowingStateLoss()
            }
            tvAgree.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Only null is skipped, so an empty string argument still blanks the title; the same
            // holds for the content and button text below.
            if (null != title) {
                tvTitle.text = title
            }
            if (null != instruction) {
                tvContent.text = instruction
            }
            if(null != confirmText){
                tvAgree.text = confirmText
            }
        }
    }

    // 宽度铺满，固定高度并贴底显示
    override fun applyWindowLayout() {
        // The base layout is applied first so the values set here take precedence.
        super.applyWindowLayout()
        dialog?.window?.let { window ->
            val params = window.attributes
            // The height stays 470 dp whatever the amount of text.
            params.height = DimenUtils.dpToPx(470)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

}
