package com.torveria.duapp.modules.du_mall_common.search.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector for UniversalSearchActivity (BaseActivity's ARouter.inject finds it by name): the
 * route's extras, each under its @Autowired name, with the field's current value as the default.
 */
class `UniversalSearchActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as UniversalSearchActivity
        val extras = substitute.intent.extras ?: return
        substitute.params = extras.getString("params", substitute.params)
        substitute.sortType = extras.getString("sortType", substitute.sortType)
        substitute.sortMode = extras.getInt("sortMode", substitute.sortMode)
        substitute.traceSpuId = extras.getLong("traceSpuId", substitute.traceSpuId)
        substitute.landScene = extras.getString("landScene", substitute.landScene)
        substitute.landTitle = extras.getString("landTitle", substitute.landTitle)
    }
}
