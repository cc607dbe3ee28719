/*
 * Declares the two ways to open a Hawk page, each taking the host activity, appKey, path, params,
 * options and optional close and IM event callbacks. ServiceHelper.openPageDefault is a shorthand
 * that calls openPageWithCallbacks with both callbacks null. HawkInterceptor uses it for showType
 * 1 and for dialog routes.
 */
package com.torveria.duapp.libs.du_hawk.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

interface IHawkService : IProvider {

    object ServiceHelper {

        fun openPageDefault(
            service: IHawkService,
            activity: Activity,
            appKey: String,
            path: String,
            params: String,
            options: String
        ) {
            service.openPageWithCallbacks(
                activity,
                appKey,
                path,
                params,
                options,
                null,
                null
            )
        }

    }

    fun openPage(
        activity: Activity,
        appKey: String,
        path: String,
        params: String,
        options: String?,
        onClose: (() -> Unit)?,
        onImEvent: ((msg: JSONObject) -> Unit)?
    )


    fun openPageWithCallbacks(
        activity: Activity,
        appKey: String,
        path: String,
        params: String,
        options: String?,
        onClose: (() -> Unit)?,
        onImEvent: ((msg: JSONObject) -> Unit)?
    )


}
