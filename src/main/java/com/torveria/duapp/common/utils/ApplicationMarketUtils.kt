/*
 * Opens an app store on this app's details page. goApplicationMarket picks a store package from
 * the ROM vendor and passes it to openMarket, which starts an ACTION_VIEW intent from the
 * application context. If the chosen store is missing, openMarket retries once with no package
 * set. It only shows a toast, reports an event and returns false after that retry also fails.
 */
package com.torveria.duapp.common.utils

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.blankj.utilcode.util.RomUtils
import com.torveria.duapp.libs.bpm.BM

/**
 * @description :应用商店相关
 */

class ApplicationMarketUtils {
    companion object {
        @Keep
        fun goApplicationMarket(activity: Activity?, isToast: Boolean): Boolean {
            // Huawei, OPPO, vivo and Xiaomi ROMs each map to their own store package. Any other
            // ROM yields an empty name, which openMarket treats as no package restriction.
            val packageName = when {
                RomUtils.isHuawei() -> {
                    "com.huawei.appmarket"
                }

                RomUtils.isOppo() -> {
                    "com.heytap.market"
                }

                RomUtils.isVivo() -> {
                    "com.bbk.appstore"
                }

                RomUtils.isXiaomi() -> {
                    "com.xiaomi.market"
                }

                else -> {
                    ""
                }
            }
            return openMarket(activity?.application, packageName, isToast)
        }

        fun openMarket(application: Application?, packageName: String?, isToast: Boolean): Boolean {
            if (application == null) {
                return false
            }
            return try {
                val baseMarket = if (RomUtils.isHuawei()) {
                    "hiapplink://com.huawei.appmarket?appId=APP_ID&channelId=%E5%8D%8E%E4%B8%BA%E5%95%86%E5%BA%97&id=LINK_ID&s=LINK_SIGNATURE&detailType=0&v=&callType=AGDLINK&installType=0000"
                } else {
                    "market://details?id=" + application.packageName
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(baseMarket))
                // NEW_TASK is required because the intent starts from an Application context, not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (!packageName.isNullOrEmpty()) {
                    intent.setPackage(packageName)
                }
                application.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                // The retry passes null, so a second failure lands in the else branch and
                // recursion stops at depth two. Only ActivityNotFoundException is caught.
                if (!packageName.isNullOrEmpty()) {
                    // 指定的应用市场不可用时，不限定包名重试
                    openMarket(application, null, isToast)
                } else {
                    if (isToast) {
                        ToastUtils.showToast("您的手机没有安装Android应用市场")
                    }
                    val map = hashMapOf<String, String>()
                    map["String1"] = e.message.orEmpty()
                    map["String2"] = "market"
                    BM.growth().sendEvent("splashAdvPlayVideoError", map)
                    false
                }
            }
        }

    }
}
