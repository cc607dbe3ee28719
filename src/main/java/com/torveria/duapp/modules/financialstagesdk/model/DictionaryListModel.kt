package com.torveria.duapp.modules.financialstagesdk.model

/**
 * The dictionaries an apply node offers: contact relations, education, monthly income and career.
 */
data class DictionaryListModel(
    val directionDictionaryList: List<Dictionary>? = null,
    val indirectionDictionaryList: List<Dictionary>? = null,
    val educationDictionaryList: List<Dictionary>? = null,
    val monthlyIncomeList: List<Dictionary>? = null,
    val careerList: List<Dictionary>? = null
)
