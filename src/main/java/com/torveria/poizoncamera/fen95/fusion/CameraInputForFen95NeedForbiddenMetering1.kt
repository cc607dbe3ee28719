/*
 * Reads and writes the camera of the CameraInputController receiver through a mutable property
 * reference; set accepts only a CameraBase and throws a cast exception otherwise.
 */
package com.torveria.poizoncamera.fen95.fusion

import camera.CameraBase
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Camera */
internal class CameraInputForFen95NeedForbiddenMetering1 :
    MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get(): Any? = (this.receiver as CameraInputController).camera

    override fun set(value: Any?) {
        (this.receiver as CameraInputController).camera = value as CameraBase
    }
}
