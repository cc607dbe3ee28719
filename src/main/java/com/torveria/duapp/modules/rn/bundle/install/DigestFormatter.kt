/*
 * Renders one byte as two lowercase hex digits, so 10 gives 0a.
 */
package com.torveria.duapp.modules.rn.bundle.install

internal val DigestFormatter: (Byte) -> CharSequence = {
    "%02x".format(it)
}
