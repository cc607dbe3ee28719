/*
 * Adapts the Honor push SDK to the app's PushPlatform interface. register submits a token request
 * to the SDK dispatcher's executor, then blocks the calling thread on a shared lock. It wakes when
 * a callback stores a result and notifies, or when the timeout passes. init installs a PushConfig
 * on the framework singleton only if none is set yet.
 */
package app.push2

import android.content.Context
import android.os.Build
import app.log2.AppLogger
import app.message.PushPlatform
import app.message.PushRegisterResult
import app.router.ServiceLocator
import com.hihonor.push.framework.PushCallback
import com.hihonor.push.framework.PushConfig
import com.hihonor.push.framework.PushFramework
import com.hihonor.push.framework.PushRequest
import com.hihonor.push.framework.TokenTask
import java.util.Locale
import java.util.concurrent.ExecutorService

class HonorPushImpl : PushPlatform {

   /**
    * Detection compares the lowercased manufacturer string. If reading it throws, the empty
    * default makes this return false.
    */
   override fun isHonorDevice(context: Context): Boolean {
      var mnf = ""
      try {
         mnf = Build.MANUFACTURER.lowercase(Locale.getDefault())
      } catch (e: Throwable) {
         AppLogger.error("HonorPushImpl: get MANUFACTURER error:${e.message}")
      }
      return mnf == "honor"
   }

   override fun getAppId(context: Context): String {
      return ""
   }

   /**
    * Monitor shared by register's wait and the callbacks' notifyAll. Because it belongs to the
    * instance, a callback for one register call also wakes any other register call waiting on the
    * same instance.
    */
   private val lock = Object()

   override fun register(context: Context, timeout: Long): PushRegisterResult {
      var resultFromCallback: PushRegisterResult? = null
      val pushCallback = object : PushCallback {
         override fun onFailure(code: Int, message: String?) {
            AppLogger.info("AA-HonorPushImpl register onFailure $code $message")
            // A failure passes the SDK's code and message through unchanged, with no token.
            resultFromCallback = PushRegisterResult(code, null, message)
            synchronized(lock) {
               (lock as java.lang.Object).notifyAll()
            }
         }

         override fun onSuccess(result: Any?) {
            val r = result as String?
            AppLogger.info("AA-HonorPushImpl register onSuccess $r")
            // A successful callback with a null or empty token is reported as code -209 rather
            // than as success.
            resultFromCallback = if (r.isNullOrEmpty()) {
               PushRegisterResult(
                  -209, null, "success but pushToken is nullOrEmpty"
               )
            } else {
               PushRegisterResult(0, r, "success")
            }
            synchronized(lock) {
               (lock as java.lang.Object).notifyAll()
            }
         }
      }
      val pushFramework = PushFramework.instance
      val dispatcher = pushFramework.dispatcher
      val task = TokenTask(pushFramework, false)
      (dispatcher.executor as ExecutorService).execute(PushRequest(dispatcher, task, pushCallback))
      AppLogger.info("AA-HonorPushImpl register: waiting ")
      // Block until the callback delivers a result or the timeout elapses
      if (resultFromCallback == null) {
         // wait takes milliseconds, and a timeout of 0 waits until notified with no time limit.
         synchronized(lock) {
            (lock as java.lang.Object).wait(timeout)
         }
      }
      AppLogger.info("AA-HonorPushImpl register: here we go ! ")
      // If no callback result exists when the wait ends, the call returns code -208 with no token
      // and no message.
      return resultFromCallback ?: PushRegisterResult(-208, null, null)
   }

   override fun getPlatform(): String {
      return "honor"
   }

   /**
    * The context argument is not used; the application context comes from ServiceLocator instead.
    */
   override fun init(context: Context) {
      val appContext = ServiceLocator.Holder.INSTANCE.context
      val pushFramework = PushFramework.instance
      val config = PushConfig().apply {
         this.context = appContext.applicationContext
      }
      var enabled = false
      config.enabled = false
      // Only the first configuration is applied
      synchronized(pushFramework) {
         if (pushFramework.config == null) {
            pushFramework.config = config
            enabled = config.enabled
         }
      }
      // The initial token task runs only when this call installed the config and that config is
      // enabled.
      if (enabled) {
         val dispatcher = pushFramework.dispatcher
         val task = TokenTask(pushFramework, true)
         (dispatcher.executor as ExecutorService).execute(PushRequest(dispatcher, task, null))
      }
   }
}
