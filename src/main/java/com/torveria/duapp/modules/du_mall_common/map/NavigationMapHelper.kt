package com.torveria.duapp.modules.du_mall_common.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.NavigationMapConfigModel

/**
 * Hands a destination over to a map app that is installed (高德, 百度, 腾讯地图): the ones
 * NavigationMapConfigModel.DEFAULT names and enables. Each app is started with its own route URI.
 */
object NavigationMapHelper {

    private class NavApp(val nameRes: Int, val packageName: String, val uri: (String, Double, Double) -> String)

    private val apps = listOf(
        NavApp(R.string.du_common_nav_map_name, "com.autonavi.minimap") { name, lat, lng ->
            "amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=${Uri.encode(name)}&dev=0&t=0"
        },
        NavApp(R.string.du_common_nav_map_name1, "com.baidu.BaiduMap") { name, lat, lng ->
            "baidumap://map/direction?destination=${Uri.encode("latlng:$lat,$lng|name:$name")}&coord_type=gcj02&mode=driving"
        },
        NavApp(R.string.du_common_nav_map_name_dd, "com.tencent.map") { name, lat, lng ->
            "qqmap://map/routeplan?type=drive&tocoord=$lat,$lng&to=${Uri.encode(name)}"
        }
    )

    private fun installedApps(context: Context): List<NavApp> {
        val config = NavigationMapConfigModel.DEFAULT
        if (!config.enable) return emptyList()
        val names = config.supportAppName.orEmpty()
        return apps.filter { app ->
            getStringRes(app.nameRes) in names && runCatching {
                context.packageManager.getPackageInfo(app.packageName, 0)
            }.isSuccess
        }
    }

    /** Whether a supported map app is installed, so a navigation entry can be offered. */
    @JvmStatic
    fun isMapSupported(): Boolean = installedApps(BaseApplication.getInstance()).isNotEmpty()

    /**
     * Lets the user pick one of the installed map apps and opens its route to (latitude, longitude),
     * named [name]. With none installed it does nothing.
     */
    @JvmStatic
    fun showNavigationDialog(context: Context, name: String, latitude: Double, longitude: Double) {
        val installed = installedApps(context)
        if (installed.isEmpty()) return
        AlertDialog.Builder(context)
            .setItems(installed.map { getStringRes(it.nameRes) }.toTypedArray()) { dialog, which ->
                val app = installed[which]
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.uri(name, latitude, longitude)))
                    .setPackage(app.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(intent) }
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
