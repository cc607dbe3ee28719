/*
 * Copies router intent extras into BrowserActivity's Autowired fields, and each field keeps its
 * current value as the default when its extra is missing. String fields come from the extras
 * bundle and are left untouched when the intent has no extras; boolean and long fields use the
 * intent's typed getters with the field as fallback.
 */
package com.torveria.duapp.modules.web.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * inject only accepts a BrowserActivity, and any other target fails the cast with
 * ClassCastException.
 */
class `BrowserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BrowserActivity
        // Passing the current value as the getString default keeps it whenever the key is absent.
        substitute.loadUrl = if (substitute.intent.extras == null) substitute.loadUrl else substitute.intent.extras!!.getString("loadUrl", substitute.loadUrl)
        substitute.alwaysLoadWhenResume = substitute.intent.getBooleanExtra("alwaysLoadWhenResume", substitute.alwaysLoadWhenResume)
        substitute.pointPageType = if (substitute.intent.extras == null) substitute.pointPageType else substitute.intent.extras!!.getString("pointPageType", substitute.pointPageType)
        substitute.pointEntrySourceType = if (substitute.intent.extras == null) substitute.pointEntrySourceType else substitute.intent.extras!!.getString("pointEntrySourceType", substitute.pointEntrySourceType)
        substitute.pointEntrySourceIndex = if (substitute.intent.extras == null) substitute.pointEntrySourceIndex else substitute.intent.extras!!.getString("pointEntrySourceIndex", substitute.pointEntrySourceIndex)
        substitute.pointEntryPosition = if (substitute.intent.extras == null) substitute.pointEntryPosition else substitute.intent.extras!!.getString("pointEntryPosition", substitute.pointEntryPosition)
        substitute.isShowShareBtn = substitute.intent.getBooleanExtra("isShowShareBtn", substitute.isShowShareBtn)
        // title is read from the key given in its Autowired name, which happens to equal the field
        // name like every other key here.
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
        substitute.routerPreloadStartTime = substitute.intent.getLongExtra("routerPreloadStartTime", substitute.routerPreloadStartTime)
        // Keeps -1 unless the extra is present, and -1 keeps navigateToTargetPage off the brand
        // route.
        substitute.restoreBrandId = substitute.intent.getLongExtra("restoreBrandId", substitute.restoreBrandId)
        substitute.topSpuIds = if (substitute.intent.extras == null) substitute.topSpuIds else substitute.intent.extras!!.getString("topSpuIds", substitute.topSpuIds)
        substitute.frontCategoryId = if (substitute.intent.extras == null) substitute.frontCategoryId else substitute.intent.extras!!.getString("frontCategoryId", substitute.frontCategoryId)
        substitute.restoreSearchContent = if (substitute.intent.extras == null) substitute.restoreSearchContent else substitute.intent.extras!!.getString("restoreSearchContent", substitute.restoreSearchContent)
        substitute.autoPause = substitute.intent.getBooleanExtra("autoPause", substitute.autoPause)
        substitute.isSetResult = substitute.intent.getBooleanExtra("isSetResult", substitute.isSetResult)
    }
}
