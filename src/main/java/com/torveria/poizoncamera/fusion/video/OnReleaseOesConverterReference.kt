/*
 * Exposes VideoInputRenderer's oesConverter as a mutable property reference, reading and writing
 * it on the receiver cast to VideoInputRenderer.
 */
package com.torveria.poizoncamera.fusion.video

import com.torveria.poizoncamera.fusion.render.CameraOESConvertRender
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class OnReleaseOesConverterReference : MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get(): Any? {
        return (this.receiver as VideoInputRenderer).oesConverter
    }

    /**
     * Null clears the converter; a value of any other type fails the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as VideoInputRenderer).oesConverter = value as CameraOESConvertRender?
    }
}
