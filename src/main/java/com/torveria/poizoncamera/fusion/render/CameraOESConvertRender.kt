/*
 * Draws a camera frame from an external OES texture into an output texture through a framebuffer,
 * cropping it to a ratio or to the display aspect and optionally undoing a vertical flip. update
 * supplies the display size, the ratio and the u_stMatrix transform, and bindParameters turns
 * these and the input size into a quad and texture coordinates. bindOutput wraps the output in a
 * new framebuffer on each call, and unBindInput or release unbinds and deletes it.
 */
package com.torveria.poizoncamera.fusion.render

import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.Matrix
import com.torveria.poizoncamera.fusion.framebuffer.FrameBuffer
import com.torveria.poizoncamera.fusion.util.GLUtil

class CameraOESConvertRender : CameraBaseRender(
    vertexShader =
    """
        precision mediump float;
        attribute vec4 a_position;
        attribute vec4 a_textureCoordinate;
        varying vec2 v_textureCoordinate;
        uniform mat4 u_stMatrix;
        void main() {
            v_textureCoordinate = (u_stMatrix * a_textureCoordinate).xy;
            gl_Position = a_position;
        }
    """.trimIndent(),

    fragmentShader = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 v_textureCoordinate;
        uniform samplerExternalOES u_texture;
        void main() {
           gl_FragColor = texture2D(u_texture, v_textureCoordinate);
        }
    """.trimIndent()
) {

    private var saveFrameBuffer: FrameBuffer? = null
    var reverse = false//默认无需求翻转
    /**
     * Width over height of the crop; 0 crops to the display aspect set through setDisplaySize
     * instead.
     */
    var ratio = 0f//默认自适应  否则进行裁剪
    private var displayWidth = 0
    private var displayHeight = 0
    fun setDisplaySize(w: Int, h: Int) {
        displayWidth = w
        displayHeight = h
    }

    override fun bindInput() {
        setUniformOESTexture("u_texture", input.first().texture)
    }

    override fun bindOutput() {
        output?.let {
            val frameBuffer = FrameBuffer()
            frameBuffer.attachTexture(it)
            frameBuffer.bind()
            // A zero or negative output size throws here.
            if (it.width <= 0 || it.height <= 0) throw  AssertionError("output size error")
            GLES20.glViewport(0, 0, it.width, it.height)
            saveFrameBuffer = frameBuffer
        }
    }


    /**
     *  设置裁剪后的纹理坐标
     */
    private fun cropTexture(width: Int, height: Int, textureRect: RectF) {
        // Aspects are width over height. Each branch keeps the smaller aspect over the larger as a
        // fraction of one axis, and splits the cut evenly between both ends.
        val scale = width * 1f / height
        //裁剪比
        val cScale = displayWidth * 1f / displayHeight
        // This branch needs a nonzero display size from setDisplaySize or update.
        if (ratio == 0f) {
            //自适应
            if (scale == cScale){
                return
            }
            if (scale < cScale) {
                // 去上下
                textureRect.left = 0f
                textureRect.right = 1f
                // Example: a 1080x1920 input (0.5625) on a 1080x1080 display gives offset 0.21875,
                // which keeps v from 0.21875 to 0.78125; top stays above bottom because v grows
                // upward.
                val offset = (1 - scale / cScale) / 2
                textureRect.top = 1 - offset
                textureRect.bottom = offset
            } else {
                //去左右
                textureRect.top = 1f
                textureRect.bottom = 0f
                val offset = (1 - 1 / scale * cScale) / 2
                textureRect.left = offset
                textureRect.right = 1 - offset

            }
        } else {
            //按ratio 去裁剪
            val myScale = width / ratio
            // widthScale is always at most 1. Example: a 1080x1920 input with ratio 0.75 gives
            // myScale 1440, which is under 1920, so rows are cut and 0.75 of them are kept, v
            // 0.125 to 0.875. Equal aspects reach the else branch with offset 0.
            val widthScale = if (scale < ratio) scale / ratio else 1/scale  * ratio
            // Input that is taller than width/ratio loses rows. Everything else loses
            // columns.
            if (myScale < height) {
                // 去上下
                textureRect.left = 0f
                textureRect.right = 1f
                val offset = (1 - widthScale) / 2
                textureRect.top = 1 - offset
                textureRect.bottom = offset
            } else {
                //去左右
                textureRect.top = 1f
                textureRect.bottom = 0f
                val offset = (1 - widthScale) / 2
                textureRect.left = offset
                textureRect.right = 1 - offset

            }
        }
    }

    override fun bindParameters() {
        // Vertices and texture coordinates are matched one for one, and position.top is paired
        // with textureRect.bottom. By default clip y=1 therefore gets the lower v, which flips the
        // image vertically; reverse puts position.top at -1 and cancels that flip.
        val position = if (reverse) RectF(-1f, -1f, 1f, 1f) else RectF(
            -1f,
            1f,
            1f,
            -1f
        )
        val textureRect = RectF(0f, 1f, 1f, 0f)
        cropTexture(input.first().width, input.first().height, textureRect)
        setPositions(
            floatArrayOf(
                position.left, position.top, position.left, position.bottom, position.right, position.bottom,
                position.left, position.top, position.right, position.bottom, position.right, position.top
            ), 2
        )
        setTextureCoordinates(
            floatArrayOf(
                textureRect.left, textureRect.bottom, textureRect.left, textureRect.top, textureRect.right, textureRect.top,
                textureRect.left, textureRect.bottom, textureRect.right, textureRect.top, textureRect.right, textureRect.bottom
            )
        )
        super.bindParameters()
    }

    override fun release() {
        super.release()
        saveFrameBuffer?.let {
            // Failures are printed and swallowed, and saveFrameBuffer stays set when one occurs.
            try {
                FrameBuffer.unbind()
                GLUtil.deleteFrameBuffer(it.framebufferId)
                saveFrameBuffer = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun unBindInput() {
        super.unBindInput()
        saveFrameBuffer?.let {
            FrameBuffer.unbind()
        }
        saveFrameBuffer?.let {
            GLUtil.deleteFrameBuffer(it.framebufferId)
        }
        saveFrameBuffer = null
    }

    override fun update(content: Map<String, Any>): Boolean {
        // The display size changes only when both keys are present. The values must be Int, and
        // KEY_DISPLAY_RATIO must be a Float, or the casts throw.
        if (content.containsKey("KEY_DISPLAY_WIDTH")
            && content.containsKey("KEY_DISPLAY_HEIGHT")
        ) {
            val width = content["KEY_DISPLAY_WIDTH"] as Int
            val height = content["KEY_DISPLAY_HEIGHT"] as Int
            setDisplaySize(width, height)
        }
        if (content.contains("KEY_DISPLAY_RATIO")) {
            val r = content["KEY_DISPLAY_RATIO"] as Float
            ratio = r
        }
        // A missing or non-FloatArray ST_MATRIX falls back to identity, which leaves the cropped
        // coordinates unchanged in the vertex shader.
        val stMatrix = content["ST_MATRIX"] as? FloatArray ?: FloatArray(16).also {
            Matrix.setIdentityM(it, 0)
        }
        setUniformMat4("u_stMatrix", stMatrix)
        return true
    }
}
