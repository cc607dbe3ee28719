package com.torveria.duapp.libs.duapm2.network.socket.ssl

import android.graphics.RenderNode
import android.os.Build
import androidx.annotation.RequiresApi

/** Sizes the render node that BlurTarget records its children into, to the target's bounds. */
object BlurRenderNodeHelper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun prepareRenderNode(node: RenderNode, width: Int, height: Int) {
        if (node.width != width || node.height != height) {
            node.setPosition(0, 0, width, height)
        }
    }
}
