/*
 * Exposes the texture field of the CameraInputController receiver as a mutable property reference;
 * set casts the new value to Texture, so null or another type throws.
 */
package com.torveria.poizoncamera.fen95.fusion

import com.torveria.poizoncamera.fusion.texture.Texture
import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Texture */
internal class CameraInputForFen95OnRelease2 :
    MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get(): Any? = (this.receiver as CameraInputController).texture

    override fun set(value: Any?) {
        (this.receiver as CameraInputController).texture = value as Texture
    }
}
