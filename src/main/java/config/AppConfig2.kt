package config

import android.content.Context
import android.os.Build
import android.util.Log
import com.torveria.duapp.common.bean.BaseResponse
import io.reactivex.Observable
import java.net.ProxySelector
import okhttp3.ConnectHealthListener
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Settings and hooks of the network layer (RestClient, the response observers, the request
 * helpers). The app sets context at start and may replace the hooks; the defaults add nothing
 * and log to logcat.
 */
object AppConfig2 {
    lateinit var context: Context

    @JvmField var debugMode = false
    @JvmField var debugEnabled = false
    @JvmField var enabled = true
    @JvmField var flag = false
    @JvmField var captureHeaders = false
    @JvmField var crashOnError = false
    @JvmField var riskDisabled = false
    @JvmField var toastFilteredErrors = false
    @JvmField var alwaysShowToast = false

    val isDebug: Boolean
        get() = debugMode

    val debug: Boolean
        get() = debugMode

    /** Extra interceptors, health listener and cookies for the app's clients. */
    @JvmField var ShumeiHeaderKey = ClientHooks()

    /** Device facts sent with requests. */
    @JvmField var ShumeiDeviceInfo = DeviceInfo()

    /** Debug-build interceptors and proxy. */
    @JvmField var interceptorConfig = InterceptorConfig()

    @JvmField var logger = NetLogger()

    @JvmField var errorHandler = ErrorHandler()

    @JvmField var responseHandler = ResponseHandler()

    @JvmField val instance: AppConfig2 = this

    val errorReporter: ErrorHandler
        get() = errorHandler

    open class ClientHooks {
        open fun getApiInterceptors(): List<Interceptor>? = null
        open fun getApiNetworkInterceptors(): List<Interceptor>? = null
        open fun getImageInterceptors(): List<Interceptor>? = null
        open fun getWebInterceptors(): List<Interceptor>? = null
        open fun getConnectHealthListener(context: Context?): ConnectHealthListener? = null
        open fun loadExtraCookies(url: HttpUrl): List<Cookie>? = null
        open fun onClientCreated(client: OkHttpClient) {}
    }

    open class DeviceInfo {
        open fun getAppVersion(): String = ""
        open fun getBrand(): String = Build.BRAND ?: ""
        open fun getChannel(): String = ""
        open fun getDeviceTrait(): String = Build.MODEL ?: ""
        open fun getEmu(): String = "0"
        open fun getProxy(): String = "0"
        open fun getRoot(): String = "0"
        open fun getShumeiId(): String = ""
        open fun getSk(): String = ""
        open fun getUa(): String = System.getProperty("http.agent") ?: ""
        open fun getUuid(): String = ""
    }

    open class InterceptorConfig {
        open fun getDebugInterceptors(): List<Interceptor>? = null
        open fun getCommonInterceptors(): List<Interceptor>? = null
        open fun getExtraInterceptors(): List<Interceptor>? = null
        open fun getProxySelector(): ProxySelector? = null
    }

    open class NetLogger {
        open fun log(tag: String, message: String) {
            Log.i(tag, message)
        }

        open fun warn(tag: String, message: String) {
            Log.w(tag, message)
        }

        open fun error(message: String, e: Throwable?) {
            Log.e("network", message, e)
        }

        open fun e(message: String, e: Throwable?) {
            error(message, e)
        }
    }

    /**
     * Told of every failed response. toResponse/toBaseResponse may map an exception to a response
     * of the app's own; null keeps the layer's own mapping.
     */
    open class ErrorHandler {
        open fun record(status: Int, msg: String?) {}
        open fun onError(status: Int, msg: String?) {
            record(status, msg)
        }
        open fun <T> toResponse(e: Throwable): BaseResponse<T>? = null
        open fun toBaseResponse(e: Throwable): BaseResponse<*>? = toResponse<Any>(e)
        open fun report(e: Throwable, response: BaseResponse<*>?) {
            logger.error("report", e)
        }
    }

    /** Sees each parsed response before the request helpers do; the default passes it on. */
    open class ResponseHandler {
        open fun getInterceptor(): ResponseInterceptor = ResponseInterceptor()
    }

    open class ResponseInterceptor {
        open fun <T : Any> intercept(upstream: Observable<T>): Observable<T> = upstream
    }
}
