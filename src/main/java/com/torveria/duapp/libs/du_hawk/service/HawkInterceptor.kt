/*
 * Runs as an ARouter interceptor that acts only on routes to "/hawk/hawkPage" and passes every
 * other path on unchanged. For that path it may swap in a different appKey behind an A/B flag. It
 * then reads showType and isDialog to decide whether to open the page itself through IHawkService.
 * showType 1 and dialog requests open through ServiceHelper.openPageDefault, and showType 2 opens
 * through openPage. In those cases the method returns without calling onContinue; otherwise the
 * route is completed and continued. All parameters come from PostcardParams.getParam, which
 * prefers postcard extras over URI query values.
 */
package com.torveria.duapp.libs.du_hawk.service

import android.content.Context
import androidx.camera.core.impl.utils.b_2
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.du_hawk.service.HawkInterceptor.PostcardParams.getParam
import app.zennoria.UriArgumentResolver
import lifecycle.ActivityTracker
import app.log2.AppLogger
import app.router.ServiceLocator

@Interceptor(
    name = "HawkInterceptor",
    priority = 102
)
class HawkInterceptor : IInterceptor {

    override fun init(applicationContext: Context?) {
        applicationContext?.applicationContext
    }

    /**
     * A null postcard or a null callback returns without the callback ever being called.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if (postcard == null) {
            return
        }
        if (callback == null) {
            return
        }
        val path = postcard.path.orEmpty()
        when (path) {
            "/hawk/hawkPage" -> {
                // ipAllP1=1 时，替换 ip-all 页面使用的 appKey
                if (AbTestManager.getStringValue("ipAllP1", "0") == "1") {
                    val appKey = postcard.getParam("appKey", "", String::class.java)
                    val pagePath = postcard.getParam("path", "", String::class.java)
                    // The key is swapped only when both the appKey and the page path match
                    // exactly; otherwise the postcard keeps its own appKey.
                    if (appKey == "bdc8021620154570a92ec006c1c094e7" && pagePath == "pages/ip-all/index") {
                        // withString stores into the extras, and getParam checks extras before the
                        // URI query. So every branch below reads this replaced key.
                        postcard.withString("appKey", "10b1451c82cb0c83904bf81cc2d57739")
                    }
                }
                // Boolean::class.javaObjectType is java.lang.Boolean; with the primitive class,
                // castValue's isAssignableFrom check would reject a boxed extra. A missing, null
                // or wrongly typed value ends up as false.
                val isDialog = postcard.getParam("isDialog", false, Boolean::class.javaObjectType) ?: false
                // Example: with showType missing, the value is 0, so with isDialog false no branch
                // takes over the route. A showType stored in the extras as the String "1" fails
                // castValue and also becomes 0.
                val showType = postcard.getParam("showType", 0, Int::class.javaObjectType) ?: 0
                // This may be null. Every branch that would open the page then only logs and falls
                // through to the normal route.
                val openService = ServiceLocator.getService(IHawkService::class.java) as? IHawkService
                val tracker = ActivityTracker.Holder.instance
                when (showType) {
                    1 -> {
                        // 默认方式打开，并中断后续的路由跳转
                        openService?.let {
                            val path = postcard.getParam("path", "", String::class.java) ?: ""
                            val params = postcard.getParam("params", "", String::class.java) ?: ""
                            val options =
                                postcard.getParam("options", "{}", String::class.java) ?: ""
                            // The postcard's appKey is forwarded on this branch too.
                            val appKey = postcard.getParam("appKey", "", String::class.java) ?: ""
                            IHawkService.ServiceHelper.openPageDefault(
                                openService,
                                tracker.topActivity,
                                appKey,
                                path,
                                params,
                                options
                            )
                            // Returning here skips both LogisticsCenter.completion and
                            // callback.onContinue below.
                            b_2.e("Interrupt From HawkService", callback)
                            return
                        } ?: AppLogger.tag("MallInterceptor").error(" find IHawkService Error")
                    }

                    // Unlike the other branches, this one calls openPage directly, which
                    // HawkServiceImpl sends to the primary dialog rather than the secondary one.
                    2 -> {
                        openService?.let {
                            val appKey = postcard.getParam("appKey", "", String::class.java) ?: ""
                            val path = postcard.getParam("path", "", String::class.java) ?: ""
                            val params = postcard.getParam("params", "", String::class.java) ?: ""
                            val options =
                                postcard.getParam("options", "{}", String::class.java) ?: ""
                            openService.openPage(
                                tracker.topActivity,
                                appKey,
                                path,
                                params,
                                options,
                                null,
                                null
                            )
                            b_2.e("Interrupt From HawkService", callback)
                            return
                        } ?: AppLogger.tag("MallInterceptor").error(" find IHawkService Error")
                    }

                    else -> {
                        // 仅在明确要求 dialog 的时候，才通过 HawkService 打开
                        if (isDialog) {
                            // Same open call as in the showType 1 branch, so the page opens
                            // through openPageWithCallbacks with no callbacks.
                            openService?.let {
                                val appKey =
                                    postcard.getParam("appKey", "", String::class.java) ?: ""
                                val path = postcard.getParam("path", "", String::class.java) ?: ""
                                val params =
                                    postcard.getParam("params", "", String::class.java) ?: ""
                                val options =
                                    postcard.getParam("options", "{}", String::class.java) ?: ""
                                IHawkService.ServiceHelper.openPageDefault(
                                    openService,
                                    tracker.topActivity,
                                    appKey,
                                    path,
                                    params,
                                    options
                                )
                                b_2.e("Interrupt From HawkService", callback)
                                return
                            } ?: AppLogger.tag("MallInterceptor")
                                .error(" find IHawkService Error")
                        }
                    }
                }
                // 其他情况，继续后续的拦截器处理
                LogisticsCenter.completion(postcard)

            }
        }
        // Reached for every path other than "/hawk/hawkPage", and for hawk routes that none of the
        // branches above opened.
        callback.onContinue(postcard)
    }

    object PostcardParams {
        /**
         * Looks up the key in the extras first, then in the URI query string, and otherwise
         * returns default. Any exception, including a type mismatch thrown by castValue, is logged
         * and also yields default.
         */
        fun <T> Postcard.getParam(key: String, default: T, paramType: Class<T>): T? {
            return try {
                // extra
                val extras = getExtras()
                if (extras?.containsKey(key) == true) {
                    // A key that is present with a null value returns null, not default, so
                    // callers add their own ?: fallback.
                    return castValue(paramType, extras[key])
                }
                val uri = getUri()
                // Query values are strings and go through UriArgumentResolver to reach paramType.
                uri?.getQueryParameter(key)?.let {
                    @Suppress("UNCHECKED_CAST")
                    return UriArgumentResolver.parseValue(paramType as Class<Any>, it) as T?
                }
                return default
            } catch (e: Throwable) {
                AppLogger.error("Postcard getParams error: ${e.message}")
                return default
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> castValue(type: Class<T>, value: Any?): T? {
            if (value == null) return null
            return if (type.isAssignableFrom(value.javaClass)) {
                value as T
            } else {
                throw ClassCastException("value($value) cant cast ${value.javaClass} to $type")
            }
        }
    }
}
