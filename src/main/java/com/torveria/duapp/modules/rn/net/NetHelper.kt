/*
 * Builds the networking stack lazily, in dependency order. The OkHttp client comes first, then the
 * Fresco image pipeline and Retrofit, which both reuse that same client, then the request service
 * created from Retrofit. Reading any of these values for the first time requires MiniApi.config to
 * be set, or `!!` throws. parseBody runs a plain string through the same Retrofit converters that
 * real responses use.
 */
package com.torveria.duapp.modules.rn.net

import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.react.modules.fresco.SystraceRequestListener
import com.facebook.react.modules.network.ForwardingCookieHandler
import com.facebook.react.modules.network.ReactCookieJarContainer
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.utils.MiniLog
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

object NetHelper {
    // A client supplied by the host app takes precedence over the default one built here
    val okHttpClient = lazy {
        // If the host app's provider returns null, the default client below is built instead.
        val providedClient = MiniApi.config!!.okHttpClientProvider?.invoke()
        if (providedClient == null) {
            val cookieHandler = ForwardingCookieHandler(MiniApi.application)
            OkHttpClient.Builder()
                .connectTimeout(6, TimeUnit.SECONDS)
                .readTimeout(6, TimeUnit.SECONDS)
                .writeTimeout(6, TimeUnit.SECONDS)
                .cookieJar(ReactCookieJarContainer().apply {
                    setCookieJar(JavaNetCookieJar(cookieHandler))
                })
                .apply {
                    // Full-body logging is added only when preload is set. It is added before
                    // DurationInterceptor, so it wraps the timing.
                    if (MiniApi.config!!.preload) {
                        addInterceptor(HttpLoggingInterceptor(HttpLogger()).also {
                            it.level = HttpLoggingInterceptor.Level.BODY
                        })
                    }
                }.addInterceptor(DurationInterceptor())
                .proxySelector(NoProxySelector())
                .build()
        } else {
            providedClient
        }
    }

    val imagePipelineConfig = lazy {
        val requestListeners: MutableSet<RequestListener> = HashSet()
        requestListeners.add(SystraceRequestListener())
        // The same client serves as the builder's client and as the fetcher, so image loads share
        // its timeouts, cookies and proxy choice.
        OkHttpImagePipelineConfigFactory
            .newBuilder(MiniApi.application, okHttpClient.value)
            .setNetworkFetcher(OkHttpNetworkFetcher(okHttpClient.value))
            .setDownsampleEnabled(false)
            .setRequestListeners(requestListeners)
            .build()
    }


    val retrofit = lazy {
        // Retrofit asks converter factories in the order they were added. A String response type
        // gets StringConverterFactory, and every other type falls through to the config's factory.
        Retrofit.Builder().baseUrl("http://dev.m.com/").addConverterFactory(StringConverterFactory()).addConverterFactory(
            MiniApi.config!!.converterFactory
        ).client(okHttpClient.value).build()
    }

    val requestService = lazy {
        retrofit.value.create(MiniRequestService::class.java)
    }

    /**
     * A ParameterizedTypeImpl never equals String::class.java, so the string converter never
     * matches here. For example, ParameterizedTypeImpl(BundleList::class.java) is handed to the
     * config's converter. The body is wrapped with no media type.
     */
    fun <T> parseBody(body: String, type: ParameterizedTypeImpl): T? {
        return retrofit.value.responseBodyConverter<T>(type, arrayOf())?.convert(
            ResponseBody.create(null, body)
        )
    }

    internal class DurationInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The time spans chain.proceed, which covers later interceptors and the network up to
            // the response headers, but not reading the body. For example, a start of 1000 and an
            // end of 1250 gives the header value "250" (milliseconds), replacing any header of the
            // same name.
            val startTime = System.currentTimeMillis()
            val response: Response = chain.proceed(chain.request())
            val duration = System.currentTimeMillis() - startTime
            return response.newBuilder().header("X-Request-Duration", duration.toString()).build()
        }
    }

    // Always connects directly, ignoring any system proxy
    internal class NoProxySelector : ProxySelector() {
        /**
         * Failures are still reported to the system selector that was captured when this object
         * was created.
         */
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            defaultSelector.connectFailed(uri, sa, ioe)
        }

        override fun select(uri: URI?): MutableList<Proxy> {
            MiniLog.verbose("NoOSSProxySelector", "not proxy $uri")
            return Collections.singletonList(Proxy.NO_PROXY)
        }

        private val defaultSelector =
            getDefault()
    }


    @Suppress("ArrayInDataClass")
    class ParameterizedTypeImpl constructor(
        private val rawType: Class<*>,
        private val argumentTypes: Array<Type> = arrayOf()
    ) : ParameterizedType {
        /**
         * The same array instance is returned, not a copy. Equality is by identity, since equals
         * is not overridden.
         */
        override fun getActualTypeArguments(): Array<Type> {
            return argumentTypes
        }

        override fun getRawType(): Type {
            return rawType
        }

        override fun getOwnerType(): Type? {
            return null
        }
    }

    internal class StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type?,
            annotations: Array<out Annotation>?,
            retrofit: Retrofit?
        ): Converter<ResponseBody, *>? {
            // Only an exact String match qualifies. Returning null lets Retrofit try the next
            // factory.
            if (type == String::class.java) {
                return StringBodyConverter()
            }
            return null
        }

        inner class StringBodyConverter : Converter<ResponseBody, String> {
            override fun convert(value: ResponseBody): String {
                // string() reads the whole body into memory and closes it.
                return value.string()
            }
        }
    }
}
