/*
 * Holds a titled photo evidence field; its hint and photo file path list stay mutable, the paths
 * defaulting to null.
 */
package com.torveria.duapp.modules.mall_seller.correction.model

data class EvidencePhoto(val title: String,
                         val isRequired: Boolean,
                         var hint: String,
                         var photoFilePaths: List<String>? = null)
