/*
 * Treats a Result as successful only when its code equals 200.
 */
@file:JvmName("OssTokenKt")

package com.torveria.duapp.libs.duapm2.model

fun Result<*>.isSuccess(): Boolean {
    return this.code == 200
}
