/*
 * ARouter interceptor at priority 10 that builds an EvneLorFilter for each routed postcard and
 * releases whatever the filter resolves. Any exception is printed, logged under the interceptor
 * name and reported as evnelor_show_error. The finally block then continues the route, so a
 * failure inside the filter does not stop navigation.
 */
package com.torveria.duapp.common.evnelor

import android.content.Context
import app.log2.AppLogger
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.bpm.BM
import app.debug.EnvFlags
import app.lorsalor.EvneLorFilter

@Interceptor(name = "EvnelorInterceptor", priority = 10)
class EvnelorInterceptor:IInterceptor {
    private val interceptorName = "EvnelorInterceptor"
    override fun process(postcard: Postcard, callback: InterceptorCallback?) {
        // When the debug flags are enabled and the debug_evnelor MMKV switch is true, the filter
        // is skipped and routing continues at once.
        if (EnvFlags.enabled&&MmkvUtils.get(false,"debug_evnelor",null)as Boolean){
            callback?.onContinue(postcard)
            return
        }
        try {
            val evnelorFilter = EvneLorFilter(postcard)
            val resolve = evnelorFilter.resolve()
            // A null result from resolve means nothing is released.
            resolve?.release()
        } catch (exception:Exception){
            exception.printStackTrace()
            AppLogger.error(interceptorName,  exception.message?:"")
            BM.growth().reportError("evnelor_show_error",exception)
        } finally {
            callback?.onContinue(postcard)
        }
        
    }

    override fun init(context: Context?) {
    }

}
