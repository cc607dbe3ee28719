package com.renralin.observability.extension.evronex.annotation

/**
 * Marks a page whose start-up is traced: its page id (blank for the class name), whether its
 * lifecycle steps are traced as spans and whether the real user experience is measured.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class StartupTracePage(
    val pageId: String = "",
    val traceLifecycleSpan: Boolean = true,
    val traceRealUserExperience: Boolean = false
)
