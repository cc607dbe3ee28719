/*
 * Shows a bottom-sheet dialog where the user picks the debit or credit card type for a bank, then
 * agrees to that type's agreements before binding. The arguments Bundle built by newInstance is
 * unpacked by readArguments during onCreate. initView builds the two card-type rows, and each
 * selection change reruns setComplianceUI, which switches the agreement views and the enabled
 * state of tvAgree. bindCard reads the checked row and passes the stored arguments to a
 * QuickBindNavigator. Each lifecycle override hands control to the weave object, which calls back
 * into the matching public callSuper helper.
 */
package com.torveria.duapp.modules.pay.dialog

import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.adapter.QuickBindSelectCardTypeAdapter
import com.torveria.duapp.modules.pay.databinding.LayoutDialogQuickBindChoseBankTypeBinding
import com.torveria.duapp.modules.pay.model.QuickBindSelectCardTypeModel
import com.torveria.duapp.modules.pay.util.QuickBindNavigator

/**
 * Everything shared between methods lives in fields, so readArguments and initView must both run
 * before setComplianceUI or bindCard.
 */
class QuickBindChoseBankTypeDialog : BaseDialogFragment() {

    companion object {
        /**
         * Each argument is stored under the key that readArguments reads back, and null values
         * stay null. Example: omitting source and behaviorId leaves both fields null after
         * onCreate.
         */
        @JvmStatic
        fun newInstance(
            bankCardInfo: BankCardInfo?,
            orderNum: String?,
            source: String? = null,
            secondSource: String? = null,
            agreementType: String?,
            behaviorId: String? = null,
        ): QuickBindChoseBankTypeDialog {
            val bindCardDialog = QuickBindChoseBankTypeDialog()
            val bundle = Bundle()
            bundle.putParcelable("bankInfo", bankCardInfo)
            bundle.putString("orderNum", orderNum)
            bundle.putString("source", source)
            bundle.putString("secondSource", secondSource)
            bundle.putString("agreementType", agreementType)
            bundle.putString("behaviorId", behaviorId)
            bindCardDialog.arguments = bundle
            return bindCardDialog
        }
    }

