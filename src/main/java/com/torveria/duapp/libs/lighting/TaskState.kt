/*
 * Source-only annotation with an empty companion; it leaves nothing in compiled classes.
 */
package com.torveria.duapp.libs.lighting

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class TaskState {

    companion object
}
