/*
 * Holds web-core switches, rates and auth keys that Gson fills from remote JSON under versioned
 * keys, with the field initializers as values when a key is absent. It also tests the running
 * device against the blacklist rules; only the auth keys and that check are exposed.
 */
package com.torveria.duapp.libs.web.core

import android.os.Build
import com.google.gson.annotations.SerializedName

/*
 * 远端配置
 */
class RemoteWebConfig {
    @SerializedName("blackListV13")
    private var blackList: List<BlackListRule>? = null

    @SerializedName("u4ValidTimeV14")
    private var u4ValidTime = 0L

    @SerializedName("u4ValidTimeGoogleV14")
    private var u4ValidTimeGoogle = 0L

    @SerializedName("enableU4RateV14")
    private var enableU4Rate = 1f

    @SerializedName("enableU4NetworkV14")
    private var enableU4Network = true

    @SerializedName("enableU4RateGoogleV14")
    private var enableU4RateGoogle = 0f

    @SerializedName("enablePreRenderV9")
    private var enablePreRender = true

    @SerializedName("reportRateV14")
    private var reportRate = 0f

    @SerializedName("u4AuthKeysV14")
    private var u4AuthKeys: List<String>? = null

    @SerializedName("enableLoadU4ResourceRateV15")
    private var enableLoadU4ResourceRate = 1f

    fun getU4AuthKeys(): List<String>? {
        return u4AuthKeys
    }

    /**
     * True when any rule has every non-null criterion matching this device, and false for a null
     * or empty rule list. A rule with only sdkVersions [33] matches any SDK 33 device, but an
     * empty brands list matches no device because any() is then false.
     */
    fun matchesBlackList(): Boolean {
        return blackList?.find {
            val excludeSdkVersion = it.sdkVersions?.contains(Build.VERSION.SDK_INT) == false
            val excludeBrands = it.brands?.any { brand ->
                brand.contains(Build.BRAND)
            } == false
            val excludeModel = it.model?.contains(Build.MODEL) == false
            val excludeProduct = it.product != null && it.product != Build.PRODUCT
            val excludeManufacturer = it.manufacturer != null && it.manufacturer != Build.MANUFACTURER
            !(excludeSdkVersion || excludeBrands || excludeModel || excludeProduct || excludeManufacturer)
        } != null
    }
}
