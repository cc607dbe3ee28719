/*
 * Shows a centered dialog that back and outside taps cannot dismiss. It asks the user to authorize
 * signing an agreement passed in its arguments, and its text holds a clickable link that opens an
 * agreements dialog. Lifecycle overrides hand off to FsYoungAuthDialogBoostWeave, which calls the
 * companion Impl functions, which reach the Fragment superclass through the private super*
 * helpers. onCreateViewBinding inflates the layout, checks every required child and stores the
 * binding, which onBindView then reads to set up the spans and the two click handlers. The
 * agreement read in onCreate is used only when the authorize button is pressed, and the dialog
 * dismisses itself before signing starts.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.os.SystemClock
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsYoungAuthBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.model.SignAgreement
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import app.span.SpannableTextBuilder

class FsYoungAuthDialog : FsBaseDialogFragment() {
    /**
     * Set only by onCreateViewBinding; onBindView dereferences it with !!, so the binding must
     * exist before views are bound.
     */
    @JvmField
    var binding: DialogFsYoungAuthBinding? = null
    /**
     * Read from the EXTRA_SIGN_AGREEMENT argument in onCreateImpl; stays null when there are no
     * arguments or no such entry.
     */
    @JvmField
    var agreement: SignAgreement? = null

    // Lifecycle callbacks are routed through FsYoungAuthDialogBoostWeave, which times them
    // and then calls back into these helpers.
    companion object {
        @JvmStatic
        fun onCreateImpl(dialog: FsYoungAuthDialog, bundle: Bundle?) {
            dialog.superOnCreate(bundle)
            // A missing agreement is not rejected here; the authorize button then passes empty
            // strings for both of its fields.
            dialog.agreement = dialog.arguments?.getParcelable<SignAgreement>("EXTRA_SIGN_AGREEMENT")
        }

        @JvmStatic
        fun onStartImpl(dialog: FsYoungAuthDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun onCreateViewImpl(
            dialog: FsYoungAuthDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            bundle: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, bundle)
        }

        @JvmStatic
        fun onResumeImpl(dialog: FsYoungAuthDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun onViewCreatedImpl(dialog: FsYoungAuthDialog, view: View, bundle: Bundle?) {
            dialog.superOnViewCreated(view, bundle)
        }
    }

    override fun getThemeResId(): Int {
        return 2131820935
    }

    override fun onBindView(view: View?) {
        // Neither back nor an outside tap closes the dialog, so it leaves through the authorize
        // button, which dismisses it, or the close icon, which finishes the activity.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val tvContent3 = binding!!.tvContent3
        // The text is built from two segments: a colored plain part and a colored part that is
        // also clickable.
        val contentBuilder = SpannableTextBuilder(tvContent3, true)
        contentBuilder.append(
                ResourceStrings.getString(2131755520),
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvContent3.context,
                        2131100336
                    )
                )
            )
        contentBuilder.append(
                ResourceStrings.getString(2131755521),
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        tvContent3.context,
                        2131100287
                    )
                ),
                object : ClickableSpan() {
                    // The empty body drops ClickableSpan's default link color and underline, so
                    // the segment keeps the color from its ForegroundColorSpan.
                    override fun updateDrawState(ds: TextPaint) {}

                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        // Does nothing when the fragment has no activity; otherwise shows the
                        // agreements dialog for AgreementType.TYPE_QUERY_STUDENT on the activity's
                        // fragment manager.
                        activity?.let {
                            FenQiAgreementsDialog.Factory.newInstance(
                                AgreementType.TYPE_QUERY_STUDENT.type
                            ).show(it.supportFragmentManager, null)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }
                }
            )
        contentBuilder.apply()
        // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan, so the
        // link would not respond.
        tvContent3.movementMethod = LinkMovementMethod.getInstance()

        binding!!.btnAuth.setOnClickListener(object : View.OnClickListener {
            // Time of the last accepted click, held by this listener instance; 0 until a click is
            // accepted.
            var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // Clicks within 500 ms of the last accepted one are tracked but ignored; e.g.
                // accepted at 10,000 ms, a tap at 10,300 ms gives 300 < 500 and returns, while one
                // at 10,600 ms gives 600 and proceeds.
                if(SystemClock.elapsedRealtime() - lastClickTime < 500){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The dialog is dismissed before signing starts, and signAgreement runs only if
                // activity is still non-null after that.
                dismiss()
                activity?.let {
                    // A missing agreement or field is sent as an empty string; the outcome goes to
                    // YoungAuthCallback, which gets the activity and this dialog.
                    FinancialStageFacade.instance
                        .signAgreement(
                            agreement?.agreementGroup ?: "",
                            agreement?.av ?: "",
                            YoungAuthCallback(it, this@FsYoungAuthDialog)
                        )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        binding!!.imgClose.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                activity?.let {
                    // The close icon finishes the whole host activity rather than only this
                    // dialog; ActivityAop.onPreFinish is called first with a fixed tag and the
                    // method name.
                    ActivityAop.onPreFinish(
                        it,
                        "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAuthDialog\$initView\$\$inlined\$click\$1",
                        "onClick"
                    )
                    it.finish()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated without attaching to the container; the attachToParent argument is not used.
        val view = inflater.inflate(2131493239, container, false)
        // id always holds the view id checked most recently, so when a lookup fails the exception
        // below names that missing view.
        var id = R.id.btnAuth
        val btnAuth = ViewBindings.findChildViewById<TextView>(view, R.id.btnAuth)
        if (btnAuth != null) {
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                id = R.id.divider2
                val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2)
                if (divider2 != null) {
                    id = R.id.imgClose
                    val imgClose = ViewBindings.findChildViewById<ImageView>(view, R.id.imgClose)
                    if (imgClose != null) {
                        id = R.id.tvContent1
                        val tvContent1 = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent1)
                        if (tvContent1 != null) {
                            id = R.id.tvContent2
                            val tvContent2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent2)
                            if (tvContent2 != null) {
                                id = R.id.tvContent3
                                val tvContent3 = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent3)
                                if (tvContent3 != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                    if (tvTitle != null) {
                                        // Reached only when all eight required children exist; the
                                        // binding is stored in the field before it is returned.
                                        binding = DialogFsYoungAuthBinding.bind(view)
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if divider2 is absent, id is R.id.divider2 and the message carries its full
        // resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Skipped when there is no dialog or window yet.
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams.run {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Leaves 80 dp of horizontal space, split evenly by the centered gravity; e.g. if
                // widthPixels is 1080 and dpToPx(80) gives 240, the dialog is 840 px wide.
                width = DimenUtils.widthPixels - DimenUtils.dpToPx(80)
                gravity = Gravity.CENTER
            }
            // The changed attributes are assigned back so the window applies the new size and
            // gravity.
            attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override delegates entirely, so the Fragment super call happens only if
        // the weave helper calls the matching companion Impl.
        FsYoungAuthDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FsYoungAuthDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        FsYoungAuthDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsYoungAuthDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FsYoungAuthDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These private helpers are the only path from the companion functions to the Fragment super
     * implementations.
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
}
