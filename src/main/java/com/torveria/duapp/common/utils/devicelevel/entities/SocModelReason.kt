/*
 * Source-only type-use marker annotation, so compiled bytecode keeps no trace of it.
 */
package com.torveria.duapp.common.utils.devicelevel.entities

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SocModelReason {
    companion object
}
