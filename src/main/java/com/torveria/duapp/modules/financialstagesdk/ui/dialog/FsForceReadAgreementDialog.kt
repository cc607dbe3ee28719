/*
 * Shows one or more agreements in a dialog anchored to the bottom of the screen, loading each
 * agreement page as a web fragment in flContent, and can ask the user to tap a promise button
 * before agreeing. newInstance writes the arguments and onCreate reads them back under the same
 * keys. onBindView then builds the clickable title list, opens the first agreement, sets up the
 * promise section through updateConfirmUi and starts the countdown timer. When an agreement has no
 * stored URL, openAgreement asks AgreementFacade for one, and AgreementQueryCallback passes the
 * result to showWebAgreement. onResume sends tracking events, but only for the ordinary credit
 * scene.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutDialogQueryForceReadAgreementMultipleBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailModel
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailResult
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogSensorInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.PreSubmitSceneType
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ActivityDialogClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ClickDispatcher
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import app.applystatus.AgreementFacade
import app.display.ScreenUtils
import app.resource.ResourceStrings
import app.span.SpannableTextBuilder

class FsForceReadAgreementDialog : FsBaseViewControlDialog() {

    /**
     * Read from arguments in onCreate. If it is null, or has zero entries, onBindView opens no
     * agreement.
     */
    var agreements: ArrayList<AgreementInfo>? = null
    var dialogTitle: String? = null
    /**
     * Nullable, so every check compares it with true. newInstance always writes false here.
     */
    var showContentTitle: Boolean? = false
    var confirmationDetail: ConfirmationDetailModel? = null
    var sensorInfo: FinanceDialogSensorInfoModel? = null
    /**
     * Lazy, so the timer is created on first access. onDestroy reads value, so it creates a timer
     * even if onBindView never ran.
     */
    val countDownTimer = lazy { AgreementCountDownTimer(this) }
    var binding: LayoutDialogQueryForceReadAgreementMultipleBinding? = null

    var onResultCallback: ((ConfirmationDetailResult?) -> Unit)? = null

    /**
     * Set true when the timer starts in onBindView and false in onDestroy. The promise click
     * enables tvAgree only while this is false.
     */
    var timerStarted = false
    /**
     * Makes the promise click one-shot: once true, later clicks change neither the UI nor
     * tracking.
     */
    var confirmClicked = false
    var extraInfoJson: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance. Optional entries that were left
        // out come back as null.
        agreements = arguments?.getParcelableArrayList("key_agreements")
        dialogTitle = arguments?.getString("key_dialog_title")
        showContentTitle = arguments?.getBoolean("key_show_content_title", false)
        confirmationDetail = arguments?.getParcelable("key_confirmation_detail")
        sensorInfo = arguments?.getParcelable("financeDialogSensorInfoModel")
        extraInfoJson = arguments?.getString("extraInfoModelJsonStr")
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        hasCreateView: Boolean
    ): ViewBinding? {
        val viewBinding =
            LayoutDialogQueryForceReadAgreementMultipleBinding.inflate(inflater, container, false)
        // Kept because every other method reaches views through binding!!, so none of them may run
        // before this inflation.
        binding = viewBinding
        return viewBinding
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // The height is 80 percent of the screen height, truncated to an Int: a 2000 px
                // screen gives 1600 px.
                height = (ScreenUtils.getScreenHeight(activity) * 0.8).toInt()
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    override fun onBindView(contentView: View?) {
        val agreements = agreements
        if (agreements != null) {
            when (agreements.size) {
                0 -> {}
                // With a single agreement the title switcher is hidden and that agreement opens
                // directly.
                1 -> {
                    binding!!.rlAgreementsSwitch.visibility = View.GONE
                    openAgreement(agreements.firstOrNull())
                }
                else -> {
                    binding!!.rlAgreementsSwitch.visibility = View.VISIBLE
                    val titlesBuilder = SpannableTextBuilder(binding!!.tvAgreementNameList, true)
                    // Agreements with a null or empty title get no link, yet firstOrNull below
                    // still opens the first agreement even if its title was skipped. A null
                    // bankName adds nothing, so the link reads 《title》.
                    agreements.forEach { agreement ->
                        val title = agreement.title
                        if (!title.isNullOrEmpty()) {
                            titlesBuilder.apply {
                                append(
                                    "《${agreement.bankName ?: ""}${agreement.title}》",
                                    AgreementClickSpan(this@FsForceReadAgreementDialog, agreement)
                                )
                            }
                        }
                    }
                    titlesBuilder.apply()
                    // Without LinkMovementMethod the click spans on the titles would not receive
                    // taps.
                    binding!!.tvAgreementNameList.movementMethod = LinkMovementMethod.getInstance()
                    // Posted so the adjuster runs only after the title text view has been laid out
                    // with the new text.
                    binding!!.tvAgreementNameList.post(AgreementTextHeightAdjuster(this@FsForceReadAgreementDialog))
                    openAgreement(agreements.firstOrNull())
                }
            }
        }

        binding!!.tvContentTitle.visibility = if (showContentTitle == true) View.VISIBLE else View.GONE
        if (showContentTitle == true) {
            val contentTitle = SpannableTextBuilder(binding!!.tvContentTitle, true)
            // Five segments alternate between two colors: the first, third and fifth share one
            // color, and the second and fourth share the other.
            contentTitle.append(ResourceStrings.getString(2131755528), ForegroundColorSpan(ContextCompat.getColor(binding!!.tvContentTitle.context, 2131100218)))
            contentTitle.append(ResourceStrings.getString(2131755529), ForegroundColorSpan(ContextCompat.getColor(binding!!.tvContentTitle.context, 2131100401)))
            contentTitle.append(ResourceStrings.getString(2131755530), ForegroundColorSpan(ContextCompat.getColor(binding!!.tvContentTitle.context, 2131100218)))
            contentTitle.append(ResourceStrings.getString(2131755531), ForegroundColorSpan(ContextCompat.getColor(binding!!.tvContentTitle.context, 2131100401)))
            contentTitle.append(ResourceStrings.getString(2131755532), ForegroundColorSpan(ContextCompat.getColor(binding!!.tvContentTitle.context, 2131100218)))
            contentTitle.apply()
        }

        binding!!.imgClose.setOnClickListener(ActivityDialogClickListener(this, 1))
        binding!!.tvAgree.setOnClickListener(ClickDispatcher(this, 1))
        // The default title is used when dialogTitle is null or empty, which is always the case
        // for dialogs built by newInstance.
        binding!!.tvTitle.text = if (!dialogTitle.isNullOrEmpty()) dialogTitle
            else ResourceStrings.getString(2131755684)
        // Starts in the not-clicked state, before the user has touched the promise button.
        updateConfirmUi(false)
        // The timer is started only after the views are bound. The flag that follows blocks the
        // promise click from enabling tvAgree while it stays true.
        countDownTimer.value.start()
        timerStarted = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer started in onBindView and clears the flag together with it.
        countDownTimer.value.cancel()
        timerStarted = false
    }

    /**
     * Returns early when the fragment has no context. It is called with false from onBindView and
     * with true on the first promise click. Each call sets a fresh click listener, so
     * lastClickTime restarts at 0 after every call.
     */
    fun updateConfirmUi(clicked: Boolean) {
        val ctx = context ?: return
        val hasDetail = hasConfirmationContent()
        // Without both an explain text and a repeating text, the promise area is hidden and only
        // the submit background is set.
        if (!hasDetail) {
            binding!!.clInputPromise.visibility = View.GONE
            binding!!.llSubmitParent.setBackgroundColor(ContextCompat.getColor(ctx, 2131100482))
            return
        }
        binding!!.clInputPromise.visibility = View.VISIBLE
        binding!!.llSubmitParent.setBackgroundColor(ContextCompat.getColor(ctx, 2131100312))
        binding!!.tvPromiseTitle.text = confirmationDetail?.explain ?: ""
        binding!!.tvPromise.text = confirmationDetail?.repeatingContent ?: ""
        // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has to
        // be turned back on after it, never before.
        binding!!.tvPromise.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding!!.tvPromise.paint.isAntiAlias = true
        binding!!.tvPromise.paint.isFakeBoldText = true
        if (clicked) {
            binding!!.tvPromiseSubmit.text = ResourceStrings.getString(2131755534)
            binding!!.tvPromiseSubmit.setTextColor(ContextCompat.getColor(ctx, 2131100342))
            binding!!.tvPromiseSubmit.shapeViewHelper.setNormalBackgroundColor(ContextCompat.getColor(ctx, 2131100482))
            binding!!.tvPromiseSubmit.shapeViewHelper.apply {
                // Draws a border half a dp wide, computed from the pixel size of one dp.
                attributes.strokeWidth = (DimenUtils.dpToPx(1) / 2).toFloat()
            }
            binding!!.tvPromiseSubmit.shapeViewHelper.setNormalStrokeColor(ContextCompat.getColor(ctx, 2131100342))
            binding!!.tvPromiseInput.text = confirmationDetail?.repeatingContent ?: ""
            binding!!.tvPromiseSubmit.shapeViewHelper.applyBackground()
        } else {
            binding!!.tvPromiseSubmit.text = ResourceStrings.getString(2131755686)
            binding!!.tvPromiseSubmit.setTextColor(ContextCompat.getColor(ctx, 2131100482))
            binding!!.tvPromiseSubmit.shapeViewHelper.setNormalBackgroundColor(ContextCompat.getColor(ctx, 2131100287))
            // In the not-clicked state the button has a filled background and no border.
            binding!!.tvPromiseSubmit.shapeViewHelper.attributes.strokeWidth = 0f
            binding!!.tvPromiseInput.text =
                ResourceStrings.getString(2131755535)
            binding!!.tvPromiseSubmit.shapeViewHelper.applyBackground()
        }

        binding!!.tvPromiseSubmit.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View?) {
                // Ignore repeated clicks within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return
                lastClickTime = SystemClock.elapsedRealtime()
                if (!confirmClicked) {
                    confirmClicked = true
                    updateConfirmUi(true)
                    // tvAgree is enabled here only when timerStarted is false. While the timer is
                    // running, this click leaves tvAgree alone.
                    if (!timerStarted) {
                        binding!!.tvAgree.text = ResourceStrings.getString(2131755525)
                        binding!!.tvAgree.isEnabled = true
                    }
                    if (hasConfirmationContent()) {
                        // The click is tracked only when the confirmation has content and the
                        // scene is ordinary credit.
                        if (sensorInfo?.scene == PreSubmitSceneType.SCENE_ORDINARY_CREDIT.scene) {
                            FinanceSensorPointMethod.trackAppClick_1523_8518(
                                sensorInfo?.financeEntrance.orEmpty(),
                                FinanceExtraInfoHelper.booleanToFlag(sensorInfo?.isFinanceFloating),
                                FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson) ?: ""
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * True only when confirmationDetail exists and both explain and repeatingContent are
     * non-empty. A null detail gives false.
     */
    fun hasConfirmationContent(): Boolean {
        val detail = confirmationDetail ?: return false
        return !detail.explain.isNullOrEmpty() && !detail.repeatingContent.isNullOrEmpty()
    }

    fun openAgreement(agreement: AgreementInfo?) {
        // A null agreement opens nothing.
        agreement ?: return
        val url = agreement.h5LocationUrl
        // A stored h5LocationUrl is used as is. Otherwise the URL is queried by templateNo and
        // channelCode, with null values sent as empty strings.
        if (!url.isNullOrEmpty()) {
            showWebAgreement(url)
        } else {
            // The query callback needs an activity, so a detached dialog skips the query.
            val activity = activity ?: return
            AgreementFacade.queryAgreementUrl(
                templateNo = agreement.templateNo.orEmpty(),
                channelCode = agreement.channelCode.orEmpty(),
                callback = AgreementQueryCallback(activity, this)
            )
        }
    }

    fun showWebAgreement(url: String?) {
        // If networkTask is null, or it returns no web view, the content area is left unchanged.
        val webView = FinancialStageKit.config.networkTask?.createWebView(url.orEmpty())
        if (webView != null) {
            // replace swaps out any page already shown in flContent, so opening another agreement
            // replaces the previous one. commitAllowingStateLoss lets the commit go through even
            // after the host's state has been saved, for example when the query response arrives
            // late.
            childFragmentManager.beginTransaction()
                .replace(R.id.flContent, webView.getWebFragment())
                .commitAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Dialogs built here always get a null title and a hidden content title. Null optional
         * parcelables are left out of the bundle, and onCreate reads them back as null.
         */
        fun newInstance(
            agreements: ArrayList<AgreementInfo>?,
            confirmationDetail: ConfirmationDetailModel? = null,
            financeDialogSensorInfoModel: FinanceDialogSensorInfoModel? = null,
            extraInfoModelJsonStr: String? = null
        ): FsForceReadAgreementDialog {
            return FsForceReadAgreementDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("key_agreements", agreements)
                    putString("key_dialog_title", null)
                    putBoolean("key_show_content_title", false)
                    if (confirmationDetail != null) {
                        putParcelable("key_confirmation_detail", confirmationDetail)
                    }
                    if (financeDialogSensorInfoModel != null) {
                        putParcelable(
                            "financeDialogSensorInfoModel",
                            financeDialogSensorInfoModel
                        )
                    }
                    putString("extraInfoModelJsonStr", extraInfoModelJsonStr)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The page view is sent on every resume, not just the first, and only for the ordinary
        // credit scene.
        if (sensorInfo?.scene == PreSubmitSceneType.SCENE_ORDINARY_CREDIT.scene) {
            FinanceSensorPointMethod.trackWalletCreditStepPageview_1523(
                sensorInfo?.financeEntrance.orEmpty(),
                FinanceExtraInfoHelper.booleanToFlag(sensorInfo?.isFinanceFloating),
                FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson) ?: ""
            )
        }
        // The exposure event also needs promise content, the same condition that makes
        // updateConfirmUi show the promise area.
        if (hasConfirmationContent()) {
            if (sensorInfo?.scene == PreSubmitSceneType.SCENE_ORDINARY_CREDIT.scene) {
                FinanceSensorPointMethod.trackAppExposure_1523_8518(
                    sensorInfo?.financeEntrance.orEmpty(),
                    FinanceExtraInfoHelper.booleanToFlag(sensorInfo?.isFinanceFloating),
                    FinanceExtraInfoHelper.getFinanceInfoJson(extraInfoJson) ?: ""
                )
            }
        }
    }

    class AgreementQueryCallback(
        activity: FragmentActivity,
        private val dialog: FsForceReadAgreementDialog
    ) : DialogLoadingCallback<String>(activity, false) {
        override fun onSuccess(data: String?) {
            super.onSuccess(data)
            // The response can arrive after the dialog has been removed. isAdded guards
            // showWebAgreement, because childFragmentManager throws when the fragment is not
            // attached.
            if (!data.isNullOrEmpty() && dialog.isAdded) {
                dialog.showWebAgreement(data)
            }
        }
    }
}
