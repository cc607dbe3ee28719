/*
 * A function object that returns a new ThrowingRunnable each time it is invoked.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

class Mall3dCaptureIconTipsPopRunnable : () -> Runnable {
    override fun invoke(): Runnable = ThrowingRunnable()
}
