package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector for TwoElementRealNameActivity (the router looks it up by this name when the
 * page calls inject). A missing extra leaves the field's initial value.
 */
class `TwoElementRealNameActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as TwoElementRealNameActivity
        val extras = substitute.intent.extras ?: return
        substitute.sceneCode = extras.getString("sceneCode", substitute.sceneCode)
        substitute.redirectUrl = extras.getString("redirectUrl", substitute.redirectUrl)
    }
}
