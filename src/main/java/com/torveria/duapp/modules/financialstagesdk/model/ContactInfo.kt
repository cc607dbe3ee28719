/*
 * Groups direct and indirect contacts as nullable lists of Dictionary.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ContactInfo(
    val directContact: List<Dictionary>? = null, //直接联系人
    val inDirectContact: List<Dictionary>? = null, //间接联系人
)
