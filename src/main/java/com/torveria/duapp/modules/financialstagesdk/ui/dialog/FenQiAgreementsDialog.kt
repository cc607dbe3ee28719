/*
 * Shows the loan agreements in a bottom-anchored dialog. A caller builds it through
 * Factory.newInstance, which packs the loan terms into the arguments Bundle, and onCreateBody
 * copies them back into the fields. Each lifecycle override hands off to
 * FenQiAgreementsDialog_boostWeave, which times the matching *Body method, and that method calls
 * the base implementation. onBindView sets up the list and the buttons, then asks AgreementFacade
 * for the agreements, and AgreementsCallback copies the result into the adapter. One height rule
 * sizes both the window and the adapter: dialogHeight, or 80% of the screen height when
 * dialogHeight is zero or less.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import app.applystatus.AgreementFacade
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsDialogFenQiAgreementsBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AgreementsAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import app.display.ScreenUtils
import app.resource.ResourceStrings

class FenQiAgreementsDialog : FsBaseDialogFragment() {
    lateinit var binding: LayoutFsDialogFenQiAgreementsBinding
    lateinit var agreementsAdapter: AgreementsAdapter
    /**
     * Filled from the arguments in onCreateBody. Bundle.getInt returns 0 for an absent key, so
     * after that point this holds 0 rather than null.
     */
    var agreementType: Int? = null
    var loanTerm: Int? = null
    var loanPrincipal: Int? = null
    var yearRate: String? = null
    var feeRate: String? = null
    var orderNo: String? = null
    var bankCardNo: String? = null
    var fundChannelCode: String? = null
    /**
     * Zero or negative means 80% of the screen height, for both the window and the adapter; for
     * example, a 2400 px screen gives (2400 * 0.8).toInt() = 1920.
     */
    var dialogHeight: Int = 0
    /**
     * newInstance has no overlay parameter and always stores true, so a dialog built by Factory
     * carries true into the adapter.
     */
    var overlay: Boolean = false
    /**
     * Set by the opener and invoked when Agree is tapped, before dismiss. It is not stored in the
     * arguments, so a fragment rebuilt by the system starts with it null.
     */
    var callback: (() -> Unit)? = null

    object Factory {
        /**
         * agreementType must be non-null, because the !! throws NullPointerException otherwise. A
         * null loanTerm or loanPrincipal is stored as DEFAULT_VALUE (0), and null strings are
         * stored as null. Every key written here must match the key onCreateBody reads, including
         * key_dialog_height.
         */
        @JvmStatic
        fun newInstance(
            agreementType: Int?,
            loanTerm: Int? = DEFAULT_VALUE,
            loanPrincipal: Int? = DEFAULT_VALUE,
            yearRate: String? = null,
            feeRate: String? = null,
            orderNo: String? = null,
            fundChannelCode: String? = null,
            dialogHeight: Int = DEFAULT_VALUE,
            bankCardNo: String? = null
        ): FenQiAgreementsDialog {
            val dialog = FenQiAgreementsDialog()
            dialog.arguments = Bundle().apply {
                putInt("agreementType", agreementType!!)
                putInt("loanTerm", loanTerm ?: DEFAULT_VALUE)
                putInt("loanPrincipal", loanPrincipal ?: DEFAULT_VALUE)
                putString("yearRate", yearRate)
                putString("feeRate", feeRate)
                putString("orderNo", orderNo)
                putString("fundChannelCode", fundChannelCode)
                putInt("key_dialog_height", dialogHeight)
                putBoolean("overlay", true)
                putString("bankCardNo", bankCardNo)
            }
            return dialog
        }
    }

    override fun getThemeResId(): Int {
        return R.style.Fs_DialogCommon
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // With no dialog or window there is nothing to size, so the method returns without
        // changes.
        val window = dialog?.window ?: return
        window.attributes.let {
            val height = dialogHeight
            it.height = if (height <= 0) {
                (ScreenUtils.getScreenHeight(activity) * 0.8).toInt()
            } else {
                height
            }
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.BOTTOM
            // Assigning attributes back hands the edited height, width and bottom gravity to the
            // window, and editing the object alone does not apply them.
            window.attributes = it
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_fs_dialog_fen_qi_agreements, container, false)
        // missingId always holds the ID about to be checked, so the exception names the first
        // absent view. The checks run in the order imgClose, recyclerView, tvAgree, tv_title.
        var missingId = R.id.imgClose
        val imgClose = ViewBindings.findChildViewById<FsIconFontTextView>(view, R.id.imgClose)
        if (imgClose != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.tvAgree
                val tvAgree = ViewBindings.findChildViewById<TextView>(view, R.id.tvAgree)
                if (tvAgree != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                    if (tvTitle != null) {
                        // binding is assigned only here, and onBindView dereferences it, so this
                        // must have run before any binding is used.
                        binding = LayoutFsDialogFenQiAgreementsBinding.bind(view)
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // 供织入代码调用，执行原有的生命周期逻辑
    fun onCreateBody(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, the fields keep their declared defaults: null values, dialogHeight
        // 0 and overlay false.
        arguments?.let {
            agreementType = it.getInt("agreementType")
            loanTerm = it.getInt("loanTerm")
            loanPrincipal = it.getInt("loanPrincipal")
            yearRate = it.getString("yearRate")
            feeRate = it.getString("feeRate")
            orderNo = it.getString("orderNo")
            bankCardNo = it.getString("bankCardNo")
            fundChannelCode = it.getString("fundChannelCode")
            dialogHeight = it.getInt("key_dialog_height")
            overlay = it.getBoolean("overlay")
        }
    }

    /**
     * These *Body methods only call the base implementation. The overrides below reach them
     * through FenQiAgreementsDialog_boostWeave, so each call can be timed.
     */
    fun onStartBody() {
        super.onStart()
    }

    fun onCreateViewBody(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun onResumeBody() {
        super.onResume()
    }

    fun onViewCreatedBody(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The override does no work itself. Without the weave call, neither super.onCreate nor the
     * argument reading in onCreateBody would run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FenQiAgreementsDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FenQiAgreementsDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        FenQiAgreementsDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FenQiAgreementsDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FenQiAgreementsDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    override fun onBindView(view: View?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        val height = dialogHeight
        // The adapter gets the same height rule as applyWindowLayout. It must be built before the
        // request below, because AgreementsCallback writes into agreementsAdapter.
        agreementsAdapter = AgreementsAdapter(
                agreementType,
                loanTerm,
                loanPrincipal,
                yearRate,
                feeRate,
                orderNo,
                if (height <= 0) {
                    (ScreenUtils.getScreenHeight(activity) * 0.8).toInt()
                } else {
                    height
                },
                overlay,
                childFragmentManager
        )
        binding.recyclerView.adapter = agreementsAdapter
        binding.imgClose.setOnClickListener(ApplyResultClickListener(this, 1))
        // Agree hands the consent to the opener (callback ticks its checkbox), then closes.
        binding.tvAgree.setOnClickListener {
            callback?.invoke()
            dismiss()
        }
        //附加信息类协议使用单独的标题
        if (agreementType == AgreementType.TYPE_ADDITION_INFO.type) {
            binding.tvTitle.text = ResourceStrings.getString(R.string.fs_authorization_statement)
        }

        // The request is sent only while an activity is attached, and that activity is handed to
        // the callback. orderNo goes to the adapter but not to this request.
        activity?.let {
            AgreementFacade.getAgreements(
                    scene = agreementType,
                    loanTerm = loanTerm,
                    loanPrincipal = loanPrincipal,
                    yearRate = yearRate,
                    feeRate = feeRate,
                    fundChannelCode = fundChannelCode,
                    bankCardNo = bankCardNo,
                    callback = AgreementsCallback(it, this)
            )
        }
    }

    /**
     * Holds the dialog and writes into its lateinit adapter, so it depends on onBindView having
     * created that adapter first.
     */
    class AgreementsCallback(activity: FragmentActivity, private val dialog: FenQiAgreementsDialog) : DialogLoadingCallback<List<AgreementInfo>>(activity, false) {
        override fun onSuccess(data: List<AgreementInfo>?) {
            val agreements = data
            // Null data leaves the shown list unchanged. Otherwise the contents are replaced in
            // full and the whole list is redrawn.
            agreements?.run {
                dialog.agreementsAdapter.agreements.clear()
                dialog.agreementsAdapter.agreements.addAll(this)
                dialog.agreementsAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Zero also stands for "not set". For dialogHeight, it selects the 80% screen-height
         * fallback.
         */
        const val DEFAULT_VALUE = 0
    }
}
