/*
 * Installs a downloaded Hawk hotfix patch from a Runnable. It unzips the archive into a directory,
 * checks libduv8.so and libhawk.so against MD5 values from the bundled config JSON, and then
 * records the unzip path in MMKV under a key tied to the app version. It also writes an md5-named
 * marker file and deletes older unzip directories. Any Throwable is caught and logged.
 */
package com.torveria.duapp.libs.du_hawk

import action.AppLogBridge
import android.content.Context
import appinfo.AppInfoUtils2
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.fenriria.model.FenririaEntry
import app.zennoria.FileMd5Utils
import app.zennoria.FileUtils
import org.json.JSONObject
import java.io.File

class HawkHotfixInstaller(
    private val context: Context,
    private val parents: List<*>,
    private val dUFenririaArray: List<*>
) : Runnable {
    override fun run() {
        try {
            val duSandBoxVer = parents[0].toString()
            val money = dUFenririaArray[0] as FenririaEntry
            val downloadPath = duSandBoxVer
            // This is used as a marker file, not a directory. With parents[0] = /cache/p and md5
            // abc, the marker is /cache/pabc and the unzip target is /cache/pabcFolder.
            val targetDirectory =
                File(downloadPath + money.md5)
            lateinit var unziPath: String
            var continueProcess = false
            unziPath = downloadPath + money.md5 + "Folder"
            // 标记文件已存在说明补丁已处理过，跳过解压与安装
            if (!targetDirectory.exists()) {
                var count = 0
                // 最多尝试解压 3 次
                while (!continueProcess && count < 3) {
                    continueProcess =
                        FileUtils.safeUnZipFile(downloadPath, unziPath)
                    count++
                }
            }
            if (continueProcess) {
                val duv8SoFile = File("$unziPath${File.separator}libduv8.so")
                val hawkSoFile = File("$unziPath${File.separator}libhawk.so")
                val isLoadFenririaPatch = duv8SoFile.exists()
                val hasHawkPatch = hawkSoFile.exists()
                // A patch with neither library clears the stored path for this app version and
                // writes the marker. It returns before cleanup.
                if (!isLoadFenririaPatch && !hasHawkPatch) {
                    AppLogBridge.logInfo("Hawk", "hawk hotfix empty zip")
                    MmkvUtils.remove2("hawk_hotfix_path_" + AppInfoUtils2.getAppVersion(context), null)
                    targetDirectory.createNewFile()
                    return
                }
                val configFile = File("$unziPath${File.separator}config")
                // A missing config file or invalid JSON throws here and lands in the catch block
                // without a marker.
                val configContent = configFile.readText()
                val jsonObject = JSONObject(configContent)
                if (duv8SoFile.exists()) {
                    val md5 = FileMd5Utils.getMd5(duv8SoFile)
                    // optString gives an empty string for an absent key, so a library without its
                    // md5 entry fails. Returning before the marker is written lets a later run
                    // unzip and check again.
                    if (md5 != jsonObject.optString("duv8Md5")) {
                        AppLogBridge.logInfo(
                            "Hawk",
                            "duv8.so md5 check failure, duv8.so md5 : $md5"
                        )
                        return
                    }
                }
                if (hawkSoFile.exists()) {
                    val md5 = FileMd5Utils.getMd5(hawkSoFile)
                    if (md5 != jsonObject.optString("hawkMd5")) {
                        AppLogBridge.logInfo(
                            "Hawk",
                            "hawk.so md5 check failure, hawk.so md5 : $md5"
                        )
                        return
                    }
                }
               lateinit var key: String
                key = "hawk_hotfix_path_" + AppInfoUtils2.getAppVersion(context)
                MmkvUtils.put(unziPath, key, null)
                AppLogBridge.logInfo("Hawk", "hawk hotfix patch install success")
                targetDirectory.createNewFile()
            }
            // 清理同级目录下其他旧的解压目录
            val folder = File(unziPath)
            val unziPathName = folder.name
            // With no parent directory, run returns without cleaning up.
            val unzippedList = folder.parentFile?.listFiles() ?: return
            for (unziPath in unzippedList) {
                val name = unziPath.name
                // Every sibling ending in Folder is deleted except the current one. The loop
                // variable hides the outer unziPath.
                if (name.endsWith("Folder") && name != unziPathName) {
                    FileUtils.deleteRecursively(unziPath)
                }
            }
        } catch (throwable: Throwable) {
            AppLogBridge.logInfo("Hawk", "Fenriria onEnd hawk onError, throwable: $throwable")
        }
    }
}
