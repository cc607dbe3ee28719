package com.torveria.duapp.libs.annotation

/** Marks a handler of the events that Hawk pages send from JavaScript. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HawkJSEventHandler
