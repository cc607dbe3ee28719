/*
 * Returns the shared Codecs.instance whenever this provider is invoked as a function.
 */
package com.torvivia.core.impl.connector

import com.torvivia.core.codec.Codecs

internal class ProxyCodecProvider : () -> Any {
    override fun invoke(): Any {
        return Codecs.instance
    }
}
