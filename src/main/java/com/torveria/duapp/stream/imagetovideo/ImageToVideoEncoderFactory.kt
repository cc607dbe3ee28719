/*
 * No-argument function object whose invoke returns an untyped Any? value.
 */
package com.torveria.duapp.stream.imagetovideo

class ImageToVideoEncoderFactory(
) : () -> Any? {

    override fun invoke(): Any? {
        throw NullPointerException()
    }

}
