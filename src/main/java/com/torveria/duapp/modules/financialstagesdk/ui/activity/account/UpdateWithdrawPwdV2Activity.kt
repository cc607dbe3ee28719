/*
 * Collects a new withdrawal password twice, using two grid inputs that take turns in
 * containerSwitcher. The first entry moves to the confirm step only if it is not one repeated
 * digit. The complete button sends both entries, with oldPassword, bizNo and verifyType, to
 * RealNameAuthFacade.changeWithdrawPassword; the risk callback may start a further check through
 * resultLauncher. A LiveDetectSuccessModel event resubmits with verifyType 1 and the event's
 * token. Success posts MSG_UPDATE_WITHDRAW_PWD_SUCCESS, sets RESULT_OK and finishes.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsUpdateWithdrawPwdBinding
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView
import com.torveria.model.LiveDetectSuccessModel
import com.torveria.model.event.MessageEvent
import app.applystatus.RealNameAuthFacade
import api.model.SimpleErrorMsg
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/account/UpdateWithdrawPwdV2Page")
class UpdateWithdrawPwdV2Activity : BaseLeftBackActivity() {

    lateinit var binding: ActivityFsUpdateWithdrawPwdBinding
    /**
     * firstPassword is set only after the repeated-digit check passes, and confirmPassword when
     * the second grid completes. resetPasswordInput sets both back to "".
     */
    @JvmField var firstPassword: String? = null
    @JvmField var confirmPassword: String? = null

    /**
     * initView2 overwrites oldPassword and bizNo from the intent extras, so they can end up null.
     * verifyType keeps its injected value, or -1 if none is injected.
     */
    @Autowired(name = "oldPassword")
    @JvmField
    var oldPassword: String? = ""

    @Autowired(name = "bizNo")
    @JvmField
    var bizNo: String? = ""

    @Autowired(name = "verifyType")
    @JvmField
    var verifyType = -1

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        binding.completeText.setOnClickListener {
            // A mismatch, for example 123456 against 123465, sends the user back to the first
            // entry without calling the server.
            if (firstPassword != confirmPassword) {
                resetPasswordInput()
                return@setOnClickListener
            }
            RealNameAuthFacade.changeWithdrawPassword(
                oldPassword,
                firstPassword,
                confirmPassword,
                verifyType,
                bizNo,
                // the reply's risk result may ask for a further check (an SMS code or live detection) first
                WithdrawPwdRiskCallback(this@UpdateWithdrawPwdV2Activity))
        }

        // RESULT_OK from the live or real-name check submits the change with its certifyId; any
        // other result, including cancel, returns to the first-entry step.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                WithdrawPwdChangeResultCallback(this).onActivityResult(activityResult)
            } else {
                resetPasswordInput()
            }
        }
    }

    override fun initView2() {
        bizNo = intent.getStringExtra("bizNo")
        oldPassword = intent.getStringExtra("oldPassword")

        binding.pwdLayout.setOnPasswordChangedListener(object : FsGridPasswordView.PasswordInputListener {
            override fun onPasswordChanged() {
            }

            override fun onPasswordComplete(originPassword: String) {
                // A password made of one repeated digit is rejected
                if (originPassword.length >= 2) {
                    val first = originPassword[0]
                    for (i in 1 until originPassword.length) {
                        if (originPassword[i] != first) {
                            firstPassword = originPassword
                            // The transition animations are set before showNext so that moving to
                            // the confirm step uses them. resetPasswordInput sets its own pair for
                            // moving back.
                            binding.containerSwitcher.setInAnimation(
                                this@UpdateWithdrawPwdV2Activity,
                                2130772048
                            )
                            binding.containerSwitcher.setOutAnimation(
                                this@UpdateWithdrawPwdV2Activity,
                                2130772046
                            )
                            // The first grid is cleared here, so stepping back shows an empty
                            // first entry.
                            binding.pwdLayout.clearPassword()
                            binding.containerSwitcher.showNext()
                            binding.pwdConfirmLayout.requestInputFocus()
                            this@UpdateWithdrawPwdV2Activity.window.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            )
                            return
                        }
                    }
                }
                ToastUtils.showToast("交易密码不能为重复数字")
                binding.pwdLayout.clearPassword()
            }

        })

        binding.pwdConfirmLayout.setOnPasswordChangedListener(object : FsGridPasswordView.PasswordInputListener {
            override fun onPasswordChanged() {
                val passWord = binding.pwdConfirmLayout.passWord
                // The button is enabled only at exactly 6 characters. An empty value leaves the
                // button's current state unchanged.
                if (!TextUtils.isEmpty(passWord) && passWord!!.length < 6) {
                    binding.completeText.setEnabled(false)
                } else if (!TextUtils.isEmpty(passWord) && passWord!!.length == 6) {
                    binding.completeText.setEnabled(true)
                }
            }

            override fun onPasswordComplete(originPassword: String) {
                confirmPassword = originPassword
                binding.completeText.setEnabled(true)
            }

        })

        binding.pwdLayout.requestInputFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Undoes the confirm step: it clears the confirm grid, disables submission, drops both stored
     * entries and shows the previous child. It is called on a mismatch, on a non-OK check result
     * and on back.
     */
    fun resetPasswordInput() {
        binding.containerSwitcher.setInAnimation(this, 2130772045)
        binding.containerSwitcher.setOutAnimation(this, 2130772049)
        binding.pwdConfirmLayout.clearPassword()
        binding.completeText.setEnabled(false)
        firstPassword = ""
        confirmPassword = ""
        binding.containerSwitcher.showPrevious()
    }

    fun onUpdateWithdrawPwdSuccess() {
        ToastUtils.showToast("设置成功")
        EventBus.getDefault().post(MessageEvent("MSG_UPDATE_WITHDRAW_PWD_SUCCESS"))
        // RESULT_OK also makes VerifyOldWithdrawPwdActivity, whose launcher finishes on that code,
        // close behind this screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // On the confirm step, back returns to the first entry instead of leaving the screen.
        if (binding.containerSwitcher.displayedChild == 0) {
            super.onBackPressed()
        } else {
            resetPasswordInput()
        }
    }

    override fun onError(errorMsg: String) {
        super.onError(errorMsg)
        ToastUtils.showToast(errorMsg)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // binding is lateinit. initView2, initData and the listeners all read it, so this
        // assignment must run before them.
        binding = ActivityFsUpdateWithdrawPwdBinding.inflate(inflater, parent)
        return binding
    }

    override fun onEvent(event: SCEvent) {
        super.onEvent(event)

        // The event's first component is a token. It takes bizNo's place and verifyType is fixed
        // at 1. A business error only shows a toast and leaves the screen open.
        if (event is LiveDetectSuccessModel) {
            val (token) = event
            RealNameAuthFacade.changeWithdrawPassword(
                oldPassword,
                firstPassword,
                confirmPassword,
                1,
                token,
                object : ProgressDialogCallback<PaySendModel?>(this@UpdateWithdrawPwdV2Activity, true) {
                    override fun onSuccess(data: PaySendModel?) {
                        super.onSuccess(data)
                        onUpdateWithdrawPwdSuccess()
                    }

                    override fun onBzError(error: SimpleErrorMsg<PaySendModel?>?) {
                        super.onBzError(error)
                        ToastUtils.showToast(error?.msg)
                    }
                })
        }
    }
}
