package com.torveria.duapp.hawk.annotations

/**
 * Marks a component's setter for one view prop: name is the prop's numeric id; the defaults apply
 * when the prop is removed; customType names a value type other than the setter's own.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HawkProp(
    val name: Int,
    val customType: String = "__default_type__",
    val defaultInt: Int = 0,
    val defaultFloat: Float = 0f,
    val defaultBoolean: Boolean = false,
)
