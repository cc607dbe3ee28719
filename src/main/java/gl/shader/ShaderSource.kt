/*
 * Holds a vertex and fragment shader as GLSL text. The defaults pass the position through and draw
 * the texture unchanged, and equality compares both texts.
 */
package gl.shader

/**
 * 封装了顶点着色器和片段着色器的文本源。
 *
 * @param vertexShader 顶点着色器文本
 * @param fragmentShader 片段着色器文本
 */
class ShaderSource(
    val vertexShader: String = "precision mediump float;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinate;\nvarying vec2 v_textureCoordinate;\nvoid main() {\n    v_textureCoordinate = a_textureCoordinate;\n    gl_Position = a_position;\n}",
    val fragmentShader: String = "precision mediump float;\nvarying vec2 v_textureCoordinate;\nuniform sampler2D u_texture;\nvoid main() {\n    gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n}"
) {
    /**
     * An exact class match is required, so a subclass instance never equals a ShaderSource.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ShaderSource
        if (vertexShader != other.vertexShader) return false
        return fragmentShader == other.fragmentShader
    }

    /**
     * Combines both hashes with the multiplier 31, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = vertexShader.hashCode()
        result = 31 * result + fragmentShader.hashCode()
        return result
    }
}
