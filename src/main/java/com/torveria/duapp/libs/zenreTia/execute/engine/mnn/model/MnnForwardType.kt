/*
 * Maps forward backends to integer type codes, which are not consecutive.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn.model

enum class MnnForwardType(
    val type: Int
) {
    FORWARD_CPU(0),
    FORWARD_OPENCL(3),
    FORWARD_AUTO(4),
    FORWARD_VULKAN(7),
}
