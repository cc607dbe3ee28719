/*
 * Exposes VideoInputRenderer's simpleRenderer as a mutable property reference, reading and writing
 * it on the receiver cast to VideoInputRenderer.
 */
package com.torveria.poizoncamera.fusion.video

import com.torveria.poizoncamera.fusion.render.SimpleRenderer
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class OnReleaseSimpleRendererReference : MutablePropertyReference0Impl(null, null, null, 0) {
    override fun get(): Any? {
        return (this.receiver as VideoInputRenderer).simpleRenderer
    }

    /**
     * Null clears the renderer; a value of any other type fails the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as VideoInputRenderer).simpleRenderer = value as SimpleRenderer?
    }
}
