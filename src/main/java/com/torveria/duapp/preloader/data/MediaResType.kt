/*
 * Annotation with no members, kept at runtime so that reflection can see it where it is applied.
 */
package com.torveria.duapp.preloader.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
public annotation class MediaResType {
    public companion object
}
