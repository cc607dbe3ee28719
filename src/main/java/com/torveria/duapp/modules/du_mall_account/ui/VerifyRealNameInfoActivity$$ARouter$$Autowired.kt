package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector for VerifyRealNameInfoActivity (the router looks it up by this name when the
 * page calls inject). A missing extra leaves the field's initial value.
 */
class `VerifyRealNameInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as VerifyRealNameInfoActivity
        substitute.sceneType = substitute.intent.extras?.getString("sceneType", substitute.sceneType) ?: substitute.sceneType
    }
}
