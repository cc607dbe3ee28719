package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter
import app.resource.ResourceStrings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSettingBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import com.torveria.duapp.modules.financialstagesdk.model.SettingModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import androidx.room.CommonDialogDismissCallback
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.ChangeAccountResultCallback

/**
 * 分期设置 (route InstallmentSettingPage): the change-mobile row (face check first), the ID-card row
 * with its red dot (OCR page, or the update-real-name dialog when updateRealNameInfo is set) and
 * the bank-card row (supply-OCR popup, else the bank card list). The face check's result opens
 * ChangeAccountMobileActivity (ChangeAccountResultCallback, request 10005); that page and the OCR
 * page rebuild the screen when they return RESULT_OK.
 */
@Route(path = "/financial_stage/InstallmentSettingPage")
class FsSettingActivity : BaseCoreActivity() {

    lateinit var binding: ActivityFsSettingBinding
    var settingModel: SettingModel? = null
    var pageResultLauncher: ActivityResultLauncher<Intent>? = null
    var ocrResultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        const val DEFAULT_VALUE = 0

        /** Page id of the settings page's clicks (guessed: no caller names it). */
        const val SETTING_PAGE_ID = "InstallmentSettingPage"

        @JvmStatic
        fun trackClickEvent(activity: FsSettingActivity, title: String?, subTitle: String?, position: Int) {
            activity.trackClickEvent(title, subTitle, position)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ActivityFsSettingBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        pageResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChangeAccountResultCallback(this) as ActivityResultCallback<ActivityResult>
        )
        ocrResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), SettingResultCallback(this)
        )
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.changeMobileLayout.setOnClickListener(ClickHandler(this, 0))
        binding.idCardLayout.setOnClickListener(SettingClickListener(this))
        binding.tvSupplyOcr.setOnClickListener(SupplyOcrClickListener(this))
        FinancialStageFacade.getSettingInfo(object : BaseCoreListenerCallback<SettingModel>(this, true) {
            override fun onSuccess(data: SettingModel?) {
                super.onSuccess(data)
                settingModel = data
                renderSetting(data)
            }
        })
    }

    override fun onRetry() {
        initView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ChangeAccountMobileActivity (10005) returns RESULT_OK once the new mobile is confirmed.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            initView()
        }
    }

    fun renderSetting(model: SettingModel?) {
        binding.idInput.text = model?.changeAccountMobile?.mobile.orEmpty()
        val redPoint = model?.ocrManage?.accountInfoRedPoint
        val redPointText = redPoint?.redPointText
        binding.tvIdCardDesc.text = if (redPointText.isNullOrEmpty()) model?.ocrManage?.msg else redPointText
        binding.idCardRedDot.visibility = if (redPointText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun trackClickEvent(title: String?, subTitle: String? = null, position: Int = 1) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", SETTING_PAGE_ID, "") {
            it.put("block_content_title", title.orEmpty())
            it.put("block_sub_title", subTitle.orEmpty())
            it.put("block_content_position", position)
        }
    }

    /** The OCR page (UpdateAuthActivity) for the given type; its OK result rebuilds this page. */
    fun launchOcrPage(type: String?, financeSource: String?) {
        ocrResultLauncher?.launch(FinanceRouter.installmentUploadIdIntent(this, type, financeSource))
    }

    /** Asked instead of the OCR page while the real-name info must be updated first. */
    fun showUnSignDialog() {
        CommonDialogs.showDialog(
            this,
            ResourceStrings.getString(R.string.fs_setting_update_real_name_title),
            ResourceStrings.getString(R.string.fs_setting_update_real_name_content),
            ResourceStrings.getString(R.string.fs_setting_update_real_name_ok),
            UpdateRealNameClickListener(this),
            null,
            CommonDialogDismissCallback(),
            Gravity.CENTER,
            false
        )
    }

    /**
     * The supply-OCR prompt before the bank card list: the left button goes on to the list, the
     * right one opens the OCR page to supplement the ID card from the bank-card setting.
     */
    fun showSupplyOcrPop(info: FsSupplyOcrPopInfo) {
        FsMallCommonDialog.createCommonDialog(
            this, FsMallDialogBasicModel(
                title = info.title,
                content = info.content,
                negativeContent = info.leftBtnTitle,
                negativeCallback = {
                    startActivity(Intent(this, BankCardListActivity::class.java))
                },
                positiveContent = info.rightBtnTitle,
                positiveCallback = {
                    launchOcrPage(
                        StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type,
                        StageOcrFinanceSource.FINANCE_SOURCE_SUPPLEMENT_ID_CARD_SET_BANK.financeSource
                    )
                    dismiss()
                })
        ).show("dialogTag")
    }
}
