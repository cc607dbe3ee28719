package com.torveria.poizoncamera.fusion.render

/**
 * The passes that sample the camera's external (OES) texture: a SimpleRenderer whose shaders
 * declare samplerExternalOES u_texture and the u_stMatrix the camera frame comes with.
 */
open class CameraBaseRender(vertexShader: String, fragmentShader: String) :
    SimpleRenderer(vertexShader, fragmentShader)
