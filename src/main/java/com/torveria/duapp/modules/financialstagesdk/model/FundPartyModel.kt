/*
 * Pairs an optional name with a required, non-null list of strings.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FundPartyModel(val name: String?= null, val value: List<String>)
