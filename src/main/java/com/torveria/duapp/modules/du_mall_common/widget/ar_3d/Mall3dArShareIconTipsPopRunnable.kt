/*
 * A function object that returns a new HybridTask, constructed with 1, each time it is invoked.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import com.torveria.duapp.hybrid.HybridTask

class Mall3dArShareIconTipsPopRunnable : () -> Runnable {
    override fun invoke(): Runnable = HybridTask(1)
}
