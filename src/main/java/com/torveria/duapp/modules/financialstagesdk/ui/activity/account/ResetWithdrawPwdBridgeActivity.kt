/*
 * Bridges the forgotten-trade-password flow. On first creation it opens
 * SelectRealNameVerifyWayActivity for request 10000. When verification succeeds, the returned
 * bizTypeId decides the next step: SmsAndIdCard and BankCard open ResetWithdrawPwdActivity for
 * request 10001, and LIVE launches the intent built by RouterHelper through resultLauncher, whose
 * results go to BridgeResultHandler. Any other type, a cancelled or empty result, or any other
 * request code, 10001 included, calls ActivityAop.onPreFinish and then finishes the bridge.
 * Lifecycle calls pass through its BoostWeaver for timing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.modules.financialstagesdk.utils.RealNameConst.RealNameType
import com.torveria.duapp.modules.financialstagesdk.utils.RealNameConst.VerifyPolicy
import app.router.RouterHelper

@Route(path = "/account/ResetWithdrawPwdBridgeActivity")
class ResetWithdrawPwdBridgeActivity : AppCompatActivity() {
    /**
     * Registered in dispatchOnCreate on every creation, restored ones included. Registration
     * happens during onCreate, before the STARTED state that androidx requires.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        ResetWithdrawPwdBridgeActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * Only request 10000 carries a verification result; the result of 10001 lands in the final
     * else branch and closes the bridge.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                data?.extras?.let { bundle ->
                    val bizTypeId = bundle.getInt("bizTypeId")
                    if (bizTypeId == RealNameType.SmsAndIdCard.bizTypeId) {
                        // The SMS and ID card route has no card verification, so it passes an
                        // empty bankCardVerifyNo.
                        ARouter.getInstance().build("/account/ResetWithdrawPwdActivity")
                            .withInt("bizTypeId", RealNameType.SmsAndIdCard.bizTypeId)
                            .withString("bankCardVerifyNo", "").navigation(this, 10001)
                    } else if (bizTypeId == RealNameType.BankCard.bizTypeId) {
                        // Without a verify number this returns early, without navigating or
                        // finishing.
                        val bankCardVerifyNo = bundle.getString("bankCardVerifyNo") ?: return
                        ARouter.getInstance().build("/account/ResetWithdrawPwdActivity")
                            .withInt("bizTypeId", RealNameType.BankCard.bizTypeId)
                            .withString("bankCardVerifyNo", bankCardVerifyNo).navigation(this, 10001)
                    } else if (bizTypeId == RealNameType.LIVE.bizTypeId) {
                        // Likewise, a missing token returns without launching anything or
                        // finishing.
                        val token = bundle.getString("token") ?: return
                        val intent = RouterHelper.createUpdateWithdrawPwdIntent(this, token, "")
                        resultLauncher.launch(intent)
                    } else {
                        // Each finish is preceded by onPreFinish, which is given this class name
                        // and the method name "onActivityResult".
                        ActivityAop.onPreFinish(this,
                            "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity",
                            "onActivityResult")
                        finish()
                    }
                } ?: run {
                    // Reached when the result intent or its extras are null.
                    ActivityAop.onPreFinish(this,
                        "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity",
                        "onActivityResult")
                    finish()
                }
            } else {
                ActivityAop.onPreFinish(this,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity",
                    "onActivityResult")
                finish()
            }
        } else {
            ActivityAop.onPreFinish(this,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity",
                "onActivityResult")
            finish()
        }
    }

    override fun onResume() {
        ResetWithdrawPwdBridgeActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ResetWithdrawPwdBridgeActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        // entry points used by the timing weaver to run the original lifecycle code
        @JvmStatic
        fun dispatchOnCreate(activity: ResetWithdrawPwdBridgeActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
            // Launching only when there is no saved state keeps a recreated bridge from opening
            // the verify screen a second time.
            if (savedInstanceState == null) ARouter.getInstance().build("/account/SelectRealNameVerifyWayActivity")
                .withInt("bindBankCardScene", RealNameAuth.BindBankCardScenes.REAL_NAME.scene)
                .withInt("verifyPolicyTypeId", VerifyPolicy.FORGET_TRADE_PSW.typeId)
                .withString("name", "")
                .withString("certNo", "")
                .withString("liveTypeId", "2")
                .navigation(activity, 10000)
            // Registering after the navigate call is still within onCreate, so the launcher is
            // ready before onActivityResult can use it in the LIVE branch.
            activity.resultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BridgeResultHandler(activity))
        }

        @JvmStatic
        fun dispatchOnStart(activity: ResetWithdrawPwdBridgeActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun dispatchOnResume(activity: ResetWithdrawPwdBridgeActivity) {
            activity.superOnResume()
        }
    }
}
