package com.torveria.poizoncamera.fusion.program

import android.opengl.GLES20
import gl.shader.ShaderSource

/**
 * OpenGL Program
 */
class GLProgram(val source: ShaderSource) {
    var programId = 0

    fun build() {
        // Skipped when programId already names a program; the initial 0 never does, so the first
        // call creates one.
        if (!GLES20.glIsProgram(programId)) {
            programId = GLES20.glCreateProgram()
            val vShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
            val fShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)

            GLES20.glShaderSource(vShader, source.vertexShader)
            GLES20.glShaderSource(fShader, source.fragmentShader)
            GLES20.glCompileShader(vShader)
            // Info logs are read but not reported
            GLES20.glGetShaderInfoLog(vShader).length
            GLES20.glCompileShader(fShader)
            GLES20.glGetShaderInfoLog(fShader).length

            GLES20.glAttachShader(programId, vShader)
            GLES20.glAttachShader(programId, fShader)
            GLES20.glLinkProgram(programId)

            GLES20.glGetProgramInfoLog(programId).length

            // Attached shaders are only flagged for deletion and stay alive with the linked
            // program.
            GLES20.glDeleteShader(vShader)
            GLES20.glDeleteShader(fShader)
        }
    }
}
