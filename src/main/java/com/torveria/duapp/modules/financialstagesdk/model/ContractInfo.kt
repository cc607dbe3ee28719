/*
 * Like ContractDTOS, except relationType is a nullable Dictionary rather than a String.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ContractInfo(val name: String?,
                        val mobile: String?,
                        val relationType: Dictionary?)
