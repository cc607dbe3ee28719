/*
 * On Android 12 (API 31, S) and later with a hardware canvas, this container records its children
 * into its own RenderNode and then draws that node onto the canvas. On older versions or software
 * canvases, it draws its children directly.
 */
package com.torveria.duapp.libs.blurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.RenderNode
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import app.blur.RenderNodeFactory
import com.torveria.duapp.libs.duapm2.network.socket.ssl.BlurRenderNodeHelper

/**
 * A FrameLayout that can be used as the top-level container to be used with [BlurView].
 */
class BlurTarget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This is checked once, when the class is loaded. It is true only on API 31 (S) and above.
         */
        @JvmField
        val supportsRenderNodeBlur = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    @JvmField
    var renderNode: RenderNode? = null

    /**
     * Below API 31, renderNode stays null and is never created.
     */
    init {
        if (supportsRenderNodeBlur) {
            renderNode = RenderNodeFactory.createBlurNode()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Without RenderNode support or hardware acceleration, dispatch normally
        if (!supportsRenderNodeBlur || !canvas.isHardwareAccelerated) {
            super.dispatchDraw(canvas)
            return
        }

        // renderNode is a public var. If it is set to null on a supported device, this returns
        // early and no children are drawn at all.
        val node = renderNode ?: return

        // The node is resized to the view's current width and height before every recording, so
        // layout changes are picked up.
        BlurRenderNodeHelper.prepareRenderNode(node, width, height)
        super.dispatchDraw(node.beginRecording())
        // endRecording must come before drawRenderNode so that the node holds the complete
        // recorded child drawing when it is drawn.
        node.endRecording()
        canvas.drawRenderNode(node)
    }
}
