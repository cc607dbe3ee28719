/*
 * Screen that verifies a code sent to a new phone number. The generated injector fills phoneNumber
 * and countryCode from the intent. initView2 sets the subtitle, hides the error, starts the
 * countdown and wires resend. onInputFinished checks the typed code against phoneNumber and, on
 * success, returns RESULT_OK and closes. Lifecycle steps go through
 * TccUpdateMobileVerCodeActivityBoostWeave.
 */
package com.torveria.duapp.modules.tcc.phone

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.camera.core.impl.utils.b_2
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import com.torveria.duapp.modules.tcc.phone.base.BasePhoneCodeActivity
import kotlin.jvm.JvmField

@Route(path = "/account/TccUpdateMobileVerCodeActivity")
class TccUpdateMobileVerCodeActivity : BasePhoneCodeActivity() {

    /**
     * These defaults stay in place when the intent carries no matching extra.
     */
    @Autowired
    @JvmField
    var phoneNumber: String? = ""
    @Autowired
    @JvmField
    var countryCode: Int = 86

    /**
     * A null phoneNumber is sent as an empty string, the same substitution the resend path uses.
     */
    override fun onInputFinished(code: String) {
        PayMerchantRequest.verifyTccWeChatApplyPhoneCode(
            phoneNumber ?: "", code, object : ProgressDialogCallback<String>(this, false) {
                override fun onSuccess(res: String?) {
                    super.onSuccess(res)
                    // Set before finish() so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    ActivityAop.onPreFinish(
                        this@TccUpdateMobileVerCodeActivity,
                        "com.torveria.duapp.modules.tcc.phone.TccUpdateMobileVerCodeActivity\$onInputFinished\$1",
                        "onSuccess"
                    )
                    finish()
                }
            })
    }


    override fun initView2() {
        // With a null binding, nothing is set up, including the countdown and the resend listener.
        binding?.let { page ->
            page.subTitleTextView.text =  b_2.b(getStringRes(R.string.tcc_fill_phone_tips), "+86 ", phoneNumber)
            page.errorTextView.visibility = View.GONE
            // No code request is made when this view is set up; only the countdown starts.
            startCountdown()

            //重新发送验证码回调
            page.timeTextView.setClickListener {
                // Resends to the same phoneNumber, and the callback gets this page's binding along
                // with the activity.
                PayMerchantRequest.sendVerifyTccWeChatApplyPhoneCode(
                    phoneNumber ?: "",
                    TccUpdateMobileVerCodeCallback(this, page)
                )
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        TccUpdateMobileVerCodeActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        TccUpdateMobileVerCodeActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        TccUpdateMobileVerCodeActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Only the class itself may call super, so the weave companion runs each superclass step
     * through these bridges.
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
