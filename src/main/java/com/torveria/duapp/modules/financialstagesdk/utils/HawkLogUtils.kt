/*
 * Sends one finance log event holding fixed bundle and switch fields followed by the caller's
 * params, keyed String1, String2 and so on in order.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_hawk.Hawk
import app.zennoria.HawkPageCache

object HawkLogUtils {
    /**
     * 发送hawk日志
     * @param hawkType String 类型
     * @param param Array<out String> 参数列表，按顺序接在固定字段之后
     *  key: String1，String2，String3....
     */
    @JvmStatic
    fun sendHawkLog(hawkType:String,vararg param :String) {
        val pgCache = HawkPageCache.getBundle("b7309c51b0a15133320718f26204af60")
        // Without a cached bundle, version becomes an empty string and build and release become
        // "0".
        val bundleVersion = (pgCache?.bundleModel?.version ?: "")
        val bundleBuild = (pgCache?.bundleModel?.buildNo?: 0).toString()
        val bundleRelease = (pgCache?.bundleModel?.releaseId?:0).toString()
        // Is "true" only when Hawk memory is enabled and the switch for this type is on.
        val hawkConfigStatus = (Hawk.isMemoryEnabled() && Hawk.getSwitch("b7309c51b0a15133320718f26204af60",hawkType)).toString()
        val logMsgList = mutableListOf<String>("b7309c51b0a15133320718f26204af60",bundleRelease,bundleBuild,bundleVersion,hawkType,hawkConfigStatus)
        logMsgList.addAll(param)
        //key:logMsgList  string1 string2 string3
        val logMsg = mutableMapOf<String,String>()
        // Six fixed fields come first, so two params land under String7 and String8.
        logMsgList.forEachIndexed { index, string ->
            logMsg["String${index+1}"] = string
        }
        BM.mall().log("ACTION_FINANCE_HAWK_LOG",logMsg)
    }
}
