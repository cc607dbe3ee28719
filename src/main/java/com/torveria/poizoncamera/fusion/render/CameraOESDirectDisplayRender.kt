/*
 * Draws a camera frame from an external OES texture straight to the default framebuffer at display
 * size, cropping the texture and placing a letterboxed or pillarboxed quad according to gravity.
 * The setters for ratio, gravity and display size raise gravityChange. bindParameters rebuilds
 * texture coordinates with cropTexture and quad positions with locateTexture only while that flag
 * or configChange is set, then clears both. beforeRender clears the screen to fillColor each
 * frame, which paints any margin the quad leaves.
 */
package com.torveria.poizoncamera.fusion.render

import android.graphics.Color
import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.Matrix
import com.torveria.poizoncamera.fusion.DisplayGravity

class CameraOESDirectDisplayRender (vertexShader: String =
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
    """.trimIndent(), fragmentShader: String =
                                          """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 v_textureCoordinate;
        uniform samplerExternalOES u_texture;
        void main() {
           gl_FragColor = texture2D(u_texture, v_textureCoordinate);
        }
    """.trimIndent()):  CameraBaseRender(vertexShader, fragmentShader) {

    /**
     * Width over height of the drawn picture; 0 fills the whole display and crops the texture to
     * the display aspect.
     */
    var ratio = 0f//默认自适应  否则进行裁剪  这里是横宽比
    set(value) {
        if (value != field){
            gravityChange = true
        }
        field = value
    }
    private var displayWidth = 0
    private var displayHeight = 0
    /**
     * Starts true so that the first bindParameters builds the geometry.
     */
    private var gravityChange = true
    /**
     * Input size changes raise no flag. Set this to force a rebuild after them.
     */
    var configChange = false
    var disPlayGravity :DisplayGravity = DisplayGravity.Center
        set(value) {
            if (value != field){
                gravityChange = true
            }
            field = value
        }
    fun setDisplaySize(w: Int, h: Int) {
        if (w != displayWidth || h != displayHeight){
            gravityChange = true
        }
        displayWidth = w
        displayHeight = h
    }
    var fillColor = Color.BLACK

    override fun beforeRender() {
        GLES20.glClearColor(Color.red(fillColor) / 255f,
            Color.green(fillColor) / 255f,
            Color.blue(fillColor) / 255f,
            Color.alpha(fillColor) / 255f
        )
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    override fun bindInput() {
        setUniformOESTexture("u_texture", input.first().texture)
    }

    /**
     *  设置裁剪后的纹理坐标
     */
    private fun cropTexture(width: Int, height: Int, textureRect: RectF) {
        // With equal aspects the else branch computes offset 0 and keeps the full texture.
        val scale = width * 1f / height
        //裁剪比
        val cScale = displayWidth * 1f / displayHeight
        if (ratio == 0f) {
            //自适应
            if (scale < cScale) {
                // 去上下
                textureRect.left = 0f
                textureRect.right = 1f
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
            if (scale!=ratio){
                val myScale = width  / ratio
                val widthScale = if (scale < ratio) scale / ratio else 1/scale  * ratio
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
    }

    override fun bindOutput() {
        // The viewport uses the stored display size, so setDisplaySize must supply the surface
        // size before drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glViewport(0, 0, displayWidth, displayHeight)
    }

    override fun bindParameters() {
        // With neither flag set the setters below are skipped, and the input size is read only
        // during a rebuild.
        if (gravityChange || configChange) {
            val position = RectF(-1f, 1f, 1f, -1f)
            val textureRect = RectF(0f, 1f, 1f, 0f)
            cropTexture(input.first().width, input.first().height, textureRect)
            locateTexture(position)
            // Each texture corner matches the quad corner of the same name, bottom with bottom, so
            // no vertical flip is added beyond u_stMatrix.
            setTextureCoordinates(
                floatArrayOf(
                    textureRect.left, textureRect.bottom, textureRect.left, textureRect.top, textureRect.right, textureRect.top,
                    textureRect.left, textureRect.bottom, textureRect.right, textureRect.top, textureRect.right, textureRect.bottom
                )
            )
            gravityChange = false
            configChange = false
        }
        super.bindParameters()
    }

    /**
     *  根据重力定位
     */
    private fun locateTexture(textureRect: RectF) {
        // Center and any other gravity use layoutCenter. The rect passed in holds clip-space
        // positions from -1 to 1.
        when(disPlayGravity){
            DisplayGravity.Top -> layoutTop(textureRect)
            DisplayGravity.Bottom ->layoutBottom(textureRect)
            else ->{
                layoutCenter(textureRect)
            }
        }
    }

    private fun layoutBottom(textureRect: RectF) {
        var scale = 0f
        val sWidth = displayWidth
        val sHeight = displayHeight
        val aScale = sWidth*1f/sHeight
        if (ratio!=0f && ratio!=aScale) {
            // If the rounded sWidth/ratio exceeds the display height, a full-height box of that
            // ratio is narrower than the display, so scale trims both sides: a 1920x1080 display
            // with ratio 1 gives scale 0.4375 and x from -0.5625 to 0.5625, 1080 pixels. Otherwise
            // the box keeps full width and the top moves down to aScale/ratio of the height: a
            // 1080x1920 display with ratio 0.75 gives top 0.5, which spans 1440 rows from the
            // bottom.
            if ((sWidth / ratio + 0.5f).toInt() > sHeight && ratio < aScale) {
                //两边有空隙
                scale = (1f - 1 / aScale * ratio) //左右填充空白高度
            } else {
                //上下有空隙
                textureRect.top = aScale / ratio * 2f - 1f
            }
        }
        // Side margins come off both sides, so the quad stays centred horizontally.
        setPositions(floatArrayOf(
            textureRect.left+scale, textureRect.bottom, textureRect.left +scale, textureRect.top,
            textureRect.right-scale, textureRect.top,
            textureRect.left+scale, textureRect.bottom,
            textureRect.right-scale, textureRect.top, textureRect.right-scale, textureRect.bottom
        ), 2)
    }

    private fun layoutTop(textureRect: RectF) {
        var scale = 0f
        val sWidth = displayWidth
        val sHeight = displayHeight
        val aScale = sWidth*1f/sHeight
        if (ratio!=0f && ratio!=aScale) {
            // Uses the same test as layoutBottom. In the else case bottom moves up instead, so the
            // quad hangs from the top edge, for example bottom -0.5 for a 1080x1920 display with
            // ratio 0.75.
            if ((sWidth / ratio + 0.5f).toInt() > sHeight && ratio < aScale) {
                //两边有空隙
                scale = (1f - 1 / aScale * ratio) //左右填充空白高度
            } else {
                //上下有空隙
                textureRect.bottom = 1f - aScale / ratio * 2f
            }
        }
        setPositions(floatArrayOf(
            textureRect.left+scale, textureRect.bottom, textureRect.left +scale, textureRect.top,
            textureRect.right-scale, textureRect.top,
            textureRect.left+scale, textureRect.bottom,
            textureRect.right-scale, textureRect.top, textureRect.right-scale, textureRect.bottom
        ), 2)
    }

    private fun layoutCenter(textureRect: RectF) {
        var xScale = 0f
        var yScale = 0f
        val sWidth = displayWidth
        val sHeight = displayHeight
        val cScale = sWidth * 1f / sHeight
        // Margins are split evenly: xScale narrows both sides and yScale both top and bottom.
        // Example: a 1080x1920 display with ratio 0.75 gives yScale 0.25, a quad from -0.75 to
        // 0.75 holding 1440 rows.
        if (ratio == 0f || cScale == ratio) {
            xScale = 0f
            yScale = 0f
        } else if (cScale > ratio) {
            //左右填充
            xScale = 1 - ratio / cScale
        } else {
            //上下填充
            yScale = 1 - cScale / ratio!!
        }

        setPositions(floatArrayOf(
                textureRect.left+xScale, textureRect.bottom+yScale, textureRect.left +xScale, textureRect.top-yScale, textureRect.right-xScale, textureRect.top-yScale,
                textureRect.left+xScale, textureRect.bottom+yScale, textureRect.right-xScale, textureRect.top-yScale, textureRect.right-xScale, textureRect.bottom+yScale
            ), 2)
    }

    override fun update(content: Map<String, Any>): Boolean {
        // Only the texture transform arrives through update; size, ratio and gravity come from the
        // properties.
        val stMatrix = content["ST_MATRIX"] as? FloatArray ?: FloatArray(16).also {
            Matrix.setIdentityM(it, 0)
        }
        setUniformMat4("u_stMatrix", stMatrix)
        return true
    }
}
