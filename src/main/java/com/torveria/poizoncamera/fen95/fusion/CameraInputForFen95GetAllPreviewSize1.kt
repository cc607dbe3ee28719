/*
 * Exposes the camera field of the CameraInputController receiver as a mutable property reference;
 * set casts the new value to CameraBase, so any other type throws.
 */
package com.torveria.poizoncamera.fen95.fusion

import camera.CameraBase
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Camera */
internal class CameraInputForFen95GetAllPreviewSize1 :
    MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get(): Any? = (this.receiver as CameraInputController).camera

    override fun set(value: Any?) {
        (this.receiver as CameraInputController).camera = value as CameraBase
    }
}
