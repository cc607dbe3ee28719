/*
 * Shows a bottom-sheet dialog that binds a bank card using a card from the user's history and a
 * mobile number. Each lifecycle override only forwards to the weaver object, which times the
 * matching handle method. handleCreate reads the extra-info JSON argument and registers the
 * activity-result launcher. onBindView wires the close, confirm and other-card buttons, sets the
 * confirm label and starts a history-card query. Confirming sends historyBankCardInfo's card
 * number and getPhoneNumber's result to FinancialStageFacade.bindCard, and choosing another card
 * opens the quick-bind screen through activityLauncher.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogTwoElementBindCardBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog
import com.torveria.duapp.modules.financialstagesdk.model.BindCardModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.HistoryBankCardInfoModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BindCardResultCallback
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter
import app.resource.ResourceStrings

/**
 * binding must be set by onCreateViewBinding before onBindView runs, or the lateinit read throws.
 */
class FsTwoElementBindCardDialog : FsBaseViewControlDialog() {

    /**
     * Assigned only in onCreateViewBinding.
     */
    lateinit var binding: DialogTwoElementBindCardBinding
    /**
     * This class never assigns it. Confirm sends its bankCardNo, or an empty string when it is
     * null, and getPhoneNumber compares against its maskMobile.
     */
    @JvmField var historyBankCardInfo: HistoryBankCardInfoModel? = null
    @JvmField var bindCardModel: BindCardModel? = null
    /**
     * The close button invokes it with (false, null, null) just before dismissing.
     */
    @JvmField var resultCallback: ((isSuccess: Boolean?, orderNo: String?, extraInfo: String?) -> Unit)? = null
    /**
     * Set in handleCreate, inside onCreate, which is early enough for registerForActivityResult's
     * rule that registration happen before the fragment is started.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Null when the "extraInfoModelJsonStr" argument is absent. It is passed unchanged to the
     * quick-bind intent.
     */
    var extraInfoJson: String? = null
    var extraInfoModel: FinanceExtraInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The weaver calls handleCreate, which runs super.onCreate, so the timed span includes the
        // framework work.
        FsTwoElementBindCardDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FsTwoElementBindCardDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    override fun onResume() {
        FsTwoElementBindCardDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsTwoElementBindCardDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FsTwoElementBindCardDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    // Lifecycle bodies, called through the weaver which times each of them
    fun handleCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extraInfoJson = arguments?.getString("extraInfoModelJsonStr")
        extraInfoModel = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        // Results from the quick-bind screen launched by tvToOtherCard arrive at this
        // BindCardResultCallback.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BindCardResultCallback(this, 1)
        )
    }

    fun handleResume() {
        super.onResume()
        // When sdkTask is null, the exposure event is not sent.
        FinancialStageKit.config.sdkTask?.run {
            trackAsync("finance_app_exposure", "2772", "")
        }
    }

    fun handleStart() {
        super.onStart()
    }

    fun handleCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun handleViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getThemeResId(): Int {
        return 2131820935
    }

    override fun onBindView(view: View?) {
        // Back press and outside touches cannot close the dialog, so closing goes through imgClose
        // and resultCallback.
        isCancelable = false
        binding.apply {
            imgClose.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp, so the buttons throttle independently. A
                // tap at 10000 ms followed by one at 10300 ms gives 300 < 500, and the second is
                // dropped. Dropped taps leave the timestamp alone, so the window counts from the
                // last accepted tap.
                var lastClickTime = 0L

                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // Ignore repeated clicks within 500 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        // Tracking still runs on a dropped tap, so every click is reported.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    FinanceSensorPointMethod.trackAppClick_2772("\u5173\u95ed")
                    // Reports failure with no order number or extra info.
                    resultCallback?.invoke(false, null, null)
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })

            tvConfirmToBind.setOnClickListener(object : View.OnClickListener {
                var lastClickTime = 0L

                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // Ignore repeated clicks within 500 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    FinanceSensorPointMethod.trackAppClick_2772(tvConfirmToBind.text.toString())
                    // An empty field only shows a toast, and no bind request is made.
                    if (TextUtils.isEmpty(mobileInput.content)) {
                        ToastUtils.showToast(ResourceStrings.getString(2131755440))
                    } else {
                        // If the fragment has no activity, the tap does nothing beyond tracking.
                        activity?.let { activity ->
                            FinancialStageFacade.bindCard(
                                cardNo = historyBankCardInfo?.bankCardNo ?: "",
                                phone = getPhoneNumber(),
                                payPassword = null,
                                bindOrigin = BindCardOrigin.ORIGIN_LOAN.origin,
                                source = "JRSYSQY",
                                callback = BindCardSuccessCallback(activity, this@FsTwoElementBindCardDialog)
                            )
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            tvToOtherCard.setOnClickListener(object : View.OnClickListener {
                var lastClickTime = 0L

                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // Ignore repeated clicks within 500 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    FinanceSensorPointMethod.trackAppClick_2772(tvToOtherCard.text.toString())
                    // Order number and type id come from re-parsing extraInfoJson. Each ?. yields
                    // null when no model is parsed.
                    activity?.let { activity ->
                        val intent = FinanceRouter.quickBindCardIntent(
                            activity = activity,
                            fundChannelCode = null,
                            secondSource = BindCardOrigin.ORIGIN_LOAN.origin,
                            source = QuickBindSource.SOURCE_FINANCE_STAGE.source,
                            loanBindCardUrl = null,
                            orderNum = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.orderNo,
                            typeId = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.typeId,
                            extraInfoModelJsonStr = extraInfoJson
                        )
                        // The result is handled by the callback registered in handleCreate.
                        activityLauncher.launch(intent)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }

        // Only an explicit true from isForceOrSilentTrans selects the first label. A missing model
        // falls through to the second.
        val bindBtnText =
            if (GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")?.isForceOrSilentTrans() == true) {
                ResourceStrings.getString(2131755526)
            } else {
                ResourceStrings.getString(2131755344)
            }
        binding.tvConfirmToBind.text = bindBtnText

        // Runs on every onBindView call and hands this dialog to HistoryBankCardCallback.
        FinancialStageFacade.queryHistoryBankCard(null, source = "JRSYSQY", callback = HistoryBankCardCallback(this))
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored and the view is inflated unattached, which leaves attaching it
        // to the dialog machinery.
        binding = DialogTwoElementBindCardBinding.inflate(inflater, container, false)
        return binding
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        dialog?.run {
            window?.run {
                // Assigning attributes back after mutating them is what makes the window apply the
                // new size and gravity.
                attributes = attributes.apply {
                    // On a 2400 px tall screen, 2400 * 0.67 = 1608.0, which becomes 1608 px. toInt
                    // truncates any fraction.
                    height = (DimenUtils.heightPixels * 0.67).toInt()
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

    // The masked number shown means the card's stored mobile is kept; otherwise the typed number is used
    fun getPhoneNumber(): String? {
        val phone = binding.mobileInput.content
        // With no history card, maskMobile is null, so only a null field content matches, and that
        // returns an empty string.
        return if (phone == historyBankCardInfo?.maskMobile) {
            historyBankCardInfo?.bindCardMobile ?: ""
        } else {
            binding.mobileInput.content
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
