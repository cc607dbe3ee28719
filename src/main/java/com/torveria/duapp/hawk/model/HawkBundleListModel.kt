/*
 * Wraps a list of bundle models, empty when none is given.
 */
package com.torveria.duapp.hawk.model

data class HawkBundleListModel(
    val list: List<HawkBundleModel> = arrayListOf()
)
