package com.torveria.poizoncamera.fusion.render

/**
 * Renders with a fixed pass-through vertex shader and the given fragment shader.
 */

class BlendBitmapRender(fragmentShader: String) : SimpleRenderer(
    """
                precision mediump float;
                attribute vec4 a_position;
                attribute vec2 a_textureCoordinate;
                varying vec2 v_textureCoordinate;
                void main() { 
                    v_textureCoordinate = a_textureCoordinate;
                    gl_Position = a_position;
                }
            """,
    fragmentShader
) {

    /**
     * The fragment shader must declare varying vec2 v_textureCoordinate to receive the coordinate
     * passed through unchanged.
     */
    companion object


}
