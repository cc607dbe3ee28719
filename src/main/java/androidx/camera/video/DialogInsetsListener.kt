/*
 * Handles two callbacks by casting the held dialog to the type each one needs: transformation
 * updates go to Recorder, and window insets are applied to a QsnDetailBaseDialog only while that
 * dialog has a view.
 */
package androidx.camera.video

import android.view.View
import android.view.ViewGroup
import androidx.camera.core.SurfaceRequest
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.log2.AppLogger
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailBaseDialog

/**
 * 同时作为 Recorder 的 TransformationInfo 监听，以及 QsnDetailBaseDialog 的窗口 insets 监听：
 * 后者把底部稳定 inset 记到弹窗上，并设为浮层的底部外边距。
 */
class DialogInsetsListener(
    val dialog: Any?,
) : SurfaceRequest.TransformationInfoListener, OnApplyWindowInsetsListener {

    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        Recorder.p(dialog as Recorder, transformationInfo)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        AppLogger.tag("QsnLogger").error(
            "OnApplyWindowInsetsListener: systemWindowInsetBottom:" +
                "${insets.systemWindowInsetBottom}" + ", " +
                "stableInsetBottom:" +
                "${insets.stableInsetBottom}" + ","
        )
        val qsnDialog = dialog as QsnDetailBaseDialog
        // With no view, the insets are only logged.
        if (qsnDialog.view != null) {
            qsnDialog.extraOffset =
                insets.stableInsetBottom
            val scrollContainer = qsnDialog.binding!!.frameOverlay
            // Only the bottom margin changes, and it is set from the stable inset, so a 48 px
            // inset lifts the overlay 48 px; assigning layoutParams again makes the view lay out
            // anew.
            scrollContainer.layoutParams = (scrollContainer.layoutParams as ViewGroup.MarginLayoutParams).apply{setMargins(leftMargin, topMargin, rightMargin, insets.stableInsetBottom)}
        }

        // The insets are returned unchanged, so they are not consumed and are still passed on.
        return insets
    }
}
