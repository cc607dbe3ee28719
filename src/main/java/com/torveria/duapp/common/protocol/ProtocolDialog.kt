/*
 * Shows a bottom-anchored, agreement-style dialog whose body text is built from a ProtocolsModel
 * and whose two buttons report their label text to optional callbacks. ProtocolLauncher puts the
 * model and flags into the arguments bundle and stores the callbacks directly on the new instance
 * before showing it. The base class calls onCreateViewBinding, which stores the binding that
 * initView and onResume later read, so the view has to be created before either of them runs.
 * initView then reads the arguments, wires the buttons and adds header, link and footer text to
 * tvContent in that order.
 */
package com.torveria.duapp.common.protocol

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.dialog.databinding.CommonDialogProtocolBinding
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.widget.font.MultiTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.model.protocol.ProtocolsModel
import app.debug.HostManager
import app.display.ScreenUtils as DensityUtils

class ProtocolDialog : BaseDialogFragment() {

    /**
     * Each callback receives the text of the button or title it belongs to, or an empty string
     * when that text is null.
     */
    private var sureCallback: ((String) -> Unit)? = null
    private var refuseCallback: ((String) -> Unit)? = null
    private var titleCallback: ((String) -> Unit)? = null

    private lateinit var binding: CommonDialogProtocolBinding
    private var protocolsModel: ProtocolsModel? = null
    private var addPreUrl: Boolean = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(2131493119, container, false)
        // id of the first required view that could not be found
        var missingId = R.id.btRefuse
        val btRefuse = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.btRefuse)
        if (btRefuse != null) {
            missingId = R.id.btSure
            val btSure = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.btSure)
            if (btSure != null) {
                missingId = R.id.line
                val line = ViewBindings.findChildViewById<View>(view, R.id.line)
                if (line != null) {
                    missingId = R.id.scrollView
                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView) != null) {
                        missingId = R.id.tvContent
                        val tvContent = ViewBindings.findChildViewById<MultiTextView>(view, R.id.tvContent)
                        if (tvContent != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The root is cast to LinearLayout, so the inflated layout must
                                // have one at its root.
                                return CommonDialogProtocolBinding(
                                    view as LinearLayout, btRefuse, btSure, line, tvContent, tvTitle
                                ).also {
                                    binding = it
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupWindow() {
        // No window exists when there is no dialog, so setup is skipped.
        val window = dialog?.window ?: return
        window.attributes = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = DensityUtils.dp2px(500)
        }
        window.decorView.clipToOutline = false
    }

    override fun initView(view: View) {
        protocolsModel = arguments?.getParcelable("protocolsModel")
        addPreUrl = arguments?.getBoolean("isAddPreUrl") ?: true
        // If there are no arguments this defaults to true, which makes the dialog non-cancellable.
        // The launcher passes false unless told otherwise.
        if (arguments?.getBoolean("isUnCancellation") ?: true) {
            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener(BackKeyListener())
            }
        }
        // Each button hands its current label to its callback first and only then dismisses the
        // dialog.
        binding.btRefuse.setClickListener {
            refuseCallback?.invoke(binding.btRefuse.text?.toString() ?: "")
            dismiss()
        }
        binding.btSure.setClickListener {
            sureCallback?.invoke(binding.btSure.text?.toString() ?: "")
            dismiss()
        }
        // The text is cleared before anything is added, so later calls to appendColoredText only
        // add to what this method builds.
        binding.tvContent.text = ""
        protocolsModel?.let { model ->
            model.protocolHeader?.takeIf { it.isNotEmpty() }?.let { header ->
                val processedHeader = header.replace("\n\n", "\n")
                    .replace("\n", "\n\n")
                binding.tvContent.appendColoredText(
                    Color.parseColor("#14151a"),
                    null,
                    processedHeader + "\n\n"
                )
            }

            model.subProtocolList?.forEachIndexed { _, protocol ->
                if (protocol.protocolTitle.isNullOrEmpty() ||
                    protocol.protocolUrl.isNullOrEmpty() && protocol.fullProtocolUrl.isNullOrEmpty()
                ) return@forEachIndexed

                val processedTitle = protocol.protocolTitle?.replace("\n\n", "\n")
                    ?.replace("\n", "\n\n")
                // A non-empty fullProtocolUrl is used as it is. Otherwise, with addPreUrl true,
                // the protocolUrl "a/b" becomes HostManager.getH5Url() + "a/b".
                val url = if (!protocol.fullProtocolUrl.isNullOrEmpty()) {
                    protocol.fullProtocolUrl
                } else {
                    if(addPreUrl) HostManager.getH5Url() + protocol.protocolUrl else protocol.protocolUrl
                }

                // Each title is added as a clickable span in the link color. Its
                // ProtocolLinkClickListener gets this dialog and the resolved url.
                binding.tvContent.appendColoredText(
                    Color.parseColor("#16A5AF"),
                    ProtocolLinkClickListener(this, url),
                    processedTitle
                )
                binding.tvContent.append("\n\n")
            }

            // The footer gets the same line-break handling and color as the header and is placed
            // after all the links.
            model.protocolFoot?.takeIf { it.isNotEmpty() }?.let { foot ->
                val processedFoot = foot.replace("\n\n", "\n")
                    .replace("\n", "\n\n")
                binding.tvContent.appendColoredText(
                    Color.parseColor("#14151a"),
                    null,
                    processedFoot + "\n\n"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one, so titleCallback can receive the
        // title more than once.
        titleCallback?.invoke(binding.tvTitle.text?.toString() ?: "")
    }


    object ProtocolLauncher {
        fun show(
            manager: FragmentManager,
            protocolsModel: ProtocolsModel?,
            unCancellation: Boolean = false,
            sureCallback: ((String) -> Unit)?,
            refuseCallback: ((String) -> Unit)?,
            titleCallback: ((String) -> Unit)?
        ) {
            ProtocolDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("protocolsModel", protocolsModel)
                    // The launcher always sets isAddPreUrl to true, so relative protocol URLs
                    // opened through it always get the host prefix.
                    putBoolean("isAddPreUrl", true)
                    putBoolean("isUnCancellation", unCancellation)
                }
                // The callbacks are stored on the instance, not in the arguments bundle.
                this.sureCallback = sureCallback
                this.refuseCallback = refuseCallback
                this.titleCallback = titleCallback
            }.show(manager, "protocol")
        }
    }
}
