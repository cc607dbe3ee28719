/*
 * Holds an optional title and subtitle, both defaulting to null.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

data class DialogModel(val title:String? = null, val subTitle: String? = null)
