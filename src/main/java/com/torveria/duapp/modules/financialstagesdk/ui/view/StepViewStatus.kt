/*
 * Marker annotation with no parameters, retained only at source level.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

@Retention(AnnotationRetention.SOURCE)
annotation class StepViewStatus
