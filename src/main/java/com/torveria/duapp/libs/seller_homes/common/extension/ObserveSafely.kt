/*
 * Declares an inline suspend function that takes no arguments and returns at once.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

suspend inline fun observeSafely() {
}
