/*
 * Immutable pairing of a nullable name with a required integer scene.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class Contract(val name: String?,
                    val scene: Int)
