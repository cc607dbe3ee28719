package com.torveria.poizoncamera.fusion.render

import android.opengl.GLES20
import com.torveria.poizoncamera.fusion.framebuffer.FrameBuffer
import com.torveria.poizoncamera.fusion.parameter.AttributeParameter
import com.torveria.poizoncamera.fusion.parameter.Mat4Parameter
import com.torveria.poizoncamera.fusion.parameter.OESTextureParameter
import com.torveria.poizoncamera.fusion.parameter.Parameter
import com.torveria.poizoncamera.fusion.parameter.Texture2DParameter
import com.torveria.poizoncamera.fusion.program.GLProgram
import com.torveria.poizoncamera.fusion.texture.Texture
import gl.shader.ShaderSource

/**
 * The base of the camera's GL passes: one shader program drawing a quad (two triangles) from the
 * input texture ("u_texture") into the output texture, or into the bound framebuffer when there is
 * no output. Subclasses set the geometry in bindParameters and change the steps they need.
 */
open class SimpleRenderer(
    vertexShader: String = ShaderSource().vertexShader,
    fragmentShader: String = ShaderSource().fragmentShader,
) : GLRenderer {

    val program = GLProgram(ShaderSource(vertexShader, fragmentShader))

    /** The input textures; the first is the one drawn. */
    @JvmField
    val input = ArrayList<Texture>()

    @JvmField
    var output: Texture? = null

    private val parameters = LinkedHashMap<String, Parameter>()
    private var outputFrameBuffer: FrameBuffer? = null
    private var vertexCount = 6

    init {
        // A full-viewport quad with matching texture coordinates until a subclass sets others.
        setPositions(floatArrayOf(-1f, -1f, -1f, 1f, 1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f), 2)
        setTextureCoordinates(floatArrayOf(0f, 0f, 0f, 1f, 1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f))
    }

    override fun init() {
        program.build()
    }

    override fun enable(): Boolean = true

    override fun update(params: Map<String, Any>): Boolean = true

    override fun setInput(input: Texture) {
        this.input.clear()
        this.input.add(input)
    }

    override fun setOutput(output: Texture?) {
        this.output = output
    }

    override fun setPositions(positions: FloatArray, length: Int) {
        parameters["a_position"] = AttributeParameter("a_position", positions, length)
        vertexCount = positions.size / length
    }

    fun setTextureCoordinates(coordinates: FloatArray) {
        parameters["a_textureCoordinate"] = AttributeParameter("a_textureCoordinate", coordinates, 2)
    }

    override fun setUniformTexture2D(name: String, texture: Int, channel: Int) {
        parameters[name] = Texture2DParameter(name, texture, channel)
    }

    fun setUniformOESTexture(name: String, texture: Int) {
        parameters[name] = OESTextureParameter(name, texture)
    }

    fun setUniformMat4(name: String, matrix: FloatArray) {
        parameters[name] = Mat4Parameter(name, matrix)
    }

    /** Draws one frame: output, clear, input, parameters, then the quad. */
    override fun render() {
        init()
        GLES20.glUseProgram(program.programId)
        bindOutput()
        beforeRender()
        bindInput()
        bindParameters()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount)
        unBindInput()
    }

    open fun bindOutput() {
        output?.let {
            val frameBuffer = outputFrameBuffer ?: FrameBuffer().also { fb -> outputFrameBuffer = fb }
            frameBuffer.attachTexture(it)
            frameBuffer.bind()
            GLES20.glViewport(0, 0, it.width, it.height)
        }
    }

    open fun beforeRender() {}

    open fun bindInput() {
        input.firstOrNull()?.let { setUniformTexture2D("u_texture", it.texture, 0) }
    }

    open fun bindParameters() {
        parameters.values.forEach { it.activate(program.programId) }
    }

    open fun unBindInput() {
        if (output != null) {
            FrameBuffer.unbind()
        }
    }

    override fun release() {
        outputFrameBuffer?.let {
            GLES20.glDeleteFramebuffers(1, intArrayOf(it.framebufferId), 0)
        }
        outputFrameBuffer = null
        if (program.programId != 0) {
            GLES20.glDeleteProgram(program.programId)
            program.programId = 0
        }
    }
}
