/*
 * Requests Hawk bundle lists from the wireless resource console. Each public method builds the
 * same JSON body of app type, version, device and minimum base version, then adds its own fields.
 * It sends the body through the lazily created ProductService to a URL formed from the
 * environment-chosen baseUrl, and wraps the caller's callback in HawkBundleListCallback.
 * mapV2BundleFields copies older field values into newer ones when the newer ones are missing.
 */
package com.torveria.duapp.libs.du_hawk.api

import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.hawk.model.HawkBundleListModel
import com.torveria.duapp.libs.du_hawk.Hawk
import app.debug.EnvFlags
import app.debug.HostManager
import app.auth.IpValidator
import app.debug.HostConfig
import api.model.JsonParamsBody

object HawkFacade : ApiFacade() {
    /**
     * This is a delegated Boolean store with default false, keyed hawkBundleTiCeMMkv.
     */
    private val bundleDownLoadTiceStore = IpValidator.createPreferenceProperty(false, "hawkBundleTiCeMMkv")
    val bundleDownLoadTice: Boolean by bundleDownLoadTiceStore
    /**
     * lazy means the Retrofit service is created on the first request, not when the object is
     * loaded.
     */
    private val service: Lazy<ProductService> = lazy { ApiFacade.getJavaGoApi(ProductService::class.java) }

    /**
     * 兼容新字段：miniId 为空时取 hawkAppId，minBaseVersion 为空时取 minBaseLibVersion
     */
    fun mapV2BundleFields(model: HawkBundleListModel?): HawkBundleListModel? {
        if (model == null) {
            return null
        }
        // Each bundle is copied, and a non-null new field wins. For example, miniId null with
        // hawkAppId a1 gives miniId a1, while miniId b2 stays b2.
        val list = model.list.map { bundle ->
            bundle.copy(
                miniId = bundle.miniId ?: bundle.hawkAppId,
                minBaseVersion = bundle.minBaseVersion ?: bundle.minBaseLibVersion
            )
        }
        // The mapped list is passed as the first positional argument of copy, so only that
        // property is replaced.
        return model.copy(list)
    }

    private val baseUrl: String
        get() {
            val hostConfig = HostManager.hosts[HostManager.hostIndex] as HostConfig
            // A null envName becomes empty, so no Test, Dev or pre-release branch can match it.
            val env = hostConfig.envName ?: ""
            return when {
                env.contains("Test") || env.contains("Dev") -> "https://t1-app.example"
                env.contains("预发布") -> "https://app.example"
                // another environment of the host list (the stand-in server's) serves the resource console itself
                HostManager.isRelease() -> "https://app.example"
                else -> HostManager.getJavaHost().trimEnd('/')
            }
        }

    /**
     * 获取需要更新资源的 bundle 列表
     */
    fun getHawkBundleList(
        version: String,
        minVersion: String,
        deviceId: String,
        callback: ToastErrorCallback<HawkBundleListModel>
    ) {

        // The value is test only when the debug flag and the stored preference are both true.
        val envType = if (EnvFlags.openDebug && bundleDownLoadTice) {
            "test"
        } else ""

        // 判断是否开启p0p1配置优化
        if (Hawk.p0p1ApiEnabled) {
            // The p0 variant builds and sends its own body, so nothing below runs.
            getHawkBundleListP0(version, minVersion, deviceId, callback)
            return
        }
        val bodyParams = ParamsBuilder
            .newParams()
            .addParams("appType", "dewu_hawk")
            .addParams("appVersion", version)
            .addParams("deviceId", deviceId)
            .addParams("minBaseVersion", minVersion)
        // Requests with an empty envType carry no envType key at all.
        if (envType.isNotEmpty()) {
            bodyParams.addParams("envType", envType)
        }
        val jsonParamsBody = JsonParamsBody.fromParams(bodyParams)
        val url = "$baseUrl/api/v1/app/wireless-resource-console/client/resourceList"
        doRequest(
            service.value.getHawkBundleList(url, jsonParamsBody),
            HawkBundleListCallback(callback)
        )
    }

    /**
     * 获取需要更新资源的 bundle 列表 p0p1专用
     */
    fun getHawkBundleListP0(
        version: String,
        minVersion: String,
        deviceId: String,
        callback: ToastErrorCallback<HawkBundleListModel>
    ) {
        val envType = if (EnvFlags.openDebug && bundleDownLoadTice) {
            "test"
        } else ""
        // This body is the same as the one in getHawkBundleList; only the /p0 path differs.
        val bodyParams = ParamsBuilder
            .newParams()
            .addParams("appType", "dewu_hawk")
            .addParams("appVersion", version)
            .addParams("deviceId", deviceId)
            .addParams("minBaseVersion", minVersion)
        if (envType.isNotEmpty()) {
            bodyParams.addParams("envType", envType)
        }
        val jsonParamsBody = JsonParamsBody.fromParams(bodyParams)
        val url = "$baseUrl/api/v1/app/wireless-resource-console/client/resourceList/p0"
        doRequest(
            service.value.getHawkBundleList(url, jsonParamsBody),
            HawkBundleListCallback(callback)
        )
    }

    /***
     * 查询请求指定bundle的内容
     */
    fun queryPointedBundleList(
        version: String,
        minVersion: String,
        deviceId: String,
        miniId: List<String>,
        callback: ToastErrorCallback<HawkBundleListModel>
    ) {
        val envType = if (EnvFlags.openDebug && bundleDownLoadTice) {
            "test"
        } else ""

        // miniIdList limits the response to the requested bundles.
        val bodyParams = ParamsBuilder.newParams()
            .addParams("appType", "dewu_hawk")
            .addParams("appVersion", version)
            .addParams("deviceId", deviceId)
            .addParams("minBaseVersion", minVersion)
            .addParams("miniIdList", miniId)
        if (envType.isNotEmpty()) {
            bodyParams.addParams("envType", envType)
        }
        val jsonParamsBody = JsonParamsBody.fromParams(bodyParams)
        val url = "$baseUrl/api/v1/app/wireless-resource-console/client/getResource"

        doRequest(
            service.value.queryPointedBundleList(url, jsonParamsBody),
            HawkBundleListCallback(callback)
        )
    }

    /**
     * 获取测试包指定 bundle 资源
     *
     */
    fun queryPointedBundleListWithTestId(
        version: String,
        minVersion: String,
        deviceId: String,
        miniId: List<String>,
        testId: Int,
        callback: ToastErrorCallback<HawkBundleListModel>
    ) {

        val envType = if (EnvFlags.openDebug && bundleDownLoadTice) {
            "test"
        } else ""
        // This is the same request as queryPointedBundleList with testId added to the body; the
        // URL is identical.
        val bodyParams = ParamsBuilder.newParams()
            .addParams("appType", "dewu_hawk")
            .addParams("appVersion", version)
            .addParams("deviceId", deviceId)
            .addParams("testId", testId)
            .addParams("minBaseVersion", minVersion)
            .addParams("miniIdList", miniId)
        if (envType.isNotEmpty()) {
            bodyParams.addParams("envType", envType)
        }
        val jsonParamsBody = JsonParamsBody.fromParams(bodyParams)
        val url = "$baseUrl/api/v1/app/wireless-resource-console/client/getResource"
        doRequest(
            service.value.queryPointedBundleList(url, jsonParamsBody),
            HawkBundleListCallback(callback)
        )

    }

}
