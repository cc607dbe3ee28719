/*
 * A function object that returns a new DelegatedPropertyRunnable each time it is invoked.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

class Mall3dArRecordIconTipsPopRunnable : () -> Runnable {
    override fun invoke(): Runnable = DelegatedPropertyRunnable()
}
