/*
 * Fetches lists of bundle resources by posting a parameter map to remote endpoints, and the
 * clientMode flag chooses which endpoints are used. init must run before any fetch: it stores the
 * Retrofit instance that the service is lazily built from, and the factory that turns the map into
 * a request body. Both fetch methods enqueue the call asynchronously and pass the list to success
 * on code 200, or an empty list when the list is null. Non-200 codes and transport failures go to
 * the optional error callback.
 */
package com.torveria.duapp.modules.rn.net.bundleupdate

import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.net.MiniRequestService
import com.torveria.duapp.modules.rn.utils.NetCallback
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit

object BundleUpdateUtil {

    /**
     * buildRequestBody dereferences this with !!, so fetching before init or an explicit
     * assignment throws NullPointerException.
     */
    var requestBodyFactory: BundleUpdateFetcher? = null

    // Selects the "client" endpoints and base version key instead of the "RNClient" ones
    var clientMode = false
    var appVersion: String? = null
    var deviceId: String? = null
    private var retrofit: Retrofit? = null

    /**
     * This is evaluated once, on first use; if no Retrofit has been supplied by then, null is
     * cached and every later fetch silently does nothing.
     */
    private val requestService = lazy {
        getRetrofit()?.create(MiniRequestService::class.java)
    }

    fun init(
        retrofit: Retrofit,
        appVersion: String,
        deviceId: String,
        requestBodyFactory: BundleUpdateFetcher,
    ) {
        this.retrofit = retrofit
        this.appVersion = appVersion
        this.deviceId = deviceId
        this.requestBodyFactory = requestBodyFactory
    }

    fun getRetrofit(): Retrofit? {
        return retrofit
    }

    fun getBundleP0List(
        success: (List<BundleListModel>) -> Unit,
        error: ((Throwable) -> Unit)? = null,
    ) {
        // clientMode is read here and again in buildRequestBody, so the URL and the base-version
        // key match within one call.
        val url = if (clientMode) "api/v1/app/wireless-resource-console/client/resourceList/p0"
        else "api/v1/app/wireless-resource-console/RNClient/resourceList/0"
        requestService.value
            ?.postAirforceBodyRequest(
                url,
                buildRequestBody()
            )
            ?.enqueue(
                NetCallback(
                    onCompleteCallback = null,
                    onSuccessCallback = {
                        if (it.code == 200)
                            success.invoke(it.data.list ?: listOf())
                        else {
                            // For example, code 500 with msg "fail" yields Exception("500,fail");
                            // with no error callback the response is dropped.
                            error?.invoke(Exception("${it.code},${it.msg}"))
                        }
                    },
                    onErrorCallback = {
                        error?.invoke(it)
                    })
            )
    }

    /**
     * This makes the method callable as a static method from Java.
     */
    @JvmStatic
    fun getBundleSpecifyMiniList(
        miniId: MutableList<String>,
        success: (List<BundleListModel>) -> Unit,
        error: ((Throwable) -> Unit)? = null,
        testId: String?
    ) {
        val url = if (clientMode) "api/v1/app/wireless-resource-console/client/getResource"
        else "api/v1/app/wireless-resource-console/RNClient/getResource"
        requestService.value
            ?.postAirforceBodyRequest(
                url,
                buildRequestBody(testId, miniId)
            )
            ?.enqueue(
                NetCallback(
                    onCompleteCallback = null,
                    onSuccessCallback = {
                        if (it.code == 200)
                            success.invoke(it.data.list ?: listOf())
                        else {
                            error?.invoke(Exception("${it.code},${it.msg}"))
                        }
                    },
                    onErrorCallback = {
                        error?.invoke(it)
                    })
            )
    }

    /**
     * With the defaults, used by the P0 fetch, neither miniIdList nor testId is added to the map.
     */
    private fun buildRequestBody(
        testId: String? = null,
        miniIdList: MutableList<String>? = null,
    ): RequestBody {
        val map = HashMap<String, Any?>()
        map["appType"] = MiniConstants.miniConfig.appId
        // An empty namespace sends no base-version key at all.
        if (MiniConstants.miniConfig.namespace.isNotEmpty()) {
            if (clientMode) {
                map["minBaseVersion"] = MiniConstants.miniConfig.namespace
            } else {
                map["duminiBaseVersion"] = MiniConstants.miniConfig.namespace
            }
        }
        map["appVersion"] = appVersion
        map["rnSdkVersion"] = "0.72.5"
        map["bridgeType"] = 0
        map["deviceId"] = deviceId
        // Any environment name other than "debug" maps to "release".
        map["envType"] = if (MiniApi.environmentName == "debug") "test" else "release"
        // A null or empty list omits the key rather than sending an empty array.
        if (miniIdList != null && miniIdList.isNotEmpty()) {
            map["miniIdList"] = miniIdList
        }
        if (!testId.isNullOrEmpty()){
            map["testId"] = testId
        }
        // The factory decides how the map is encoded into the body.
        return requestBodyFactory!!.fetchUpdate(map)

    }
}
