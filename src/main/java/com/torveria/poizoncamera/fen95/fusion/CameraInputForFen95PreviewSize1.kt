/*
 * Reads and writes the receiver controller's camera as a mutable property reference, with set
 * casting its argument to CameraBase before storing it.
 */
package com.torveria.poizoncamera.fen95.fusion

import camera.CameraBase
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Camera */
internal class CameraInputForFen95PreviewSize1 :
    MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get(): Any? = (this.receiver as CameraInputController).camera

    override fun set(value: Any?) {
        (this.receiver as CameraInputController).camera = value as CameraBase
    }
}
