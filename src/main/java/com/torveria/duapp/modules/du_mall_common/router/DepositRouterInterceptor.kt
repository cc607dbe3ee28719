/*
 * ARouter interceptor that hands each non-null postcard and callback to a new
 * MallRNRouteDispatcher, built from the stored application context and a new MallRNRouteNavigator.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(name = "DepositRouterInterceptor", priority = 20)
class DepositRouterInterceptor : IInterceptor {

    @JvmField
    var mContext: Context? = null

    override fun init(context: Context?) {
        // Keeping the application context rather than the passed one means the interceptor never
        // holds on to an activity.
        mContext = context?.applicationContext
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // With either argument missing it returns without calling the callback at all.
        if (postcard == null || callback == null) {
            return
        }
        MallRNRouteDispatcher(mContext, MallRNRouteNavigator()).process(postcard, callback)
    }
}
