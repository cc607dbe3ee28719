/*
 * Holds an optional list of entrance items, null by default.
 */
package com.torveria.duapp.photoviewer.model

data class SimilarEntranceModel(val list: List<SimilarEntranceItemModel>?=null)
