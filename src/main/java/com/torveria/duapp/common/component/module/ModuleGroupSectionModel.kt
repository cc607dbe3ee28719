/*
 * The default tag is a fresh Any(), so two default instances compare unequal.
 */
package com.torveria.duapp.common.component.module

data class ModuleGroupSectionModel(
    val tag: Any = Any()
)
