/*
 * Screen for changing the mobile number during an application. The base class collects the number
 * and calls onSubmitPhone, which asks PayMerchantRequest to send a verification code to it. When a
 * result for request code 100 arrives with RESULT_OK, this screen passes RESULT_OK to its own
 * caller and closes. Lifecycle steps go through TccUpdateMobileActivityBoostWeave.
 */
package com.torveria.duapp.modules.tcc.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import com.torveria.duapp.modules.tcc.phone.base.BasePhoneNumberActivity

/**
 * Description:微信号入驻时，修改手机号
 */
@Route(path = "/account/TccUpdateMobileActivity")
class TccUpdateMobileActivity : BasePhoneNumberActivity() {

    /**
     * The activity and the submitted number are both passed to TccUpdateMobileCallback; nothing
     * else happens here.
     */
    override fun onSubmitPhone(mobile: String) {
        PayMerchantRequest.sendVerifyTccWeChatApplyPhoneCode(
            mobile, TccUpdateMobileCallback(this, mobile)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than OK, leaves this screen open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Set before finish() so the caller sees RESULT_OK.
            setResult(Activity.RESULT_OK)
            ActivityAop.onPreFinish(
                this, "com.torveria.duapp.modules.tcc.phone.TccUpdateMobileActivity",
                "onActivityResult"
            )
            finish()
        }
    }

    override fun initView2() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Without a binding, none of the text or prefix changes are applied.
        val binding = binding ?: return
        binding.tvTitle.text = getStringRes(R.string.tcc_store_1000)
        binding.tvSubTitle.text = getStringRes(R.string.update_mobile_tips)
        //改为不可点击
        binding.tvMobilePre.isClickable = false
        binding.tvMobilePre.setCompoundDrawables(null, null, null, null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        TccUpdateMobileActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        TccUpdateMobileActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        TccUpdateMobileActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These bridges exist because only the class itself may call super; the weave companion uses
     * them.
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
