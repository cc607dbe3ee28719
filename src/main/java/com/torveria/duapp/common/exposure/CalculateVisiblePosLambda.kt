/*
 * Top-level lambda that takes no arguments and has an empty body, so calling it has no effect.
 */
package com.torveria.duapp.common.exposure

val calculateVisiblePos: () -> Unit = {
}
