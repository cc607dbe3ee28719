/*
 * Holds URL safety checks for web views: domain and path allow-lists, a host blacklist, an
 * external-link confirmation dialog, and security logging. The allow-lists start from bundled
 * asset files and are merged with lists from remote configuration. The blacklist is read only from
 * remote configuration. openUrl either stops, upgrades the url or passes a chosen url to
 * titleSetter, and it logs blocked or rewritten urls through reportSecurityLog.
 */
package com.torveria.duapp.modules.web.util

import android.app.Activity
import android.net.Uri
import android.os.Build
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSON
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.net.interceptor.DialogCancelListener
import com.torveria.duapp.common.utils.FileUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.web.ui.TitleSetter
import deviceinfo.ShumeiDeviceInfo
import app.router.ServiceLocator
import app.safety.SafetyUtil

/**
 * webview url 安全字段相关配置
 * */
object WebUrlSecurity {
    /**
     * Loaded from the asset file on first use and cached; after a successful load it is not
     * re-read.
     */
    private var safeDomains = mutableListOf<String>()
    private var safePaths = mutableListOf<String>()
    /**
     * Filled from remote config only while empty, so once it holds entries, later config changes
     * are not picked up; an empty remote value is queried again on every call.
     */
    private var schemeBlacklist = mutableListOf<String>()



    /**
     * Does nothing when the host is blank; otherwise titleSetter receives the url to load, unless
     * the url is https without ignoreSafety or its host is blacklisted.
     */
    fun openUrl(
        uri: Uri?,
        url: String?,
        titleSetter: TitleSetter,
        ignoreSafety: Boolean
    ) {
        if (!uri?.host.isNullOrBlank()) {
            // https with ignoreSafety false returns without calling titleSetter.
            if (uri?.scheme == "https" && !ignoreSafety) {
                return

            }
            // 这里对http都往https跳，http需要强制ssl，避免安全问题
            var h5Url = url
            if (schemeBlacklist.isEmpty()) {
                val schemeBlackString =
                    RemoteConfigHelper.getString("growth_module", "scheme_blacklist", "")
                if (!schemeBlackString.isNullOrBlank()) {
                    schemeBlacklist = JSON.parseArray(schemeBlackString, String::class.java)
                }
            }
            // Exact host match against the list; a blacklisted host is logged with type "3".
            if (uri?.host.toString() in schemeBlacklist) {
                reportSecurityLog(uri?.host, url, "3")
                return
            }

            if (uri?.scheme == "http") {
                h5Url = url?.replaceFirst("http", "https") ?: ""
                reportSecurityLog(uri?.host, url, "4")
            } else {
                // With ignoreSafety, the parsed uri string is used instead of url; without it,
                // other schemes keep url unchanged and nothing is logged.
                if (ignoreSafety) {
                    h5Url = uri.toString()
                    reportSecurityLog(uri?.host, url, "4")
                }
            }
            // h5Url is null only when url was null on the path that kept it unchanged, and then
            // titleSetter is not called.
            h5Url?.let {
                titleSetter(
                    it
                )
            }
        }

    }

    /**
     * A blank or missing host counts as safe. Otherwise the host must equal an entry or end with
     * "." plus it, so "example.com" matches "m.example.com" but not "badexample.com".
     */
    fun isSafeDomain(uri: Uri?): Boolean {
        if (uri?.host.isNullOrBlank()) {
            return true
        }
        if (safeDomains.isEmpty()) {
            val json = FileUtils.readAssetText(BaseApplication.getInstance(), "safe_domain.json")
            if (json.isNotBlank())
                safeDomains = JSON.parseArray(json, String::class.java)
        }
        val uniqueList = mutableListOf<String>().also {
            it.addAll(safeDomains)
        }
        // The remote list is read on every call and is not cached.
        val remoteSafeDomainJsonStr =
            RemoteConfigHelper.getString("growth_module", "whitelist", "")

        if (!remoteSafeDomainJsonStr.isNullOrBlank()) {
            val domains = JSON.parseArray(remoteSafeDomainJsonStr, String::class.java)
            // The whole remote list is appended when any entry is missing, so the working list can
            // hold duplicates; this does not change the result.
            if (!uniqueList.containsAll(domains)) {
                uniqueList.addAll(domains)
            }
        }

        uniqueList.forEach {
            if (uri?.host.toString().endsWith(".$it") || uri?.host.toString() == it) return true
        }
        return false
    }

