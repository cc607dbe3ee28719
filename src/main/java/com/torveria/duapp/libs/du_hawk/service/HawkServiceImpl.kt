/*
 * Registers the Hawk page service with ARouter at "/hawk/service" and shows pages as dialogs
 * through DialogBridgeHolder. openPage uses the primary dialog and openPageWithCallbacks the
 * secondary one. Both pass the callbacks along and turn a null options into an empty string. If
 * DialogBridgeHolder.instance is null, either call does nothing.
 */
package com.torveria.duapp.libs.du_hawk.service

import action.DialogBridgeHolder
import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import org.json.JSONObject
import initializer.ModuleInitializer

@Route(path = "/hawk/service")
class HawkServiceImpl : IHawkService {
    /**
     * Hands setup to ModuleInitializer with this service and the given context, which may be null.
     */
    override fun init(ctx: Context?) {
        ModuleInitializer.init(this, ctx)
    }

    override fun openPage(
        activity: Activity,
        appKey: String,
        path: String,
        params: String,
        options: String?,
        onClose: (() -> Unit)?,
        onImEvent: ((msg: JSONObject) -> Unit)?
    ) {
        DialogBridgeHolder.instance?.showPrimaryDialog(
            activity,
            appKey,
            path,
            params,
            options.orEmpty(),
            onClose,
            onImEvent
        )
    }


    override fun openPageWithCallbacks(
        activity: Activity,
        appKey: String,
        path: String,
        params: String,
        options: String?,
        onClose: (() -> Unit)?,
        onImEvent: ((msg: JSONObject) -> Unit)?
    ) {
        DialogBridgeHolder.instance?.showSecondaryDialog(
            activity,
            appKey,
            path,
            params,
            options.orEmpty(),
            onClose,
            onImEvent
        )
    }
}
