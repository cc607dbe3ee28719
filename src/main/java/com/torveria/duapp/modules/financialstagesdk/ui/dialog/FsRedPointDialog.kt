/*
 * Shows a dialog with one remote image. Tapping anywhere on its root view opens the stored link
 * through the SDK's page opener and closes the dialog. The "url" and "image" arguments are read in
 * handleOnCreate, so they must be set before the dialog is created. Each lifecycle override passes
 * through FsRedPointDialogBoostWeave, which times the step and then calls a companion handler.
 * That handler reaches the base class through a private superX wrapper. onCreateViewBinding fills
 * binding, which onBindView later reads.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsRedpointBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment

class FsRedPointDialog : FsBaseDialogFragment() {

    /**
     * Assigned only in onCreateViewBinding; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: DialogFsRedpointBinding

    /**
     * Both start as null and are filled by handleOnCreate; a missing key or a missing arguments
     * bundle leaves them null.
     */
    var jumpUrl: String? = null
    var imageUrl: String? = null

    override fun getThemeResId(): Int {
        return 2131820935
    }

    override fun onBindView(view: View?) {
        // TextUtils.isEmpty is true for both null and zero-length text, so the load starts only
        // for a non-empty imageUrl.
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.imgRedPoint.loadUrl(imageUrl!!).start()
        }

        // 点击后跳转到对应链接并关闭弹窗
        view?.setOnClickListener {
            // Without a page opener (initTask) or a jumpUrl, the tap only closes the dialog.
            jumpUrl?.let { url -> FinancialStageKit.config.initTask?.open(it.context, url) }
            // Inside let the parameter is named url, so `it` above is still the clicked view and
            // supplies the context for opening. dismiss runs after the open call on every tap.
            dismiss()
            // The click is reported to the analytics helper after the dialog has been dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The root is inflated unattached whatever attachToRoot says; passing container only lets
        // the inflater give the root matching layout params.
        val view = inflater.inflate(
            R.layout.dialog_fs_redpoint,
            container,
            false
        )
        // This lookup works only as a presence check: if imgRedPoint is absent, the exception
        // names its resource and bind below is never reached.
        val imgRedPoint = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imgRedPoint)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgRedPoint)
            )
        binding = DialogFsRedpointBinding.bind(view)
        return binding
    }

    override fun applyWindowLayout() {
        // The base layout is applied first and these three values are written after it. The window
        // ends up full width, as tall as its content, and centred.
        super.applyWindowLayout()
        dialog?.window?.run {
            // 设置窗体样式
            val attr = attributes.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
            // Assigning attributes back is what makes the window apply the edited params; changing
            // the object returned by the getter does not.
            attributes = attr
        }
    }

    // 生命周期方法经织入类转发，由其统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        FsRedPointDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FsRedPointDialogBoostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        FsRedPointDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsRedPointDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FsRedPointDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    // 供织入类调用父类的生命周期方法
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

    /**
     * Kotlin allows super calls only inside the class, so the weave object reaches the base
     * lifecycle through these handlers, which as companion members can call the private superX
     * wrappers.
     */
    companion object {
        @JvmStatic
        fun handleOnCreate(dialog: FsRedPointDialog, savedInstanceState: Bundle?) {
            // The base onCreate runs before the arguments are read, so jumpUrl and imageUrl are
            // set by the time onCreate returns.
            dialog.superOnCreate(savedInstanceState)
            dialog.jumpUrl = dialog.arguments?.getString("url")
            dialog.imageUrl = dialog.arguments?.getString("image")
        }

        @JvmStatic
        fun handleOnStart(dialog: FsRedPointDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun handleOnCreateView(
            dialog: FsRedPointDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun handleOnResume(dialog: FsRedPointDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun handleOnViewCreated(dialog: FsRedPointDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }
}
