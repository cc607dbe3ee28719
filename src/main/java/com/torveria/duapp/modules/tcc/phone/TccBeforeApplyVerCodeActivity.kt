/*
 * Screen where the user enters a verification code before applying. It asks PayMerchantRequest to
 * send a code and lets the user request it again. It checks the typed code and returns RESULT_OK
 * to its caller only when the check succeeds. onCreate, onStart and onResume hand off to
 * TccBeforeApplyVerCodeActivityBoostWeave, which calls back into the callSuperOn bridges so the
 * superclass steps run between its timestamps.
 */
package com.torveria.duapp.modules.tcc.phone

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.libs.location.LocationTask
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import com.torveria.duapp.modules.tcc.phone.base.BasePhoneCodeActivity

/**
 * Description:入驻前验证码
 */
@Route(path = "/account/TccBeforeApplyVerCodeActivity")
class TccBeforeApplyVerCodeActivity : BasePhoneCodeActivity() {

    /**
     * Requests a fresh code through initView2 each time the base class calls this hook.
     */
    override fun onLeaveForeground() {
        initView2()
    }

    /**
     * Only success is handled here; any other outcome is left to the callback's base class, and
     * the screen stays open for another attempt.
     */
    override fun onInputFinished(code: String) {
        PayMerchantRequest.verifyTccVerCode(
            code, object : ProgressDialogCallback<String>(this, false) {
                override fun onSuccess(res: String?) {
                    super.onSuccess(res)
                    // Set before finish() so the caller's onActivityResult receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    ActivityAop.onPreFinish(
                        this@TccBeforeApplyVerCodeActivity,
                        "com.torveria.duapp.modules.tcc.phone.TccBeforeApplyVerCodeActivity\$onInputFinished\$1",
                        "onSuccess"
                    )
                    finish()
                }

            })

    }

    override fun initView2() {
        PayMerchantRequest
            .sendTccVerCode(TccBeforeApplyCallbackV2(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val binding = binding ?: return
        binding.errorTextView.visibility = View.GONE
        // Posting through the view defers the task to a later turn of the main thread, so it runs
        // after initData returns.
        binding.codeEditText.post(LocationTask(1, binding, this))

        //重新获取验证码
        binding.timeTextView.setClickListener {
            // A manual resend uses TccBeforeApplyCallback, while the request made in initView2
            // uses TccBeforeApplyCallbackV2.
            PayMerchantRequest
                .sendTccVerCode(TccBeforeApplyCallback(this))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        TccBeforeApplyVerCodeActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        TccBeforeApplyVerCodeActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        TccBeforeApplyVerCodeActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Kotlin allows super calls only inside the class itself, so these bridges let the weave
     * companion run each superclass lifecycle step.
     */
    internal fun callSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    internal fun callSuperOnStart() {
        super.onStart()
    }

    internal fun callSuperOnResume() {
        super.onResume()
    }
}
