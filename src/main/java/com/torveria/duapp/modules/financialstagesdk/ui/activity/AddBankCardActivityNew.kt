/*
 * Collects a bank card number and reserved mobile, pre-fills them from a history query, can read
 * the card number by OCR from a camera shot or gallery pick, and submits a bind request. initData
 * reads intent extras, registers the photo launchers and wires the listeners, while initView and
 * onRetry run queryHistoryBankCard, whose success fills the fields, agreement row and banner. Text
 * watchers on the card and mobile inputs trigger the auth-type lookup and recompute the submit
 * button's state. Submitting may first demand a force-read agreement dialog, then calls
 * submitBindCard, which swaps masked values back to the real ones from the history model.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_account.ui.MultiResultCallback
import com.torveria.duapp.modules.financialstagesdk.helper.IdImageSelectListener
import app.xmp.XmpWriteHelper
import upload.UploadItem
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAddBankCradNewBinding
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.helper.BankCardOcrContext
import com.torveria.duapp.modules.financialstagesdk.helper.ImageSourceDialogListener
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.HistoryBankCardInfoModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsSupportedBankListDialog
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsBankCardEditText
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import app.applystatus.FinancialStageFacade
import app.display.KeyboardUtils
import app.resource.ResourceStrings
import app.span.SpannableTextBuilder
import java.util.ArrayList

class AddBankCardActivityNew : BaseCoreActivity() {
    lateinit var binding: ActivityFsAddBankCradNewBinding

    /**
     * Set from the "is_change" extra and only picks the toolbar title.
     */
    var isChangeMode = false
    /**
     * When true, the OCR source sheet opens at the end of initData, and the history query then
     * skips focusing the card field and raising the keyboard.
     */
    var autoOpenOcr = false
    /**
     * Passed unchanged to the history query, the auth-type lookup, the supported-bank and
     * agreement dialogs and the bind call.
     */
    var fundChannelCode: String? = null
    @JvmField var bindCardModel: BindCardModel? = null
    /**
     * Null until the history query succeeds; the submit getters compare against its masked values,
     * so while it is null the typed values are always sent.
     */
    var historyCardInfo: HistoryBankCardInfoModel? = null
    /**
     * Once the force-read dialog reports acceptance this stays true, so later submits go straight
     * to submitBindCard.
     */
    var forceReadAccepted = false
    /**
     * While non-null, any card number starting with it skips the auth-type query, e.g. with
     * "622848" stored, typing "6228481234" sends no request.
     */
    @JvmField var lastQueriedCardNo: String? = null

    /**
     * Parsed again on every use: for orderNo in the history query and for financeInfo in the bind
     * call.
     */
    var extraInfoModelJson: String? = null

    private val bankCardOcrHelper by lazy { BankCardOcrContext(this) }

    /**
     * The default is replaced in initData by the "source" extra, which may be null.
     */
    var bindOrigin: String? = BindCardOrigin.ORIGIN_LOAN.origin

    /**
     * Gates the auth-type lookup in the card watcher; false stops all lookups regardless of
     * length.
     */
    var authTypeQueryEnabled = true

    /**
     * Read once from remote config; only the value "1" enables OCR, and a missing config task
     * yields false.
     */
    private val showBankOcr by lazy {
        FinancialStageKit.config.configTask?.resolve("card_ocr", "0") == "1"
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Stored in the lateinit field before returning, because every other method reaches views
        // through binding.
        binding = ActivityFsAddBankCradNewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onRetry() {
        // Reruns the same history query used at startup.
        queryHistoryBankCard()
    }

    override fun initView() {
        queryHistoryBankCard()
    }

    override fun onResume() {
        super.onResume()
        FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "1526")
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1526", "9179")
        FinanceSensorPointMethod.trackAppExposure_1526_9194()
        // Reports the submit exposure when the button is already enabled on resume;
        // updateSubmitEnabled covers later false-to-true changes.
        if (binding.tvSubmit.isEnabled) {
            FinanceSensorPointMethod.trackAppExposure_1526_2898()
        }
    }

    override fun initData(bundle: Bundle?) {
        toolbar?.setNavigationOnClickListener(AddBankCardBackClickListener(this))

        fundChannelCode = intent.getStringExtra("fundChannelCode")
        autoOpenOcr = intent?.getBooleanExtra("extra_name_auto_open_ocr", false) ?: false
        extraInfoModelJson = intent?.getStringExtra("extraInfoModelJsonStr")
        bindOrigin = intent.getStringExtra("source")
        isChangeMode = intent?.getBooleanExtra("is_change", false) ?: false

        setTitle(ResourceStrings.getString(if (isChangeMode) R.string.fsdk_change_bank_card_title else R.string.fsdk_add_bank_card_title))

        val ocrHelper = bankCardOcrHelper
        val activity = ocrHelper.activity
        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers are registered here in setup rather than when the sheet is shown.
        ocrHelper.cameraLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // The camera hands back the photo's path; it is uploaded like a gallery pick.
            val path = result.data?.getStringExtra("path")
            // Cancelled shots or results without a path are ignored, leaving the field untouched.
            if (result.resultCode == RESULT_OK && !path.isNullOrEmpty()) {
                XmpWriteHelper.create(ocrHelper.activity).apply {
                    items = listOf(UploadItem(path, true))
                    exportImages(IdImageSelectListener(ocrHelper))
                }
            }
        }
        ocrHelper.galleryLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> MultiResultCallback(ocrHelper, 1).onActivityResult(result) }

        binding.clSupportBanks.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(view: View?) {
                // Taps within 500 ms of the last accepted one are dropped; e.g. taps at 1000 and
                // 1300 ms keep only the first, and one at 1600 ms is accepted because
                // lastClickTime moves only on accepted taps.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick_1526_9194()
                val dialog = FsSupportedBankListDialog()
                val arguments = Bundle()
                arguments.putString("fundChannelCode", fundChannelCode)
                dialog.arguments = arguments
                dialog.show(supportFragmentManager, null)
            }
        })

        // Forces the safe-tip icon to a 12 dp square.
        binding.bottomSafeTip.ivSafeTip.updateLayoutParams {
            width = DimenUtils.dpToPx(12f)
            height = DimenUtils.dpToPx(12f)
        }

        binding.bottomSafeTip.ivSafeTip.loadResource(R.drawable.fsdk_ic_delete_mid_gray).start()
        binding.bottomSafeTip.tvSafeTip.setTextColor(ContextCompat.getColor(this, R.color.fsdk_color_999999))

        cardNoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped so "6228 4812" is checked as "62284812".
                val cardNo = s.toString().replace(" ", "")
                // A masked number pre-filled from history contains "*" and is never sent to the
                // auth-type lookup.
                if (cardNo.contains("*")) return

                if (lastQueriedCardNo != null && cardNo.startsWith(lastQueriedCardNo!!)) {
                    return
                }

                // At least six digits are needed before a lookup; the callback receives the exact
                // number queried.
                if (cardNo.length >= 6 && authTypeQueryEnabled) {
                    FinancialStageFacade.getAuthType(
                        cardNo,
                        fundChannelCode,
                        AddBankCardAuthCallback(this@AddBankCardActivityNew, cardNo).withoutToast()
                    )
                }
            }
        })

        // Card type and mobile rows stay hidden until the history result supplies a card
        // description.
        setCompleteCardDescVisible(false)

        // 银行卡 OCR 入口按开关控制
        binding.layoutFinanceViewBindCardInputCardNo.iconRightTakePhoto.visibility =
            if (showBankOcr) View.VISIBLE else View.GONE

        // A second watcher on the same field: the photo icon shows only while the field is empty
        // and OCR is switched on, and every edit rechecks the submit state.
        cardNoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.layoutFinanceViewBindCardInputCardNo.iconRightTakePhoto.visibility =
                    if (showBankOcr && s.toString().isEmpty()) View.VISIBLE else View.GONE
                updateSubmitEnabled()
            }
        })

        binding.layoutFinanceViewBindCardInputCardNo.iconRightTakePhoto.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(view: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick_1526_9179()
                showOcrOptions()
            }
        })

        binding.bankCardMobileView.duInputViewCardMobile.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Mobile edits also feed the submit state, since a non-empty mobile is required.
                updateSubmitEnabled()
            }
        })
        binding.bankCardMobileView.duInputViewCardMobile.setInputType(InputType.TYPE_CLASS_NUMBER)

        binding.tvSubmit.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            override fun onClick(view: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "243", "300")
                // 1 when the history result carries a top banner, otherwise 0, including before
                // history has loaded.
                val type =
                    if (historyCardInfo?.topBanner != null) 1 else 0
                FinanceSensorPointMethod.trackAppClick_1526(type)
                KeyboardUtils.toggleKeyboard(this@AddBankCardActivityNew)
                // A force read is needed only when popFlag is true and the agreement list is
                // non-empty.
                val shouldShowForceReadAgreement =
                    historyCardInfo?.popFlag == true && historyCardInfo?.popAgreementList.isNullOrEmpty()
                        .not()
                if (shouldShowForceReadAgreement && !forceReadAccepted) {
                    val agreements = historyCardInfo?.popAgreementList ?: return
                    FsForceReadAgreementDialog.newInstance(
                        agreements = ArrayList(agreements)
                    ).also { dialog ->
                        dialog.onResultCallback = {
                            forceReadAccepted = true
                            submitBindCard()
                            dialog.dismiss()
                        }
                        dialog.show(supportFragmentManager, null)
                    }
                    return
                }
                submitBindCard()
            }
        })
        // Opened after all listeners are wired, so a card number returned by OCR already drives
        // the watchers.
        if (autoOpenOcr) {
            showOcrOptions()
        }
    }

    fun queryHistoryBankCard() {
        // The extras JSON is parsed to take orderNo; if parsing gives null, orderNo is passed as
        // null through the safe call.
        FinancialStageFacade.queryHistoryBankCard(
            fundChannelCode,
            (GsonHelper.fromJson(extraInfoModelJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson") as FinanceExtraInfoModel?)?.orderNo,
            "JRSYSQY", object : BaseCoreListenerCallback<HistoryBankCardInfoModel>(this, true) {
                override fun onSuccess(model: HistoryBankCardInfoModel?) {
                    super.onSuccess(model)
                    // A null model leaves every view in its initial state, including the hidden
                    // card type and mobile rows.
                    if (model == null) return

                    historyCardInfo = model
                    val agreements = model.agreements.orEmpty()
                    // The agreement row's visibility also decides in updateSubmitEnabled whether
                    // the checkbox must be ticked.
                    binding.llAgreement.visibility = if (agreements.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.check.setOnCheckedChangeListener(AddBankCardCheckedListener(this@AddBankCardActivityNew))
                    binding.llAgreement.setOnClickListener {
                        // The dialog receives the real card number when the field still holds the
                        // masked one; its callback ticks the checkbox for the user.
                        FenQiAgreementsDialog.Factory.newInstance(
                            AgreementType.TYPE_ADD_BANK_CARD.type,
                         fundChannelCode = fundChannelCode,
                            bankCardNo = getCardNumberForSubmit()
                        ).apply {
                            callback = {
                                this@AddBankCardActivityNew.binding.check.isChecked = true
                            }
                        }.show(supportFragmentManager, null)
                    }

                    // Agreement names are joined with no separator and shown after the prefix in
                    // the highlight color.
                    val agreementsText = StringBuilder().apply {
                        agreements.forEach { append(it) }
                    }

                    val desc = binding.tvAgreementName
                    val stringBuilder = SpannableTextBuilder(desc, true)
                    stringBuilder.append(
                        ResourceStrings.getString(R.string.fsdk_bank_card_agreement_prefix), ForegroundColorSpan(
                            ContextCompat.getColor(this@AddBankCardActivityNew, R.color.fsdk_color_333333)
                        )
                    )
                    stringBuilder.append(
                        agreementsText.toString(),
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this@AddBankCardActivityNew,
                                R.color.fsdk_color_value_FF2850
                            )
                        )
                    )
                    // Renders the two colored spans into tvAgreementName.
                    stringBuilder.apply()

                    binding.bottomSafeTip.tvSafeTip.text = model.tip ?: ResourceStrings.getString(R.string.fsdk_safe_tip)

                    val cardNo = model.maskCardNo
                    val mobile = model.maskMobile

                    // With no saved card the field gets focus and the keyboard, unless OCR is
                    // about to open; otherwise the masked number is set, which the first watcher
                    // ignores for containing "*".
                    if (cardNo.isNullOrEmpty()) {
                        if (!autoOpenOcr) {
                            cardNoEditText.requestFocus()
                            KeyboardUtils.showKeyboard(cardNoEditText, this@AddBankCardActivityNew)
                        }
                    } else {
                        cardNoEditText.setText(cardNo)
                    }

                    if (mobile.isNullOrEmpty()) {
                        binding.bankCardMobileView.tvModifyMobile.visibility = View.GONE
                    } else {
                        // The masked mobile is shown as is; getMobileForSubmit later swaps it for
                        // bindCardMobile if left unchanged.
                        binding.bankCardMobileView.duInputViewCardMobile.setContent(mobile)
                        binding.bankCardMobileView.tvModifyMobile.visibility = View.VISIBLE
                        // Registers an observer that reports the modify-mobile exposure on each
                        // resume.
                        this@AddBankCardActivityNew.addLifecycleObserverWith(
                            onResume = {
                                FinanceSensorPointMethod.trackAppExposure_1526_9181()
                            }
                        )
                    }

                    val cardDesc = model.completeCardDesc

                    // The card type and mobile rows appear only when the history result has a card
                    // description.
                    if (cardDesc.isNullOrEmpty()) {
                        setCompleteCardDescVisible(false)
                    } else {
                        binding.duInputViewCardType.setContent(cardDesc)
                        setCompleteCardDescVisible(true)
                    }

                    if (model.topBanner != null) {
                        binding.addBankCardHeaderView.visibility = View.VISIBLE
                        binding.addBankCardHeaderView.bindModel(model.topBanner)
                        // Banner exposure is reported on each resume through an added observer, in
                        // addition to the page tracking in onResume.
                        this@AddBankCardActivityNew.addLifecycleObserverWith(
                            onResume = {
                                FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1526", "9230")
                            }
                        )
                    } else {
                        binding.addBankCardHeaderView.visibility = View.GONE
                    }
                }
            })
    }

    fun setCompleteCardDescVisible(visible: Boolean) {
        binding.duInputViewCardType.visibility = if (visible) View.VISIBLE else View.GONE
        binding.bankCardMobileView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateSubmitEnabled() {
        val oldEnabled = binding.tvSubmit.isEnabled
        // Needs at least 15 characters from the card field, a non-empty mobile, and a ticked
        // checkbox only while the agreement row is visible.
        val cardNoValid = cardNoEditText.cardNumber.length >= 15
        val mobileValid = binding.bankCardMobileView.duInputViewCardMobileContent.isNotEmpty()
        val agreementValid = if (binding.llAgreement.isVisible) binding.check.isChecked else true
        val enabled = cardNoValid && mobileValid && agreementValid
        binding.tvSubmit.isEnabled = enabled
        // Tracks only a false-to-true change, so repeated edits while enabled report nothing.
        if (oldEnabled == false && enabled) {
            FinanceSensorPointMethod.trackAppExposure_1526_2898()
        }
    }

    fun showOcrOptions() {
        val ocrHelper = bankCardOcrHelper
        ocrHelper.sceneCode = "2001"
        // The callback is replaced on each opening; empty or null OCR results leave the field as
        // it was.
        ocrHelper.resultCallback = { cardNum: String? ->
            if (!cardNum.isNullOrEmpty()) {
                cardNoEditText.setText(cardNum)
                // 设置光标到末尾
                cardNoEditText.setSelection(cardNoEditText.text.toString().length)
            }
        }
        val dialog = FsBottomListDialog(ocrHelper.activity)
        // Item ids 0 and 1 stand for camera and album; ImageSourceDialogListener uses them to
        // launch the matching launcher on ocrHelper.
        dialog.addItem(0, ResourceStrings.getString(R.string.fsdk_take_photo))
        dialog.addItem(1, ResourceStrings.getString(R.string.fsdk_select_from_album))
        dialog.showCancel()
        dialog.listener = ImageSourceDialogListener(dialog, ocrHelper)
        // Touching outside does not dismiss the sheet; only an item or Cancel closes it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun getCardNumberForSubmit(): String {
        // If the field still equals the masked number, e.g. "6228****1234" untouched, the real
        // bankCardNo is sent (empty if absent); any edit sends the typed number instead.
        return if (cardNoEditText.cardNumber == historyCardInfo?.maskCardNo) {
            historyCardInfo?.bankCardNo.orEmpty()
        } else {
            cardNoEditText.cardNumber
        }
    }

    fun getMobileForSubmit(): String {
        // Same rule as the card number: an unchanged masked mobile is replaced by bindCardMobile,
        // an edited one is sent as typed.
        return if (binding.bankCardMobileView.duInputViewCardMobileContent == historyCardInfo?.maskMobile) {
            historyCardInfo?.bindCardMobile.orEmpty()
        } else {
            binding.bankCardMobileView.duInputViewCardMobileContent
        }
    }

    private fun submitBindCard() {
        // financeInfo is taken from the parsed extras and serialized back to JSON for the bind
        // request; BindCardSuccessCallback handles the result.
        FinancialStageFacade.bindCard(getCardNumberForSubmit(), getMobileForSubmit(),
            fundChannelCode, bindOrigin, "JRSYSQY",
            GsonHelper.toJson((GsonHelper.fromJson(extraInfoModelJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson") as FinanceExtraInfoModel?)?.financeInfo),
            BindCardSuccessCallback(this@AddBankCardActivityNew))
    }

    /**
     * Resolved through binding on every access, so it is usable only after createViewBinding has
     * run.
     */
    val cardNoEditText: FsBankCardEditText
        get() = binding.layoutFinanceViewBindCardInputCardNo.etCardNo

    companion object {
        const val zero = 0
    }

}
