/*
 * When invoked, builds a ChainLink by reflection from the first entry of its declared
 * constructors, passing outer and then the spread params, so that constructor's parameters must
 * match that order and count. Every failure returns null instead of throwing, and the toasts
 * appear only when EnvFlags.enabled is true.
 */
package com.torveria.duapp.libs.du_component.chain

import app.debug.EnvFlags
import com.torveria.duapp.common.utils.ToastUtils

class ComponentChainRegisterInlined2(
    private val outer: ChainMarker,
    private val params: Array<Any?>
) : () -> ChainLink? {
    override fun invoke(): ChainLink? {
        try {
            val constructor = ChainLink::class.java.declaredConstructors.firstOrNull()
            val component = if (constructor != null) {
                // The owning chain is passed ahead of the caller's arguments
                constructor.newInstance(outer, *params)
            } else {
                if (EnvFlags.enabled) {
                    ToastUtils.showToast("链中创建组件失败: " + ChainLink::class.java.simpleName)
                }
                return null
            }
            return component as ChainLink
        } catch (e: Exception) {
            if (EnvFlags.enabled) {
                ToastUtils.showToast("链中添加组件失败: " + ChainLink::class.java.simpleName + " " + e.message)
            }
            // Argument mismatches, access errors and exceptions thrown by the constructor all end
            // here, and the trace is printed whatever EnvFlags says.
            e.printStackTrace()
            return null
        }
    }

}
