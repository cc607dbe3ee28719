package com.torveria.duapp.common.helper.json

/**
 * Marks a field that the shared Gson (GsonHelper) neither writes nor reads.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class GsonIgnore
