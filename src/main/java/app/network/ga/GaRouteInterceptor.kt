/*
 * Tags every OkHttp call with the device language and an IP-region code, then for some hosts adds
 * an "x-du-origin-mode" header. Calls under a Chinese-language locale pass through after only the
 * language tag. The region comes from the location code in DuDns.networkState: an empty value or
 * one containing a colon (IPv6) is UNKNOWN, and otherwise IpUtils.isInRange picks CN or OVERSEAS.
 * The header is added only when a matching ga config entry passes a random gate, and a second
 * random value chooses the header's value.
 */
package app.network.ga

import com.torveria.duapp.libs.dns.DuDns
import com.torveria.duapp.libs.dns.IpLocation
import com.torveria.duapp.libs.okhttp.OkConfigManager
import com.torveria.duapp.libs.okhttp.events.CallEventTags
import com.torveria.duapp.libs.okhttp.events.extras
import com.torveria.duapp.libs.okhttp.internal.LocalRange
import app.tables.IpUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class GaRouteInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val call = chain.call()

        val currentLocale = Locale.getDefault()

        CallEventTags.put(call, "language", currentLocale.toLanguageTag())

        if(currentLocale.language == "zh") {
            return chain.proceed(request)
        }

        //取得：当前ip地区信息
        val ipLoc = DuDns.networkState?.locationCode ?: ""
        //取得：当前ip 地域
        val ipResult = if (ipLoc.isEmpty() || ipLoc.contains(":")) {
            //如果只拿到ipv6，不知道是不是中国ip
            IpLocation.UNKNOWN
        } else {
            if (IpUtils.isInRange(ipLoc)) {
                //中国ip
                IpLocation.CN
            } else {
                //非中国ip
                IpLocation.OVERSEAS
            }
        }

        // Encoded as 0 for CN, 1 for OVERSEAS and -1 for UNKNOWN.
        val isCnIP = when (ipResult) {
            IpLocation.CN -> 0
            IpLocation.OVERSEAS -> 1
            IpLocation.UNKNOWN -> -1
        }
        val publicIPv4 = DuDns.networkState?.locationCode ?: ""

        CallEventTags.put(call, "isCnIP", isCnIP)
        CallEventTags.put(call, "publicIPv4", publicIPv4)

        // With enableGaGeo on, only OVERSEAS calls continue past this point; with it off, calls
        // from every region do.
        if(ipResult != IpLocation.OVERSEAS && OkConfigManager.activeConfigs.enableGaGeo) return chain.proceed(request)

        val host = request.url.host

        // Example: an entry with ga_range 0.3 matches only when the random value for "ga-enable"
        // is below 0.3.
        val gaHostConfig = OkConfigManager.activeConfigs.ga.find {
            (it.host == host)
                    && (it.ga_range > LocalRange.getOrCreateRandomValue("ga-enable"))
        } ?: return chain.proceed(request)

        // A random value of 0.5 or more picks "ga" and anything below picks "public"; the chosen
        // value goes into both the call extras and the request header.
        val updateValue = LocalRange.getOrCreateRandomValue("ga-ab")
        @Suppress("LocalVariableName") val x_du_origin_mode =
            if (updateValue >= 0.5) "ga" else "public"
        //写入call的extras
        call.extras().put("x-du-origin-mode", x_du_origin_mode)
        return chain.proceed(
            request.newBuilder().header("x-du-origin-mode", x_du_origin_mode).build()
        )
    }
}
