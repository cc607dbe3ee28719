/*
 * Turns a page url into a home-screen shortcut, and serves as a callback that receives the icon
 * bitmap. Below Android O it sends the launcher's install-shortcut broadcast. From O on it asks
 * ShortcutManager to pin a shortcut, and does nothing when pinning is unsupported. Any exception
 * is caught and only logged at debug level, so the caller never learns of a failure.
 */
package com.torveria.duapp.libs.common_search.utils

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.log2.AppLogger

/**
 * Implementing (Bitmap?) -> Unit lets an instance be passed wherever a bitmap callback is
 * expected, and the bitmap may arrive null.
 */
internal class CreateDesktopShortcutCallback(
    private val activity: AppCompatActivity,
    private val url: String
) : (Bitmap?) -> Unit {

    private val shortcutTitle = "示例充值中心"

    override fun invoke(bitmap: Bitmap?) {
        runCatching {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Android O以下通过广播创建快捷方式
                val shortcutIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT").apply {
                    putExtra("android.intent.extra.shortcut.NAME", shortcutTitle)
                    putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent)
                    // False asks the legacy launcher not to add a second shortcut with the same
                    // name.
                    putExtra("duplicate", false)
                    putExtra("android.intent.extra.shortcut.ICON", bitmap)
                }
                activity.sendBroadcast(intent)
            } else {
                val shortcutManager = activity.getSystemService(ShortcutManager::class.java)
                shortcutManager.run {
                    if (isRequestPinShortcutSupported) {
                        val shortcutIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                            putExtra("duplicate", false)
                        }
                        // The url doubles as the shortcut id, so two different urls give two
                        // separate pinned shortcuts. Any exception thrown while building ends up
                        // in the onFailure log.
                        val shortcutInfo = ShortcutBuilderHelper.applyLongLabel(
                            ShortcutInfo.Builder(activity, url).setShortLabel(shortcutTitle)
                        )
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .setIntent(shortcutIntent)
                            .build()
                        // With a null IntentSender, nothing is called back when the user accepts
                        // or rejects the pin.
                        requestPinShortcut(shortcutInfo, null)
                    }
                }
            }
        }.onFailure {
            AppLogger.tag("SearchShortcutUtils").d("createDesktopShortcut failed: ${it.message}", null)
        }
    }
}
