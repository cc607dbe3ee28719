/*
 * Packs one of two deferred actions into a Runnable that can be posted and run later; kind selects
 * the branch, and target and arg are cast to the types that branch needs.
 */
package androidx.camera.core

import android.app.Activity
import android.view.Surface
import androidx.core.util.Consumer
import androidx.core.view.WindowInsetsControllerCompat

/**
 * [kind] 为 0 时把 surface 交给回调处理；其他值时按 [arg] 是否为 "dark" 设置状态栏图标的深浅。
 */
class DeferredAction(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 hands arg, which may be null, to the Surface consumer held in target.
            0 -> (target as Consumer<Surface?>).accept(arg as Surface?)
            else -> {
                val activity = target as Activity
                val decorView = activity.window.decorView
                val insetsController = WindowInsetsControllerCompat(activity.window, decorView)
                // True asks for dark status bar icons, so only the exact string "dark" gives dark
                // icons; null or any other value gives light ones.
                insetsController.setAppearanceLightStatusBars("dark" == arg as String?)
            }
        }
    }
}
