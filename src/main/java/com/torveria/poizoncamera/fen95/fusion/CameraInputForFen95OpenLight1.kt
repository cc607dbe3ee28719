/*
 * Acts as a mutable property reference to the camera of the CameraInputController receiver; get
 * returns it and set requires a CameraBase.
 */
package com.torveria.poizoncamera.fen95.fusion

import camera.CameraBase
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Camera */
internal class CameraInputForFen95OpenLight1 :
    MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get(): Any? = (this.receiver as CameraInputController).camera

    override fun set(value: Any?) {
        (this.receiver as CameraInputController).camera = value as CameraBase
    }
}
