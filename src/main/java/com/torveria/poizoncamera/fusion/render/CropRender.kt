/*
 * Stretches a pixel rectangle of the input texture, given by setCropRect, across the whole output
 * quad, rebuilding the texture coordinates with cropTexture on every draw.
 */
package com.torveria.poizoncamera.fusion.render

import android.graphics.Rect
import android.graphics.RectF

class CropRender : SimpleRenderer(
    vertexShader = """
        precision mediump float;
        attribute vec4 a_position;
        attribute vec2 a_textureCoordinate;
        varying vec2 v_textureCoordinate;
        void main() {
            v_textureCoordinate = a_textureCoordinate;
            gl_Position = a_position;
        }
    """.trimIndent()){

    override fun bindParameters() {
        //这里的输入纹理可能显示区域小于宽高 纹理坐标与顶点坐标无需对应
        val position = RectF(-1f,-1f, 1f, 1f)
        val textureRect = RectF(0f,1f, 1f, 0f)
        cropTexture(input.first().width, input.first().height, textureRect)
        // position.top is -1 and is paired with textureRect.bottom, so the lower quad edge shows
        // the lower v and no flip is added.
        setPositions(floatArrayOf(
            position.left, position.top, position.left, position.bottom, position.right, position.bottom,
            position.left, position.top, position.right, position.bottom, position.right, position.top), 2)
        setTextureCoordinates(
            floatArrayOf(
                textureRect.left, textureRect.bottom, textureRect.left, textureRect.top, textureRect.right, textureRect.top,
                textureRect.left, textureRect.bottom, textureRect.right, textureRect.top, textureRect.right, textureRect.bottom
            )
        )
        super.bindParameters()
    }

    private fun cropTexture(inputWidth: Int, inputHeight: Int, textureRect: RectF) {
        //超出直接剔除  不添加填充
        val left = rect.left/inputWidth.toFloat()
        val bottom = 1 - rect.bottom/inputHeight.toFloat()
        textureRect.left = if (left<0) 0f else left
        textureRect.right = if (left + rect.width()*1f/inputWidth>1) 1f else left + rect.width()*1f/inputWidth
        textureRect.bottom = if (bottom<0) 0f else bottom
        textureRect.top = if (bottom + rect.height()*1f/inputHeight>1) 1f else bottom + rect.height()*1f/inputHeight
    }

    private var rect = Rect(-1, -1,-1,-1)

    /**
     * The given Rect object itself is stored, so later changes to it apply to the next draw.
     */
    fun setCropRect(rect: Rect){
        this.rect = rect
    }
}