    private lateinit var binding: LayoutDialogQuickBindChoseBankTypeBinding
    private lateinit var cardTypeAdapter: QuickBindSelectCardTypeAdapter
    private var bankInfo: BankCardInfo? = null
    /**
     * Index 0 is the debit row with type "1" and index 1 is the credit row with type "2". Adapter
     * positions follow the same order, so the click handler can use the position as a list index.
     * The list stays null until initView runs.
     */
    private var cardTypeModels: MutableList<QuickBindSelectCardTypeModel>? = null
    private var orderNum: String? = null
    private var source: String? = null
    private var secondSource: String? = null
    private var agreementType: String? = null
    private var behaviorId: String? = null
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Lazy, so the first access captures source, secondSource, orderNum and activityLauncher. That
     * access, made in bindCard, must come after readArguments and initView, or it copies nulls and
     * hits an uninitialized launcher.
     */
    private val bindCardHelper by lazy {
        QuickBindNavigator(
            source = source,
            sceneId = secondSource,
            orderNo = orderNum,
            resultLauncher = activityLauncher
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The binding is kept in a field because initView and setComplianceUI reach every view
        // through it.
        binding =
            LayoutDialogQuickBindChoseBankTypeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getThemeStyle(): Int {
        return R.style.SizeBottomDialog
    }

    // Lifecycle callbacks are routed through the weaver, which records their timing.
    override fun onCreate(savedInstanceState: Bundle?) {
        // This override does not call super itself; readArguments makes that call when the weave
        // object invokes it.
        QuickBindChoseBankTypeDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return QuickBindChoseBankTypeDialogBoostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        QuickBindChoseBankTypeDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        QuickBindChoseBankTypeDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        QuickBindChoseBankTypeDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Calls super.onCreate first, then copies each argument into its field. With no arguments at
     * all, every field is left null.
     */
    fun readArguments(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankInfo = arguments?.getParcelable("bankInfo")
        orderNum = arguments?.getString("orderNum")
        source = arguments?.getString("source")
        secondSource = arguments?.getString("secondSource")
        agreementType = arguments?.getString("agreementType")
        behaviorId = arguments?.getString("behaviorId")
    }

    /**
     * These public wrappers let the weave object reach the Fragment base implementations, which it
     * cannot call directly from outside the class.
     */
    fun callSuperOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun callSuperOnResume() {
        super.onResume()
    }

    fun callSuperOnStart() {
        super.onStart()
    }

    fun callSuperOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Height is 80% of the screen, truncated. Example: a 2000 px screen gives 1600. Without an
     * activity, the return leaves the window attributes as the base class set them.
     */
    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.apply {
            val params = this.attributes
            params.height = (ScreenUtils.getScreenHeight(activity ?: return) * 0.8).toInt()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            this.attributes = params
        }
    }

    override fun initView(view: View?) {
        // The result of the launched activity is delivered to QuickBindCertifyResultCallback,
        // which receives this dialog.
        activityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                QuickBindCertifyResultCallback(this)
            )
        binding.apply {
            imgClose.setOnClickListener { dismiss() }
            // Starts disabled; setComplianceUI at the end of this block decides the real state.
            tvAgree.isEnabled = false
            tvAgree.setOnClickListener(QuickBindBankTypeClickListener(this@QuickBindChoseBankTypeDialog))
            tvBankName.text = bankInfo?.bankName
            imgBankIcon.loadUrl(url = bankInfo?.iconUrl.orEmpty()).start()
            // A row is selectable only when the bank reports support for it. A null bankInfo makes
            // both rows unsupported.
            cardTypeModels = mutableListOf(
                QuickBindSelectCardTypeModel(
                    getStringRes(R.string.du_pay_auto_gen_119),
                    "1",
                    bankInfo?.isSupportDebit == true,
                    false
                ),
                QuickBindSelectCardTypeModel(
                    getStringRes(R.string.du_pay_auto_gen_125),
                    "2",
                    bankInfo?.isSupportCredit == true,
                    false
                )
            )
            // Preselects the first supported row, so debit wins when both are supported. If
            // neither is supported, nothing is checked.
            cardTypeModels?.firstOrNull { it.isSupport }?.isChecked = true
            cardTypeAdapter = QuickBindSelectCardTypeAdapter()
            // Taps on unsupported rows do nothing. A tap on a supported row checks it and unchecks
            // the other supported rows. Example: with both supported and debit checked, tapping
            // position 1 leaves only credit checked.
            cardTypeAdapter.itemClickListener = { _, position, _ ->
                val model = cardTypeModels?.getOrNull(position)
                if (model == null || model.isSupport) {
                    cardTypeModels?.forEachIndexed { index, quickBindSelectCardTypeModel ->
                        if (quickBindSelectCardTypeModel.isSupport) {
                            quickBindSelectCardTypeModel.isChecked = (position == index)
                        }
                    }
                    // The whole list is passed again so the adapter redraws the new check marks,
                    // and the agreement section is rebuilt for the chosen type.
                    cardTypeAdapter.setItems(cardTypeModels.orEmpty())
                    setComplianceUI()
                }
            }
            recyclerView.adapter = cardTypeAdapter
            cardTypeAdapter.setItems(cardTypeModels.orEmpty())
            setComplianceUI()
        }
    }

    /**
     * Without an attached activity nothing happens. If no row is checked, an empty card type is
     * sent.
     */
    fun bindCard(inputCode: String?) {
        val activity = activity ?: return
        val cardType =
            cardTypeModels?.firstOrNull { it.isChecked }?.cardType.orEmpty()
        bindCardHelper.navigateToAddBankCard(
            bankCardInfo = bankInfo,
            cardType = cardType,
            codePhone = inputCode,
            agreementType = agreementType,
            activity = activity,
            behaviorId = behaviorId
        )
    }

    /**
     * Decides whether the user must accept agreements before continuing, based on the currently
     * checked card type.
     */
    fun setComplianceUI() {
        val cardType =
            cardTypeModels?.firstOrNull { it.isChecked }?.cardType.orEmpty()
        // Only type "1" selects the debit list. Any other value, including the empty string when
        // nothing is checked, selects the credit list.
        val agreementList =
            if (cardType == "1") bankInfo?.debitAgreementList
            else bankInfo?.creditAgreementList
        // With no agreements to accept, the section is hidden and the button is usable at once.
        if (agreementList.isNullOrEmpty()) {
            binding.llAgreement.visibility = View.GONE
            binding.tvAgree.isEnabled = true
        } else {
            binding.llAgreement.visibility = View.VISIBLE
            // Each change of card type clears any earlier consent, so agreeing to one type's terms
            // never carries over to the other.
            binding.cbAgreement.setChecked(false)
            binding.tvAgree.isEnabled = false

            // The label is only rebuilt while a context is attached. It shows a fixed prefix
            // followed by the first agreement's name in dark text.
            context?.apply {
                binding.tvAgreement.text = buildSpannedString {
                    append(getStringRes(R.string.du_pay_auto_gen_213))
                    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@apply, R.color.black_14151A))
                    inSpans(colorSpan) {
                        append(agreementList.firstOrNull()?.agreementName.orEmpty())
                    }
                }
            }
            // Listeners are set again on every call, so they always hold the agreement list of the
            // current card type.
            binding.tvAgreement.setDefaultClickListener {
                if (agreementList.size == 1) {
                    agreementList.firstOrNull()?.apply {
                        activity?.let {
                            CashierBrowserBottomDialog.newInstance(
                                title = agreementName.orEmpty(),
                                url = agreementUrl.orEmpty()
                            )
                                .show(it.supportFragmentManager, null)
                        }
                    }
                } else {
                    // The list is copied into an ArrayList because the Bundle call only accepts
                    // that type.
                    val agreements = ArrayList(agreementList)
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("key_agreement_list", agreements)
                    val agreementDialog = PayAgreementListDialog()
                    agreementDialog.arguments = bundle
                    // Accepting inside the list dialog has the same effect as ticking the checkbox
                    // here.
                    agreementDialog.onAgreeCallback = {
                        binding.cbAgreement.setChecked(true)
                        binding.tvAgree.isEnabled = true
                    }
                    activity?.let {
                        agreementDialog.show(it.supportFragmentManager, null)
                    }
                }
            }
            // Toggles the box manually and mirrors its new state onto tvAgree, so the button is
            // enabled only while consent is given.
            binding.cbAgreement.setDefaultClickListener {
                binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked())
                binding.tvAgree.isEnabled = binding.cbAgreement.isChecked()
            }
        }
    }
}
