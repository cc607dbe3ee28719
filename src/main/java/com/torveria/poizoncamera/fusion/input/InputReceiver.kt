package com.torveria.poizoncamera.fusion.input

import com.torveria.poizoncamera.fusion.texture.Texture
import app.webview.download.GLContext
import java.util.LinkedHashMap

/**
 * 输入可以是 2D离屏纹理 或 OES摄像头纹理。
 */
interface InputReceiver {
    fun update(data: Map<String, Any>)

    fun onInputReady(input: Texture, data: Map<String, Any>, isOES: Boolean)

    fun onRelease()

    fun onInit(glContext: GLContext, data: Map<String, Any>)

    object OesInputHelper {
        @JvmStatic
        fun notifyOesInputReady(receiver: InputReceiver, oesTexture: Texture) {
            // OES input always gets a fresh empty data map and isOES set to true.
            receiver.onInputReady(oesTexture, LinkedHashMap(), true)
        }
    }
}
