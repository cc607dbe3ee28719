/*
 * Source-retained marker annotation with no members, absent from compiled classes.
 */
package com.torveria.duapp.common.utils

@Retention(AnnotationRetention.SOURCE)
annotation class GroupHelperVisibility
