/*
 * Shows an agreement prompt in a centered dialog. The AgreementModel read from the fragment
 * arguments supplies the text paragraphs and both button labels. The refuse and agree callbacks
 * are plain fields set by Factory.newInstance. initView rebuilds the paragraph list and wires each
 * button to dismiss and then invoke its callback, while setupWindow fixes the window size. Each
 * lifecycle override hands off to SpotBidErasingDialogWeaver, which calls back into the matching
 * callSuper method, so the base implementations still run.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentLazyProperty
import com.torveria.duapp.modules.du_mall_common.extension.addArguments
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSpotBidErasingDialogBinding
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.AgreementModel
import app.display.ScreenUtils

class SpotBidErasingDialog : BaseDialogFragment() {


    /**
     * Assigned in onCreateViewBinding; reading it before that throws
     * UninitializedPropertyAccessException, so initView depends on the binding having been
     * inflated first.
     */
    private lateinit var binding: LayoutSpotBidErasingDialogBinding

    /**
     * The key must match the one written by newInstance, or the model cannot be read back.
     */
    private val agreementModelDelegate =
        FragmentArgumentLazyProperty<AgreementModel>("agreementModel")
    /**
     * Nullable, and initView returns early when it is null.
     */
    private val model: AgreementModel? by agreementModelDelegate

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        binding = LayoutSpotBidErasingDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(view: View?) {
        binding.run {
            // Cleared before the null check, so a repeated initView never duplicates paragraphs
            // and a missing model leaves the list empty.
            llContent.removeAllViews()
            // On this early return the buttons keep their layout text and get no click listeners.
            val model = model ?: return
            val content = model.content
            // Null content adds no paragraphs; an item with null context still adds an empty
            // TextView that takes up its 12dp bottom padding.
            content?.forEach {
                llContent.addTextView(it.context ?: "", it.bold)
            }
            btRefuse.text = model.refuseButton
            // The dialog is dismissed before the callback runs; a null callback just closes it.
            btRefuse.setDefaultClickListener {
                dismiss()
                onRefuse?.invoke()
            }

            btSure.text = model.agreeButton
            btSure.setDefaultClickListener {
                dismiss()
                onAgree?.invoke()
            }
        }
    }

    override fun setupWindow() {
        dialog?.window?.let { window ->
            window.decorView.setPadding(ScreenUtils.dp2px(35f), 0, ScreenUtils.dp2px(35f), 0)
            val p: WindowManager.LayoutParams = window.attributes
            p.gravity = Gravity.CENTER
            p.width = WindowManager.LayoutParams.MATCH_PARENT
            // Truncated toward zero, e.g. a 2001px screen gives (2001 * 0.6).toInt() = 1200px.
            p.height = (ScreenUtils.screenHeight * 0.6).toInt()
            window.attributes = p
            window.decorView.clipToOutline = false
        }
    }

    // Lifecycle callbacks are timed through SpotBidErasingDialogWeaver
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is reached only through the weaver's call to callSuperOnCreate, so this
        // delegation must stay.
        SpotBidErasingDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns whatever super.onCreateView produced, passed back unchanged by the weaver.
        return SpotBidErasingDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        SpotBidErasingDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SpotBidErasingDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SpotBidErasingDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These internal bridges expose the super implementations, which the weaver cannot call from
     * outside the class.
     */
    internal fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    internal fun callSuperOnStart() {
        super.onStart()
    }

    internal fun callSuperOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    internal fun callSuperOnResume() {
        super.onResume()
    }

    internal fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Adds one paragraph per call: 13sp text, start-aligned, with 12dp below it; bold uses
     * fake-bold paint rather than a bold typeface. requireContext throws if the fragment is not
     * attached.
     */
    private fun LinearLayout.addTextView(content: String, bold: Boolean) {
        val textView = AppCompatTextView(requireContext())
        textView.text = content
        textView.textSize = 13f
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
        textView.gravity = Gravity.START
        textView.setPadding(0, 0, 0, ScreenUtils.dp2px(12))
        textView.paint.isFakeBoldText = bold
        addView(textView)
    }

    /**
     * Held only on this instance and not in the arguments, so they stay null unless set by
     * newInstance.
     */
    private var onRefuse: (() -> Unit)? = null
    private var onAgree: (() -> Unit)? = null

    companion object Factory {
        fun newInstance(
            acceptModel: AgreementModel,
            onRefuse: () -> Unit,
            onAgree: () -> Unit
        ): SpotBidErasingDialog {
            return SpotBidErasingDialog().also {
                // The model goes into the arguments under the key read by agreementModelDelegate;
                // the callbacks are assigned directly.
                it.addArguments("agreementModel" to acceptModel)
                it.onAgree = onAgree
                it.onRefuse = onRefuse
            }
        }
    }
}
