/*
 * Draws one texture onto the default framebuffer with pass-through shaders, either filling the
 * view or letterboxed. Callers set the display size, the content aspect ratio and a gravity, and
 * any change to one of them raises a shared flag. On the next bindParameters, that flag causes the
 * quad's six vertex positions and its texture coordinates to be rebuilt before the base class
 * binds them. Each beforeRender clears the whole surface to fillColor, so the bars left around a
 * narrowed or shortened quad show that color.
 */
package com.torveria.poizoncamera.fusion.render

import android.graphics.Color
import android.graphics.RectF
import android.opengl.GLES20
import com.torveria.poizoncamera.fusion.DisplayGravity

class GravityRender() : SimpleRenderer(
    vertexShader = "precision mediump float;\n" +
            "attribute vec4 a_position;\n" +
            "attribute vec2 a_textureCoordinate;\n" +
            "varying vec2 v_textureCoordinate;\n" +
            "void main() {\n" +
            "    v_textureCoordinate = a_textureCoordinate;\n" +
            "    gl_Position = a_position;\n" +
            "}",
    fragmentShader = "precision mediump float;\n" +
            "varying vec2 v_textureCoordinate;\n" +
            "uniform sampler2D u_texture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
            "}"
) {

    /**
     * Starts true so the first bindParameters builds the geometry. After that, it is rebuilt only
     * when gravity, ratio or display size changes to a different value.
     */
    private var gravityChange = true

    /**
     * Display size in pixels, set only through setDisplaySize; it drives both the viewport and the
     * display aspect ratio used by the layouts.
     */
    private var displayWidth: Int = 0
    private var displayHeight: Int = 0

    // 显示重力
    var disPlayGravity: DisplayGravity = DisplayGravity.Center
        set(value) {
            // Only a different value raises the flag; the setters never lower it, so a change
            // waits until bindParameters consumes it.
            if (value != field) {
                gravityChange = true
            }
            field = value
        }

    /**
     * Content aspect ratio as width over height; 0 skips any fitting, so the Top, Center and
     * Bottom layouts fill the whole viewport.
     */
    var ratio = 0f
        set(value) {
            if (value != field) {
                gravityChange = true
            }
            field = value
        }

    /**
     * 贴顶显示: 上边固定, 调整下边或左右两侧
     */
    private fun layoutTop(displayRect: RectF) {
        // mRatio is the display's width over height; when the content keeps the full width, its
        // height as a fraction of the display is mRatio / ratio.
        val mRatio = displayWidth.toFloat() / displayHeight
        var translateX = 0f
        if (ratio != 0f && ratio != mRatio) {
            // ratioDis is the rounded content height in pixels when scaled to the display width,
            // e.g. 1440 for ratio 0.75 on 1080x1920; that fits, so bottom becomes 1 - 2 * 0.75 =
            // -0.5 and the quad covers the top three quarters.
            val ratioDis = (displayWidth / ratio + 0.5f).toInt()
            if (ratioDis <= displayHeight || ratio >= mRatio) {
                displayRect.bottom = 1f - 2 * (mRatio / ratio)
            } else {
                // Content too tall for full width: height stays full and both sides move in
                // equally; ratio 0.5 on 1080x1920 gives 1 - 0.5 / 0.5625 ≈ 0.111, leaving 960 of
                // 1080 pixels wide.
                translateX = 1f - 1f / mRatio * ratio
            }
        }
        // Two triangles of two floats per vertex, lower-left/upper-left/upper-right and
        // lower-left/upper-right/lower-right, in the same order as the texture coordinates built
        // in bindParameters.
        setPositions(
            floatArrayOf(
                displayRect.left + translateX, displayRect.bottom,
                displayRect.left + translateX, displayRect.top,
                displayRect.right - translateX, displayRect.top,
                displayRect.left + translateX, displayRect.bottom,
                displayRect.right - translateX, displayRect.top,
                displayRect.right - translateX, displayRect.bottom,
            ), 2
        )
    }

    private fun layoutCenter(displayRect: RectF) {
        var mRatio = 0f
        var mTranslateX = 0f
        if (ratio != 0f) {
            val curRatio = displayWidth.toFloat() / displayHeight
            val ratioDis = (displayWidth / ratio + 0.5f).toInt()
            if (curRatio != ratio) {
                // Too tall at full width: the sides move in by 1 - ratio / curRatio; otherwise top
                // and bottom move in equally by 1 - curRatio / ratio.
                if (ratioDis > displayHeight) {
                    if (ratio >= 1) {
                        mTranslateX = 1f - 1f / curRatio * ratio
                    } else {
                        mTranslateX = 1f - 1f / curRatio * ratio
                    }
                } else {
                    if (ratio <= 1) {
                        // For ratio 0.75 on 1080x1920 this is 1 - 0.5625 / 0.75 = 0.25, so top
                        // becomes 0.75 and bottom -0.75, a centered band 1440 pixels tall.
                        mRatio = 1f - 1f / ratio * curRatio
                    } else {
                        mRatio = 1f - 1f / ratio * curRatio
                    }
                }
            }
        }
        setPositions(
            floatArrayOf(
                displayRect.left + mTranslateX, displayRect.bottom + mRatio,
                displayRect.left + mTranslateX, displayRect.top - mRatio,
                displayRect.right - mTranslateX, displayRect.top - mRatio,
                displayRect.left + mTranslateX, displayRect.bottom + mRatio,
                displayRect.right - mTranslateX, displayRect.top - mRatio,
                displayRect.right - mTranslateX, displayRect.bottom + mRatio,
            ), 2
        )
    }

    /**
     * 贴底显示: 下边固定, 调整上边或左右两侧
     */
    private fun layoutBottom(displayRect: RectF) {
        val mRatio = displayWidth.toFloat() / displayHeight
        var translateX = 0f
        if (ratio != 0f && ratio != mRatio) {
            val ratioDis = (displayWidth / ratio + 0.5f).toInt()
            if (ratioDis <= displayHeight || ratio >= mRatio) {
                // The bottom edge stays at -1 and the top is lowered; ratio 0.75 on 1080x1920
                // gives top = 2 * 0.75 - 1 = 0.5.
                displayRect.top = 2f * (mRatio / ratio) - 1f
            } else {
                translateX = 1f - 1f / mRatio * ratio
            }
        }
        setPositions(
            floatArrayOf(
                displayRect.left + translateX, displayRect.bottom,
                displayRect.left + translateX, displayRect.top,
                displayRect.right - translateX, displayRect.top,
                displayRect.left + translateX, displayRect.bottom,
                displayRect.right - translateX, displayRect.top,
                displayRect.right - translateX, displayRect.bottom,
            ), 2
        )
    }


    private fun locateTexture(displayRect: RectF) {
        when (disPlayGravity) {
            DisplayGravity.Top -> {
                layoutTop(displayRect)
            }
            DisplayGravity.Center -> {
                layoutCenter(displayRect)
            }
            DisplayGravity.Bottom -> {
                layoutBottom(displayRect)
            }
            // None sets no positions, so whatever positions the renderer held before remain, and
            // the flag is still cleared.
            DisplayGravity.None -> Unit
        }
    }


    // 背景色
    var fillColor = Color.BLACK

    /**
     * Converts the ARGB color int into 0..1 channels and clears the whole buffer; fillColor needs
     * no flag because it is read on every call.
     */
    override fun beforeRender() {
        GLES20.glClearColor(
            Color.red(fillColor) / 255f,
            Color.green(fillColor) / 255f,
            Color.blue(fillColor) / 255f,
            Color.alpha(fillColor) / 255f
        )
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    override fun bindOutput() {
        // Framebuffer 0 is the default window surface, so this pass draws straight to the screen
        // with a viewport covering the full display size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glViewport(0, 0, displayWidth, displayHeight)
    }

    override fun bindParameters() {
        if (gravityChange) {
            // Built fresh on each rebuild because the layouts modify the rect's top and bottom; in
            // this rect top is 1 and bottom is -1.
            val displayRect = RectF(-1f,1f,1f,-1f)
            val textureRect = RectF(0f,0f,1f,1f)

            locateTexture(displayRect)
            // Screen-bottom vertices get texture v = 1 and screen-top vertices v = 0, so the
            // texture row at v = 0 appears at the top of the quad.
            setTextureCoordinates(
                floatArrayOf(
                    textureRect.left, textureRect.bottom,
                    textureRect.left, textureRect.top,
                    textureRect.right, textureRect.top,
                    textureRect.left, textureRect.bottom,
                    textureRect.right, textureRect.top,
                    textureRect.right, textureRect.bottom,
                )
            )
            gravityChange = false
        }
        // The base bind runs on every call, whether or not the geometry was rebuilt.
        super.bindParameters()
    }


    fun setDisplaySize(width:Int, height:Int){
        // Flags a rebuild only when either dimension differs, but stores the values either way;
        // the layouts divide by displayHeight.
        if (width != displayWidth || height != displayHeight) {
            gravityChange = true
        }
        this.displayWidth = width
        this.displayHeight = height
    }
}