    /**
     * Always false unless the "enable_url" flag is on; then "host" + "path" must exactly equal an
     * entry, for example "a.example.com/pay", with scheme and query ignored.
     */
    fun isSafePath(uri: Uri?): Boolean {
        val enable = RemoteConfigHelper.getBoolean("growth_module", "enable_url", false)
        if (enable.not()) {
            return false
        } else {
            if (safePaths.isEmpty()) {
                val json = FileUtils.readAssetText(BaseApplication.getInstance(), "safe_path.json")
                if (json.isNotBlank())
                    safePaths = JSON.parseArray(json, String::class.java)
            }
            val uniqueList = mutableListOf<String>().also {
                it.addAll(safePaths)
            }
            val remoteSafePathJsonStr =
                RemoteConfigHelper.getString("growth_module", "url_whitelist", "")
            if (!remoteSafePathJsonStr.isNullOrBlank()) {
                val domains = JSON.parseArray(remoteSafePathJsonStr, String::class.java)
                if (!uniqueList.containsAll(domains)) {
                    uniqueList.addAll(domains)
                }
            }

            val host = uri?.host
            val path = uri?.path
            if (!host.isNullOrBlank() && !path.isNullOrBlank()) {
                val domain = "$host$path"
                if (uniqueList.contains(domain)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returning false means the dialog was shown, and the callbacks decide what happens next.
     */
    fun showExternalLinkAlert(activity: Activity?, uri: Uri, isOpenNoneSchemeW: Boolean, url: String?
    ): Boolean {
        //return true直接跳转
        //return false 终止跳转
        val showAlert =
            RemoteConfigHelper.getBoolean("growth_module", "showAlert", false)
        // With the alert disabled or an activity that fails the safety check, navigation goes
        // ahead without a dialog.
        if (!showAlert || !SafetyUtil.isObjectSafe(activity)) return true
        var msg = uri.scheme.plus("://").plus(uri.host)
        if (isOpenNoneSchemeW) {
            msg = uri.host.toString()
        }
        activity?.let {
            MaterialDialog.Builder(it).title("提示").titleGravity(GravityEnum.CENTER)
                .content("下个页面不受我们控制哦，使用时请注意安全\n" + msg)
                .negativeText("取消").positiveText("浏览器打开")
                .cancelable(false).canceledOnTouchOutside(false)
                .onPositive(InterceptDialogCallback(it, url))
                .cancelListener(DialogCancelListener(it)).show()
            return false
        }
        return true
    }

    /**
     * Sends device, account and url details under the "security_web" section; type is "3" for a
     * blacklisted host and "4" for an upgraded or ignoreSafety url in openUrl.
     */
    fun reportSecurityLog(
        host: String?,
        url: String?,
        type: String
    ) {
        val params = mutableMapOf("host" to (host ?: ""), "url" to (url ?: ""), "type" to type)
        if (params.isNotEmpty()) {
            val map = mutableMapOf<String, String?>()
            //业务信息
            map.apply {
                put("device_os", "android")
                put("sk", ShumeiDeviceInfo.instance.getSk())
                put("device_os_version", Build.VERSION.RELEASE)
                put("device_model", ShumeiDeviceInfo.instance.getDeviceModel())
                put("device_brand", ShumeiDeviceInfo.instance.getDeviceBrand())
                put("app_version", ShumeiDeviceInfo.instance.getAppVersion())
                val userId = ServiceLocator.getAccountService().getUserId()
                // Users who are not logged in are reported with "G" put before their user id.
                put("user_temp", if (ServiceLocator.getAccountService().isLogin()) userId else "G".plus(userId))
                put("user_id", userId)
                put("shumei_id", ShumeiDeviceInfo.instance.getShumeiId())
                put("udid", ShumeiDeviceInfo.instance.getUdid())
            }
            //统计参数
            params.let {
                // The host, url and type entries are added last, so they would replace device
                // fields with the same keys.
                map.putAll(params)
            }
            //日志上报
            BM.security().sectionType("security_web").logMap("security_web_log", map)
        }


    }
}
