package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the route's extras into the category page: the application model that the form hands on. */
class `TccAggregateCategoryActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TccAggregateCategoryActivity
    // A missing extra gives null, as the field's default.
    substitute.aggregateModel = substitute.intent.getParcelableExtra("aggregateModel")
  }
}
