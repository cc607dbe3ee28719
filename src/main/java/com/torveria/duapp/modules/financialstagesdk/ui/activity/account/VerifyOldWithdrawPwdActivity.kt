/*
 * Asks for the current withdrawal password and checks it with the server before opening
 * UpdateWithdrawPwdV2Activity. A completed entry is passed through Md5Util.md5 with the suffix
 * "du" and sent to RealNameAuthFacade.verifyWithdrawPassword. A positive reply launches the update
 * screen with the plain password, the returned bizNo and verifyType 0. Tapping tipText opens
 * LiveOrRealNameActivity instead. Both screens go through the same resultLauncher, and either one
 * returning RESULT_OK finishes this activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsVerifyOldWithdrawPwdBinding
import com.torveria.duapp.modules.financialstagesdk.model.VerifyPwdResModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView
import app.crypto.Md5Util
import app.applystatus.RealNameAuthFacade

@Route(path = "/account/VerifyOldWithdrawPwdPage")
class VerifyOldWithdrawPwdActivity : BaseLeftBackActivity() {

    lateinit var binding: ActivityFsVerifyOldWithdrawPwdBinding
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun initView2() {
        binding.pwdLayout.setOnPasswordChangedListener(object : FsGridPasswordView.PasswordInputListener {
            override fun onPasswordChanged() {
            }

            override fun onPasswordComplete(password: String) {
                verifyPWd(password)
            }
        })
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // The tap handler runs only after initData returns, so resultLauncher is assigned by then
        // even though it is registered below.
        binding.tipText.setOnClickListener {
            resultLauncher.launch(Intent(this, LiveOrRealNameActivity::class.java))
        }

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                finish()
            }
        }


    }

    private fun verifyPWd(password: String) {
        RealNameAuthFacade.verifyWithdrawPassword(
            Md5Util.md5(password + "du"),
            object : ProgressDialogCallback<VerifyPwdResModel?>(this, true) {

                override fun onSuccess(data: VerifyPwdResModel?) {
                    // A null reply, or an flg that is false or null, counts as a wrong password.
                    // The grid is cleared and refocused after 200 ms for another try.
                    if (data != null && data.flg == true) {
                        val intent = Intent(this@VerifyOldWithdrawPwdActivity, UpdateWithdrawPwdV2Activity::class.java)
                            .putExtra("oldPassword", password)
                            .putExtra("bizNo", data.bizNo ?: "")
                            .putExtra("verifyType", 0)

                        resultLauncher.launch(intent)
                    } else {
                        binding.pwdLayout.clearPassword()
                        binding.pwdLayout.postDelayed(
                            { binding.pwdLayout.requestInputFocus() }, 200
                        )
                    }
                }
            })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        binding = ActivityFsVerifyOldWithdrawPwdBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Returning from a launched screen that did not give RESULT_OK shows an empty grid, refocused
     * after 200 ms.
     */
    override fun onResume() {
        super.onResume()
        binding.pwdLayout.clearPassword()

        binding.pwdLayout.postDelayed(
            { binding.pwdLayout.requestInputFocus() }, 200
        )
    }
}
