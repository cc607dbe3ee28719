/*
 * A no-argument function object whose invocation always throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

class Mall3dArCaptureButtonBindClickUnused : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
