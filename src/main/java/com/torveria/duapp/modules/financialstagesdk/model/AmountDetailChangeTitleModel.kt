/*
 * Holds a single nullable description; with no default, callers must pass it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AmountDetailChangeTitleModel(val desc: String?)
