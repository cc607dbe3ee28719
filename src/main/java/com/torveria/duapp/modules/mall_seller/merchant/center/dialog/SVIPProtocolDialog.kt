/*
 * A non-cancelable dialog fills its title, body and two button labels from an optional
 * MerchantPostageToastDto fragment argument. When the model names a link phrase, that phrase in
 * the body becomes a tappable link that opens model.linkUrl in a browser. Button clicks call the
 * caller-set onJump and onCancel callbacks. onCreateViewBinding inflates the layout, checks its
 * required child views and stores the binding, and initView reads that binding, so it must run
 * afterwards. Each lifecycle override hands off to SVIPProtocolDialogBoostWeave, which times the
 * matching callOn* method that reaches the superclass.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.mall_seller.databinding.DialogSvipProtocolBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantPostageToastDto
import app.display.ScreenUtils
import app.router.RouterHelper

class SVIPProtocolDialog : BaseDialogFragment() {

    /**
     * Read from the fragment arguments under the key "model", defaulting to null; when it is null,
     * initView leaves the laid-out texts alone and only wires the buttons.
     */
    private val model: MerchantPostageToastDto? by FragmentArgumentProperty("model", null)
    /**
     * Assigned only in onCreateViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSvipProtocolBinding
    /**
     * Set by the caller and invoked from the btSure click listener; a null value skips the call.
     */
    var onJump: (() -> Unit)? = null
    /**
     * Set by the caller and invoked from the btRefuse click listener; a null value skips the call.
     */
    var onCancel: (() -> Unit)? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The attachToRoot argument is ignored and false is always passed, so the caller adds the
        // view; the root must be a ConstraintLayout or the cast below throws ClassCastException.
        val view = inflater.inflate(2131493330, container, false)
        // Look up each required child view; the id of the first missing one is reported.
        var missingId = R.id.btRefuse
        val btRefuse = ViewBindings.findChildViewById<TextView>(view, R.id.btRefuse)
        if (btRefuse != null) {
            missingId = R.id.btSure
            val btSure = ViewBindings.findChildViewById<TextView>(view, R.id.btSure)
            if (btSure != null) {
                missingId = R.id.guideLine
                // guideLine and scrollView are only checked for presence; the binding constructor
                // does not take them.
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideLine) != null) {
                    missingId = R.id.scrollView
                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView) != null) {
                        missingId = R.id.tvContent
                        val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
                        if (tvContent != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // Stored in binding before returning, so initView can reach the
                                // four child views without further lookups.
                                return DialogSvipProtocolBinding(
                                    view as ConstraintLayout,
                                    btRefuse,
                                    btSure,
                                    tvContent,
                                    tvTitle
                                ).also {
                                    binding = it
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, so missingId holds that view's id and
        // getResourceName turns it into its "package:type/name" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View?) {
        // Back presses and outside touches no longer close the dialog, which leaves the two
        // buttons as the user's only ways to act on it.
        isCancelable = false
        // A local copy reads the delegated property once and lets the null check smart-cast it.
        val model = model
        if (model != null) {
            binding.tvTitle.text = model.title
            val linkUrlDesc = model.linkUrlDesc
            // The link is built only for a non-empty phrase; a null or empty linkUrlDesc shows
            // content as plain text.
            if (!linkUrlDesc.isNullOrEmpty()) {
                // startIndex is the first occurrence of the phrase in content, for example content
                // "Read the terms now" with linkUrlDesc "terms" gives startIndex 9 and length 5; a
                // null content gives startIndex 0. The click handler ignores its arguments and
                // opens model.linkUrl with the fragment's context.
                TextHyperlinkHelper.render(
                    binding.tvContent,
                    model.content,
                    listOf(
                        TextHyperlinkModel(
                            startIndex = model.content?.indexOf(linkUrlDesc) ?: 0,
                            length = linkUrlDesc.length
                        )
                    ),
                    false,
                    { _: TextHyperlinkModel?, _: String? ->
                        RouterHelper.openBrowser(context, model.linkUrl)
                    },
                    0
                )
            } else {
                binding.tvContent.text = model.content
            }
            binding.btRefuse.text = model.cancelButtonDesc
            binding.btSure.text = model.jumpButtonDesc
        }
        // Both listeners are attached even when model is null, so the callbacks still fire over
        // the default texts.
        binding.btSure.setDefaultClickListener {
            onJump?.invoke()
        }
        binding.btRefuse.setDefaultClickListener {
            onCancel?.invoke()
        }
    }

    override fun setupWindow() {
        // The 35dp left and right padding, together with the match-parent width below, leaves a
        // 35dp margin on each side of the content.
        dialog?.window?.decorView?.setPadding(
            ScreenUtils.dpToPx(35f),
            0,
            ScreenUtils.dpToPx(35f),
            0
        )
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = -1
            // For example, a screen height of 2400 px gives a 1440 px window, with the fraction
            // truncated by toInt.
            height = (ScreenUtils.screenHeight * 0.6).toInt()
            // Assigning the attributes back is what makes the window apply the changed gravity,
            // width and height.
            dialog?.window?.attributes = this
        }
        dialog?.window?.decorView?.clipToOutline = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates so that super.onCreate runs inside the timing wrapper, through callOnCreate.
        SVIPProtocolDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SVIPProtocolDialogBoostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        SVIPProtocolDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SVIPProtocolDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SVIPProtocolDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    // Direct calls into the superclass lifecycle methods, used by the timing wrapper.
    fun callOnCreate(bundle: Bundle?) {
        // Must call super rather than onCreate itself; the override would hand off to the wrapper
        // again and recurse without end.
        super.onCreate(bundle)
    }

    fun callOnStart() {
        super.onStart()
    }

    fun callOnCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, container, bundle)
    }

    fun callOnResume() {
        super.onResume()
    }

    fun callOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    companion object
}
