package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector for SelectRealNameVerifyWayV3Activity (the router looks it up by this name when
 * the page calls inject). A missing extra leaves the field's initial value.
 */
class `SelectRealNameVerifyWayV3Activity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SelectRealNameVerifyWayV3Activity
        substitute.verifyToken = substitute.intent.extras?.getString("verifyToken", substitute.verifyToken) ?: substitute.verifyToken
    }
}
