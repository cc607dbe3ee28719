/*
 * Immutable record of a contact's mobile, name and relation type, each nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ContractDTOS(val mobile: String?,
                        val name: String?,
                        val relationType: String?)
