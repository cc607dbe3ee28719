/*
 * Compiles and links the vertex and fragment shaders of a ShaderSource into one GL program whose
 * id is kept in programId. build needs a current GL context; it compiles each stage, attaches
 * both, links, then deletes the shader objects. Any failed step goes through fail, which frees
 * everything and throws with the info log.
 */
package com.torveria.poizoncamera.fusion.program

import android.opengl.GLES20
import gl.shader.ShaderSource

/**
 * OpenGL Program
 */
class GLProgram(val source: ShaderSource) {
    var programId = 0

    fun build() {
        // An id that already names a program skips the rebuild, so repeated calls do nothing; 0 or
        // a deleted id starts a fresh build.
        if (!GLES20.glIsProgram(programId)) {
            programId = GLES20.glCreateProgram()
            val vShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
            val fShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)

            GLES20.glShaderSource(vShader, source.vertexShader)
            GLES20.glShaderSource(fShader, source.fragmentShader)
            val status = IntArray(1)
            GLES20.glCompileShader(vShader)
            // Info logs are reported when a stage fails
            GLES20.glGetShaderiv(vShader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) fail("Vertex shader: " + GLES20.glGetShaderInfoLog(vShader), vShader, fShader)
            GLES20.glCompileShader(fShader)
            GLES20.glGetShaderiv(fShader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) fail("Fragment shader: " + GLES20.glGetShaderInfoLog(fShader), vShader, fShader)

            GLES20.glAttachShader(programId, vShader)
            GLES20.glAttachShader(programId, fShader)
            GLES20.glLinkProgram(programId)

            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0)
            if (status[0] == 0) fail("Program link: " + GLES20.glGetProgramInfoLog(programId), vShader, fShader)

            // After a successful link, deleting only flags the attached shaders, and the linked
            // program keeps working.
            GLES20.glDeleteShader(vShader)
            GLES20.glDeleteShader(fShader)
        }
    }

    /**
     * Resetting programId to 0 lets a later build retry from scratch.
     */
    private fun fail(log: String, vararg shaders: Int): Nothing {
        shaders.forEach { GLES20.glDeleteShader(it) }
        GLES20.glDeleteProgram(programId)
        programId = 0
        throw RuntimeException(log)
    }
}
